/*
 * Connects ResumeWorkEditActivity's annotated fields and its onClick handler to the views under a
 * layout root. The constructor looks up each id and stores the view in the activity's field, and
 * for the five clickable ids it installs a listener that forwards to onClick. unbind reverses this
 * by nulling the fields and detaching those listeners.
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
import com.velvinor.neuedu.utils.MyEditText;

public class ResumeWorkEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private ResumeWorkEditActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners; btn_back and tv_right_button
   * have no activity field, so these references are their only handle.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewSaveResume;

  private View viewBack;

  private View viewRightButton;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set, as
   * onCreate does before binding.
   */
  public ResumeWorkEditActivity_ViewBinding(ResumeWorkEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeWorkEditActivity_ViewBinding(final ResumeWorkEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout missing
    // any of these views stops binding at that id.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewStartTime = view;
    // A debouncing listener ignores further clicks until the main thread re-enables clicks, so
    // near-simultaneous taps on bound views trigger one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etJobName = Utils.findRequiredViewAsType(source, R.id.et_job_name, "field 'etJobName'", EditText.class);
    target.etJobDuty = Utils.findRequiredViewAsType(source, R.id.et_job_duty, "field 'etJobDuty'", MyEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJobToast = Utils.findRequiredViewAsType(source, R.id.tv_job_name_toast, "field 'tvJobToast'", TextView.class);
    target.tvCompanyToast = Utils.findRequiredViewAsType(source, R.id.tv_company_name_toast, "field 'tvCompanyToast'", TextView.class);
    target.tvDutyLimit = Utils.findRequiredViewAsType(source, R.id.tv_duty_limit, "field 'tvDutyLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_resume, "field 'btnSaveResume' and method 'onClick'");
    target.btnSaveResume = Utils.castView(view, R.id.btn_save_resume, "field 'btnSaveResume'", Button.class);
    viewSaveResume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "method 'onClick'");
    viewRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeWorkEditActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etCompanyName = null;
    target.etJobName = null;
    target.etJobDuty = null;
    target.tvTitle = null;
    target.tvJobToast = null;
    target.tvCompanyToast = null;
    target.tvDutyLimit = null;
    target.btnSaveResume = null;

    // Detaching each listener drops its reference to the activity.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewSaveResume.setOnClickListener(null);
    viewSaveResume = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
  }
}
