/*
 * Connects ExamiationRealFinishedActivity to its layout. The constructor finds each required view
 * under the source view and stores it in the activity's annotated field. It also routes clicks on
 * the analysis and back views to the activity's onClick through debouncing listeners. unbind
 * undoes this by nulling the fields and removing both listeners, and it can succeed only once per
 * binding.
 */
package com.velvinor.neuedu.activities.examination.real;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class ExamiationRealFinishedActivity_ViewBinding implements Unbinder {
  private ExamiationRealFinishedActivity target;

  private View view7f090520;

  private View view7f0900d4;

  public ExamiationRealFinishedActivity_ViewBinding(ExamiationRealFinishedActivity target) {
    // With no source given, the lookups search the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExamiationRealFinishedActivity_ViewBinding(final ExamiationRealFinishedActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gv_answer = Utils.findRequiredViewAsType(source, R.id.gv_answer, "field 'gv_answer'", GridView.class);
    target.tv_true = Utils.findRequiredViewAsType(source, R.id.tv_true, "field 'tv_true'", TextView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.tv_give_up = Utils.findRequiredViewAsType(source, R.id.tv_give_up, "field 'tv_give_up'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_analysis, "method 'onClick'");
    // The view is kept so that unbind can later detach the listener set on the next line.
    view7f090520 = view;
    // A debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // analysis opens the question screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExamiationRealFinishedActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.gv_answer = null;
    target.tv_true = null;
    target.tv_error = null;
    target.tv_give_up = null;
    target.tv_score = null;
    target.tv_right = null;
    target.tv_time = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbind.
    view7f090520.setOnClickListener(null);
    view7f090520 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
