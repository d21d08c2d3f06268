/*
 * Finds each required view of the exam-bank screen by id and assigns it to the activity's fields.
 * It routes taps on five views to the activity's onViewClicked: back, the right title button, the
 * up and down controls and the disabled-background layer. These five views are also kept here so
 * unbind can detach their listeners. Three of them have no field on the activity and are bound
 * only for their click.
 */
package com.velvinor.neuedu.activities.examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.view.ExaminationBankBuyView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;

/**
 * Binds ExaminationTestAllActivity's views from the activity's window and forwards clicks to
 * onViewClicked; unbind() clears the fields and detaches the listeners, and may run only once.
 */
public class ExaminationTestAllActivity_ViewBinding implements Unbinder {
  private ExaminationTestAllActivity target;

  /**
   * Held only for unbind; the same view is stored in target.btnBack.
   */
  private View btnBackView;

  private View tvRightButtonView;

  /**
   * The up and down controls and the disabled layer are bound for clicks only, with no activity
   * field.
   */
  private View tvExamineTestAllUpView;

  private View tvExamineTestAllDownView;

  private View llBgDisabledView;

  public ExaminationTestAllActivity_ViewBinding(ExaminationTestAllActivity target) {
    // Searching from the window's decor view reaches every id in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationTestAllActivity_ViewBinding(final ExaminationTestAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used where a view is both a field and a click source; the
    // description string names both the field and the method in the error for a missing id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'tv_right_button' and method 'onViewClicked'");
    target.tv_right_button = Utils.castView(view, R.id.tv_right_button, "field 'tv_right_button'", TextView.class);
    tvRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    // If the layout holds another class under eb_bottom, the type check throws instead of
    // assigning it.
    target.eb_bottom = Utils.findRequiredViewAsType(source, R.id.eb_bottom, "field 'eb_bottom'", ExaminationBankBuyView.class);
    target.tv_examine_title = Utils.findRequiredViewAsType(source, R.id.tv_examine_title, "field 'tv_examine_title'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
    target.pb_process = Utils.findRequiredViewAsType(source, R.id.pb_process, "field 'pb_process'", ProgressBar.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.rvCourseTypeAll = Utils.findRequiredViewAsType(source, R.id.rv_course_type_all, "field 'rvCourseTypeAll'", NeuEduVerticalRecycleView.class);
    target.ll_type_all = Utils.findRequiredViewAsType(source, R.id.ll_type_all, "field 'll_type_all'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_examine_test_all_up, "method 'onViewClicked'");
    tvExamineTestAllUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_examine_test_all_down, "method 'onViewClicked'");
    tvExamineTestAllDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bg_disabled, "method 'onViewClicked'");
    llBgDisabledView = view;
    // All five clicks share onViewClicked, which receives the tapped view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationTestAllActivity target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is reset here, so the activity no longer holds its views.
    target.btnBack = null;
    target.tvTitle = null;
    target.tv_right_button = null;
    target.rvRecord = null;
    target.eb_bottom = null;
    target.tv_examine_title = null;
    target.tv_state = null;
    target.tv_num = null;
    target.ll_state = null;
    target.pb_process = null;
    target.tv_des = null;
    target.rvCourseTypeAll = null;
    target.ll_type_all = null;
    target.ll_top = null;

    // Removing the listeners drops the views' references to the anonymous callbacks, which hold
    // the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRightButtonView.setOnClickListener(null);
    tvRightButtonView = null;
    tvExamineTestAllUpView.setOnClickListener(null);
    tvExamineTestAllUpView = null;
    tvExamineTestAllDownView.setOnClickListener(null);
    tvExamineTestAllDownView = null;
    llBgDisabledView.setOnClickListener(null);
    llBgDisabledView = null;
  }
}
