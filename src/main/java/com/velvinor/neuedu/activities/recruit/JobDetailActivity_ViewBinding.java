/*
 * Connects JobDetailActivity's layout to its fields and click handling. Fifteen views are only
 * looked up and cast into the activity's fields. Four views (send resume, rl_express_delivery,
 * education, btn_express) get a field and a click listener. Three views (back, tv_express,
 * ll_company) get only a listener. All seven listeners call the activity's one onClick with the
 * clicked view. The binding keeps its own reference to each listened view, which unbind() uses to
 * remove the listeners after it has cleared the activity's fields.
 */
package com.velvinor.neuedu.activities.recruit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

/**
 * Binds JobDetailActivity's views from the activity's window and forwards clicks to onClick;
 * unbind() clears the fields and detaches the listeners, and may run only once.
 */
public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it back to null first, which is how a
   * second unbind() is detected.
   */
  private JobDetailActivity target;

  /**
   * Kept only so unbind() can detach the listener set on btn_sent_resume; each other View field
   * below plays the same role for its own view.
   */
  private View btnSentResumeView;

  private View rlExpressDeliveryView;

  private View etExpressEducationView;

  private View btnExpressView;

  private View btnBackView;

  private View tvExpressView;

  private View llCompanyView;

  /**
   * Looks views up from the window's decor view, so the activity must already have set its content
   * view; otherwise the first required lookup fails and this constructor throws.
   */
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and typed: a missing id, or a view whose class does not match the
   * requested one, makes Butter Knife throw with the quoted field text in the message, so layout
   * ids, view classes and these casts must change together.
   */
  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvRecruitEdu = Utils.findRequiredViewAsType(source, R.id.tv_recruit_edu, "field 'tvRecruitEdu'", TextView.class);
    target.tvRecruitExp = Utils.findRequiredViewAsType(source, R.id.tv_recruit_exp, "field 'tvRecruitExp'", TextView.class);
    target.tvRecruitAddress = Utils.findRequiredViewAsType(source, R.id.tv_recruit_address, "field 'tvRecruitAddress'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvEmployeeQuantity = Utils.findRequiredViewAsType(source, R.id.tv_employee_quantity, "field 'tvEmployeeQuantity'", TextView.class);
    target.tvJobClaim = Utils.findRequiredViewAsType(source, R.id.tv_job_claim, "field 'tvJobClaim'", TextView.class);
    target.tvJobDuty = Utils.findRequiredViewAsType(source, R.id.tv_job_duty, "field 'tvJobDuty'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that needs both a field and a listener is found once as a plain View and then cast
    // for the field. The uncast reference gets the listener and is stored for unbind().
    view = Utils.findRequiredView(source, R.id.btn_sent_resume, "field 'btnSentResume' and method 'onClick'");
    target.btnSentResume = Utils.castView(view, R.id.btn_sent_resume, "field 'btnSentResume'", Button.class);
    btnSentResumeView = view;
    // The debouncing listener drops a tap that arrives before the main thread has run the
    // re-enable step it posts after the previous tap, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the one onClick handler tells the seven
        // views apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_express_delivery, "field 'rlExpressDelivery' and method 'onClick'");
    target.rlExpressDelivery = Utils.castView(view, R.id.rl_express_delivery, "field 'rlExpressDelivery'", RelativeLayout.class);
    rlExpressDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etExpressName = Utils.findRequiredViewAsType(source, R.id.et_express_name, "field 'etExpressName'", EditText.class);
    // The school and education views are bound as TextView, so the layout may declare any TextView
    // there, while et_express_name must be an EditText.
    target.etExpressSchool = Utils.findRequiredViewAsType(source, R.id.et_express_school, "field 'etExpressSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_express_education, "field 'etExpressEducation' and method 'onClick'");
    target.etExpressEducation = Utils.castView(view, R.id.et_express_education, "field 'etExpressEducation'", TextView.class);
    etExpressEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_express, "field 'btnExpress' and method 'onClick'");
    target.btnExpress = Utils.castView(view, R.id.btn_express, "field 'btnExpress'", Button.class);
    btnExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, tv_express and ll_company have no field in the activity; the binding keeps the only
    // reference needed to remove their listeners later.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_express, "method 'onClick'");
    tvExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClick'");
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobDetailActivity target = this.target;
    // Calling unbind() a second time throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the guard above rejects any later call, even if a following
    // step throws.
    this.target = null;

    // Nulls each of the nineteen activity fields set in the constructor; activity code that reads
    // them after unbinding gets null.
    target.tv_report = null;
    target.tvJobName = null;
    target.tvSalary = null;
    target.tvRecruitEdu = null;
    target.tvRecruitExp = null;
    target.tvRecruitAddress = null;
    target.tvCompanyAddress = null;
    target.ivCompanyLogo = null;
    target.tvCompanyName = null;
    target.tvEmployeeQuantity = null;
    target.tvJobClaim = null;
    target.tvJobDuty = null;
    target.tvTitle = null;
    target.btnSentResume = null;
    target.rlExpressDelivery = null;
    target.etExpressName = null;
    target.etExpressSchool = null;
    target.etExpressEducation = null;
    target.btnExpress = null;

    // Each anonymous listener holds the activity through target, so removing the listeners breaks
    // the path from the views back to the activity; the binding's own reference is dropped after
    // each removal.
    btnSentResumeView.setOnClickListener(null);
    btnSentResumeView = null;
    rlExpressDeliveryView.setOnClickListener(null);
    rlExpressDeliveryView = null;
    etExpressEducationView.setOnClickListener(null);
    etExpressEducationView = null;
    btnExpressView.setOnClickListener(null);
    btnExpressView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvExpressView.setOnClickListener(null);
    tvExpressView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
  }
}
