/*
 * Connects YearRangeDialog's annotated fields and its click handler to views found under a given
 * root, and undoes that on unbind. Both buttons send clicks through a debouncing listener into the
 * single onClick method, which branches on the view id. The button views are kept so that unbind
 * can remove their listeners. unbind may run only once.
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
import com.aigestudio.wheelpicker.WheelPicker;

public class YearRangeDialog_ViewBinding implements Unbinder {
  private YearRangeDialog target;

  private View view7f090103;

  private View view7f0900d6;

  @UiThread
  public YearRangeDialog_ViewBinding(YearRangeDialog target) {
    // Uses the dialog's own decor view as the root; YearRangeDialog.show() passes its inflated
    // sheet view as the root instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YearRangeDialog_ViewBinding(final YearRangeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.btn_submit, "field 'tvSubmit'", TextView.class);
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.btn_cancel, "field 'tvCancel'", TextView.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.startYearView = Utils.findRequiredViewAsType(source, R.id.start_year, "field 'startYearView'", WheelPicker.class);
    target.endYearView = Utils.findRequiredViewAsType(source, R.id.end_year, "field 'endYearView'", WheelPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YearRangeDialog target = this.target;
    // A second unbind throws, because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.tvCancel = null;
    target.startYearView = null;
    target.endYearView = null;

    // Removes the listeners so the retained buttons no longer reach the target dialog.
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
  }
}
