/*
 * Presents a bottom sheet with edit-name, quit and close controls, and forwards the edit and quit
 * taps to a caller-supplied listener. show() inflates the layout into a separate BottomSheetDialog
 * held in the dialog field, displays it, and only then binds the annotated fields and click
 * handler against the inflated view. dismiss() and the close control act on that inner dialog, not
 * on this instance itself.
 */
package com.velvinor.neuedu.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CampBottomDialog extends BottomSheetDialog {
    private Context mContext;
    /**
     * Inner sheet that actually appears on screen. It stays null until show() runs, and both
     * dismiss() and the close tap dereference it.
     */
    BottomSheetDialog dialog;
    @BindView(R.id.tv_edit_real_name)
    TextView tvEditRealName;
    @BindView(R.id.tv_quite_camp)
    TextView tvQuiteCamp;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    ButtonClickListener buttonClickListener;

    public CampBottomDialog(@NonNull Context context) {
        super(context);
        mContext = context;

    }

    /**
     * Each call inflates a fresh view and replaces the previous inner dialog reference. Binding
     * runs after show(), so the handlers attach to the view now on screen.
     */
    public void show() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_camp_bottom, null);
        dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        dialog.setContentView(view);
        dialog.show();
        ButterKnife.bind(this, view);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Only the edit and quit taps reach the listener, and neither one closes the sheet. With no
     * listener set, those two taps do nothing. The close icon dismisses without notifying the
     * listener.
     */
    @OnClick({R.id.tv_edit_real_name,  R.id.iv_close,R.id.tv_quite_camp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_real_name:
                if (buttonClickListener != null) {
                    buttonClickListener.editName();

                }
                break;
            case R.id.tv_quite_camp:
                if (buttonClickListener != null) {
                    buttonClickListener.quiteCamp();
                }
                break;

            case R.id.iv_close:
                dialog.dismiss();
                break;
        }
    }


    public interface ButtonClickListener {
        void editName();
        void quiteCamp();
    }
}
