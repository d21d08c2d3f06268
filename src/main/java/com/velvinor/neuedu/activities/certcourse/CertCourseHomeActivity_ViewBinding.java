/*
 * Wires CertCourseHomeActivity's views by hand: it looks up the tab layout, pager and scan image
 * under a root view, stores them in the activity's fields, and routes clicks on the scan and back
 * views to the activity's onClick through debounced listeners. unbind undoes this once, clearing
 * the fields and the click listeners.
 */
package com.velvinor.neuedu.activities.certcourse;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.google.android.material.tabs.TabLayout;

public class CertCourseHomeActivity_ViewBinding implements Unbinder {
  private CertCourseHomeActivity target;

  private View view7f090629;

  private View view7f0900d4;

  public CertCourseHomeActivity_ViewBinding(CertCourseHomeActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CertCourseHomeActivity_ViewBinding(final CertCourseHomeActivity target, View source) {
    this.target = target;

    View view;
    target.certTabLayOut = Utils.findRequiredViewAsType(source, R.id.cert_tab_layout, "field 'certTabLayOut'", TabLayout.class);
    target.certViewPager = Utils.findRequiredViewAsType(source, R.id.cert_view_pager, "field 'certViewPager'", ViewPager.class);
    // findRequiredView throws if the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onClick'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", ImageView.class);
    view7f090629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws, because target is cleared on the first; listeners are removed so the
   * views stop calling into the finished activity.
   */
  @Override
  public void unbind() {
    CertCourseHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.certTabLayOut = null;
    target.certViewPager = null;
    target.tvScan = null;

    view7f090629.setOnClickListener(null);
    view7f090629 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
