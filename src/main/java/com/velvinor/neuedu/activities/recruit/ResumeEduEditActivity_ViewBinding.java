/*
 * Binds the annotated fields of ResumeEduEditActivity to views in its layout and forwards clicks
 * on the six clickable views to its onClick. The constructor finds each required view by id and
 * casts it to the field's type. It keeps the clickable views so unbind can detach their listeners.
 * unbind then nulls both the activity's fields and this object's own references, and it may run
 * only once.
 */
package com.velvinor.neuedu.activities.recruit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class ResumeEduEditActivity_ViewBinding implements Unbinder {
  private ResumeEduEditActivity target;

  private View tvStartTimeView;
  private View tvEndTimeView;
  private View tvRecruitExpView;
  private View btnSaveResumeView;
  private View btnBackView;
  private View tvRightButtonView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set when
   * this runs.
   */
  public ResumeEduEditActivity_ViewBinding(ResumeEduEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeEduEditActivity_ViewBinding(final ResumeEduEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout,
    // naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text inputs are only looked up and cast, because their changes are handled by
    // watchers and not by clicks.
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
    target.etSpecialityName = Utils.findRequiredViewAsType(source, R.id.et_speciality_name, "field 'etSpecialityName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_recruit_exp, "field 'tvRecruitExp' and method 'onClick'");
    target.tvRecruitExp = Utils.castView(view, R.id.tv_recruit_exp, "field 'tvRecruitExp'", TextView.class);
    tvRecruitExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSchoolNameToast = Utils.findRequiredViewAsType(source, R.id.tv_school_name_toast, "field 'tvSchoolNameToast'", TextView.class);
    target.tvSpecialityNameToast = Utils.findRequiredViewAsType(source, R.id.tv_speciality_name_toast, "field 'tvSpecialityNameToast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_resume, "field 'btnSaveResume' and method 'onClick'");
    target.btnSaveResume = Utils.castView(view, R.id.btn_save_resume, "field 'btnSaveResume'", Button.class);
    btnSaveResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_back and tv_right_button have no field in the activity, so only their listeners are set
    // and their views kept.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "method 'onClick'");
    tvRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeEduEditActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etSchoolName = null;
    target.etSpecialityName = null;
    target.tvRecruitExp = null;
    target.tvSchoolNameToast = null;
    target.tvSpecialityNameToast = null;
    target.btnSaveResume = null;
    target.tvTitle = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // click handlers.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvRecruitExpView.setOnClickListener(null);
    tvRecruitExpView = null;
    btnSaveResumeView.setOnClickListener(null);
    btnSaveResumeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRightButtonView.setOnClickListener(null);
    tvRightButtonView = null;
  }
}
