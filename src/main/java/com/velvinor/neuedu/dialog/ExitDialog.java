/*
 * Presents a bottom sheet asking the user to confirm or cancel, reports the choice to an optional
 * listener, and then closes the sheet. show() inflates the layout into a new inner
 * BottomSheetDialog, shows it, and binds both buttons to onClick through the inflated view. Both
 * taps close that inner dialog, which is the sheet actually on screen.
 */
package com.velvinor.neuedu.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ExitDialog extends BottomSheetDialog {
    private Context mContext;
    BottomSheetDialog dialog;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    ButtonClickListener buttonClickListener;

    public ExitDialog(@NonNull Context context) {
        super(context);
        mContext = context;

    }

    public void show() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_exit, null);
        // Unlike the other bottom sheets, no style is passed here, so the theme comes from the
        // context.
        dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(view);
        dialog.show();
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    public void onClick(View view) {
        // Either tap calls the listener first, if one is set, and then dismisses. The callback
        // therefore runs while the sheet is still showing.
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


    public interface ButtonClickListener {
       void cancel();

       void ok();
    }
}
