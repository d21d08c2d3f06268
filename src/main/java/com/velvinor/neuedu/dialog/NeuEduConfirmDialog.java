/*
 * Shows a yes/no confirmation as a DialogFragment. Callers set the message with title(), register
 * one or both listener types, then call show(manager). onCreateView inflates the layout, binds the
 * two buttons through ButterKnife and writes the stored message into tvMsg, and onStart widens the
 * window to 80% of the screen. A click on either button dismisses the dialog first and then
 * notifies listeners. The message is read only in onCreateView, so title() must be called before
 * the view is created for the text to appear.
 */
package com.velvinor.neuedu.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;

public class NeuEduConfirmDialog extends DialogFragment {

    @BindView(R.id.tvCancel)
    Button tvCancel;
    @BindView(R.id.tvOk)
    Button tvOk;
    DialogClickListener listener;
    DialogButtonClickListener dialogButtonClickListener;
    TextView tvMsg;

    /**
     * Starts empty, so the message view shows no text when title() is never called.
     */
    private String msg = "";
    /**
     * Ok notifies both listener types in turn, DialogClickListener first. Cancel notifies only
     * DialogButtonClickListener, because DialogClickListener has no cancel callback.
     */
    @OnClick({R.id.tvCancel, R.id.tvOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                if (dialogButtonClickListener != null) dialogButtonClickListener.cancel();
                break;
            case R.id.tvOk:
                dismiss();
                if (listener != null)listener.ok();
                if (dialogButtonClickListener != null)dialogButtonClickListener.ok();

                break;
        }
    }

    public void setOnDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public void setDialogButtonClickListener(DialogButtonClickListener dialogButtonClickListener) {
        this.dialogButtonClickListener = dialogButtonClickListener;
    }

    /**
     * Stores the message only and returns this so calls can chain, for example new
     * NeuEduConfirmDialog().title(text).show(manager).
     */
    public NeuEduConfirmDialog title(String title) {
        msg = title;
        return this;
    }

    /**
     * Uses a fixed tag, so every instance shown through this method is added under the same tag.
     */
    public NeuEduConfirmDialog show(FragmentManager manager) {
        show(manager, "NeuEduConfirmDialog");
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested before any content is installed, as Android requires for
        // window features. The background is replaced by a color of 0, which is fully transparent
        // ARGB.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.dialog_confirm, container);
        // Binding fills tvCancel and tvOk and routes their clicks to onClick. tvMsg has no
        // @BindView, so it is looked up by hand.
        ButterKnife.bind(this, view);
        tvMsg = view.findViewById(R.id.tvMsg);
        tvMsg.setText(msg);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 宽度设为屏宽的 80%
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: on a display 1080 pixels wide the width becomes (int)(1080 * 0.8) = 864
            // pixels, while the height follows the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Two-button callback. When both listeners are set, its ok() runs after
     * DialogClickListener.ok().
     */
    public interface DialogButtonClickListener{
        void cancel();
        void ok();
    }

    public interface DialogClickListener {
        void ok();
    }
}
