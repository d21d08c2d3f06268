/*
 * Draws a circular progress ring with the percentage in its middle. setProgress clamps and stores
 * the value and requests a redraw, onMeasure asks for a 60dp default size, and onDraw fits the
 * ring into the padded area and sweeps the arc in proportion to the progress.
 */
package com.velvinor.neuedu.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带数字的圆形进度条：灰色圆环上画出进度弧，中间显示百分比（进度 0-100）
 */
public class NeuEduRoundProgressBarWidthNumber extends View {

    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float density;

    private int progress;

    public NeuEduRoundProgressBarWidthNumber(Context context) {
        this(context, null);
    }

    public NeuEduRoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeuEduRoundProgressBarWidthNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        // The ring and the arc share this width; at density 2 it is 8 px.
        float strokeWidth = 4 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#4274ED"));
        textPaint.setColor(Color.parseColor("#4274ED"));
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置进度，超出 0-100 的值按边界处理；下载回调可能不在主线程，所以用 postInvalidate
     */
    public void setProgress(int progress) {
        // Clamps into 0..100: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps this default when the parent leaves the size open, takes the parent's
        // size when it is exact, and takes the smaller of the two under an upper limit; at density
        // 2 the default is 120 px.
        int defaultSize = (int) (60 * density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Pulling the radius in by half the stroke keeps the whole line inside the view: a 120 px
        // square with an 8 px stroke gives radius 56, so the stroke spans 52 to 60 px from the
        // center.
        float radius = size / 2f - half;
        if (radius <= 0) {
            return;
        }
        // At progress 25 the arc below sweeps 360 * 25 / 100 = 90 degrees, ending at 3 o'clock.
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(arcRect, ringPaint);
        // 从 12 点方向顺时针画进度
        canvas.drawArc(arcRect, -90, 360f * progress / MAX, false, progressPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent is positive, so subtracting their mean from cy centers
        // the text height on cy.
        float baseline = cy - (fm.ascent + fm.descent) / 2;
        canvas.drawText(progress + "%", cx, baseline, textPaint);
    }
}
