/*
 * Presents a bottom sheet with an edit-name control and a close icon, and forwards the edit tap to
 * an optional listener. show() builds and displays a separate inner BottomSheetDialog from the
 * inflated layout and binds the click handler to that view afterwards. dismiss() and the close
 * icon act on the inner dialog, which is null until show() has run.
 */
package com.velvinor.neuedu.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CertCourseBottomDialog extends BottomSheetDialog {
    private Context mContext;
    BottomSheetDialog dialog;


    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    ButtonClickListener buttonClickListener;

    public CertCourseBottomDialog(@NonNull Context context) {
        super(context);
        mContext = context;

    }

    public void show() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_cert_course_bottom, null);
        dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        dialog.setContentView(view);
        dialog.show();
        ButterKnife.bind(this, view);

    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The edit tap calls the listener without closing the sheet and is ignored when no listener is
     * set. Close only dismisses the inner dialog.
     */
    @OnClick({R.id.tv_edit_real_name, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_edit_real_name:
                if (buttonClickListener != null) {
                    buttonClickListener.editName();
                }
                break;

            case R.id.iv_close:
                dialog.dismiss();
                break;
        }
    }


    public interface ButtonClickListener {
        void editName();
    }
}
