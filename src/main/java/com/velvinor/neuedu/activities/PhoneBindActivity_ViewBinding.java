/*
 * Connects PhoneBindActivity's two input fields, hint text and two buttons to its fields, and
 * sends clicks on the bind, send-code and back buttons to its single onClick, which branches on
 * the view id. The three clicked views are kept here so that unbind can remove their listeners.
 * unbind clears the bound fields and throws if it is called twice.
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

public class PhoneBindActivity_ViewBinding implements Unbinder {
  private PhoneBindActivity target;

  private View btnBindView;

  private View btnSendCodeView;

  private View btnBackView;

  public PhoneBindActivity_ViewBinding(PhoneBindActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneBindActivity_ViewBinding(final PhoneBindActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.tvPhoneToast = Utils.findRequiredViewAsType(source, R.id.tv_phone_toast, "field 'tvPhoneToast'", TextView.class);
    // One lookup serves two purposes: castView checks the type for the btnBind field, and the same
    // view gets the click listener.
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onClick'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindView = view;
    // The debouncing listener suppresses a quick second tap, so onClick does not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onClick'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_back has no field on the activity, so only btnBackView keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneBindActivity target = this.target;
    // A cleared target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etSmsCode = null;
    target.tvPhoneToast = null;
    target.btnBind = null;
    target.btnSendCode = null;

    btnBindView.setOnClickListener(null);
    btnBindView = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
