/*
 * Connects an OrderConfirmBottomDialog to a view tree. tvPrice is only looked up. ivClose, the
 * three payment options and the pay button are each looked up, cast, stored and given a click
 * listener that calls the dialog's single onClick. Each clickable view is also kept in a private
 * field so unbind can detach its listener. unbind then nulls the dialog fields and these
 * references, and it may run only once.
 */
package com.velvinor.neuedu.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class OrderConfirmBottomDialog_ViewBinding implements Unbinder {
  private OrderConfirmBottomDialog target;

  private View ivCloseView;

  private View rgZhifubaoView;

  private View rgWeixinView;

  private View rgRuantangView;

  private View tvPayButtonView;

  /**
   * The one-argument form searches the dialog's own window decor view. The two-argument form takes
   * any root, such as the view inflated in show().
   */
  public OrderConfirmBottomDialog_ViewBinding(OrderConfirmBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmBottomDialog_ViewBinding(final OrderConfirmBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step, and fails if the view is missing or
    // of another type. tvPrice needs no listener, so no reference to its view is kept.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Every listener here forwards to the same onClick, which tells the views apart by id. The
    // debouncing base class suppresses clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_zhifubao, "field 'rgZhifubao' and method 'onClick'");
    target.rgZhifubao = Utils.castView(view, R.id.rg_zhifubao, "field 'rgZhifubao'", RadioButton.class);
    rgZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_weixin, "field 'rgWeixin' and method 'onClick'");
    target.rgWeixin = Utils.castView(view, R.id.rg_weixin, "field 'rgWeixin'", RadioButton.class);
    rgWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rg_ruantang is bound like the other options, so tapping it runs the balance check in
    // onClick.
    view = Utils.findRequiredView(source, R.id.rg_ruantang, "field 'rgRuantang' and method 'onClick'");
    target.rgRuantang = Utils.castView(view, R.id.rg_ruantang, "field 'rgRuantang'", RadioButton.class);
    rgRuantangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_button, "field 'tvPayButton' and method 'onClick'");
    target.tvPayButton = Utils.castView(view, R.id.tv_pay_button, "field 'tvPayButton'", TextView.class);
    tvPayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmBottomDialog target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.ivClose = null;
    target.rgZhifubao = null;
    target.rgWeixin = null;
    target.rgRuantang = null;
    target.tvPayButton = null;

    // Listeners are removed so the views no longer call back into the dialog after unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rgZhifubaoView.setOnClickListener(null);
    rgZhifubaoView = null;
    rgWeixinView.setOnClickListener(null);
    rgWeixinView = null;
    rgRuantangView.setOnClickListener(null);
    rgRuantangView = null;
    tvPayButtonView.setOnClickListener(null);
    tvPayButtonView = null;
  }
}
