/*
 * Places every adapter item in one horizontal row of equal slots and scrolls them all by a single
 * offset. onLayoutChildren measures item 0, derives interval and startLeft from it, and clamps
 * offset. scrollHorizontallyBy and scrollToPosition change offset and lay out again, and
 * layoutItems turns offset into each item's left edge. These sizes exist only after a layout pass,
 * so scrolling consumes nothing until children are laid out. getCurrentPosition and
 * getOffsetCenterView read offset so a listener can snap the nearest item to the centre.
 */
package com.velvinor.neuedu.component.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滑动、当前项居中的 LayoutManager。所有项等宽排成一行，相邻两项中心相距 interval（项宽 + 间距），
 * 第 0 项在滑动距离为 0 时居中。子类通过 setItemViewProperty 按项离中心的距离设置缩放等效果。
 * CenterScrollListener 在滑动停止时用 getOffsetCenterView 把最近的一项滚到中间。
 */
public abstract class CustomLayoutManager extends RecyclerView.LayoutManager {

    protected Context context;
    /**
     * 相邻两项之间的间距（px）
     */
    protected int itemSpace;
    /**
     * 项的宽高，取第 0 项的测量结果
     */
    protected int mDecoratedChildWidth;
    protected int mDecoratedChildHeight;
    /**
     * 相邻两项左边界的距离
     */
    protected int interval;
    /**
     * 滑动距离为 0 时第 0 项的左边界
     */
    protected int startLeft;
    protected int startTop;
    /**
     * 已滑动的距离，0 到 (itemCount - 1) * interval
     */
    protected int offset;

    public CustomLayoutManager(Context context, int itemSpace) {
        this.context = context;
        this.itemSpace = itemSpace;
    }

    /**
     * 设置子项的显示效果
     *
     * @param itemView     子项
     * @param targetOffset 子项左边界与居中位置的距离，0 表示正在中间
     */
    protected abstract void setItemViewProperty(View itemView, float targetOffset);

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // 高度为 wrap_content 时按子项高度测量
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter clears all views and resets offset, so a later refill starts centred on
        // item 0.
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        // 先把已摆放的子项放回 scrap，再用第 0 项测量项的大小
        detachAndScrapAttachedViews(recycler);
        View scrap = recycler.getViewForPosition(0);
        addView(scrap);
        measureChildWithMargins(scrap, 0, 0);
        mDecoratedChildWidth = getDecoratedMeasuredWidth(scrap);
        mDecoratedChildHeight = getDecoratedMeasuredHeight(scrap);
        detachAndScrapView(scrap, recycler);

        interval = mDecoratedChildWidth + itemSpace;
        // Centres the slot inside the padding. For example, a 1080 px wide list with no padding
        // and 600 px items gives startLeft = (1080 - 600) / 2 = 240.
        startLeft = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - mDecoratedChildWidth) / 2;
        startTop = getPaddingTop();
        // 数据变少时不超过最后一项
        offset = Math.max(0, Math.min(offset, getMaxOffset()));
        layoutItems(recycler);
    }

    /**
     * 摆放当前可见的子项，不可见的回收
     */
    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < getItemCount(); i++) {
            // With startLeft 240 and interval 620, item 1 at offset 620 gets left = 240, which is
            // the centred slot; at offset 0 it sits at 860.
            int left = startLeft + i * interval - offset;
            // Only slots overlapping the visible width get a view.
            if (left + mDecoratedChildWidth < 0 || left > getWidth()) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, left, startTop, left + mDecoratedChildWidth, startTop + mDecoratedChildHeight);
            // A negative targetOffset means left of centre and a positive one means right of it.
            setItemViewProperty(view, left - startLeft);
        }
        // Copied first because recycling a scrapped view removes it from the recycler's scrap
        // list; any view not re-added in this pass is recycled.
        List<RecyclerView.ViewHolder> scrapList = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrapList) {
            recycler.recycleView(holder.itemView);
        }
    }

    private int getMaxOffset() {
        return (getItemCount() - 1) * interval;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        // Clamps dx so offset stays within 0..getMaxOffset(). For example, offset 100 with dx -300
        // consumes only -100, and the returned amount tells RecyclerView how much was used.
        int willScroll = offset + dx;
        if (willScroll < 0) {
            dx = -offset;
        } else if (willScroll > getMaxOffset()) {
            dx = getMaxOffset() - offset;
        }
        offset += dx;
        layoutItems(recycler);
        return dx;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        // requestLayout leads to onLayoutChildren, which clamps offset and places the views.
        offset = position * interval;
        requestLayout();
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // A new adapter starts again at item 0.
        removeAllViews();
        offset = 0;
    }

    /**
     * 离中心最近的一项的位置
     */
    public int getCurrentPosition() {
        // interval stays 0 until the first layout, so this also avoids dividing by zero.
        if (interval == 0) {
            return 0;
        }
        // Rounds to the nearest slot: offset 930 with interval 620 gives 1.5, which rounds to
        // position 2.
        return Math.round(offset / (float) interval);
    }

    /**
     * 把当前项滚到正中还需横向滑动的距离（正数向左滑）
     */
    public int getOffsetCenterView() {
        // For that case, 2 * 620 - 930 = 310 px remain to scroll.
        return getCurrentPosition() * interval - offset;
    }
}
