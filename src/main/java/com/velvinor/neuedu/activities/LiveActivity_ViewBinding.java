/*
 * Attaches the player view to LiveActivity. The constructor finds video_view in source, which is
 * the window's decor view by default, and stores it in target.videoView, failing if the view is
 * absent or not an AliyunVodPlayerView. unbind clears that field and throws if it is called a
 * second time.
 */
package com.velvinor.neuedu.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliyunVodPlayerView.class);
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
