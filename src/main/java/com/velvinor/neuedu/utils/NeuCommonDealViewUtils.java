/*
 * Fills a course list row's price labels and selection tick from one course entry.
 */
package com.velvinor.neuedu.utils;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.entity.response.CourseListResponse;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * description：通用处理类放在工具类中
 *
 */
public class NeuCommonDealViewUtils {

    /**
     * description：处理特价与勾选的状态
     *
     * @param dataBean 数据源
     * @param helper   BaseViewHolder
     */
    public static void dealSpecialAndSelect(CourseListResponse.DataBean dataBean, BaseViewHolder helper) {

        TextView tvSpecial      = helper.getView(R.id.tv_special);
        TextView tvYuan         = helper.getView(R.id.tv_yuan);
        TextView tvSpecialPrice = helper.getView(R.id.tv_special_price);
        final TextView tvPrice       = helper.getView(R.id.tv_price);

        /*中间横线*/
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The pay price is always written with a strike-through, but it is shown only for special
        // offers, where it appears as the crossed-out original price.
        tvPrice.setText("" + Tools.formatDouble(dataBean.getPayPrice()));
        /*处理价格*/
        boolean specialFlag = dataBean.judeSpecialStatus();
        // In both branches a price of exactly 0 shows 免费 and hides the currency label; any other
        // price is formatted by Tools.spanStringForPrice.
        if (specialFlag) {
            /*说明是特价*/
            if(dataBean.getSpecialPrice()==0){
                tvYuan.setVisibility(View.GONE);
                tvSpecialPrice.setText("免费");

            }else {
                tvYuan.setVisibility(View.VISIBLE);
                tvSpecialPrice.setText(Tools.spanStringForPrice(dataBean.getSpecialPrice()));

            }
            tvPrice.setVisibility(View.VISIBLE);
            tvSpecial.setVisibility(View.VISIBLE);

        } else {
            /*不是特价*/
            tvPrice.setVisibility(View.GONE);
            tvSpecial.setVisibility(View.GONE);
            if(dataBean.getPayPrice()==0){
                tvYuan.setVisibility(View.GONE);
                tvSpecialPrice.setText("免费");

            }else {
                tvYuan.setVisibility(View.VISIBLE);
                tvSpecialPrice.setText(Tools.spanStringForPrice(dataBean.getPayPrice()));

            }
        }
        // The tick icon is visible only when the selected status equals 1; any other value hides
        // it.
        helper.setVisible(R.id.tv_icon, dataBean.getSelectedStatus() == 1);
    }
}
