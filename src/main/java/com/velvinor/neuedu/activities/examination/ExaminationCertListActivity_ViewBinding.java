/*
 * Binds an ExaminationCertListActivity to its layout by looking up each view from a root view,
 * storing it in the activity's fields, and sending clicks on four views (right button, pop-empty
 * overlay, buy button, back button) to the activity's single onClick. The constructor must run
 * before the activity touches those fields. unbind reverses the work by clearing the fields and
 * click listeners, and it may be called only once.
 */
package com.velvinor.neuedu.activities.examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class ExaminationCertListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here is what marks the bindings as already cleared.
   */
  private ExaminationCertListActivity target;

  /**
   * Views that got click listeners are kept so unbind can detach them; the back button is kept
   * only here and is never stored on the activity.
   */
  private View rightButtonView;

  private View popEmptyView;

  private View buyBtnView;

  private View backBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public ExaminationCertListActivity_ViewBinding(ExaminationCertListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationCertListActivity_ViewBinding(final ExaminationCertListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'tvRightButton' and method 'onClick'");
    // castView fails with an error naming the field if the found view is not a LinearLayout.
    target.tvRightButton = Utils.castView(view, R.id.tv_right_button, "field 'tvRightButton'", LinearLayout.class);
    rightButtonView = view;
    // Each listener forwards to the activity's shared onClick, which must tell the views apart by
    // the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvExamine = Utils.findRequiredViewAsType(source, R.id.lv_examine, "field 'lvExamine'", ListView.class);
    view = Utils.findRequiredView(source, R.id.v_pop_empty, "field 'vPopEmpty' and method 'onClick'");
    target.vPopEmpty = view;
    popEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPayDes = Utils.findRequiredViewAsType(source, R.id.tv_pay_des, "field 'tvPayDes'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llExamineContent = Utils.findRequiredViewAsType(source, R.id.ll_examine_content, "field 'llExamineContent'", LinearLayout.class);
    // Bound as a plain View, so no type check is made.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDetailBtn = Utils.findRequiredViewAsType(source, R.id.tv_detail_btn, "field 'tvDetailBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_btn, "field 'tvBuyBtn' and method 'onClick'");
    target.tvBuyBtn = Utils.castView(view, R.id.tv_buy_btn, "field 'tvBuyBtn'", TextView.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound only for its click, with no activity field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationCertListActivity target = this.target;
    // A second call throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightButton = null;
    target.lvExamine = null;
    target.vPopEmpty = null;
    target.tvPayDes = null;
    target.ivPic = null;
    target.tvTitle = null;
    target.llExamineContent = null;
    target.vLine = null;
    target.tvYuan = null;
    target.tvPrice = null;
    target.tvDetailBtn = null;
    target.tvBuyBtn = null;

    // Clearing the listeners drops the anonymous classes that still reference the activity through
    // the captured target.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    popEmptyView.setOnClickListener(null);
    popEmptyView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
