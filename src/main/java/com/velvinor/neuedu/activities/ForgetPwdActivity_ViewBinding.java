/*
 * Looks up the password-reset screen's input fields, hint texts and buttons in a root view and
 * assigns them to the activity's fields. It then sends clicks on submit, send-code and back to the
 * activity's onClick. unbind reverses this once by clearing the fields and detaching the three
 * listeners; a second call throws.
 */
package com.velvinor.neuedu.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View btnRegisterView;

  private View btnSendCodeView;

  private View btnBackView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view has another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.etPwdComp = Utils.findRequiredViewAsType(source, R.id.et_pwd_comp, "field 'etPwdComp'", EditText.class);
    target.tvPhoneToast = Utils.findRequiredViewAsType(source, R.id.tv_phone_toast, "field 'tvPhoneToast'", TextView.class);
    target.tvPwdToast = Utils.findRequiredViewAsType(source, R.id.tv_pwd_toast, "field 'tvPwdToast'", TextView.class);
    target.tvPwdComToast = Utils.findRequiredViewAsType(source, R.id.tv_pwd_com_toast, "field 'tvPwdComToast'", TextView.class);
    // Each button is found once, cast into its activity field, and kept here so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_regist, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    // The debouncing listener drops rapid repeat clicks; the shared onClick tells the buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onClick'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no activity field, so only this binding keeps a reference to it.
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
    ForgetPwdActivity target = this.target;
    // Setting target to null first makes any repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.etSmsCode = null;
    target.etPwdComp = null;
    target.tvPhoneToast = null;
    target.tvPwdToast = null;
    target.tvPwdComToast = null;
    target.btnRegister = null;
    target.btnSendCode = null;

    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
