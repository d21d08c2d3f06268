/*
 * A RecyclerView that lays its items out in one left-to-right row unless a caller later sets
 * another layout manager.
 */
package com.velvinor.neuedu.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表：默认使用 HORIZONTAL 的 LinearLayoutManager，调用方可再 setLayoutManager 覆盖
 */
public class NeuEduHorizontalRecycleView extends RecyclerView {

    public NeuEduHorizontalRecycleView(Context context) {
        this(context, null);
    }

    public NeuEduHorizontalRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeuEduHorizontalRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Set in the three-argument constructor, which both shorter ones delegate to, so XML
        // inflation and construction in code get the same horizontal, non-reversed manager.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
