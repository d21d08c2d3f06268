/*
 * Connects MyHotSoptConsultionFragment's seven view fields and its onClick handler to the views
 * found under a source view, and undoes that on unbind. The constructor looks up each required id,
 * casts it to the field's type and stores it in the target. Two close views get debouncing
 * listeners that call target.onClick. unbind clears the fields, detaches both listeners and
 * releases the views. It may run only once.
 */
package com.velvinor.neuedu.fragment.job;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHotSoptConsultionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value makes a repeated unbind throw.
   */
  private MyHotSoptConsultionFragment target;

  /**
   * Kept only so unbind can detach the click listener. view7f0902ab does the same for the second
   * close view.
   */
  private View view7f090226;

  private View view7f0902ab;

  public MyHotSoptConsultionFragment_ViewBinding(final MyHotSoptConsultionFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has the wrong type, the lookup throws an exception that
    // names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.rvMyCourseList = Utils.findRequiredViewAsType(source, R.id.rv_my_cert_course_list, "field 'rvMyCourseList'", NeuEduVerticalRecycleView.class);
    target.rvCourseTypeAll = Utils.findRequiredViewAsType(source, R.id.rv_course_type_all, "field 'rvCourseTypeAll'", NeuEduVerticalRecycleView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llTypeAll = Utils.findRequiredViewAsType(source, R.id.ll_type_all, "field 'llTypeAll'", LinearLayout.class);
    target.llTypeAni = Utils.findRequiredViewAsType(source, R.id.ll_type_ani, "field 'llTypeAni'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_all, "method 'onClick'");
    view7f090226 = view;
    // The debouncing listener drops further clicks until a later main-thread post, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bg_disabled, "method 'onClick'");
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyHotSoptConsultionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the guard.
    this.target = null;

    target.refreshLayout = null;
    target.stateLayout = null;
    target.rvMyCourseList = null;
    target.rvCourseTypeAll = null;
    target.llEmpty = null;
    target.llTypeAll = null;
    target.llTypeAni = null;

    // Removing the listeners drops their references to the fragment before the views are released.
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
  }
}
