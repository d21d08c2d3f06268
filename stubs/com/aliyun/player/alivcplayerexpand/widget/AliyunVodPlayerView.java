// Stand-in for the Aliyun player SDK's AliyunVodPlayerView, which no registry serves. The player and its
// renderer are not rebuilt: this view shows a black surface with the cover and decodes nothing. It keeps the
// source, the play state, the screen mode and the listeners the app registers. When a set source starts playing
// (autoPlay or start()) it calls onPrepared; after seekTo it calls onSeekComplete. The position it reports is the
// time played since the start (or the last seek) on a plain clock, SystemClock.uptimeMillis(). It knows no
// length: MediaInfo's duration is 0, as no source gives one. A video never ends by itself: only a test's own
// call to completeForTest() calls onCompletion.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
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
    private long startedAt;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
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
        if (autoPlay) {
            start();
        }
    }

    public void setVidSts(VidSts source) {
        vidSts = source;
        localSource = null;
        reset();
        if (autoPlay) {
            start();
        }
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
        if (autoPlay) {
            start();
        }
    }

    public void setCoverUri(String uri, Context context) {
        Glide.with(context).load(uri).into(cover);
    }

    public void setTitleBarCanShow(boolean canShow) {
    }

    /** Plays a set source; the first start after a source is set prepares it and calls onPrepared. */
    public void start() {
        if ((localSource == null && vidSts == null) || playerState == STATE_STARTED) {
            return;
        }
        startedAt = SystemClock.uptimeMillis();
        playerState = STATE_STARTED;
        if (mediaInfo == null) {
            mediaInfo = new MediaInfo(0);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        }
    }

    public void pause() {
        if (playerState == STATE_STARTED) {
            currentPosition = getmCurrentPosition();
            playerState = STATE_PAUSED;
        }
    }

    /** Moves the position of a prepared source and calls onSeekComplete. */
    public void seekTo(int position) {
        if (mediaInfo == null) {
            return;
        }
        currentPosition = position;
        startedAt = SystemClock.uptimeMillis();
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete();
        }
    }

    /**
     * Test-only: the stand-in decodes nothing, so a video never ends by itself. A test calls this to end it:
     * onCompletion runs while the player still reads as playing, then the clock stops.
     */
    public void completeForTest() {
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
        pause();
    }

    public boolean isPlaying() {
        return playerState == STATE_STARTED;
    }

    public int getPlayerState() {
        return playerState;
    }

    public long getmCurrentPosition() {
        return playerState == STATE_STARTED ? currentPosition + SystemClock.uptimeMillis() - startedAt : currentPosition;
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
        // This only records the mode. The SDK view also lays itself out again for full screen.
        screenMode = mode;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    /** Plays again a source that onStop paused. */
    public void onResume() {
        if (playerState == STATE_PAUSED) {
            start();
        }
    }

    public void onStop() {
        pause();
    }

    public void onDestroy() {
        // Only the state and the position are cleared here. The source stays set, so start() plays
        // again, where the SDK view releases its player.
        reset();
    }
}
