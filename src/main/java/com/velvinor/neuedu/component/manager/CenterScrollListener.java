/*
 * Scroll listener that, once a scroll comes to rest, smooth-scrolls a list using
 * CustomLayoutManager so the view nearest the center lines up, and reports the current position
 * while the list settles and when it stops. mAutoSet skips the callbacks on the first state change
 * after an idle snap, so the snap's own settling is not reported as a user scroll; dragging or
 * settling re-arms it.
 */
package com.velvinor.neuedu.component.manager;

import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {


    private boolean mAutoSet = false;
    private OnScrollStoppedListener listener;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager makes the listener do nothing.
        if (!(layoutManager instanceof CustomLayoutManager)) {//设置了自定义LayoutManager才生效
            mAutoSet = true;
            return;
        }
        if (!mAutoSet) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {//停止滑动时
                recyclerView.smoothScrollBy(((CustomLayoutManager) layoutManager).getOffsetCenterView(), 0);
                int scrollCurPosition = ((CustomLayoutManager) recyclerView.getLayoutManager()).getCurrentPosition();
                // The listener is called without a null check, so setOnScrollStoppedListener must
                // be called before scrolling starts.
                listener.onScrollStopped(scrollCurPosition);
            }
            if (newState == RecyclerView.SCROLL_STATE_SETTLING) {//惯性滑动时
                int scrollCurPosition = ((CustomLayoutManager) recyclerView.getLayoutManager()).getCurrentPosition();

                listener.onScrolling(scrollCurPosition);
            }
            mAutoSet = true;
        }
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {//滑动过程中
            mAutoSet = false;
        }
    }

    public void setOnScrollStoppedListener(OnScrollStoppedListener listener) {
        this.listener = listener;
    }

    public interface OnScrollStoppedListener {
        void onScrollStopped(int mCurSelectedItem);

        void onScrolling(int mCurSelectedItem);
    }
}
