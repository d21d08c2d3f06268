/*
 * Connects ResumeJobEditActivity to its layout. The constructor looks up the five text views and
 * the save button by id and stores them in the activity's fields. It then attaches a debouncing
 * click listener to each of the seven clickable views, and each listener forwards to the
 * activity's onClick. unbind reverses this by clearing the fields and the listeners, and it may
 * run only once.
 */
package com.velvinor.neuedu.activities.recruit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class ResumeJobEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ResumeJobEditActivity target;

  /**
   * Each clicked view is kept so that unbind can detach its listener later.
   */
  private View viewBack;

  private View viewSaveResume;

  private View viewRightButton;

  private View viewJobMsg;

  private View viewSalaryMsg;

  private View viewWorkAddress;

  private View viewInterestedInCompany;

  /**
   * Binds against the window's decor view, so ids are looked up across the activity's whole view
   * tree.
   */
  public ResumeJobEditActivity_ViewBinding(ResumeJobEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeJobEditActivity_ViewBinding(final ResumeJobEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView. The description string names the field in that error.
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvInterestedInCompany = Utils.findRequiredViewAsType(source, R.id.tv_interested_in_company, "field 'tvInterestedInCompany'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The save button is both a field and a click target, so it is looked up once, cast for the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_save_resume, "field 'btnSaveResume' and method 'onClick'");
    target.btnSaveResume = Utils.castView(view, R.id.btn_save_resume, "field 'btnSaveResume'", Button.class);
    viewSaveResume = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // start two saves or open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound only for clicks, so they are kept here and not stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "method 'onClick'");
    viewRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_msg, "method 'onClick'");
    viewJobMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_salary_msg, "method 'onClick'");
    viewSalaryMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_address, "method 'onClick'");
    viewWorkAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interested_in_company, "method 'onClick'");
    viewInterestedInCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeJobEditActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkAddress = null;
    target.tvSalary = null;
    target.tvJobName = null;
    target.tvInterestedInCompany = null;
    target.tvTitle = null;
    target.btnSaveResume = null;

    // Removing the listeners means the views no longer reach the activity through these anonymous
    // listener classes.
    viewSaveResume.setOnClickListener(null);
    viewSaveResume = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
    viewJobMsg.setOnClickListener(null);
    viewJobMsg = null;
    viewSalaryMsg.setOnClickListener(null);
    viewSalaryMsg = null;
    viewWorkAddress.setOnClickListener(null);
    viewWorkAddress = null;
    viewInterestedInCompany.setOnClickListener(null);
    viewInterestedInCompany = null;
  }
}
