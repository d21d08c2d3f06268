/*
 * Binds the fragment's four view fields to views found in the inflated layout and clears them
 * again when unbound. The constructor looks up each id in source and assigns the view to the
 * matching field, throwing if a view is missing or of the wrong type. unbind sets all four fields
 * to null.
 */
package com.velvinor.neuedu.fragment.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderTypeGroupFragment_ViewBinding implements Unbinder {
  private OrderTypeGroupFragment target;

  public OrderTypeGroupFragment_ViewBinding(OrderTypeGroupFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.rvMyCourseList = Utils.findRequiredViewAsType(source, R.id.rv_my_cert_course_list, "field 'rvMyCourseList'", NeuEduVerticalRecycleView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderTypeGroupFragment target = this.target;
    // The target reference is cleared on the first unbind, so a second call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.stateLayout = null;
    target.rvMyCourseList = null;
    target.llEmpty = null;
  }
}
