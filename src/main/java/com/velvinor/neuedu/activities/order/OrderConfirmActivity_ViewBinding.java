/*
 * Every id is looked up in source with Butterknife's required lookups, which throw when a view is
 * missing or has another type, so the layout must contain all of them. Twelve views are written
 * into the activity's fields. Five clickable views are also kept here, three of them shared with
 * activity fields, so that unbind can remove their listeners. All five route to the same onClick,
 * which must tell them apart by view id.
 */
package com.velvinor.neuedu.activities.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.RoundImageView;

/**
 * Binds OrderConfirmActivity's views from the activity's window and forwards clicks to onClick;
 * unbind() clears the fields and detaches the listeners, and may run only once.
 */
public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The check on this field being null is what stops a second unbind.
   */
  private OrderConfirmActivity target;

  private View ckAgreeView;

  private View tvBuyButtonView;

  private View tvComfirmView;

  /**
   * btn_back and tv_agreement get no activity field, so this reference and tvAgreementView are the
   * only handles unbind has on them.
   */
  private View btnBackView;

  private View tvAgreementView;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // The decor view is the root of the whole window, so ids are searched across the activity's
    // full content.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each description string is used in the exception message when the id is missing or the view
    // has another type.
    target.ivCourseImage = Utils.findRequiredViewAsType(source, R.id.iv_course_image, "field 'ivCourseImage'", RoundImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ck_agree, "field 'ckAgree' and method 'onClick'");
    target.ckAgree = Utils.castView(view, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
    ckAgreeView = view;
    // The debouncing listener lets a burst of rapid taps through only once, so a quick double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_button, "field 'tvBuyButton' and method 'onClick'");
    target.tvBuyButton = Utils.castView(view, R.id.tv_buy_button, "field 'tvBuyButton'", TextView.class);
    tvBuyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast only requires a TextView, which an EditText also is.
    target.et_exchange_code = Utils.findRequiredViewAsType(source, R.id.et_exchange_code, "field 'et_exchange_code'", TextView.class);
    target.tv_coupon_total = Utils.findRequiredViewAsType(source, R.id.tv_coupon_total, "field 'tv_coupon_total'", TextView.class);
    target.tv_exchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tv_exchange'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comfirm, "field 'tv_comfirm' and method 'onClick'");
    target.tv_comfirm = Utils.castView(view, R.id.tv_comfirm, "field 'tv_comfirm'", TextView.class);
    tvComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound for this id; no field receives the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above fails on any later call.
    this.target = null;

    target.ivCourseImage = null;
    target.tvCourseName = null;
    target.tvTypeName = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.ckAgree = null;
    target.tvBuyButton = null;
    target.et_exchange_code = null;
    target.tv_coupon_total = null;
    target.tv_exchange = null;
    target.tvPrice2 = null;
    target.tv_comfirm = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // activity through the anonymous listeners that capture target.
    ckAgreeView.setOnClickListener(null);
    ckAgreeView = null;
    tvBuyButtonView.setOnClickListener(null);
    tvBuyButtonView = null;
    tvComfirmView.setOnClickListener(null);
    tvComfirmView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
