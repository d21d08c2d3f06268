/*
 * Connects LocalPoliciesFragment's view fields and click handling to the views found under a
 * source view, and undoes that on unbind. The constructor looks up each required id, casts it to
 * the field's type and stores it in the target. Three views get debouncing click listeners that
 * call target.onClick. The binding keeps the target and those three views so unbind can clear the
 * fields and detach the listeners. unbind works once: it clears target first, so a second call
 * throws IllegalStateException.
 */
package com.velvinor.neuedu.fragment.job;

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
import com.youth.banner.Banner;

public class LocalPoliciesFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings were already cleared.
   */
  private LocalPoliciesFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view. The next two fields do the
   * same for the other clickable views.
   */
  private View view7f090283;

  private View view7f090226;

  private View view7f0902ab;

  public LocalPoliciesFragment_ViewBinding(final LocalPoliciesFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has the wrong type, the lookup throws an exception that
    // names the field. Binding then stops at that field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.rvMyCourseList = Utils.findRequiredViewAsType(source, R.id.rv_my_cert_course_list, "field 'rvMyCourseList'", NeuEduVerticalRecycleView.class);
    target.localType = Utils.findRequiredViewAsType(source, R.id.local_type, "field 'localType'", NeuEduHorizontalRecycleView.class);
    target.rvCourseTypeAll = Utils.findRequiredViewAsType(source, R.id.rv_course_type_all, "field 'rvCourseTypeAll'", NeuEduVerticalRecycleView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llTypeAll = Utils.findRequiredViewAsType(source, R.id.ll_type_all, "field 'llTypeAll'", LinearLayout.class);
    target.llTypeAni = Utils.findRequiredViewAsType(source, R.id.ll_type_ani, "field 'llTypeAni'", LinearLayout.class);
    target.LocalBanner = Utils.findRequiredViewAsType(source, R.id.local_banner, "field 'LocalBanner'", Banner.class);
    // This view binds no field. It only gets a click listener; the description string names
    // onClick for the error message.
    view = Utils.findRequiredView(source, R.id.job_course_more, "method 'onClick'");
    view7f090283 = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread post. One tap therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_all, "method 'onClick'");
    view7f090226 = view;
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
    LocalPoliciesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call to unbind fails at the guard above.
    this.target = null;

    target.refreshLayout = null;
    target.stateLayout = null;
    target.rvMyCourseList = null;
    target.localType = null;
    target.rvCourseTypeAll = null;
    target.llEmpty = null;
    target.llTypeAll = null;
    target.llTypeAni = null;
    target.LocalBanner = null;

    // Detaching the listener lets go of the anonymous listener's reference to the fragment. Then
    // the stored view is released.
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
  }
}
