/*
 * Shows each major's name in an item_major_info row and reports taps on that name, with the row's
 * MajorListResponse.DataBean, to an optional OnItemClickListener. The list starts empty.
 */
package com.velvinor.neuedu.adapter;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.entity.response.MajorListResponse;
import com.velvinor.neuedu.utils.ClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class MajorListAdapter extends BaseQuickAdapter<MajorListResponse.DataBean, BaseViewHolder> {
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(MajorListResponse.DataBean bean);
    }

    public MajorListAdapter() {
        super(R.layout.item_major_info, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final MajorListResponse.DataBean item) {
        helper.setText(R.id.tv_major_name, item.getMajorName());

        // The click handler sits on the name TextView only, so taps elsewhere in the row never
        // reach onItemClick.
        helper.getView(R.id.tv_major_name).setOnClickListener(v -> {
            // When ClickUtil.check returns true for this view's id, the tap is dropped before the
            // listener is reached.
            if(ClickUtil.check(Integer.valueOf(v.getId()))) return;
            // The listener is read at tap time, so one set after rows are bound still receives
            // clicks; with none set, taps do nothing.
            if (listener != null) listener.onItemClick(item);
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
