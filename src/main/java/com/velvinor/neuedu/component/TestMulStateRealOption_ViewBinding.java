/*
 * Looks up each view of TestMulStateRealOption by id, casts it and stores it in the matching
 * field, and gives the image a click handler that calls onClick. unbind undoes this once: it
 * clears the fields and the listener, so the views no longer point back to the option.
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

/**
 * Binds the fields and the image click of TestMulStateRealOption, in the form butterknife generates.
 */
public class TestMulStateRealOption_ViewBinding implements Unbinder {
    private TestMulStateRealOption target;

    /**
     * Kept so unbind can remove the listener set here.
     */
    private View itemTitleView;

    public TestMulStateRealOption_ViewBinding(TestMulStateRealOption target) {
        // The option serves as its own source view, because its layout is inflated into itself.
        this(target, target);
    }

    public TestMulStateRealOption_ViewBinding(final TestMulStateRealOption target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing; the description text goes into the error
        // message.
        View view = Utils.findRequiredView(source, R.id.iv_item_title, "field 'iv_item_title' and method 'onClick'");
        target.iv_item_title = Utils.castView(view, R.id.iv_item_title, "field 'iv_item_title'", Round2ImageView2.class);
        itemTitleView = view;
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        TestMulStateRealOption target = this.target;
        // A second unbind throws, because the first one cleared target.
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

        // Removing the listener drops the reference the image view holds, through the handler,
        // back to the option.
        itemTitleView.setOnClickListener(null);
        itemTitleView = null;
    }
}
