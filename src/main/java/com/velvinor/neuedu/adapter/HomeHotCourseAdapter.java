/*
 * Binds course items into rows with a Glide-loaded cover, the course name and its description; the
 * list starts empty.
 */
package com.velvinor.neuedu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.entity.response.CourseListResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class HomeHotCourseAdapter extends BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder> {

    private Context mContext;

    public HomeHotCourseAdapter(Context context) {
        super(R.layout.item_home_hot_course_list, new ArrayList<>());
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListResponse.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_course_image);
        RequestOptions requestOptions = new RequestOptions();
        // The default course image is both the placeholder during loading and the fallback for a
        // null URL.
        requestOptions.placeholder(R.mipmap.course_image_default);
        requestOptions.fallback(R.mipmap.course_image_default);
        requestOptions.circleCropTransform();
        requestOptions.transforms(new RoundedCorners(6));
        Glide.with(mContext).load(item.getImageUrl())
                .apply(requestOptions).into(imageView);

        // A null name or description becomes an empty string, so a recycled row never keeps the
        // previous course's text.
        helper.setText(R.id.tv_course_name, item.getCourseName() == null ? "" : item.getCourseName());
        helper.setText(R.id.tv_course_description,
                item.getCourseDescription() == null ? "" : item.getCourseDescription());
    }
}
