/*
 * Turns a list of preferred-course entries into RecyclerView rows inflated from item_home_new_pre.
 * For each row onBindViewHolder loads the cover with Glide, chooses between the special price and
 * the pay price, shows or hides the badge views, turns the visit count into a scaled learner count
 * and sets a click that opens SingleCourseDetailActivity for that course. The adapter keeps the
 * caller's list by reference, so item count, binds and clicks all read whatever that list holds
 * when they run.
 */
package com.velvinor.neuedu.adapter.CourseSquare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.velvinor.neuedu.component.RoundImageView;
import com.velvinor.neuedu.entity.response.getHomeCertListResponse;
import com.velvinor.neuedu.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeNewAdapter extends RecyclerView.Adapter<HomeNewAdapter.ViewHolder> {

    /**
     * Declared as Context but only ever set from the BaseFragmentActivity constructor argument, so
     * it is an activity; Glide loads and the detail-screen launch both go through it.
     */
    private Context mContext;
    private List<getHomeCertListResponse.DataDTO.PreferredCourseListDTO> hotPushList1;

    private ViewHolder holder;

    public HomeNewAdapter(BaseFragmentActivity mContext, List<getHomeCertListResponse.DataDTO.PreferredCourseListDTO> hotPushList1) {
        this.mContext = mContext;
        this.hotPushList1 = hotPushList1;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_new_pre, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HomeNewAdapter.ViewHolder holder, int position) {

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.course_image_default);//占位符
        options.fallback(R.mipmap.course_image_default);//设置空资源URL或null时将显示什么资源
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        options.transforms(new RoundedCorners(6));//圆角
        // Glide ties the load to mContext's lifecycle, and loading into the view clears any
        // earlier request on this recycled ImageView, so an old cover cannot land on a rebound
        // row.
        Glide.with(mContext).load(hotPushList1.get(position).getImageUrl())
                .apply(options)
                .into(holder.iv_course_image1);

        // setFlags replaces the paint's whole flag set with these two, so the text is drawn struck
        // through and anti-aliased.
        holder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置删除线
        // Appending an empty string makes the argument a String, so the CharSequence overload of
        // setText is used.
        holder.tvPrice.setText(Tools.formatDouble(hotPushList1.get(position).getPayPrice())+"");

        // 是否为限时
        if(hotPushList1.get(position).getSpecialStatus() == 1){
            // For a limited-time entry the special price alone decides the text: zero shows the
            // free label and hides tvYuan, anything else shows tvYuan next to the Tools-formatted
            // special price.
            if(hotPushList1.get(position).getSpecialPrice()==0){
                holder.tvYuan.setVisibility(View.GONE);
                holder.tvSpecialPrice.setText("免费");
            }else{
                holder.tvYuan.setVisibility(View.VISIBLE);
                holder.tvSpecialPrice.setText(Tools.spanStringForPrice(hotPushList1.get(position).getSpecialPrice()));
            }
            holder.tvPrice.setVisibility(View.GONE);
            holder.tv_special.setVisibility(View.VISIBLE);
        }else{
            // Every branch sets each view it touches to VISIBLE or GONE, because a recycled row
            // would otherwise keep the state left by the previous entry.
            holder.tvPrice.setVisibility(View.GONE);
            holder.tv_special.setVisibility(View.GONE);
            if(hotPushList1.get(position).getPayPrice()==0){
                holder.tvYuan.setVisibility(View.GONE);
                holder.tvSpecialPrice.setText("免费");
            }else{
                holder.tvYuan.setVisibility(View.VISIBLE);
                holder.tvSpecialPrice.setText(Tools.spanStringForPrice(hotPushList1.get(position).getPayPrice()));
            }
        }
        // selectedStatus 1 shows tv_icon; any other value hides it.
        if(hotPushList1.get(position).getSelectedStatus() == 1){
            holder.tv_icon.setVisibility(View.VISIBLE);
        }else{
            holder.tv_icon.setVisibility(View.GONE);
        }

        // 按访问量所在区间乘以不同倍数显示学习人数
        int num=hotPushList1.get(position).getVisitQuantity();
        // The checks cover every int, so exactly one setText runs: under 20 shows a fixed 200+, 20
        // to 50 multiplies by 21, 51 to 100 by 15, 101 to 200 by 12, 201 to 500 by 9, 501 to 999
        // by 5 and 1000 up by 4. For example 30 gives 630, 150 gives 1800 and 1200 gives 4800;
        // negative counts fall into the first branch.
        if(hotPushList1.get(position).getVisitQuantity()<20){
            holder.tv_num.setText("200+"+"人学习");
        }else if(hotPushList1.get(position).getVisitQuantity()<=50){
            holder.tv_num.setText(num*21+"人学习");
        }else if(hotPushList1.get(position).getVisitQuantity()>50){
            if(hotPushList1.get(position).getVisitQuantity()<=100){
                holder.tv_num.setText(num*15+"人学习");
            }else if(hotPushList1.get(position).getVisitQuantity()>100){
                if(hotPushList1.get(position).getVisitQuantity()<=200){
                    holder.tv_num.setText(num*12+"人学习");
                }else if(hotPushList1.get(position).getVisitQuantity()>200){
                    if(hotPushList1.get(position).getVisitQuantity()<=500){
                        holder.tv_num.setText(num*9+"人学习");
                    }else if(hotPushList1.get(position).getVisitQuantity()>500){
                        if(hotPushList1.get(position).getVisitQuantity()<=999){
                            holder.tv_num.setText(num*5+"人学习");
                        }else if(hotPushList1.get(position).getVisitQuantity()>999){
                            if(hotPushList1.get(position).getVisitQuantity()>=1000){
                                holder.tv_num.setText(num*4+"人学习");
                            }
                        }
                    }
                }
            }
        }
        holder.tv_name.setText(hotPushList1.get(position).getCourseName() + "");
        holder.iv_tab.setVisibility(View.GONE);
        // A new listener is set on each bind, so it holds the position of the latest bind and
        // reads the entry from the list only when the row is tapped.
        holder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, SingleCourseDetailActivity.class);
                intent.putExtra("courseId", hotPushList1.get(position).getCourseId());
                intent.putExtra("selectPage",0);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return hotPushList1.size();
    }
    //getItemId是获取内容资源id
    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it shifts when entries are inserted or removed before
        // it.
        return position;
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private final RoundImageView iv_course_image1;
        private final TextView tv_name;
        private final TextView tvPrice;
        private final TextView tv_num;
        private final ImageView iv_tab;
        private final View rl_bg;
        private final TextView tvSpecialPrice;
        private final TextView tv_special;
        private final TextView tvYuan;
        private final TextView tv_icon;

        public ViewHolder(View view) {
            super(view);
            iv_course_image1 = (RoundImageView) view.findViewById(R.id.iv_course_image1);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            iv_tab = (ImageView) view.findViewById(R.id.iv_tab);
            rl_bg = view.findViewById(R.id.rl_bg);
            tvSpecialPrice = view.findViewById(R.id.tv_special_price);
            tv_special = view.findViewById(R.id.tv_special);
            tvYuan = view.findViewById(R.id.tv_yuan);
            tv_icon = view.findViewById(R.id.tv_icon);
        }
    }
}
