/*
 * Connects the paper-start screen's views to ExaminationRealHomeActivity, which needs non-private
 * fields with these exact names and a public onClick(View). The start, analysis and back views all
 * send clicks to that one onClick, so it must switch on the view id. Listener targets are kept
 * here because the back button has no field in the activity. unbind() clears the five fields and
 * the three listeners, and can run once.
 */
package com.velvinor.neuedu.activities.examination.real;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

/**
 * Binds ExaminationRealHomeActivity's views from the activity's window and forwards clicks to
 * onClick; unbind() clears the fields and detaches the listeners, and may run only once.
 */
public class ExaminationRealHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). When it is null, a later unbind() throws IllegalStateException.
   */
  private ExaminationRealHomeActivity target;

  private View btnStartTestView;

  private View btnSeeAnalysisView;

  private View btnBackView;

  public ExaminationRealHomeActivity_ViewBinding(ExaminationRealHomeActivity target) {
    // Finds views through the window's decor view, so the activity's content view must be set
    // first. Otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationRealHomeActivity_ViewBinding(final ExaminationRealHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound to R.id.tv_chapter_name. Renaming either the field or the id means this line has to
    // change too.
    target.tvChaperName = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tvChaperName'", TextView.class);
    target.tvQuestionQuantity = Utils.findRequiredViewAsType(source, R.id.tv_question_quantity, "field 'tvQuestionQuantity'", TextView.class);
    // Throws if the id is missing. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_start_test, "field 'btnStartTest' and method 'onClick'");
    target.btnStartTest = Utils.castView(view, R.id.btn_start_test, "field 'btnStartTest'", TextView.class);
    btnStartTestView = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread re-enables
    // clicks after an earlier debounced click. This applies to every debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_see_analysis, "field 'btnSeeAnalysis' and method 'onClick'");
    target.btnSeeAnalysis = Utils.castView(view, R.id.btn_see_analysis, "field 'btnSeeAnalysis'", TextView.class);
    btnSeeAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no activity field. btnBackView is the only reference unbind() can use to
    // detach it.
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
    ExaminationRealHomeActivity target = this.target;
    // target is cleared right after this check, so a repeated call always reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvChaperName = null;
    target.tvQuestionQuantity = null;
    target.btnStartTest = null;
    target.btnSeeAnalysis = null;

    // Listeners are detached after the fields are nulled, using the references kept here. The
    // anonymous listeners hold the activity, so they must be released.
    btnStartTestView.setOnClickListener(null);
    btnStartTestView = null;
    btnSeeAnalysisView.setOnClickListener(null);
    btnSeeAnalysisView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
