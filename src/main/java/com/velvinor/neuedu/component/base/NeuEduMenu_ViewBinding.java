package com.velvinor.neuedu.component.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

/**
 * Binds NeuEduMenu's views from the popup's content view; unbind() clears them and may run only
 * once.
 */
public class NeuEduMenu_ViewBinding implements Unbinder {
  private NeuEduMenu target;

  public NeuEduMenu_ViewBinding(NeuEduMenu target, View source) {
    this.target = target;

    // ButterKnife throws here if the content view has no R.id.ll_bg, or if that view is not a
    // LinearLayout.
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NeuEduMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind() call throws instead of running
    // again.
    this.target = null;

    target.llBg = null;
  }
}
