/*
 * Clips an image view to a circle. onSizeChanged rebuilds the clip path for each new size, and
 * onDraw applies it before the image is drawn, so the clip always matches the current size.
 */
package com.velvinor.neuedu.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片（头像）：绘制前把画布裁成以视图中心为圆心、短边为直径的圆
 */
public class CircleImg extends AppCompatImageView {

    private final Path clipPath = new Path();

    public CircleImg(Context context) {
        this(context, null);
    }

    public CircleImg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // For a 200×100 view the circle is centered at (100, 50) with radius 50, so the extra
        // width on both sides is cut off.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 裁剪出圆形区域
        if (getWidth() > 0 && getHeight() > 0) {
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
