/*
 * Drives the right-hand city column of the picker. selected() marks exactly one city as selected
 * and triggers a rebind, and convert picks the name's background from that flag. mData mirrors the
 * adapter's list, so selected() and getItemId act on the items being shown.
 */
package com.velvinor.neuedu.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.entity.response.CityListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecruitSelectCityRightAdapter extends BaseQuickAdapter<CityListResponse.DataBean, BaseViewHolder> {
    private Context mContext;
    private List<CityListResponse.DataBean> mData;

    public RecruitSelectCityRightAdapter(Context context, List<CityListResponse.DataBean> data) {
        super(R.layout.item_recruit_select_city_right, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CityListResponse.DataBean dataBean) {
        final TextView tv_city_name = helper.getView(R.id.tv_city_name);
        tv_city_name.setText(dataBean.getCityName());

        // A background is set in both branches on every bind, so a recycled row never keeps the
        // look of a previous item.
        if(dataBean.isSelected()) {
            tv_city_name.setBackgroundResource(R.drawable.bg_job_item_selected);
        } else {
            tv_city_name.setBackgroundResource(R.drawable.bg_job_item_common);
        }
    }

    @Override
    public void setNewData(List<CityListResponse.DataBean> data) {
        // Keeps mData pointing at the list the base adapter now shows.
        this.mData = data;
        super.setNewData(data);
    }

    @Override
    public long getItemId(int position) {
        // Item ids follow the city id rather than the row position.
        return mData.get(position).getCityId();
    }

    /**
     * Clears every flag before marking the chosen index, so at most one city is selected;
     * currentSelected must be in range or mData.get throws.
     */
    public void selected(int currentSelected) {
        for (CityListResponse.DataBean dataBean : mData) {
            dataBean.setSelected(false);
        }

        mData.get(currentSelected).setSelected(true);

        notifyDataSetChanged();
    }
}
