/*
 * Of the five views bound onto MyCampFragment, only tv_join_camp takes a click. That view is kept
 * in tvJoinCampView, so unbind can remove its listener after nulling the fragment's fields; a
 * second unbind throws.
 */
package com.velvinor.neuedu.fragment.camp;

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

/**
 * Binds MyCampFragment's views from the inflated root view and forwards clicks to onClick; unbind()
 * clears the fields and detaches the listeners, and may run only once.
 */
public class MyCampFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the check in unbind relies on.
   */
  private MyCampFragment target;

  private View tvJoinCampView;

  public MyCampFragment_ViewBinding(final MyCampFragment target, View source) {
    this.target = target;

    View view;
    target.rvMyCampList = Utils.findRequiredViewAsType(source, R.id.rv_my_camp_list, "field 'rvMyCampList'", NeuEduVerticalRecycleView.class);
    // One lookup fills both the tvJoinCamp field and the click source. The cast fails if the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_join_camp, "field 'tvJoinCamp' and method 'onClick'");
    target.tvJoinCamp = Utils.castView(view, R.id.tv_join_camp, "field 'tvJoinCamp'", TextView.class);
    tvJoinCampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCampFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyCampList = null;
    target.tvJoinCamp = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.llEmpty = null;

    // The listener refers to the fragment through target, so detaching it lets go of the fragment
    // from this view.
    tvJoinCampView.setOnClickListener(null);
    tvJoinCampView = null;
  }
}
