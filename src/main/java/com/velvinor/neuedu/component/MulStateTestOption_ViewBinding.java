/*
 * Binds MulStateTestOption's view fields to the children found by id and clears them again on
 * unbind. ButterKnife.bind in the option's constructors creates it with the option as both the
 * target and the source view.
 */
package com.velvinor.neuedu.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class MulStateTestOption_ViewBinding implements Unbinder {
  private MulStateTestOption target;

  @UiThread
  public MulStateTestOption_ViewBinding(MulStateTestOption target) {
    this(target, target);
  }

  @UiThread
  public MulStateTestOption_ViewBinding(MulStateTestOption target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type,
    // and the message names the field.
    target.ivTestRight = Utils.findRequiredViewAsType(source, R.id.iv_test_right, "field 'ivTestRight'", ImageView.class);
    target.ivTestWrong = Utils.findRequiredViewAsType(source, R.id.iv_test_wrong, "field 'ivTestWrong'", ImageView.class);
    target.tvOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_option_content, "field 'tvOptionContent'", TextView.class);
    target.tvOptionIndex = Utils.findRequiredViewAsType(source, R.id.tv_option_index, "field 'tvOptionIndex'", TextView.class);
    target.llItemBg = Utils.findRequiredViewAsType(source, R.id.ll_item_bg, "field 'llItemBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MulStateTestOption target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the option's references to its child views.
    target.ivTestRight = null;
    target.ivTestWrong = null;
    target.tvOptionContent = null;
    target.tvOptionIndex = null;
    target.llItemBg = null;
  }
}
