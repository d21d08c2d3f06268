/*
 * Connects ResumeBaseInfoEditActivity to its layout under ButterKnife's Unbinder contract. The
 * constructor looks up each required view in the source and assigns it to the activity's fields.
 * Clickable views get a debouncing listener that forwards to the activity's one onClick. Each
 * clickable view is also kept in a private field here so unbind can detach its listener. The
 * one-argument constructor searches the window's decor view, so the layout must already be set
 * when it runs.
 */
package com.velvinor.neuedu.activities.recruit;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

/**
 * Binds ResumeBaseInfoEditActivity's views from the activity's window and forwards clicks to
 * onClick; unbind() clears the fields and detaches the listeners, and may run only once.
 */
public class ResumeBaseInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the binding as cleared.
   */
  private ResumeBaseInfoEditActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners; the activity's own
   * fields hold the typed views.
   */
  private View llGenderView;

  private View llAddressView;

  private View llRecruitExpView;

  private View llBirthdayView;

  private View btnSaveResumeView;

  private View btnBackView;

  private View tvSecretView;

  private View tvRightButtonView;

  public ResumeBaseInfoEditActivity_ViewBinding(ResumeBaseInfoEditActivity target) {
    // The decor view holds the whole content tree, so each id below is searched across the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeBaseInfoEditActivity_ViewBinding(final ResumeBaseInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message. A layout mismatch therefore fails at bind time, not later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The same object gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'll_gender' and method 'onClick'");
    target.ll_gender = Utils.castView(view, R.id.ll_gender, "field 'll_gender'", LinearLayout.class);
    llGenderView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this class ends in the activity's single onClick, with the tapped view as
        // the argument.
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onClick'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRecruitExp = Utils.findRequiredViewAsType(source, R.id.tv_recruit_exp, "field 'tvRecruitExp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_recruit_exp, "field 'll_recruit_exp' and method 'onClick'");
    target.ll_recruit_exp = Utils.castView(view, R.id.ll_recruit_exp, "field 'll_recruit_exp'", LinearLayout.class);
    llRecruitExpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBirthDay = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'll_birthday' and method 'onClick'");
    target.ll_birthday = Utils.castView(view, R.id.ll_birthday, "field 'll_birthday'", LinearLayout.class);
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text fields and the checkbox are only looked up. They get no listener, so they need no
    // private field here.
    target.tvTelToast = Utils.findRequiredViewAsType(source, R.id.tv_tel_toast, "field 'tvTelToast'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvEmailToast = Utils.findRequiredViewAsType(source, R.id.tv_email_toast, "field 'tvEmailToast'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.tvNameToast = Utils.findRequiredViewAsType(source, R.id.tv_real_name_toast, "field 'tvNameToast'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save_resume, "field 'btnSaveResume' and method 'onClick'");
    target.btnSaveResume = Utils.castView(view, R.id.btn_save_resume, "field 'btnSaveResume'", Button.class);
    btnSaveResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
    // btn_back, tv_secret and tv_right_button are click targets with no activity field, so the
    // private reference is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onClick'");
    tvSecretView = view;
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
    ResumeBaseInfoEditActivity target = this.target;
    // A second call throws instead of clearing twice. target is nulled right after the check, so
    // any later call fails it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each activity field is nulled so the activity no longer holds these views.
    target.tvTitle = null;
    target.tvGender = null;
    target.ll_gender = null;
    target.tvAddress = null;
    target.ll_address = null;
    target.tvRecruitExp = null;
    target.ll_recruit_exp = null;
    target.tvBirthDay = null;
    target.ll_birthday = null;
    target.tvTelToast = null;
    target.etPhone = null;
    target.tvEmailToast = null;
    target.etEmail = null;
    target.tvNameToast = null;
    target.etRealName = null;
    target.btnSaveResume = null;
    target.ckAgree = null;

    // Removing a listener drops the anonymous class that captured target, and then the view
    // reference itself is released.
    llGenderView.setOnClickListener(null);
    llGenderView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llRecruitExpView.setOnClickListener(null);
    llRecruitExpView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    btnSaveResumeView.setOnClickListener(null);
    btnSaveResumeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSecretView.setOnClickListener(null);
    tvSecretView = null;
    tvRightButtonView.setOnClickListener(null);
    tvRightButtonView = null;
  }
}
