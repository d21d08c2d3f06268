/*
 * Binds AssessHomeFragment's one view field, rvAssessList, from the inflated layout and clears it
 * again on unbind. The lookup throws if rv_assess_list is missing or has the wrong type. unbind
 * throws if it is called a second time.
 */
package com.velvinor.neuedu.fragment.assess;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;

public class AssessHomeFragment_ViewBinding implements Unbinder {
  private AssessHomeFragment target;

  public AssessHomeFragment_ViewBinding(AssessHomeFragment target, View source) {
    this.target = target;

    target.rvAssessList = Utils.findRequiredViewAsType(source, R.id.rv_assess_list, "field 'rvAssessList'", NeuEduVerticalRecycleView.class);
  }

  @Override
  public void unbind() {
    AssessHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAssessList = null;
  }
}
