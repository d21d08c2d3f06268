/*
 * Binds each course item into an item_home_grid_single_list row: Glide loads the course image into
 * iv_course_image, the course name is set as text, and the item and holder are then handed to
 * NeuCommonDealViewUtils.dealSpecialAndSelect for the rest of the row. The list starts empty and
 * is filled through the base adapter's data methods.
 */
package com.velvinor.neuedu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.entity.response.CourseListResponse;
import com.velvinor.neuedu.utils.NeuCommonDealViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 文件名：HomeSingleCourseAdapter
 * 包名：com.velvinor.neuedu.adapter
 */
public class HomeSingleCourseAdapter extends BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder> {
    /**
     * Context passed to Glide.with for every image load in convert.
     */
    private Context mContext;

    public HomeSingleCourseAdapter(Context mContext) {
        super(R.layout.item_home_grid_single_list, new ArrayList<>());
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListResponse.DataBean item) {
        ImageView iv_course_image = helper.getView(R.id.iv_course_image);

        RequestOptions options = new RequestOptions();
        // The default course image is shown while the image loads, and also in place of a null
        // image URL.
        options.placeholder(R.mipmap.course_image_default);
        options.fallback(R.mipmap.course_image_default);
        RequestOptions.circleCropTransform();
        // RoundedCorners(6) rounds the loaded image's corners with a radius of 6 pixels.
        options.transforms(new RoundedCorners(6));
        Glide.with(mContext).load(item.getImageUrl())
                .apply(options)
                .into(iv_course_image);
        helper.setText(R.id.tv_course_name, item.getCourseName());

        // Runs after the image and name are bound, so anything it sets on the holder is applied
        // last.
        NeuCommonDealViewUtils.dealSpecialAndSelect(item, helper);
    }
}
