/*
 * Generated view binding for ResumeViewActivity. The constructor copies each required view from
 * the inflated layout into the activity's annotated fields and attaches the back-button click
 * handler. unbind clears those fields and removes the listener. The one-argument constructor
 * searches the activity's window decor view, so it only finds views after setContentView.
 */
package com.velvinor.neuedu.activities.recruit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;

public class ResumeViewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind call sees null and throws.
   */
  private ResumeViewActivity target;

  /**
   * Kept so that unbind can remove the click listener attached to it.
   */
  private View btnBackView;

  public ResumeViewActivity_ViewBinding(ResumeViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeViewActivity_ViewBinding(final ResumeViewActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // the layout or the view is of another type.
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvCompanyIntest = Utils.findRequiredViewAsType(source, R.id.tv_company_intest, "field 'tvCompanyIntest'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvEduHistory = Utils.findRequiredViewAsType(source, R.id.rv_edu_history, "field 'rvEduHistory'", NeuEduVerticalRecycleView.class);
    target.rvWorkHistory = Utils.findRequiredViewAsType(source, R.id.rv_work_history, "field 'rvWorkHistory'", NeuEduVerticalRecycleView.class);
    target.rvCertHistory = Utils.findRequiredViewAsType(source, R.id.rv_cert_history, "field 'rvCertHistory'", NeuEduVerticalRecycleView.class);
    target.llJobMsg = Utils.findRequiredViewAsType(source, R.id.ll_job_msg, "field 'llJobMsg'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind fail fast.
    ResumeViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealName = null;
    target.tvJobName = null;
    target.tvSalary = null;
    target.tvWorkAddress = null;
    target.tvIntroduce = null;
    target.imgPhoto = null;
    target.ivGender = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvCompanyIntest = null;
    target.tvTitle = null;
    target.rvEduHistory = null;
    target.rvWorkHistory = null;
    target.rvCertHistory = null;
    target.llJobMsg = null;

    // Removing the listener drops the anonymous handler, which holds a reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
