/*
 * Butter Knife binder for CampHomeActivity: it looks up the tab layout, pager and search icon in
 * the given view tree, stores them in the activity's fields, and routes debounced clicks on the
 * search icon and back button to the activity's onClick. unbind reverses this.
 */
package com.velvinor.neuedu.activities.camp;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.google.android.material.tabs.TabLayout;

public class CampHomeActivity_ViewBinding implements Unbinder {
  private CampHomeActivity target;

  private View ivSearchView;

  private View btnBackView;

  public CampHomeActivity_ViewBinding(CampHomeActivity target) {
    // Uses the window's decor view as the root so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CampHomeActivity_ViewBinding(final CampHomeActivity target, View source) {
    this.target = target;

    View view;
    target.campTabLayOut = Utils.findRequiredViewAsType(source, R.id.camp_tab_layout, "field 'campTabLayOut'", TabLayout.class);
    target.campViewPager = Utils.findRequiredViewAsType(source, R.id.camp_view_pager, "field 'campViewPager'", ViewPager.class);
    // The search icon is both a field and a click target, so it is found once, cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  public void unbind() {
    CampHomeActivity target = this.target;
    // A second unbind finds target null and throws, because the first call already cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.campTabLayOut = null;
    target.campViewPager = null;
    target.iv_search = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
