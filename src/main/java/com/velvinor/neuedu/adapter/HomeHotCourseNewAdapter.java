/*
 * Binds a ranked hot-course list. Each row gets a cover image, a rank badge derived from the row's
 * position, and the name and description. The item and holder are then passed to
 * NeuCommonDealViewUtils.dealSpecialAndSelect for the remaining views.
 */
package com.velvinor.neuedu.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.entity.response.CourseListResponse;
import com.velvinor.neuedu.utils.NeuCommonDealViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class HomeHotCourseNewAdapter extends BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder> {

    private Context mContext;

    public HomeHotCourseNewAdapter(Context context) {
        super(R.layout.item_home_hot_course_new_list, new ArrayList<>());
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListResponse.DataBean item) {

        ImageView imageView = helper.getView(R.id.iv_course_image);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.course_image_default);
        requestOptions.fallback(R.mipmap.course_image_default);
        requestOptions.circleCropTransform();
        requestOptions.transforms(new RoundedCorners(6));
        Glide.with(mContext).load(item.getImageUrl())
                .apply(requestOptions).into(imageView);
        TextView tvNum = helper.getView(R.id.tv_num);
        // The text is cleared first because a recycled holder may still show a rank number from
        // its previous binding.
        tvNum.setText("");
        // The first three positions use image badges with no text. From position 3 onward the
        // badge shows position + 1, so position 3 shows "4" and position 9 shows "10".
        if (helper.getPosition() == 0) {
            tvNum.setBackgroundResource(R.mipmap.img_hot_course_num1);
        } else if (helper.getPosition() == 1) {
            tvNum.setBackgroundResource(R.mipmap.img_hot_course_num2);
        } else if (helper.getPosition() == 2) {
            tvNum.setBackgroundResource(R.mipmap.img_hot_course_num3);
        } else {
            tvNum.setBackgroundResource(R.drawable.bg_hot_course_item);
            // The int addition happens first and the trailing "" then turns the sum into a String.
            tvNum.setText(helper.getPosition() + 1 + "");
        }

        helper.setText(R.id.tv_course_name, item.getCourseName() == null ? "" : item.getCourseName());
        helper.setText(R.id.tv_course_description,
                item.getCourseDescription() == null ? "" : item.getCourseDescription());
        NeuCommonDealViewUtils.dealSpecialAndSelect(item, helper);
    }
}
