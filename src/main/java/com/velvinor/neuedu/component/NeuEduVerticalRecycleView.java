/*
 * A RecyclerView that lays its items out in one top-to-bottom column unless a caller later sets
 * another layout manager.
 */
package com.velvinor.neuedu.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表：默认使用 VERTICAL 的 LinearLayoutManager，调用方可再 setLayoutManager 覆盖
 */
public class NeuEduVerticalRecycleView extends RecyclerView {

    public NeuEduVerticalRecycleView(Context context) {
        this(context, null);
    }

    public NeuEduVerticalRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NeuEduVerticalRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Set in the three-argument constructor, which both shorter ones delegate to, so XML
        // inflation and construction in code get the same vertical, non-reversed manager.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
