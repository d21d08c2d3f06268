/*
 * Connects AuthDetailDialog's annotated fields and click handler to views found under a source
 * view. The constructor looks up each required view and casts it into the target's fields. It also
 * gives both buttons debouncing listeners that forward to target.onClick. unbind reverses this by
 * clearing the fields and listeners, and it throws if called a second time.
 */
package com.velvinor.neuedu.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class AuthDetailDialog_ViewBinding implements Unbinder {
  private AuthDetailDialog target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View tvConfirmView;
  private View tvCancelView;

  public AuthDetailDialog_ViewBinding(AuthDetailDialog target) {
    // Falls back to the dialog's decor view as the search root; ButterKnife.bind(this, rootView)
    // in AuthDetailDialog.show uses the two-argument form instead, with the inflated layout as the
    // root.
    this(target, target.getWindow().getDecorView());
  }

  public AuthDetailDialog_ViewBinding(final AuthDetailDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the dialog's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_auth_message, "field 'tvMessage'", TextView.class);
    target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AuthDetailDialog target = this.target;
    // Clearing target first makes a second unbind fail fast with IllegalStateException rather than
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvCancel = null;
    target.tvMessage = null;
    target.ckAgree = null;

    // Listeners are removed so the views no longer forward clicks to the dialog.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
