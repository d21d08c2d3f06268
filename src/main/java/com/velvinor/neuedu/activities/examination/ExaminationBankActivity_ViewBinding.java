/*
 * Connects ExaminationBankActivity's annotated fields and click handler to its views for
 * ButterKnife. The constructor looks up four views into the activity's fields. It also attaches a
 * debouncing listener to six controls that all forward to onViewClicked, keeping each control so
 * unbind can detach it later. unbind clears every field and listener and can succeed only once per
 * binding.
 */
package com.velvinor.neuedu.activities.examination;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.view.ExaminationBankBuyView;

public class ExaminationBankActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. It is set to null there, which marks this
   * binding as cleared.
   */
  private ExaminationBankActivity target;

  /**
   * This and each control field below are kept only so unbind can remove their listeners.
   */
  private View viewCert;

  private View viewRightButton;

  private View viewComprehensive;

  private View viewSchool;

  private View viewBack;

  private View viewAllTest;

  /**
   * Uses the window's decor view as the search root, so every bound id must be inside the
   * activity's view tree.
   */
  public ExaminationBankActivity_ViewBinding(ExaminationBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationBankActivity_ViewBinding(final ExaminationBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is absent or has
    // another type, so a mismatched layout fails at bind time.
    target.tv_todayAnswer = Utils.findRequiredViewAsType(source, R.id.tv_todayAnswer, "field 'tv_todayAnswer'", TextView.class);
    target.tv_answers = Utils.findRequiredViewAsType(source, R.id.tv_answers, "field 'tv_answers'", TextView.class);
    target.rv_test = Utils.findRequiredViewAsType(source, R.id.rv_test, "field 'rv_test'", RecyclerView.class);
    target.eb_bottom = Utils.findRequiredViewAsType(source, R.id.eb_bottom, "field 'eb_bottom'", ExaminationBankBuyView.class);
    view = Utils.findRequiredView(source, R.id.tv_cert, "method 'onViewClicked'");
    viewCert = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "method 'onViewClicked'");
    viewRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "method 'onViewClicked'");
    viewComprehensive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "method 'onViewClicked'");
    viewSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_test, "method 'onViewClicked'");
    viewAllTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationBankActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_todayAnswer = null;
    target.tv_answers = null;
    target.rv_test = null;
    target.eb_bottom = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // at the activity.
    viewCert.setOnClickListener(null);
    viewCert = null;
    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
    viewComprehensive.setOnClickListener(null);
    viewComprehensive = null;
    viewSchool.setOnClickListener(null);
    viewSchool = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAllTest.setOnClickListener(null);
    viewAllTest = null;
  }
}
