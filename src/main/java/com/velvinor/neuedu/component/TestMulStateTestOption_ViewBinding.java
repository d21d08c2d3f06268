/*
 * Connects TestMulStateTestOption's annotated fields to views found by id under a source view, and
 * routes image taps to its onClick. The one-argument constructor uses the target itself as the
 * source, which matches ButterKnife.bind(this) in the target's constructors. unbind undoes the
 * work: it nulls every bound field and removes the click listener, and it may run only once.
 */
package com.velvinor.neuedu.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class TestMulStateTestOption_ViewBinding implements Unbinder {
    private TestMulStateTestOption target;

    private View itemTitleView;

    public TestMulStateTestOption_ViewBinding(TestMulStateTestOption target) {
        this(target, target);
    }

    public TestMulStateTestOption_ViewBinding(TestMulStateTestOption target, View source) {
        this.target = target;

        // Fails with this description if the layout has no view with this id; the text names both
        // the field and the click method that rely on it.
        View iv_item_title = Utils.findRequiredView(source, R.id.iv_item_title, "field 'iv_item_title' and method 'onClick'");
        target.iv_item_title = Utils.castView(iv_item_title, R.id.iv_item_title, "field 'iv_item_title'", Round2ImageView2.class);
        // Kept so unbind can remove the click listener from the same view.
        itemTitleView = iv_item_title;
        // The debouncing listener drops repeat clicks that arrive before the first one is handled,
        // so a quick double tap opens one preview.
        iv_item_title.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.ivTestRight = Utils.findRequiredViewAsType(source, R.id.iv_test_right, "field 'ivTestRight'", ImageView.class);
        target.ivTestWrong = Utils.findRequiredViewAsType(source, R.id.iv_test_wrong, "field 'ivTestWrong'", ImageView.class);
        target.iv_more_chose = Utils.findRequiredViewAsType(source, R.id.iv_more_chose, "field 'iv_more_chose'", ImageView.class);
        target.tvOptionContent = Utils.findRequiredViewAsType(source, R.id.tv_option_content, "field 'tvOptionContent'", TextView.class);
        target.tvOptionIndex = Utils.findRequiredViewAsType(source, R.id.tv_option_index, "field 'tvOptionIndex'", TextView.class);
        target.llItemBg = Utils.findRequiredViewAsType(source, R.id.ll_item_bg, "field 'llItemBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TestMulStateTestOption target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_item_title = null;
        target.rl_title = null;
        target.ivTestRight = null;
        target.ivTestWrong = null;
        target.iv_more_chose = null;
        target.tvOptionContent = null;
        target.tvOptionIndex = null;
        target.llItemBg = null;

        // Removing the listener drops the view's reference to the target through the anonymous
        // listener.
        itemTitleView.setOnClickListener(null);
        itemTitleView = null;
    }
}
