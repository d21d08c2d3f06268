/*
 * Connects CertificationCourseSquareActivity's annotated view fields to views in its layout and
 * routes taps on the back and scan icons to its onClick. The one-argument constructor searches the
 * window's decor view, and the two-argument one fills each field from the given root. unbind
 * clears the fields, detaches both click listeners, and can run only once per binding.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.google.android.material.tabs.TabLayout;

public class CertificationCourseSquareActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binding that was already
   * cleared.
   */
  private CertificationCourseSquareActivity target;

  private View btnBackView;

  private View tvScanView;

  public CertificationCourseSquareActivity_ViewBinding(
      CertificationCourseSquareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationCourseSquareActivity_ViewBinding(
      final CertificationCourseSquareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id, and its message names the
    // field and method, so each bound id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener ignores a tap that arrives before its reset is posted back to the
    // main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.certTabLayOut = Utils.findRequiredViewAsType(source, R.id.cert_tab_layout, "field 'certTabLayOut'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onClick'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", ImageView.class);
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.certViewPager = Utils.findRequiredViewAsType(source, R.id.cert_view_pager, "field 'certViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CertificationCourseSquareActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.certTabLayOut = null;
    target.tvScan = null;
    target.rlTitle = null;
    target.certViewPager = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
  }
}
