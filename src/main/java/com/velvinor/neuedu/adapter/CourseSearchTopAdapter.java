/*
 * Binds search-history strings to tag items, newest first. Each bind writes the text and the
 * middle_black colour; selectedBean records a tag name and redraws the whole list.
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
 * 搜索历史标签adapter。历史记录按时间先后保存，构造时原地倒序，最新的排在最前面。
 */
public class CourseSearchTopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private List<String> mData;
    private NeuEduHorizontalRecycleView recycleView;
    private String selectedFileName;

    public CourseSearchTopAdapter(List<String> data, NeuEduHorizontalRecycleView recycleView, Context context) {
        super(R.layout.item_course_search_top, data);
        this.mContext = context;
        this.recycleView = recycleView;
        // Reverses the caller's list object itself, so its order changes for the caller too, e.g.
        // [a, b, c] becomes [c, b, a].
        Collections.reverse(data);
        this.mData = data;
    }

    //记录点中的标签
    public void selectedBean(String fileName) {
        this.selectedFileName = fileName;
        // Redraws every item, not just the old and new selection.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvTag = helper.getView(R.id.tv_tag_name);
        tvTag.setText(item);
        tvTag.setTextColor(mContext.getResources().getColor(R.color.middle_black));
    }
}
