/*
 * Connects the exam question screen's views to ExaminationRealQuestionActivity, which needs 23
 * non-private fields with these names and a public onClick(View). Every lookup is required: if any
 * id is missing from the layout, or a view has an unexpected type, the constructor throws. Seven
 * views get debounced click listeners, and all of them call the same onClick, which must branch on
 * the view id. The binding keeps references to those seven views so unbind() can detach them after
 * it has nulled the activity's fields. unbind() can run once.
 */
package com.velvinor.neuedu.activities.examination.real;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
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
 * Binds ExaminationRealQuestionActivity's views from the activity's window and forwards clicks to
 * onClick; unbind() clears the fields and detaches the listeners, and may run only once.
 */
public class ExaminationRealQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). A null value makes a second unbind() throw.
   */
  private ExaminationRealQuestionActivity target;

  /**
   * Kept separately from target.btnPrev because unbind() nulls the activity's fields before it
   * detaches the listeners.
   */
  private View btnPrevView;

  private View btnNextView;

  private View llAnswerPopView;

  private View llAnswersErrorView;

  /**
   * The back, submit and popup-close views have no field in the activity. These references are the
   * only handles unbind() has on them.
   */
  private View btnBackView;

  private View tvSummitView;

  private View ivPopCloseView;

  public ExaminationRealQuestionActivity_ViewBinding(ExaminationRealQuestionActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationRealQuestionActivity_ViewBinding(final ExaminationRealQuestionActivity target, View source) {
    this.target = target;

    View view;
    // The field is declared as Round2ImageView2. If the layout gives this id a different view
    // type, the cast check throws.
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", Round2ImageView2.class);
    view = Utils.findRequiredView(source, R.id.btn_prev, "field 'btnPrev' and method 'onClick'");
    target.btnPrev = Utils.castView(view, R.id.btn_prev, "field 'btnPrev'", TextView.class);
    btnPrevView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread re-enables clicks
    // after an earlier debounced click on any view. Fast taps on Prev then Next can therefore
    // reach onClick only once.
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
    // iv_answer_error gets a field but no listener. Of this group of image and text views, only
    // the views bound with findRequiredView, which mention onClick in their descriptions, are
    // clickable.
    target.iv_answer_error = Utils.findRequiredViewAsType(source, R.id.iv_answer_error, "field 'iv_answer_error'", ImageView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.tvQuestionIndex = Utils.findRequiredViewAsType(source, R.id.tv_question_index, "field 'tvQuestionIndex'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_question_time = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tv_question_time'", TextView.class);
    // A vertical recycle view for the options, bound by type. The activity sets its adapter
    // elsewhere.
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", NeuEduVerticalRecycleView.class);
    target.gv_card = Utils.findRequiredViewAsType(source, R.id.gv_card, "field 'gv_card'", GridView.class);
    target.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
    // A LinearLayout gets a click listener here, so taps anywhere inside it that child views do
    // not consume reach onClick with this layout as the view.
    view = Utils.findRequiredView(source, R.id.ll_answer_pop, "field 'll_answer_pop' and method 'onClick'");
    target.ll_answer_pop = Utils.castView(view, R.id.ll_answer_pop, "field 'll_answer_pop'", LinearLayout.class);
    llAnswerPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQuestionQuantity = Utils.findRequiredViewAsType(source, R.id.tv_question_quantity, "field 'tvQuestionQuantity'", TextView.class);
    target.tv_true_chose = Utils.findRequiredViewAsType(source, R.id.tv_true_chose, "field 'tv_true_chose'", TextView.class);
    target.tv_true_num = Utils.findRequiredViewAsType(source, R.id.tv_true_num, "field 'tv_true_num'", TextView.class);
    target.tv_un_answer = Utils.findRequiredViewAsType(source, R.id.tv_un_answer, "field 'tv_un_answer'", TextView.class);
    target.tvTestAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_test_analysis, "field 'tvTestAnalysis'", TextView.class);
    target.llQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_question_analysis, "field 'llQuestionAnalysis'", LinearLayout.class);
    target.rl_image_title = Utils.findRequiredViewAsType(source, R.id.rl_image_title, "field 'rl_image_title'", RelativeLayout.class);
    // Like ll_answer_pop, this is a clickable LinearLayout. Its id must stay distinct from
    // ll_answer_pop's, because onClick switches on the id.
    view = Utils.findRequiredView(source, R.id.ll_answers_error, "field 'll_answers_error' and method 'onClick'");
    target.ll_answers_error = Utils.castView(view, R.id.ll_answers_error, "field 'll_answers_error'", LinearLayout.class);
    llAnswersErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_summit is clickable but has no activity field. The description string names only the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_summit, "method 'onClick'");
    tvSummitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_pop_close likewise has only a listener and no field. It is the last of the seven
    // debounced views.
    view = Utils.findRequiredView(source, R.id.iv_pop_close, "method 'onClick'");
    ivPopCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationRealQuestionActivity target = this.target;
    // Reading target into a local and then clearing it ensures a repeated unbind() throws instead
    // of working on a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the 23 bound fields are nulled. Any other state in the activity is left alone.
    target.iv_title = null;
    target.btnPrev = null;
    target.btnNext = null;
    target.iv_answer_error = null;
    target.tvQuestionTitle = null;
    target.progressBar = null;
    target.tvQuestionType = null;
    target.tvQuestionIndex = null;
    target.tvTitle = null;
    target.tv_question_time = null;
    target.rvOptions = null;
    target.gv_card = null;
    target.rl_card = null;
    target.ll_answer_pop = null;
    target.tvQuestionQuantity = null;
    target.tv_true_chose = null;
    target.tv_true_num = null;
    target.tv_un_answer = null;
    target.tvTestAnalysis = null;
    target.llQuestionAnalysis = null;
    target.rl_image_title = null;
    target.ll_answers_error = null;
    target.tv_card = null;

    // Each of the seven listeners is set to null and the view reference dropped. This releases the
    // anonymous listeners, which hold the activity.
    btnPrevView.setOnClickListener(null);
    btnPrevView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llAnswerPopView.setOnClickListener(null);
    llAnswerPopView = null;
    llAnswersErrorView.setOnClickListener(null);
    llAnswersErrorView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSummitView.setOnClickListener(null);
    tvSummitView = null;
    ivPopCloseView.setOnClickListener(null);
    ivPopCloseView = null;
  }
}
