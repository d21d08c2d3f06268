/*
 * Binds discounted course items into rows with a cover, name, description, the special price, the
 * regular price struck through, and an icon shown only for selectedStatus 1.
 */
package com.velvinor.neuedu.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.entity.response.HomeFreeCourseResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class HomePreferentialCourseAdapter extends BaseQuickAdapter<HomeFreeCourseResponse.DataDTO, BaseViewHolder> {

    private Context mContext;

    public HomePreferentialCourseAdapter(Context context) {

        super(R.layout.item_home_preferential_course_list, new ArrayList<>());
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFreeCourseResponse.DataDTO item) {
        ImageView imageView = helper.getView(R.id.iv_course_image);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.course_image_default);
        requestOptions.fallback(R.mipmap.course_image_default);
        requestOptions.circleCropTransform();
        requestOptions.transforms(new RoundedCorners(6));
        Glide.with(mContext).load(item.getImageUrl())
                .apply(requestOptions).into(imageView);

        helper.setText(R.id.tv_course_name, item.getCourseName() == null ? "" : item.getCourseName());
        helper.setText(R.id.tv_course_description, item.getCourseDescription() == null ? "" : item.getCourseDescription());
        // A special price of exactly 0.00 shows the free text. Otherwise the currency sign is
        // prefixed to the double's default string form, so 9.9 shows as "¥9.9" and 10.0 as
        // "¥10.0".
        helper.setText(R.id.tv_special_price, item.getSpecialPrice() == 0.00 ? "免费" : "¥" + item.getSpecialPrice());
        // A zero regular price is written out as "¥0.00"; other values use default double
        // formatting, as in the special price.
        helper.setText(R.id.tv_price, item.getPrice() == 0.00 ? "\u00A50.00" : "\u00A5" + item.getPrice());
        TextView tv = helper.getView(R.id.tv_price);
        // setFlags replaces the paint's existing flags, so only strike-through and anti-aliasing
        // remain set on this view's text.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The icon is shown only when the status is exactly 1.
        helper.setVisible(R.id.tv_icon, item.getSelectedStatus() == 1);

    }
}
