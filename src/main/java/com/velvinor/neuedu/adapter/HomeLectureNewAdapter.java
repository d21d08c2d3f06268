/*
 * Binds rows that each hold up to three lectures, taken from a CourseListDealBean's list. Each of
 * the three fixed slots is either filled from the matching list index and given a click that opens
 * LectureDetailActivity with the course id, or hidden. One RequestOptions instance is shared by
 * all three Glide loads in a binding.
 */
package com.velvinor.neuedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.home.LectureDetailActivity;
import com.velvinor.neuedu.entity.response.CourseListDealBean;
import com.velvinor.neuedu.entity.response.CourseListResponse;
import com.velvinor.neuedu.utils.ClickUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Each adapter item is one row grouping several courses, not a single course.
 */
public class HomeLectureNewAdapter extends BaseQuickAdapter<CourseListDealBean, BaseViewHolder> {

    private Context mContext;

    public HomeLectureNewAdapter(Context context) {

        super(R.layout.item_home_lecture_new_list, new ArrayList<>());
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListDealBean item) {

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.course_image_default);
        requestOptions.fallback(R.mipmap.course_image_default);
        requestOptions.circleCropTransform();
        requestOptions.transforms(new RoundedCorners(6));

        // All three slots' views are looked up up front; slot n reads list index n - 1.
        RelativeLayout llCourse1 = helper.getView(R.id.rl_course1);
        ImageView imageView1 = helper.getView(R.id.iv_course_image1);
        TextView tvTitle1 = helper.getView(R.id.tv_title1);
        TextView tvDes1 = helper.getView(R.id.tv_des1);

        RelativeLayout llCourse2 = helper.getView(R.id.rl_course2);
        ImageView imageView2 = helper.getView(R.id.iv_course_image2);
        TextView tvTitle2 = helper.getView(R.id.tv_title2);
        TextView tvDes2 = helper.getView(R.id.tv_des2);

        RelativeLayout llCourse3 = helper.getView(R.id.rl_course3);
        ImageView imageView3 = helper.getView(R.id.iv_course_image3);
        TextView tvTitle3 = helper.getView(R.id.tv_title3);
        TextView tvDes3 = helper.getView(R.id.tv_des3);

        // Slot 1 is filled only when the list has at least one course, so an empty list leaves all
        // three slots hidden.
        if (item.getDataBeanList().size() > 0) {
            llCourse1.setVisibility(View.VISIBLE);
            CourseListResponse.DataBean dataBean = item.getDataBeanList().get(0);
            Glide.with(mContext).load(dataBean.getImageUrl())
                    .apply(requestOptions).into(imageView1);
            tvTitle1.setText(dataBean.getCourseName() == null ? "" : dataBean.getCourseName());
            tvDes1.setText(dataBean.getCourseDescription() == null ? "" : dataBean.getCourseDescription());
            // The listener is set on every bind and replaces the one from the holder's previous
            // item, so a recycled slot opens the course it now shows.
            llCourse1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ClickUtil.check returns true for this view id, the click is dropped and
                    // no screen opens.
                    if (ClickUtil.check(v.getId())) {
                        return;
                    }
                    Intent intent = new Intent();
                    // The course id is passed under the "courseId" extra key.
                    intent.putExtra("courseId", dataBean.getCourseId());
                    intent.setClass(mContext, LectureDetailActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the slot's space. With two courses, slots 1 and 2
            // show, and slot 3 is blank but still holds its place.
            llCourse1.setVisibility(View.INVISIBLE);
        }

        if (item.getDataBeanList().size() > 1) {
            llCourse2.setVisibility(View.VISIBLE);
            CourseListResponse.DataBean dataBean = item.getDataBeanList().get(1);
            Glide.with(mContext).load(dataBean.getImageUrl())
                    .apply(requestOptions).into(imageView2);
            tvTitle2.setText(dataBean.getCourseName() == null ? "" : dataBean.getCourseName());
            tvDes2.setText(dataBean.getCourseDescription() == null ? "" : dataBean.getCourseDescription());
            llCourse2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.check(v.getId())) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("courseId", dataBean.getCourseId());
                    intent.setClass(mContext, LectureDetailActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else {
            llCourse2.setVisibility(View.INVISIBLE);
        }

        // The third slot needs a list of three or more; courses past index 2 are never shown by
        // this row.
        if (item.getDataBeanList().size() > 2) {
            llCourse3.setVisibility(View.VISIBLE);
            CourseListResponse.DataBean dataBean = item.getDataBeanList().get(2);
            Glide.with(mContext).load(dataBean.getImageUrl())
                    .apply(requestOptions).into(imageView3);
            tvTitle3.setText(dataBean.getCourseName() == null ? "" : dataBean.getCourseName());
            tvDes3.setText(dataBean.getCourseDescription() == null ? "" : dataBean.getCourseDescription());
            llCourse3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.check(v.getId())) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("courseId", dataBean.getCourseId());
                    intent.setClass(mContext, LectureDetailActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else {
            llCourse3.setVisibility(View.INVISIBLE);
        }
    }
}
