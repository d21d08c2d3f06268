/*
 * Shows search history strings as tags in a horizontal list, in the reverse of the order they are
 * passed in. Every tag gets the same gray background and text color, whatever its content.
 * selectedBean stores a file name and redraws all rows.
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

public class CampSearchTopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    private List<String> mData;
    private NeuEduHorizontalRecycleView recycleView;
    private String selectedFileName;

    public CampSearchTopAdapter(List<String> data, NeuEduHorizontalRecycleView recycleView, Context mContext) {
        super(R.layout.item_search_course_history, data);
        this.mContext = mContext;
        this.recycleView = recycleView;
        // Reverses the caller's list in place, so the list the caller holds is reordered too.
        // mData keeps a reference to this reversed list.
        Collections.reverse(data);
        this.mData = data;
    }

    //更新显示记录
    public void selectedBean(String fileName) {
        this.selectedFileName = fileName;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_tag = helper.getView(R.id.tv_tag_name);
        tv_tag.setBackgroundResource(R.drawable.bg_search_gray);
        tv_tag.setText(item);
        tv_tag.setTextColor(mContext.getResources().getColor(R.color.middle_black));
    }
}
