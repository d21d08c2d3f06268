/*
 * Binds certificate course items into cards that show a cover image loaded by Glide, the course
 * name and the price. The list starts empty, so rows appear only after data is supplied through
 * the base adapter.
 */
package com.velvinor.neuedu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.entity.response.CertCoursePublicResponse;
import com.velvinor.neuedu.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class HomeCertCourseAdapter extends BaseQuickAdapter<CertCoursePublicResponse.DataBean, BaseViewHolder> {

    private Context mContext;

    public HomeCertCourseAdapter(Context context) {
        super(R.layout.item_home_cert_list, new ArrayList<>());
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CertCoursePublicResponse.DataBean item) {
        // A null item returns early and leaves the recycled row's views as they were.
        if (item == null) {
            return;
        }
        ImageView imageView = helper.getView(R.id.iv_course_image);
        RequestOptions requestOptions = new RequestOptions();
        // The default course image shows while the image loads, and again when the URL is null.
        requestOptions.placeholder(R.mipmap.course_image_default);
        requestOptions.fallback(R.mipmap.course_image_default);
        requestOptions.circleCropTransform();
        requestOptions.transforms(new RoundedCorners(6));
        Glide.with(mContext).load(item.getImageUrl())
                .apply(requestOptions).into(imageView);

        helper.setText(R.id.tv_course_name, item.getCertCourseName());
        TextView tvYuan = helper.getView(R.id.tv_yuan);
        TextView tvPrice = helper.getView(R.id.tv_price);
        // A price of exactly zero hides the currency label and shows the free text. Any other
        // price is formatted by Tools.spanStringForPrice, with the label visible again for
        // recycled rows.
        if (item.getCertCoursePrice() == 0.0) {
            tvYuan.setVisibility(View.GONE);
            tvPrice.setText("免费");
        } else {
            tvYuan.setVisibility(View.VISIBLE);
            tvPrice.setText(Tools.spanStringForPrice(item.getCertCoursePrice()));
        }
    }
}
