/*
 * Binds liked-course items into rows with a Glide-loaded cover, the name and the description. The
 * item and holder are then passed to NeuCommonDealViewUtils.dealSpecialAndSelect for the remaining
 * views.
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

public class HomeLikeCourseNewAdapter extends BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder> {

    private Context mContext;
    private Integer[] bgResource = {R.mipmap.zu2, R.mipmap.zu3, R.mipmap.zu4};

    public HomeLikeCourseNewAdapter(Context context) {
        super(R.layout.item_home_like_course_list_new, new ArrayList<>());
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListResponse.DataBean item) {

        ImageView imageView = helper.getView(R.id.iv_course_image);
        RequestOptions requestOptions = new RequestOptions();
        // The default course image covers both the loading state and a null URL.
        requestOptions.placeholder(R.mipmap.course_image_default);
        requestOptions.fallback(R.mipmap.course_image_default);
        requestOptions.circleCropTransform();
        requestOptions.transforms(new RoundedCorners(6));
        Glide.with(mContext).load(item.getImageUrl())
                .apply(requestOptions).into(imageView);

        // A null name or description becomes empty text, so a recycled row does not show stale
        // values.
        helper.setText(R.id.tv_course_name, item.getCourseName() == null ? "" : item.getCourseName());
        helper.setText(R.id.tv_course_description,
                item.getCourseDescription() == null ? "" : item.getCourseDescription());
        NeuCommonDealViewUtils.dealSpecialAndSelect(item, helper);
    }
}
