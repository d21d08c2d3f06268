/*
 * Plays a fixed stream URL in an AliyunVodPlayerView that starts automatically, and keeps the
 * screen on while the activity is visible. The resume, stop and destroy callbacks are forwarded to
 * the player. On a configuration change, updatePlayerViewMode resizes the player: a fixed height
 * in portrait, and full size with fullscreen in landscape.
 */
package com.velvinor.neuedu.activities;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvinor.neuedu.R;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.source.UrlSource;

public class LiveActivity extends AppCompatActivity {
    @BindView(R.id.video_view)
    AliyunVodPlayerView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri("rtmp://liteavapp.qcloud.com/live/liteavdemoplayerstreamid");
        videoView.setLocalSource(urlSource);
        videoView.setAutoPlay(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoView.onStop();
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed before super.onDestroy, whereas the resume and stop callbacks
        // call super first.
        videoView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player mode is based on the orientation read from the current resources, not from
        // newConfig.
        updatePlayerViewMode();
    }

    private void updatePlayerViewMode() {
        if (videoView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            // In portrait the fullscreen flag is cleared, the system bars are restored, and the
            // player gets the size_190_dp height converted to whole pixels at full width.
            // Orientations other than portrait and landscape leave the player unchanged.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {

                videoView.setVisibility(View.VISIBLE);
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                layoutParams.height = (int) this.getResources().getDimension(R.dimen.size_190_dp);
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

                videoView.setVisibility(View.VISIBLE);
                videoView.bringToFront();
                // In landscape the player is brought in front of its siblings and fills its
                // parent. The fullscreen window flag and immersive-sticky hiding of the status and
                // navigation bars are skipped on devices that isStrangePhone matches.
                if (!isStrangePhone()) {
                    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

            }
        }
    }

    /**
     * Returns true when Build.DEVICE matches one of the listed names, ignoring case. For the last
     * two names, Build.MANUFACTURER must also match.
     */
    protected boolean isStrangePhone() {
        // 这些机型在横屏时不设置全屏标志
        return "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
    }
}
