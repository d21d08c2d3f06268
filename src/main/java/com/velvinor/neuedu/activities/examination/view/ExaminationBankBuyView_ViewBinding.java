/*
 * Looks up ExaminationBankBuyView's name and price texts and its buy, invitation-code and close
 * buttons inside the view itself. Every tap goes to the view's single onClick, which branches on
 * the view id. Because the view is its own lookup root, this binding must run after the bar's
 * layout has been inflated into it.
 */
package com.velvinor.neuedu.activities.examination.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

/**
 * Wires the bound fields and the three clicks for ExaminationBankBuyView; unbind releases them.
 */
public class ExaminationBankBuyView_ViewBinding implements Unbinder {
    private ExaminationBankBuyView target;

    private View buyNowView;

    private View buyCodeView;

    private View buyCloseView;

    public ExaminationBankBuyView_ViewBinding(ExaminationBankBuyView target) {
        // The view is both the target and the root searched for its children.
        this(target, target);
    }

    public ExaminationBankBuyView_ViewBinding(ExaminationBankBuyView target, View source) {
        this.target = target;

        View view;
        target.tvBuyName = Utils.findRequiredViewAsType(source, R.id.tv_buy_name, "field 'tvBuyName'", TextView.class);
        target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", TextView.class);
        // The buttons have no fields on the view, so these references are the only way unbind can
        // reach them.
        view = Utils.findRequiredView(source, R.id.btn_buy_now, "method 'onClick'");
        buyNowView = view;
        // A tap that arrives while another debounced click is still being handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_code, "method 'onClick'");
        buyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_buy_close, "method 'onClick'");
        buyCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExaminationBankBuyView target = this.target;
        // Nulling the target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBuyName = null;
        target.tvBuyPrice = null;

        buyNowView.setOnClickListener(null);
        buyNowView = null;
        buyCodeView.setOnClickListener(null);
        buyCodeView = null;
        buyCloseView.setOnClickListener(null);
        buyCloseView = null;
    }
}
