/*
 * Connects each widget of the question screen's layout to the matching activity field. The
 * previous, next and back buttons are routed to the activity's single onClick, which tells them
 * apart by the view it receives. Every lookup is required, so the binding must run after the
 * activity has its content view, or it fails on the first missing id. The three clickable views
 * are also kept here, because unbind removes their listeners after it has cleared the activity's
 * fields.
 */
package com.velvinor.neuedu.activities.examination.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.component.Round2ImageView2;

/**
 * Binds ExaminationTestQuestionActivity's views from the activity's window and forwards clicks to
 * onClick; unbind() clears the fields and detaches the listeners, and may run only once.
 */
public class ExaminationTestQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect a second call.
   */
  private ExaminationTestQuestionActivity target;

  /**
   * The click views are held here rather than read back from the activity, because unbind sets
   * those activity fields to null first.
   */
  private View btnPrevView;

  private View btnNextView;

  /**
   * The back button is bound only for its click, so this is the only reference to it.
   */
  private View btnBackView;

  public ExaminationTestQuestionActivity_ViewBinding(ExaminationTestQuestionActivity target) {
    // Searches the whole window from the decor view, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationTestQuestionActivity_ViewBinding(final ExaminationTestQuestionActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and appears in the error raised when the id is
    // missing or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQuestionIndex = Utils.findRequiredViewAsType(source, R.id.tv_question_index, "field 'tvQuestionIndex'", TextView.class);
    target.tvQuestionQuantity = Utils.findRequiredViewAsType(source, R.id.tv_question_quantity, "field 'tvQuestionQuantity'", TextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", NeuEduVerticalRecycleView.class);
    // Looked up once as a plain View and then cast, because the same view is both stored in
    // btnPrev and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_prev, "field 'btnPrev' and method 'onClick'");
    target.btnPrev = Utils.castView(view, R.id.btn_prev, "field 'btnPrev'", TextView.class);
    btnPrevView = view;
    // The debouncing listener drops a tap that arrives while another debounced click is still
    // being handled, so a quick double tap does not step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.llQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_question_analysis, "field 'llQuestionAnalysis'", LinearLayout.class);
    target.tvTestAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_test_analysis, "field 'tvTestAnalysis'", TextView.class);
    target.ll_question_process = Utils.findRequiredViewAsType(source, R.id.ll_question_process, "field 'll_question_process'", LinearLayout.class);
    target.ll_question_process2 = Utils.findRequiredViewAsType(source, R.id.ll_question_process2, "field 'll_question_process2'", LinearLayout.class);
    target.tv_true_chose = Utils.findRequiredViewAsType(source, R.id.tv_true_chose, "field 'tv_true_chose'", TextView.class);
    target.tv_true_num = Utils.findRequiredViewAsType(source, R.id.tv_true_num, "field 'tv_true_num'", TextView.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", Round2ImageView2.class);
    target.rl_image_title = Utils.findRequiredViewAsType(source, R.id.rl_image_title, "field 'rl_image_title'", RelativeLayout.class);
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
    ExaminationTestQuestionActivity target = this.target;
    // A second unbind throws instead of running again on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvQuestionIndex = null;
    target.tvQuestionQuantity = null;
    target.tvQuestionType = null;
    target.tvQuestionTitle = null;
    target.rvOptions = null;
    target.btnPrev = null;
    target.btnNext = null;
    target.progressBar = null;
    target.llQuestionAnalysis = null;
    target.tvTestAnalysis = null;
    target.ll_question_process = null;
    target.ll_question_process2 = null;
    target.tv_true_chose = null;
    target.tv_true_num = null;
    target.iv_title = null;
    target.rl_image_title = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners after unbinding.
    btnPrevView.setOnClickListener(null);
    btnPrevView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
