/*
 * Connects MyCertCourseFragment's annotated fields to the views found in the inflated layout and
 * routes taps on the login text to its onClick. Each lookup is required, so a missing id or a
 * wrong view type fails at bind time.
 */
package com.velvinor.neuedu.fragment.certcourse;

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

public class MyCertCourseFragment_ViewBinding implements Unbinder {
  private MyCertCourseFragment target;

  private View tvLoginView;

  public MyCertCourseFragment_ViewBinding(final MyCertCourseFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.rvMyCertCourseList = Utils.findRequiredViewAsType(source, R.id.rv_my_cert_course_list, "field 'rvMyCertCourseList'", NeuEduVerticalRecycleView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener drops rapid repeat taps before they reach the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCertCourseFragment target = this.target;
    // unbind works only once; the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.stateLayout = null;
    target.rvMyCertCourseList = null;
    target.llEmpty = null;
    target.tvLogin = null;

    // Removing the listener stops the released view from calling back into the fragment.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
