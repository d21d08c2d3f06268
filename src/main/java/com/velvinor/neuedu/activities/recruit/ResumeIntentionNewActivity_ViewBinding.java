/*
 * Connects ResumeIntentionNewActivity's annotated fields to views in its layout, routes clicks on
 * five of those views to the activity's onClick, and undoes both in unbind. The constructor looks
 * up each view by id under the given root and casts it to the field's type. Each clickable view is
 * also kept in a field of this class, so unbind can detach its listener after the activity's
 * fields have been cleared.
 */
package com.velvinor.neuedu.activities.recruit;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class ResumeIntentionNewActivity_ViewBinding implements Unbinder {
  private ResumeIntentionNewActivity target;

  private View view7f0901ae;
  private View view7f0901b9;
  private View view7f0901ad;
  private View view7f0900eb;
  private View view7f090696;

  public ResumeIntentionNewActivity_ViewBinding(ResumeIntentionNewActivity target) {
    // The one-argument form uses the window's decor view as the root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeIntentionNewActivity_ViewBinding(final ResumeIntentionNewActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has a different type, ButterKnife throws an
    // IllegalStateException naming the field, so a layout that drops one of these views fails at
    // bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_right_button = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tv_right_button'", TextView.class);
    target.swRecommond2 = Utils.findRequiredViewAsType(source, R.id.sw_recommond2, "field 'swRecommond2'", Switch.class);
    // Clickable views are found first and cast second, so an error message can name both the field
    // and the onClick method.
    view = Utils.findRequiredView(source, R.id.et_position, "field 'etPosition' and method 'onClick'");
    target.etPosition = Utils.castView(view, R.id.et_position, "field 'etPosition'", TextView.class);
    view7f0901ae = view;
    // DebouncingOnClickListener drops clicks that come in quick succession and forwards the rest
    // to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_salary, "field 'etSalary' and method 'onClick'");
    target.etSalary = Utils.castView(view, R.id.et_salary, "field 'etSalary'", TextView.class);
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_place, "field 'etPlace' and method 'onClick'");
    target.etPlace = Utils.castView(view, R.id.et_place, "field 'etPlace'", TextView.class);
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new, "field 'btnNew' and method 'onClick'");
    target.btnNew = Utils.castView(view, R.id.btn_new, "field 'btnNew'", Button.class);
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_identity, "field 'tx_identity' and method 'onClick'");
    target.tx_identity = Utils.castView(view, R.id.tx_identity, "field 'tx_identity'", TextView.class);
    view7f090696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeIntentionNewActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners removes the references between the activity and its views.
    target.tvTitle = null;
    target.tv_right_button = null;
    target.swRecommond2 = null;
    target.etPosition = null;
    target.etSalary = null;
    target.etPlace = null;
    target.btnNew = null;
    target.tx_identity = null;

    // The views kept here are needed because the activity's own fields were just nulled.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
    view7f090696.setOnClickListener(null);
    view7f090696 = null;
  }
}
