// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.listener.SimpleClickListener), not
// the real library: an item touch listener for a RecyclerView whose adapter is a BaseQuickAdapter. A tap on a row
// calls onItemClick, a tap on a child marked with BaseViewHolder.addOnClickListener calls onItemChildClick, and a
// long press on a row calls onItemLongClick. Positions are adapter data positions.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    /**
     * This stub never calls this method. A long press always goes to onItemLongClick, even on a
     * marked child, while the library calls this for long-pressed children that were marked for
     * long clicks.
     */
    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureListener());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private View pressedView;

        @Override
        public boolean onDown(MotionEvent e) {
            pressedView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (pressedView == null || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return false;
            }
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(pressedView);
            int position = holder.getLayoutPosition();
            for (Integer childId : holder.getChildClickViewIds()) {
                View child = pressedView.findViewById(childId);
                if (child != null && child.isEnabled() && isUnder(child, e)) {
                    onItemChildClick(adapter, child, position);
                    return true;
                }
            }
            onItemClick(adapter, pressedView, position);
            return true;
        }

        /**
         * Unlike the library, this stub never checks child views on a long press, so a long press
         * on any part of the row reports the whole row to onItemLongClick.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            if (pressedView == null || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(pressedView);
            onItemLongClick((BaseQuickAdapter) recyclerView.getAdapter(), pressedView, holder.getLayoutPosition());
        }

        /** Whether the event, in RecyclerView coordinates, falls on the shown view. */
        private boolean isUnder(View view, MotionEvent e) {
            if (!view.isShown()) {
                return false;
            }
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            recyclerView.offsetDescendantRectToMyCoords(view, rect);
            return rect.contains((int) e.getX(), (int) e.getY());
        }
    }
}
