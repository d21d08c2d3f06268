// Stand-in for the Aliyun player SDK's AliyunVodPlayerView, which no registry serves. The player and its
// renderer are not rebuilt: this view keeps the source, the play state, the position and the screen mode that
// the app reads, shows a black surface with the cover, and decodes nothing, so it is never prepared and calls none of its listeners.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.bumptech.glide.Glide;

public class AliyunVodPlayerView extends RelativeLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    /** What the app reads of a loaded media: its length in ms. */
    public static class MediaInfo {
        private final int duration;

        public MediaInfo(int duration) {
            this.duration = duration;
        }

        public int getDuration() {
            return duration;
        }
    }

    /** The player's control bar; the stand-in has no more-button to show. */
    public static class ControlView {
        public void hideMoreButton() {
        }
    }

    private final ImageView cover;
    private final ControlView controlView = new ControlView();
    private UrlSource localSource;
    private VidSts vidSts;
    private MediaInfo mediaInfo;
    private boolean autoPlay;
    private int playerState = STATE_IDLE;
    private long currentPosition;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLocalSource(UrlSource source) {
        localSource = source;
        vidSts = null;
        reset();
    }

    public void setVidSts(VidSts source) {
        vidSts = source;
        localSource = null;
        reset();
    }

    private void reset() {
        mediaInfo = null;
        currentPosition = 0;
        playerState = STATE_IDLE;
    }

    public boolean isLocalSource() {
        return localSource != null;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCoverUri(String uri, Context context) {
        Glide.with(context).load(uri).into(cover);
    }

    public void setTitleBarCanShow(boolean canShow) {
    }

    public void start() {
        playerState = STATE_STARTED;
    }

    public void pause() {
        if (playerState == STATE_STARTED) {
            playerState = STATE_PAUSED;
        }
    }

    public void seekTo(int position) {
        currentPosition = position;
    }

    public boolean isPlaying() {
        return playerState == STATE_STARTED;
    }

    public int getPlayerState() {
        return playerState;
    }

    public long getmCurrentPosition() {
        return currentPosition;
    }

    public int getDuration() {
        return mediaInfo == null ? 0 : mediaInfo.getDuration();
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public ControlView getmControlView() {
        return controlView;
    }

    public AliyunScreenMode getmCurrentScreenMode() {
        return screenMode;
    }

    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        screenMode = mode;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    }

    public void onStop() {
        pause();
    }

    public void onDestroy() {
        reset();
    }
}
