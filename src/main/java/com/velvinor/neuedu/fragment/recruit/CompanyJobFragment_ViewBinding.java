/*
 * Binds the refresh layout, the job list and the state layout of CompanyJobFragment, and clears
 * them in unbind. Once unbind has run these fields are null, which the fragment's request
 * callbacks test through stateLayout.
 */
package com.velvinor.neuedu.fragment.recruit;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyJobFragment_ViewBinding implements Unbinder {
  private CompanyJobFragment target;

  public CompanyJobFragment_ViewBinding(CompanyJobFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The job list field is looked up under the swipe_target id.
    target.rvJobList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvJobList'", NeuEduVerticalRecycleView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
  }

  @Override
  public void unbind() {
    CompanyJobFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvJobList = null;
    target.stateLayout = null;
  }
}
