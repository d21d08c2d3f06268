/*
 * Binds lecture items into rows that show a Glide-loaded cover, using the default course image as
 * placeholder and fallback, plus the course name; the list starts empty.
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

public class HomeLectureAdapter extends BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder> {

    private Context mContext;

    public HomeLectureAdapter(Context context) {

        super(R.layout.item_home_lecture_list, new ArrayList<>());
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

        // A null name is shown as empty text, so a reused row does not keep an older title.
        helper.setText(R.id.tv_course_name, item.getCourseName() == null ? "" : item.getCourseName());
    }
}
