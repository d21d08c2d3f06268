/*
 * A RecyclerView subclass with no added behavior; it sets no layout manager, so its items are not
 * laid out until the caller supplies one.
 */
package com.velvinor.neuedu.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用列表，布局管理器由调用方设置
 */
public class NeuEduRecyclerView extends RecyclerView {

    public NeuEduRecyclerView(Context context) {
        super(context);
    }

    public NeuEduRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NeuEduRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
