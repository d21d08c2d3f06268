/*
 * Draws a horizontal scroll indicator for a bound RecyclerView: a rounded grey track filling the
 * view and a blue rounded thumb whose width is the visible share of the list and whose left edge
 * follows the scroll offset. bindRecyclerView stores the list and adds a scroll listener that
 * calls invalidate, so each scroll makes onDraw read the list's range, extent and offset again.
 * Until a list is bound, only the track is drawn.
 */
package com.velvinor.neuedu.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的滑动指示条：灰色轨道上的滑块表示列表的可见部分和滚动位置
 */
public class RecyclerViewSlidingBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    /**
     * Null until bindRecyclerView runs; onDraw checks it before reading any scroll values.
     */
    private RecyclerView recyclerView;

    public RecyclerViewSlidingBar(Context context) {
        this(context, null);
    }

    public RecyclerViewSlidingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewSlidingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        thumbPaint.setColor(Color.parseColor("#4274ED"));
    }

    /**
     * 绑定要跟随的列表，列表滚动时重绘滑块
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content 时默认 40dp × 4dp
        float density = getResources().getDisplayMetrics().density;
        // resolveSize takes the exact size for an exact spec, or the smaller of the default and
        // the limit for an at-most spec; at density 3 the default is 120 x 12 px.
        setMeasuredDimension(resolveSize((int) (40 * density), widthMeasureSpec),
                resolveSize((int) (4 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // Half the height makes both ends of the track and the thumb semicircular.
        float radius = height / 2;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (recyclerView == null) {
            return;
        }
        int range = recyclerView.computeHorizontalScrollRange();
        int extent = recyclerView.computeHorizontalScrollExtent();
        int offset = recyclerView.computeHorizontalScrollOffset();
        // 内容不超过一屏时滑块占满轨道
        float thumbWidth = range <= 0 || extent >= range ? width : width * extent / range;
        // With offset 375 of the 750 that can scroll, the left edge is (120 - 30) * 375 / 750 =
        // 45, so the thumb spans 45 to 75. The guard avoids dividing by zero when nothing can
        // scroll.
        float thumbLeft = range - extent <= 0 ? 0 : (width - thumbWidth) * offset / (range - extent);
        rect.set(thumbLeft, 0, thumbLeft + thumbWidth, height);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
