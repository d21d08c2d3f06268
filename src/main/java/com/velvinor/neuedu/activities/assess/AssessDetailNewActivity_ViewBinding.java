/*
 * Wires AssessDetailNewActivity to its layout. The constructor stores thirteen required views in
 * the activity's fields and gives four views a debouncing listener that calls the activity's
 * onClick: tv_assess_btn, btn_back, tv_buy_button and btn_start_assess. Only tv_assess_btn is both
 * a field and a click source; the other three are held here only so their listeners can be
 * removed.
 */
package com.velvinor.neuedu.activities.assess;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

/**
 * Binds AssessDetailNewActivity's views from the activity's window and forwards clicks to onClick;
 * unbind() clears the fields and detaches the listeners, and may run only once.
 */
public class AssessDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is how a repeated unbind() is detected.
   */
  private AssessDetailNewActivity target;

  private View tvAssessBtnView;

  private View btnBackView;

  private View tvBuyButtonView;

  private View btnStartAssessView;

  public AssessDetailNewActivity_ViewBinding(AssessDetailNewActivity target) {
    // The one-argument form searches under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AssessDetailNewActivity_ViewBinding(final AssessDetailNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not the given class, so the
    // activity's layout must contain every one of these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tv_special'", TextView.class);
    target.tv_real_price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
    target.tv_yuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tv_yuan'", TextView.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvQuestionQuantity = Utils.findRequiredViewAsType(source, R.id.tv_question_quantity, "field 'tvQuestionQuantity'", TextView.class);
    // Found once as a View and then cast, so the same view serves as both the field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_assess_btn, "field 'tv_assess_btn' and method 'onClick'");
    target.tv_assess_btn = Utils.castView(view, R.id.tv_assess_btn, "field 'tv_assess_btn'", TextView.class);
    tvAssessBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAssessCover = Utils.findRequiredViewAsType(source, R.id.iv_assess_cover, "field 'ivAssessCover'", ImageView.class);
    target.tvGroupAssess = Utils.findRequiredViewAsType(source, R.id.tv_group_assess, "field 'tvGroupAssess'", TextView.class);
    target.ivAssessDesc = Utils.findRequiredViewAsType(source, R.id.iv_assess_desc, "field 'ivAssessDesc'", ImageView.class);
    // All four click views share one onClick, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_button, "method 'onClick'");
    tvBuyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_assess, "method 'onClick'");
    btnStartAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssessDetailNewActivity target = this.target;
    // Fails fast on a repeated call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_num = null;
    target.tv_price = null;
    target.tv_special = null;
    target.tv_real_price = null;
    target.tv_yuan = null;
    target.ll_buy = null;
    target.tvTypeName = null;
    target.tvQuestionQuantity = null;
    target.tv_assess_btn = null;
    target.ivAssessCover = null;
    target.tvGroupAssess = null;
    target.ivAssessDesc = null;

    // Runs after the fields are cleared and covers all four click views, so no listener keeps a
    // captured reference to the activity.
    tvAssessBtnView.setOnClickListener(null);
    tvAssessBtnView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvBuyButtonView.setOnClickListener(null);
    tvBuyButtonView = null;
    btnStartAssessView.setOnClickListener(null);
    btnStartAssessView = null;
  }
}
