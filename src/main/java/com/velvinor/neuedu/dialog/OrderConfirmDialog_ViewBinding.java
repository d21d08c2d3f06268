/*
 * Connects an OrderConfirmDialog to a view tree by looking up its four views and storing them in
 * the dialog's fields, and unbind nulls those fields again. No listeners are set here; the dialog
 * wires its own clicks in show().
 */
package com.velvinor.neuedu.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class OrderConfirmDialog_ViewBinding implements Unbinder {
  private OrderConfirmDialog target;

  /**
   * Searches the dialog's own window decor view. The two-argument form takes any root, such as the
   * view inflated in show().
   */
  public OrderConfirmDialog_ViewBinding(OrderConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmDialog_ViewBinding(OrderConfirmDialog target, View source) {
    this.target = target;

    // Each lookup fails with the named field in its message if the id is missing or the view is of
    // another type.
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.lv_coupon = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'lv_coupon'", ListView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderConfirmDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_empty = null;
    target.lv_coupon = null;
    target.iv_close = null;
    target.tv_submit = null;
  }
}
