/*
 * Connects ExitDialog's confirm and cancel views to it. The constructor finds each required id in
 * the source view, assigns the cast TextView to the dialog's field, keeps the view, and attaches a
 * debouncing listener that forwards to onClick. unbind() clears the fields and listeners once and
 * throws IllegalStateException if called again.
 */
package com.velvinor.neuedu.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class ExitDialog_ViewBinding implements Unbinder {
  private ExitDialog target;

  private View viewConfirm;

  private View viewCancel;

  @UiThread
  public ExitDialog_ViewBinding(ExitDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExitDialog_ViewBinding(final ExitDialog target, View source) {
    this.target = target;

    View view;
    // A layout without this id throws here, with the field and method named in the message. The
    // cast also fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    // The debouncing wrapper collapses rapid repeat taps, so a double tap on cancel reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvCancel = null;

    // Listeners are removed through the retained views, because the dialog's fields were nulled
    // just above.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
