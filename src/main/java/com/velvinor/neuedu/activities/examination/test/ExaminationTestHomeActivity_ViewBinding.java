/*
 * Connects the activity's annotated TextView fields to views in its layout, routes clicks on four
 * buttons to its onClick method, and undoes all of it in unbind. The constructor looks up each
 * view under a root view, casts it and stores it in the activity. For each clickable view it also
 * keeps a private reference so unbind can later detach the listener.
 */
package com.velvinor.neuedu.activities.examination.test;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class ExaminationTestHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ExaminationTestHomeActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view7f0900f8;

  private View view7f090102;

  private View view7f0900e9;

  private View view7f0900d4;

  public ExaminationTestHomeActivity_ViewBinding(ExaminationTestHomeActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationTestHomeActivity_ViewBinding(final ExaminationTestHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a TextView; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvChaperName = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tvChaperName'", TextView.class);
    target.tvQuestionQuantity = Utils.findRequiredViewAsType(source, R.id.tv_question_quantity, "field 'tvQuestionQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_see_analysis, "field 'btnSeeAnalysis' and method 'onClick'");
    target.btnSeeAnalysis = Utils.castView(view, R.id.btn_see_analysis, "field 'btnSeeAnalysis'", TextView.class);
    view7f0900f8 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, then forwards the clicked view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_test, "field 'btnStartTest' and method 'onClick'");
    target.btnStartTest = Utils.castView(view, R.id.btn_start_test, "field 'btnStartTest'", TextView.class);
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mistakes_collection, "field 'btnMistakesCollection' and method 'onClick'");
    target.btnMistakesCollection = Utils.castView(view, R.id.btn_mistakes_collection, "field 'btnMistakesCollection'", TextView.class);
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationTestHomeActivity target = this.target;
    // Throws if bindings were already cleared, so unbind runs at most once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvChaperName = null;
    target.tvQuestionQuantity = null;
    target.btnSeeAnalysis = null;
    target.btnStartTest = null;
    target.btnMistakesCollection = null;

    // Removing each listener and dropping each reference stops these views from calling into the
    // activity after unbind.
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
