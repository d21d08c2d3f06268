/*
 * Clips an image view to a rounded rectangle the size of the view. The corner radius is fixed from
 * the display density at construction, onSizeChanged rebuilds the path for each new size, and
 * onDraw clips to it before the image is drawn.
 */
package com.velvinor.neuedu.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片（题目、选项配图）：绘制前把画布裁成四角各 4dp 的圆角矩形
 */
public class Round2ImageView2 extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final float radius;

    public Round2ImageView2(Context context) {
        this(context, null);
    }

    public Round2ImageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Round2ImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At density 3 the radius is 12 px.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 裁剪出圆角区域
        if (getWidth() > 0 && getHeight() > 0) {
            // A width and height above zero mean onSizeChanged has already built the path;
            // clipping to a still-empty path would hide the whole image.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
