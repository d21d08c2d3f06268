/*
 * Binds MyAssessFragment's list view and empty-state view, and routes clicks on
 * btn_goto_assess_list to its onClick, then undoes both on unbind. A lookup throws if a required
 * id is missing or has the wrong type. A second unbind throws because target is already null.
 */
package com.velvinor.neuedu.fragment.assess;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;

public class MyAssessFragment_ViewBinding implements Unbinder {
  private MyAssessFragment target;

  /**
   * Kept only so that unbind can remove the listener, since the button has no field in the
   * fragment.
   */
  private View btnGotoAssessListView;

  public MyAssessFragment_ViewBinding(final MyAssessFragment target, View source) {
    this.target = target;

    target.rvAssessList = Utils.findRequiredViewAsType(source, R.id.rv_assess_list, "field 'rvAssessList'", NeuEduVerticalRecycleView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_goto_assess_list, "method 'onClick'");
    btnGotoAssessListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, whose id onClick checks against btn_goto_assess_list.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAssessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAssessList = null;
    target.llEmpty = null;

    btnGotoAssessListView.setOnClickListener(null);
    btnGotoAssessListView = null;
  }
}
