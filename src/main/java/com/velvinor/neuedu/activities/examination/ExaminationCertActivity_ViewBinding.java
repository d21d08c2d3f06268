/*
 * Connects ExaminationCertActivity to its views. The constructor looks up each view field by id
 * and assigns it, then attaches listeners on four clickable views that forward to the activity's
 * onClick. unbind reverses this by clearing the fields and removing the listeners, and it may run
 * only once.
 */
package com.velvinor.neuedu.activities.examination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExaminationCertActivity_ViewBinding implements Unbinder {
  private ExaminationCertActivity target;

  private View view7f090221;

  private View view7f090226;

  private View view7f0902ab;

  private View view7f0900d4;

  /**
   * Uses the window's decor view as the root for the lookups, so the activity's content view must
   * already be set.
   */
  public ExaminationCertActivity_ViewBinding(ExaminationCertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationCertActivity_ViewBinding(final ExaminationCertActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type, so a layout without one of these ids fails here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.rvMyCourseList = Utils.findRequiredViewAsType(source, R.id.rv_my_cert_course_list, "field 'rvMyCourseList'", NeuEduVerticalRecycleView.class);
    target.rzCourseType = Utils.findRequiredViewAsType(source, R.id.rz_course_type, "field 'rzCourseType'", NeuEduHorizontalRecycleView.class);
    target.rvCourseTypeAll = Utils.findRequiredViewAsType(source, R.id.rv_course_type_all, "field 'rvCourseTypeAll'", NeuEduVerticalRecycleView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llTypeAll = Utils.findRequiredViewAsType(source, R.id.ll_type_all, "field 'llTypeAll'", LinearLayout.class);
    target.llTypeAni = Utils.findRequiredViewAsType(source, R.id.ll_type_ani, "field 'llTypeAni'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Each clickable view is kept in a field so unbind can remove its listener.
    // DebouncingOnClickListener drops further clicks until the main thread has run its queued
    // re-enable, in addition to ClickUtil.check in onClick.
    view = Utils.findRequiredView(source, R.id.iv_cert_course_more, "method 'onClick'");
    view7f090221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_all, "method 'onClick'");
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bg_disabled, "method 'onClick'");
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationCertActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, and removing the listeners
    // stops the views from calling onClick on the activity.
    target.refreshLayout = null;
    target.stateLayout = null;
    target.rvMyCourseList = null;
    target.rzCourseType = null;
    target.rvCourseTypeAll = null;
    target.llEmpty = null;
    target.llTypeAll = null;
    target.llTypeAni = null;
    target.tv_title = null;

    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
