/*
 * Binds course items into rows with a Glide-loaded cover, a background image picked in turn from
 * three images by row position, and the course name.
 */
package com.velvinor.neuedu.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.entity.response.CourseListResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class HomeLikeCourseAdapter extends BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder> {

    private Context mContext;
    /**
     * The three backgrounds are cycled by adapter position modulo 3.
     */
    private Integer[] bgResource = {R.mipmap.zu2, R.mipmap.zu3, R.mipmap.zu4};

    public HomeLikeCourseAdapter(Context context) {
        super(R.layout.item_home_like_course_list, new ArrayList<>());
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListResponse.DataBean item) {

        ImageView imageView = helper.getView(R.id.iv_course_image);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.course_image_default);
        requestOptions.fallback(R.mipmap.course_image_default);
        requestOptions.circleCropTransform();
        Glide.with(mContext).load(item.getImageUrl())
                .apply(requestOptions).into(imageView);
        ImageView ivCourseBg = helper.getView(R.id.iv_course_bg);
        RequestOptions requestOptions2 = new RequestOptions();
        // zu2 is both the placeholder and the fallback for the background image.
        requestOptions2.placeholder(R.mipmap.zu2);
        requestOptions2.fallback(R.mipmap.zu2);
        requestOptions2.circleCropTransform();
        // Position 0 uses zu2, 1 uses zu3 and 2 uses zu4, and position 4 wraps to index 1, zu3.
        // Glide loads the resource id just as it would a URL.
        Glide.with(mContext).load(bgResource[helper.getAdapterPosition() % 3])
                .apply(requestOptions2).into(ivCourseBg);

        helper.setText(R.id.tv_course_name, item.getCourseName() == null ? "" : item.getCourseName());
    }
}
