/*
 * Connects a RecruitSelectOtherActivity to its layout: the constructor finds each required view by
 * id, stores it in the activity's fields, and attaches debounced click listeners that all forward
 * to the activity's single onClick. unbind reverses this by clearing those fields and detaching
 * the listeners, and it may run only once per instance.
 */
package com.velvinor.neuedu.activities.recruit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;

public class RecruitSelectOtherActivity_ViewBinding implements Unbinder {
  private RecruitSelectOtherActivity target;

  /**
   * Kept so unbind can detach the listener from this view later; btnCommitView and btnResetView
   * play the same role.
   */
  private View tvRightButtonView;

  private View btnCommitView;

  private View btnResetView;

  public RecruitSelectOtherActivity_ViewBinding(RecruitSelectOtherActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RecruitSelectOtherActivity_ViewBinding(final RecruitSelectOtherActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
    target.vr_hangye = Utils.findRequiredViewAsType(source, R.id.vr_hangye, "field 'vr_hangye'", NeuEduVerticalRecycleView.class);
    target.vrAcademic = Utils.findRequiredViewAsType(source, R.id.vr_academic, "field 'vrAcademic'", NeuEduVerticalRecycleView.class);
    target.vrSalary = Utils.findRequiredViewAsType(source, R.id.vr_salary, "field 'vrSalary'", NeuEduVerticalRecycleView.class);
    target.vrExp = Utils.findRequiredViewAsType(source, R.id.vr_exp, "field 'vrExp'", NeuEduVerticalRecycleView.class);
    // All three buttons share target.onClick, so the activity tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_right_button, "method 'onClick'");
    tvRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecruitSelectOtherActivity target = this.target;
    // target doubles as the bound flag; a second unbind call throws rather than clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_hangye = null;
    target.vr_hangye = null;
    target.vrAcademic = null;
    target.vrSalary = null;
    target.vrExp = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, not just the local
    // references.
    tvRightButtonView.setOnClickListener(null);
    tvRightButtonView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
