/*
 * Fills PublicCertCourseFragment's view fields from an inflated layout and routes clicks on three
 * views to its onClick through debouncing listeners. The fragment creates this binding through
 * ButterKnife.bind and keeps it as its Unbinder. unbind must then be called once; it clears the
 * fields and detaches the listeners.
 */
package com.velvinor.neuedu.fragment.certcourse;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublicCertCourseFragment_ViewBinding implements Unbinder {
  private PublicCertCourseFragment target;

  private View ivCertCourseMoreView;

  private View ivCloseAllView;

  private View llBgDisabledView;

  /**
   * Each lookup is a required one: a missing view, or one of another type, makes binding fail with
   * an exception that names the field, so the fields are non-null until unbind.
   */
  public PublicCertCourseFragment_ViewBinding(final PublicCertCourseFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.rvMyCourseList = Utils.findRequiredViewAsType(source, R.id.rv_my_cert_course_list, "field 'rvMyCourseList'", NeuEduVerticalRecycleView.class);
    target.rvCourseType = Utils.findRequiredViewAsType(source, R.id.rv_course_type, "field 'rvCourseType'", NeuEduHorizontalRecycleView.class);
    target.rvCourseTypeAll = Utils.findRequiredViewAsType(source, R.id.rv_course_type_all, "field 'rvCourseTypeAll'", NeuEduVerticalRecycleView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llTypeAll = Utils.findRequiredViewAsType(source, R.id.ll_type_all, "field 'llTypeAll'", LinearLayout.class);
    target.llTypeAni = Utils.findRequiredViewAsType(source, R.id.ll_type_ani, "field 'llTypeAni'", LinearLayout.class);
    // The three clickable views are kept in fields so unbind can remove their listeners. Each
    // listener ignores rapid repeat clicks and forwards the clicked view, whose id onClick
    // switches on.
    view = Utils.findRequiredView(source, R.id.iv_cert_course_more, "method 'onClick'");
    ivCertCourseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_all, "method 'onClick'");
    ivCloseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bg_disabled, "method 'onClick'");
    llBgDisabledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublicCertCourseFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's refreshLayout checks detect once its view is gone.
    target.refreshLayout = null;
    target.stateLayout = null;
    target.rvMyCourseList = null;
    target.rvCourseType = null;
    target.rvCourseTypeAll = null;
    target.llEmpty = null;
    target.llTypeAll = null;
    target.llTypeAni = null;

    ivCertCourseMoreView.setOnClickListener(null);
    ivCertCourseMoreView = null;
    ivCloseAllView.setOnClickListener(null);
    ivCloseAllView = null;
    llBgDisabledView.setOnClickListener(null);
    llBgDisabledView = null;
  }
}
