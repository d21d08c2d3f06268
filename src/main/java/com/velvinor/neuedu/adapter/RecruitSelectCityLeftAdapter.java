/*
 * Drives the left-hand province column of a city picker. selected() rewrites four per-item flags
 * across the whole list (selected, selectedBefore, topSelected, bottomSelected) and triggers a
 * rebind. convert then turns those flags into the row's look: bold text, the selected background
 * and an animated tv_blue indicator for the chosen row, and gray top or bottom backgrounds for its
 * two neighbours. mData mirrors the adapter's list, so selected() and getItemId work on the items
 * being shown.
 */
package com.velvinor.neuedu.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.anim.ScaleAnim;
import com.velvinor.neuedu.entity.response.ProvinceListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecruitSelectCityLeftAdapter extends BaseQuickAdapter<ProvinceListResponse.DataBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Same list the base adapter displays; setNewData replaces both together.
     */
    private List<ProvinceListResponse.DataBean> mData;

    public RecruitSelectCityLeftAdapter(Context context, List<ProvinceListResponse.DataBean> data) {
        super(R.layout.item_recruit_select_city_left, data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProvinceListResponse.DataBean dataBean) {
        final TextView tv_province_name = helper.getView(R.id.tv_province_name);
        tv_province_name.setText(dataBean.getProvinceName());

        final TextView tv_blue = helper.getView(R.id.tv_blue);
        // For the selected row, the indicator is shown and animated, and the row gets the selected
        // background, highlight color and bold text.
        if(dataBean.isSelected()) {
            tv_blue.setVisibility(View.VISIBLE);

            new ScaleAnim();
            ScaleAnim.viewScaleShake(200, 0, tv_blue,
                    new float[]{0,1,0,1, .5f, .5f}, null);

            tv_province_name.setBackgroundResource(R.drawable.bg_find_type_left_selected);
            tv_province_name.setTextColor(mContext.getResources().getColor(R.color.text_color_find_type_left));
            tv_province_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tv_blue.setVisibility(View.INVISIBLE);

            // A row that lost the selection in the last selected() call plays the same animation
            // with the first four values swapped, so its hidden indicator is animated too.
            if(dataBean.isSelectedBefore()) {
                new ScaleAnim();
                ScaleAnim.viewScaleShake(200, 0, tv_blue,
                        new float[]{1,0,1,0, .5f, .5f}, null);
            }

            // Neighbour rows skip the plain background here because a gray variant is set for them
            // just below.
            if(!dataBean.isBottomSelected() && !dataBean.isTopSelected()) {
                tv_province_name.setBackgroundResource(R.drawable.bg_find_type_left_unselected);
            }
            tv_province_name.setTextColor(mContext.getResources().getColor(R.color.assess_text_color_default));
            tv_province_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // These checks run after the if/else, so a neighbour's gray background is the last one set
        // and overrides any earlier choice.
        if(dataBean.isBottomSelected()) {
            tv_province_name.setBackgroundResource(R.drawable.bg_find_type_left_gray_bottom);
        }

        if(dataBean.isTopSelected()) {
            tv_province_name.setBackgroundResource(R.drawable.bg_find_type_left_gray_top);
        }
    }

    @Override
    public void setNewData(List<ProvinceListResponse.DataBean> data) {
        this.mData = data;
        super.setNewData(data);
    }

    @Override
    public long getItemId(int position) {
        // Item ids follow the province id rather than the row position.
        return mData.get(position).getProvinceId();
    }

    /**
     * currentSelected must be a valid index: on an empty list or an out-of-range value, mData.get
     * throws.
     */
    public void selected(int currentSelected) {
        for (ProvinceListResponse.DataBean dataBean : mData) {
            // Records the previous selection before it is cleared, so convert can animate the row
            // that was deselected.
            if(dataBean.isSelected()) {
                dataBean.setSelectedBefore(true);
            } else {
                dataBean.setSelectedBefore(false);
            }

            dataBean.setSelected(false);

            dataBean.setBottomSelected(false);
            dataBean.setTopSelected(false);
        }

        // Example: with five rows and currentSelected 2, row 2 becomes selected, row 1 gets
        // topSelected and row 3 bottomSelected; with currentSelected 0, only row 1 gets
        // bottomSelected.
        mData.get(currentSelected).setSelected(true);
        // The first row has no row above it to mark.
        if(currentSelected != 0) {
            mData.get(currentSelected - 1).setTopSelected(true);
        }

        // The last row has no row below it to mark.
        if(currentSelected != mData.size() - 1) {
            mData.get(currentSelected + 1).setBottomSelected(true);
        }

        notifyDataSetChanged();
    }
}
