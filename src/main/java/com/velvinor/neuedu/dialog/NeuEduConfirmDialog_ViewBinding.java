/*
 * Connects a NeuEduConfirmDialog to its inflated view. The constructor looks up the tvCancel and
 * tvOk buttons, stores them in the dialog's fields and routes their clicks to the dialog's
 * onClick, and unbind undoes all of that once. Its own references to both views let unbind detach
 * the click listeners after the target fields are nulled.
 */
package com.velvinor.neuedu.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class NeuEduConfirmDialog_ViewBinding implements Unbinder {
  private NeuEduConfirmDialog target;

  private View tvCancelView;

  private View tvOkView;

  public NeuEduConfirmDialog_ViewBinding(final NeuEduConfirmDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, and
    // castView fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", Button.class);
    tvCancelView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tvOk, "field 'tvOk'", Button.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NeuEduConfirmDialog target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvOk = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
