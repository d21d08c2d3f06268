/*
 * Shows a bitmap in a dialog sized to the full display, which closes only when the image is
 * tapped. The constructor calls initView, which inflates the layout, makes the dialog
 * non-cancelable, and puts the bitmap in the image view. onCreate, which runs when the dialog is
 * first shown, then sets the window's width and height to the display size.
 */
package com.velvinor.neuedu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.velvinor.neuedu.R;

/**
 * 全屏图片查看
 */

public class FullScreenImageDialog extends Dialog {



    private OnDialogClickListener mListener;
    private ImageView ivImage;
    private Bitmap bitmap;

    public FullScreenImageDialog(Context context, Bitmap bitmap) {
        super(context, R.style.PremissionDialog);
        // Must be assigned before initView, which reads this field to fill the image view.
        this.bitmap=bitmap;
        initView(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the size reported by getSize into the window's layout params; for example, a 1080
        // x 1920 report yields a 1080 x 1920 window.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        Point outSize = new Point();
        display.getSize(outSize);
        params.width = outSize.x;
        params.height = outSize.y;
        this.getWindow().setAttributes(params);

    }

    public void initView(Context context) {
        View view = (LayoutInflater.from(context)).inflate(R.layout.dialog_full_screen_image, null);
        setContentView(view);
        // Back presses and outside taps are both disabled, so the image's click listener is the
        // only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.dialog_anim_center);
        ivImage = (ImageView) view.findViewById(R.id.iv_image);
        ivImage.setImageBitmap(bitmap);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    public void setOnDialogClickListener(OnDialogClickListener setOnDialogClickListener) {
        this.mListener = setOnDialogClickListener;
    }

    public interface OnDialogClickListener{


    }
}
