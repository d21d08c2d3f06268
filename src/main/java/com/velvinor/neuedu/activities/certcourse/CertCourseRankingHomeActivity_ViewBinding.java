/*
 * Binds CertCourseRankingHomeActivity's tab layout and pager under a root view and sends
 * back-button clicks to its onClick through a debounced listener; unbind clears the fields and
 * that listener and may run only once.
 */
package com.velvinor.neuedu.activities.certcourse;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.google.android.material.tabs.TabLayout;

public class CertCourseRankingHomeActivity_ViewBinding implements Unbinder {
  private CertCourseRankingHomeActivity target;

  private View view7f0900d4;

  public CertCourseRankingHomeActivity_ViewBinding(CertCourseRankingHomeActivity target) {
    // The decor view is the root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CertCourseRankingHomeActivity_ViewBinding(final CertCourseRankingHomeActivity target,
      View source) {
    this.target = target;

    View view;
    target.certTabLayOut = Utils.findRequiredViewAsType(source, R.id.cert_tab_layout, "field 'certTabLayOut'", TabLayout.class);
    target.certViewPager = Utils.findRequiredViewAsType(source, R.id.cert_view_pager, "field 'certViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // The back view is kept so unbind can detach its listener later.
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertCourseRankingHomeActivity target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certTabLayOut = null;
    target.certViewPager = null;

    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
