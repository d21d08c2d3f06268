/*
 * Binds a list of tag strings to rows through BaseQuickAdapter, setting one title per row in a
 * fixed color. The constructor reverses the given list in place, so the caller's list is reordered
 * as well as the one displayed.
 */
package com.velvinor.neuedu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * 顶部标签集adapter
 */
public class SingleCourseSearchTopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    private List<String> mData;
    private String selectedFileName;
    private NeuEduHorizontalRecycleView recycleView;

    public SingleCourseSearchTopAdapter(List<String> data,
                                        NeuEduHorizontalRecycleView recycleView,
                                        Context context) {
        super(R.layout.item_search_course_history_new, data);
        this.mContext = context;
        this.recycleView = recycleView;
        Collections.reverse(data);
        this.mData = data;
    }

    /**
     * Stores the selected name and redraws every row, but convert applies the same color to every
     * title regardless of it.
     */
    public void selectedBean(String beanFileName) {
        selectedFileName = beanFileName;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvTitle = helper.getView(R.id.tv_tag_name);
        tvTitle.setText(item);
        tvTitle.setTextColor(mContext.getResources().getColor(R.color.middle_black));
    }
}
