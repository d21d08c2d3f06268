/*
 * Binds a list of other recommended course entries to item_home_pre rows, following most of the
 * same display steps as SquareListAdapter. Each bind loads a Glide cover image, shows the price or
 * a free label, shows a tiered learner count and sets a click into the course detail screen.
 * Unlike that adapter, it never shows a label badge and leaves the course name unpadded.
 */
package com.velvinor.neuedu.adapter.CourseSquare;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.certcourse.PublicCertCourseDetailActivity;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.velvinor.neuedu.component.RoundImageView;
import com.velvinor.neuedu.entity.response.GetOtherRecommendListResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class otherAdapter extends RecyclerView.Adapter<otherAdapter.ViewHolder> {
    private Context mContext;
    private ViewHolder holder;
    /**
     * Read by index on each bind and sized by getItemCount, so this list must be non-null.
     */
    private List<GetOtherRecommendListResponse.DataDTO> hotPushList1;
    public otherAdapter(BaseFragmentActivity mContext, List<GetOtherRecommendListResponse.DataDTO> hotPushList1) {
        this.mContext = mContext;
        this.hotPushList1 = hotPushList1;
    }
    @NonNull
    @Override
    public otherAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pre, parent, false);
        return new otherAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.course_image_default);
        options.fallback(R.mipmap.course_image_default);
        options.circleCropTransform();
        options.transforms(new RoundedCorners(6));
        // A null image URL shows the fallback drawable, and the placeholder covers the time the
        // load takes.
        Glide.with(mContext).load(hotPushList1.get(position).getImageUrl()).apply(options).into(holder.iv_course_image1);
        holder.tv_name.setText(""+hotPushList1.get(position).getCertCourseName());
        // A zero price shows 免费 (free) without the yuan unit. Other prices restore the unit's
        // visibility, because rows are recycled.
        if (hotPushList1.get(position).getCertCoursePrice()==0){
            holder.tv_price.setText("免费");
            holder.tv_yuan.setVisibility(View.GONE);
        }
        else {
            holder.tv_yuan.setVisibility(View.VISIBLE);
            holder.tv_price.setText(""+hotPushList1.get(position).getCertCoursePrice());
        }
        int person = 0;
        person = hotPushList1.get(position).getUserTotal();
        // The shown learner count is the real total scaled by a tier factor
        if (person<20){
            // Totals below 20 show a fixed 200+ label. For example, a total of 300 lands in the
            // <=500 tier and shows 2700人学习.
            holder.tv_num.setText("200+人学习");
        }
        else if (person<=50){holder.tv_num.setText(person*21+"人学习");}
        else if (person<=100){holder.tv_num.setText(person*15+"人学习");}
        else if (person<=200){holder.tv_num.setText(person*12+"人学习");}
        else if (person<=500){holder.tv_num.setText(person*9+"人学习");}
        else if (person<=999){holder.tv_num.setText(person*5+"人学习");}
        else if (person>=1000){holder.tv_num.setText(person*4+"人学习");}
        // The badge is hidden on every bind because this list has no label to show.
        holder.iv_tab.setVisibility(View.GONE);
        holder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Uses the position captured at bind time to pick the course id passed as the
                // certCourseId extra.
                intent.putExtra("certCourseId", hotPushList1.get(position).getCertCourseId());
                intent.setClass(mContext, PublicCertCourseDetailActivity.class);
                mContext.startActivity(intent);
            }
        });
    }
    @Override
    public int getItemCount() {
        return hotPushList1.size();
    }
    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves.
        return position;
    }
    /**
     * Same view lookups as SquareListAdapter's holder, except that the clickable container is kept
     * as a plain View.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final RoundImageView iv_course_image1;
        private final TextView tv_name, tv_price, tv_num,tv_yuan;
        private final ImageView iv_tab;
        private final View rl_bg;
        public ViewHolder(@NonNull View view) {
            super(view);
            iv_course_image1 = view.findViewById(R.id.iv_course_image1);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_num = view.findViewById(R.id.tv_num);
            iv_tab = view.findViewById(R.id.iv_tab);
            rl_bg = view.findViewById(R.id.rl_bg);
            tv_yuan = view.findViewById(R.id.tv_yuan);
        }
    }
}
