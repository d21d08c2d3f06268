/*
 * Binds the views of a LectureDetailActivity layout into that activity's fields and routes clicks
 * on two views to the activity's onClick. The constructor looks up each view by resource id and
 * stores it in the target. It also keeps its own references to the clickable views, because unbind
 * needs them to clear the listeners and the matching fields. Build it only after the layout has
 * been set, and call unbind at most once.
 */
package com.velvinor.neuedu.activities.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LectureDetailActivity_ViewBinding implements Unbinder {
  private LectureDetailActivity target;

  /**
   * Held only so unbind can detach this view's listener; the activity's own tvLectureMore field is
   * nulled separately.
   */
  private View tvLectureMoreView;

  private View btnBackView;

  public LectureDetailActivity_ViewBinding(LectureDetailActivity target) {
    // Searching from the decor view covers the whole window, so the content layout must already be
    // inflated or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LectureDetailActivity_ViewBinding(final LectureDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is not the given class, and the
    // quoted text goes into the error message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliyunVodPlayerView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_course_description, "field 'tvCourseDescription'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvCourseList'", NeuEduVerticalRecycleView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'rlTitle'", RelativeLayout.class);
    // Fetched as a plain View first because the same object serves both the field cast below and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_lecture_more, "field 'tvLectureMore' and method 'onClick'");
    target.tvLectureMore = Utils.castView(view, R.id.tv_lecture_more, "field 'tvLectureMore'", TextView.class);
    tvLectureMoreView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks. It passes the clicked view on, so onClick can tell its sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageViewDesc = Utils.findRequiredViewAsType(source, R.id.desc_image, "field 'imageViewDesc'", ImageView.class);
    target.ivAdv = Utils.findRequiredViewAsType(source, R.id.iv_adv1, "field 'ivAdv'", ImageView.class);
    // The back button gets only a listener and no activity field, so this reference is the only
    // one unbind has.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LectureDetailActivity target = this.target;
    // A second unbind fails here rather than running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tvCourseName = null;
    target.tvCourseDescription = null;
    target.refreshLayout = null;
    target.rvCourseList = null;
    target.stateLayout = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvLectureMore = null;
    target.imageViewDesc = null;
    target.ivAdv = null;

    // Removing the listeners stops these views from calling onClick on an activity whose bindings
    // are gone.
    tvLectureMoreView.setOnClickListener(null);
    tvLectureMoreView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
