/*
 * Binds MyAssessActivity's tab layout, view pager and title fields to views found under a root
 * view. It sends back-button clicks through a debouncing listener to the activity's onClick.
 * unbind clears those fields and the listener, and throws if it is called again after clearing.
 */
package com.velvinor.neuedu.activities.assess;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.google.android.material.tabs.TabLayout;

public class MyAssessActivity_ViewBinding implements Unbinder {
  private MyAssessActivity target;

  /**
   * The back button's view is kept only so unbind can remove its listener; the activity has no
   * field for it.
   */
  private View btnBackView;

  @UiThread
  public MyAssessActivity_ViewBinding(MyAssessActivity activity) {
    // The decor view as root lets the lookups search the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyAssessActivity_ViewBinding(MyAssessActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view has another type.
    target.assessTabLayOut = Utils.findRequiredViewAsType(source, R.id.assess_tab_layout, "field 'assessTabLayOut'", TabLayout.class);
    target.assessViewPager = Utils.findRequiredViewAsType(source, R.id.assess_view_pager, "field 'assessViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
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
  @CallSuper
  public void unbind() {
    MyAssessActivity target = this.target;
    // this.target is cleared first, so a repeated unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assessTabLayOut = null;
    target.assessViewPager = null;
    target.tvTitle = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
