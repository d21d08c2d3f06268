/*
 * Connects CertCourseBottomDialog's click handler to its two clickable ids. The dialog has no
 * bound fields, so the constructor only locates each required view, remembers it, and attaches a
 * debouncing listener that calls onClick. unbind() detaches both listeners and runs once, throwing
 * on a second call.
 */
package com.velvinor.neuedu.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class CertCourseBottomDialog_ViewBinding implements Unbinder {
  private CertCourseBottomDialog target;

  private View viewClose;

  private View viewEditRealName;

  @UiThread
  public CertCourseBottomDialog_ViewBinding(CertCourseBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertCourseBottomDialog_ViewBinding(final CertCourseBottomDialog target, View source) {
    this.target = target;

    View view;
    // The message names only the method, because no field is bound to this id. A layout without
    // the id throws during binding.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_real_name, "method 'onClick'");
    viewEditRealName = view;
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
    CertCourseBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    // Nothing is cleared on the dialog itself, only the listeners on the remembered views.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewEditRealName.setOnClickListener(null);
    viewEditRealName = null;
  }
}
