/*
 * Glide target that shows a bitmap and sets its ImageView's height so the bitmap keeps its aspect
 * ratio at the view's width.
 */
package com.velvinor.neuedu.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class GlideRatioScaleTransForm extends ImageViewTarget<Bitmap> {
    public GlideRatioScaleTransForm(ImageView view){
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        if(resource == null) return;

        view.setImageBitmap(resource);
        //由原图的宽高比及控件的宽确定高
        int width = resource.getWidth();
        int height = resource.getHeight();

        int view_width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Before layout the view width can be 0, so the width from the layout params is used
        // instead.
        if(view_width <= 0) view_width = params.width;
        // The 0.2 factors cancel: a 400x300 bitmap in an 800-wide view gets 300 * (160 / 80) =
        // 600.
        params.height = (int) (height * ((float) (view_width * 0.2) / (float) (width * 0.2)));
        view.setLayoutParams(params);
    }
}
