/*
 * Clips an image view to a rounded rectangle with a radius fixed from the display density. The
 * path is rebuilt for each new size in onSizeChanged and applied in onDraw before the image is
 * drawn.
 */
package com.velvinor.neuedu.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片（课程封面等）：绘制前把画布裁成四角各 6dp 的圆角矩形
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At density 2 the radius is 12 px.
        radius = 6 * context.getResources().getDisplayMetrics().density;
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
            // Runs only once the view has a size, which means onSizeChanged has already built the
            // path; an empty path would clip everything away.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
