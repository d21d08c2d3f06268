/*
 * Shows each school name in an item_school_info row and passes taps on that name, with the row's
 * SchoolListResponse.DataBean, to an optional OnItemClickListener. The list starts empty and is
 * filled through the base adapter's data methods.
 */
package com.velvinor.neuedu.adapter;

import android.view.View;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.entity.response.SchoolListResponse;
import com.velvinor.neuedu.utils.ClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class SchoolListAdapter extends BaseQuickAdapter<SchoolListResponse.DataBean, BaseViewHolder> {
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(SchoolListResponse.DataBean bean);
    }

    public SchoolListAdapter() {
        super(R.layout.item_school_info, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final SchoolListResponse.DataBean dataBean) {
        helper.setText(R.id.tv_school_name, dataBean.getSchoolName());

        // Only the name TextView gets the click handler, so taps on other parts of the row are not
        // reported.
        helper.getView(R.id.tv_school_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtil.check returns true for this view's id, the tap stops here and the
                // listener is not called.
                if(ClickUtil.check(Integer.valueOf(v.getId()))) return;
                // The listener field is read when the tap happens; if it is still null, the tap is
                // ignored.
                if (listener != null) listener.onItemClick(dataBean);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
