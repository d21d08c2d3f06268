/*
 * An image view that clips its drawing to a shape with curved top corners of 20 pixels and square
 * bottom corners. onLayout stores the current size, and onDraw builds the clip path from it before
 * the image is drawn. All constructors pass through the three-argument one, which turns off
 * hardware layers on older systems.
 */
package com.velvinor.neuedu.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class TopRoundImageView extends AppCompatImageView {

    public TopRoundImageView(Context context) {
        this(context, null);
    }

    public TopRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 系统版本低于Android4.3时禁用硬件加速，否则圆角不生效
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }

    /**
     * Set in onLayout and read in onDraw; both are 0 until the first layout, so nothing is clipped
     * before then.
     */
    float width;
    float height;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 裁剪出顶部两个圆角的区域
        if (width > 20 && height > 20) {
            // Each top corner is a quadratic curve from 20 px along the top edge to 20 px down the
            // side, with the corner as control point; for width 100 the straight top edge runs
            // from x 20 to x 80.
            Path path = new Path();
            path.moveTo(20, 0);
            path.lineTo(width - 20, 0);
            path.quadTo(width, 0, width, 20);
            path.lineTo(width, height - 20);
            // The bottom curves have the corner as both control and end point, so the bottom
            // corners stay square.
            path.quadTo(width, height, width, height);
            path.lineTo(0, height);
            path.quadTo(0, height, 0, height - 20);
            path.lineTo(0, 20);
            path.quadTo(0, 0, 20, 0);
            // The clip is set before super.onDraw, so the image is drawn only inside the path.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
