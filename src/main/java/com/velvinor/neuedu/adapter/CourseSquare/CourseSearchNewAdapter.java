/*
 * Lists search terms as tags, binding each string into the tag text of item_search. The
 * constructor reverses the given list in place, so the caller's list is reordered too and its last
 * entry is shown first.
 */
package com.velvinor.neuedu.adapter.CourseSquare;

import android.content.Context;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.List;

public class CourseSearchNewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    private String selectedFileName;

    private List<String> mData;

    public CourseSearchNewAdapter(List<String> mData, Context context) {
        super(R.layout.item_search, mData);
        mContext = context;
        Collections.reverse(mData);
        this.mData = mData;
    }

    /**
     * Stores the chosen name and rebinds every row.
     */
    public void selectedBean(String selectFileName) {
        selectedFileName = selectFileName;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String element) {
        TextView ll_search_name = helper.getView(R.id.tv_tag_name);
        ll_search_name.setText(element);
    }
}
