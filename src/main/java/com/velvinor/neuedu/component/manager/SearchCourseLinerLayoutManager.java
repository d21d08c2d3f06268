/*
 * A horizontal LinearLayoutManager whose canScrollVertically always returns false, so its
 * RecyclerView never scrolls up or down.
 */
package com.velvinor.neuedu.component.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 搜索历史标签行：横向排列，不接收纵向滑动
 */
public class SearchCourseLinerLayoutManager extends LinearLayoutManager {

    /**
     * @param reverseLayout 是否倒序排列
     */
    public SearchCourseLinerLayoutManager(Context context, boolean reverseLayout) {
        super(context, HORIZONTAL, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
