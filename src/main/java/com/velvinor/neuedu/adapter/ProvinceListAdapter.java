/*
 * Shows each province name in an item_area_info row and reports taps on that name to an optional
 * OnItemClickListener, together with the row's ProvinceListResponse.DataBean. The list starts
 * empty and is filled through the base adapter's data methods.
 */
package com.velvinor.neuedu.adapter;

import android.view.View;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.entity.response.ProvinceListResponse;
import com.velvinor.neuedu.utils.ClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ProvinceListAdapter extends BaseQuickAdapter<ProvinceListResponse.DataBean, BaseViewHolder> {
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ProvinceListResponse.DataBean bean);
    }

    public ProvinceListAdapter() {
        super(R.layout.item_area_info, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProvinceListResponse.DataBean dataBean) {
        helper.setText(R.id.tv_area_name, dataBean.getProvinceName());

        // The click handler is on the name TextView only; taps on the rest of the row are not
        // reported.
        helper.getView(R.id.tv_area_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If ClickUtil.check returns true for this view's id, the tap is ignored and the
                // listener is not called.
                if(ClickUtil.check(Integer.valueOf(v.getId()))) return;
                // The listener is looked up at tap time; when none has been set, taps have no
                // effect.
                if (listener != null) listener.onItemClick(dataBean);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
