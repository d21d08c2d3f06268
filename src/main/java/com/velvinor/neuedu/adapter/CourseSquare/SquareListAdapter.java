/*
 * Binds a list of popular-admission course entries to rows of the item_home_pre layout in a
 * RecyclerView. Each bind loads the cover image with Glide and shows either the price or a free
 * label. It also derives a displayed learner count from the entry's user total, picks an optional
 * label badge, and sets a row click that opens the course detail screen. The list is held by
 * reference, so its size and order at bind time decide what each row shows.
 */
package com.velvinor.neuedu.adapter.CourseSquare;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.certcourse.PublicCertCourseDetailActivity;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.velvinor.neuedu.component.RoundImageView;
import com.velvinor.neuedu.entity.response.getPopularAdmissionsListRsponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SquareListAdapter extends RecyclerView.Adapter<SquareListAdapter.ViewHolder> {
    private Context mContext;
    private ViewHolder holder;
    /**
     * Backing list, read by index on every bind and sized by getItemCount, so it must be non-null.
     */
    private List<getPopularAdmissionsListRsponse.DataDTO> hotPushList1;
    public SquareListAdapter(BaseFragmentActivity mContext, List<getPopularAdmissionsListRsponse.DataDTO> hotPushList1) {
        this.mContext = mContext;
        this.hotPushList1 = hotPushList1;
    }
    @NonNull
    @Override
    public SquareListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pre, parent, false);
        return new SquareListAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The placeholder shows while the URL loads and the fallback shows when the URL is null;
        // RoundedCorners(6) rounds the cover with a 6-pixel radius.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.course_image_default);
        options.fallback(R.mipmap.course_image_default);
        options.circleCropTransform();
        options.transforms(new RoundedCorners(6));
        Glide.with(mContext).load(hotPushList1.get(position).getImageUrl()).apply(options).into(holder.iv_course_image1);
        // A price of exactly 0 shows 免费 (free) and hides the yuan unit. Any other value shows the
        // number and makes the unit visible again, which a recycled row needs after it showed a
        // free course.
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
            // Totals under 20, negatives included, show the fixed text 200+ instead of a multiple.
            // Above that, the tiers cover every remaining int; for example, a total of 60 falls in
            // the <=100 tier and shows 900人学习.
            holder.tv_num.setText("200+人学习");
        }
        else if (person<=50){holder.tv_num.setText(person*21+"人学习");}
        else if (person<=100){holder.tv_num.setText(person*15+"人学习");}
        else if (person<=200){holder.tv_num.setText(person*12+"人学习");}
        else if (person<=500){holder.tv_num.setText(person*9+"人学习");}
        else if (person<=999){holder.tv_num.setText(person*5+"人学习");}
        else if (person>=1000){holder.tv_num.setText(person*4+"人学习");}
        // Labels 1 to 4 each show the badge with their own icon and pad the name with leading
        // spaces. Any other label hides the badge and shows the name unpadded, so both view states
        // are reset on every bind.
        if (hotPushList1.get(position).getCertCourseLabel() == 1) {
            holder.iv_tab.setVisibility(View.VISIBLE);
            holder.tv_name.setText("                " + hotPushList1.get(position).getCertCourseName());
            Glide.with(mContext).load(R.mipmap.icon_more).into(holder.iv_tab);
        } else if (hotPushList1.get(position).getCertCourseLabel() == 2) {
            holder.tv_name.setText("                " + hotPushList1.get(position).getCertCourseName());
            holder.iv_tab.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.icon_top).into(holder.iv_tab);
        }else if (hotPushList1.get(position).getCertCourseLabel() == 3) {
            holder.tv_name.setText("                " + hotPushList1.get(position).getCertCourseName());
            holder.iv_tab.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.icon_pre_home3).into(holder.iv_tab);
        }else if (hotPushList1.get(position).getCertCourseLabel() == 4) {
            holder.tv_name.setText("                " + hotPushList1.get(position).getCertCourseName());
            holder.iv_tab.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.icon_pre_home4).into(holder.iv_tab);
        }
        else {
            holder.tv_name.setText(""+hotPushList1.get(position).getCertCourseName());
            holder.iv_tab.setVisibility(View.GONE);
        }
        // The listener captures the bind-time position and sends that entry's course id to
        // PublicCertCourseDetailActivity as the certCourseId extra.
        holder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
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
        // Item ids are simply the positions.
        return position;
    }
    /**
     * Holds the row's views, looked up once when the row is inflated so that every later bind
     * reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final RoundImageView iv_course_image1;
        private final TextView tv_name, tv_price, tv_num,tv_yuan;
        private final ImageView iv_tab;
        private final LinearLayout rl_bg;
        public ViewHolder(@NonNull View view) {
            super(view);
            iv_course_image1 = view.findViewById(R.id.iv_course_image1);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
            tv_num = view.findViewById(R.id.tv_num);
            tv_yuan = view.findViewById(R.id.tv_yuan);
            iv_tab = view.findViewById(R.id.iv_tab);
            rl_bg = view.findViewById(R.id.rl_bg);
        }
    }
}
