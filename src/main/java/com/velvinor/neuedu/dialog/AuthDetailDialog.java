/*
 * Shows a bottom sheet with an authorisation message and confirm and cancel actions. show() does
 * not display this dialog itself. It inflates the layout into a second, inner BottomSheetDialog
 * and shows that one, then binds the layout's views to this object's fields. Button clicks go to
 * an optional ButtonClickListener, and the inner dialog is dismissed after either one, so show()
 * must run before any click can be handled.
 */
package com.velvinor.neuedu.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 *  功能：手机号快速登录UI细节弹窗
 */
public class AuthDetailDialog extends BottomSheetDialog {

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tv_auth_message)
    TextView tvMessage;
    @BindView(R.id.ck_agree)
    CheckBox ckAgree;
    /**
     * The inner sheet that is actually displayed; it is null until show() runs.
     */
    BottomSheetDialog dialog;
    private Context mContext;
    ButtonClickListener buttonClickListener;
    String authMessage;

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    public AuthDetailDialog(Context context, String authMessage) {
        super(context);
        this.mContext = context;
        this.authMessage = authMessage;
    }

    /**
     * Overrides show without calling super, so only the inner dialog appears; each call inflates a
     * fresh view, creates a new inner dialog and rebinds the fields.
     */
    @Override
    public void show() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_auth_detail, null);
        dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(rootView);
        dialog.show();
        // Binding must come after inflation and before tvMessage is used, since the annotated
        // fields stay null until bind fills them.
        ButterKnife.bind(this, rootView);
        tvMessage.setText(authMessage);
    }

    /**
     * The listener call is null-checked, but the inner dialog is dismissed in either case.
     */
    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                if (buttonClickListener != null) {
                    buttonClickListener.cancel();
                }
                dialog.dismiss();
                break;
            case R.id.tvConfirm:
                if (buttonClickListener != null) {
                    buttonClickListener.ok();
                }
                dialog.dismiss();
                break;
        }

    }

    /**
     * Callbacks for the two sheet buttons, invoked before the sheet is dismissed.
     */
    public interface ButtonClickListener {
        void cancel();

        void ok();
    }
}
