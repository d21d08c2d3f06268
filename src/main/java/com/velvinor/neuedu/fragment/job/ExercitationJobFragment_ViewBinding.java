/*
 * Connects ExercitationJobFragment's annotated fields to the views with matching ids in the
 * inflated layout, and routes clicks on five containers to the fragment's onClick. The constructor
 * does all lookups and wiring up front. unbind undoes it once: it clears the fields and the
 * listeners so the fragment's callbacks can see that the views are gone.
 */
package com.velvinor.neuedu.fragment.job;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExercitationJobFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards.
   */
  private ExercitationJobFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View llOtherSelectedView;
  private View llOtherSelected2View;
  private View llAddressSelectedView;
  private View llJobSelectedView;
  private View localBannerView;

  public ExercitationJobFragment_ViewBinding(final ExercitationJobFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.rvMyCourseList = Utils.findRequiredViewAsType(source, R.id.rv_my_cert_course_list, "field 'rvMyCourseList'", NeuEduVerticalRecycleView.class);
    target.tabAll2 = Utils.findRequiredViewAsType(source, R.id.tab_all2, "field 'tabAll2'", LinearLayout.class);
    target.exercitationvAddressSelected = Utils.findRequiredViewAsType(source, R.id.exercitation_tv_address_selected, "field 'exercitationvAddressSelected'", TextView.class);
    target.tvJobSelected = Utils.findRequiredViewAsType(source, R.id.tv_job_selected, "field 'tvJobSelected'", TextView.class);
    target.tvOtherSelected = Utils.findRequiredViewAsType(source, R.id.tv_other_selected, "field 'tvOtherSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_other_selected, "method 'onClick'");
    llOtherSelectedView = view;
    // DebouncingOnClickListener ignores a further click that comes before the current one has been
    // handled, so a double tap starts one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_selected2, "method 'onClick'");
    llOtherSelected2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_selected, "method 'onClick'");
    llAddressSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_selected, "method 'onClick'");
    llJobSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.local_banner, "method 'onClick'");
    localBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExercitationJobFragment target = this.target;
    // A second call throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the fragment's null checks on refreshLayout and stateLayout
    // rely on in late callbacks.
    target.refreshLayout = null;
    target.stateLayout = null;
    target.rvMyCourseList = null;
    target.tabAll2 = null;
    target.exercitationvAddressSelected = null;
    target.tvJobSelected = null;
    target.tvOtherSelected = null;

    // Removing the listeners drops their references to the fragment before the stored views are
    // released.
    llOtherSelectedView.setOnClickListener(null);
    llOtherSelectedView = null;
    llOtherSelected2View.setOnClickListener(null);
    llOtherSelected2View = null;
    llAddressSelectedView.setOnClickListener(null);
    llAddressSelectedView = null;
    llJobSelectedView.setOnClickListener(null);
    llJobSelectedView = null;
    localBannerView.setOnClickListener(null);
    localBannerView = null;
  }
}
