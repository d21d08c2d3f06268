/*
 * Turns a list of certificate-course entries into rows inflated from item_home_pre, each showing a
 * cover, the course price, a scaled learner count and an optional label icon before the name.
 * onBindViewHolder reads everything from the entry at the given position, and tapping the row
 * opens PublicCertCourseDetailActivity with that entry's certCourseId. The caller's list is held
 * by reference and read again at every bind, count and click.
 */
package com.velvinor.neuedu.adapter.CourseSquare;

import android.annotation.SuppressLint;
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
import com.velvinor.neuedu.entity.response.getHomeCertListResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomePopAdapter extends RecyclerView.Adapter<HomePopAdapter.ViewHolder> {

    private Context mContext;
    private List<getHomeCertListResponse.DataDTO.PopularityListDTO> hotPushList1;

    private ViewHolder holder;

    public HomePopAdapter(BaseFragmentActivity mContext, List<getHomeCertListResponse.DataDTO.PopularityListDTO> hotPushList1) {
        this.mContext = mContext;
        this.hotPushList1 = hotPushList1;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pre, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HomePopAdapter.ViewHolder holder, int position) {

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.course_image_default);//占位符
        options.fallback(R.mipmap.course_image_default);//设置空资源URL或null时将显示什么资源
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        options.transforms(new RoundedCorners(6));//圆角
        // Loading into the view clears any earlier Glide request on this recycled ImageView, so a
        // previous entry's cover cannot arrive late.
        Glide.with(mContext).load(hotPushList1.get(position).getImageUrl())
                .apply(options)
                .into(holder.iv_course_image1);


        // The price is shown as the raw value turned into a String, so a price of 0 appears as a
        // number; appending the empty string also keeps setText on its CharSequence overload.
        holder.tv_price.setText(hotPushList1.get(position).getCertCoursePrice() + "");
        // 按学习人数所在区间乘以不同倍数显示
        int num=hotPushList1.get(position).getUserTotal();
        // Exactly one setText runs for any int. Worked values: 10 shows 200+, 50 gives 50×21 =
        // 1050, 100 gives 1500, 200 gives 2400, 500 gives 4500, 999 gives 4995 and 1000 gives
        // 4000.
        if(hotPushList1.get(position).getUserTotal()<20){
            holder.tv_num.setText("200+"+"人学习");
        }else if(hotPushList1.get(position).getUserTotal()<=50){
            holder.tv_num.setText(num*21+"人学习");
        }else if(hotPushList1.get(position).getUserTotal()>50){
            if(hotPushList1.get(position).getUserTotal()<=100){
                holder.tv_num.setText(num*15+"人学习");
            }else if(hotPushList1.get(position).getUserTotal()>100){
                if(hotPushList1.get(position).getUserTotal()<=200){
                    holder.tv_num.setText(num*12+"人学习");
                }else if(hotPushList1.get(position).getUserTotal()>200){
                    if(hotPushList1.get(position).getUserTotal()<=500){
                        holder.tv_num.setText(num*9+"人学习");
                    }else if(hotPushList1.get(position).getUserTotal()>500){
                        if(hotPushList1.get(position).getUserTotal()<=999){
                            holder.tv_num.setText(num*5+"人学习");
                        }else if(hotPushList1.get(position).getUserTotal()>999){
                            if(hotPushList1.get(position).getUserTotal()>=1000){
                                holder.tv_num.setText(num*4+"人学习");
                            }
                        }
                    }
                }
            }
        }
        // Labels 1 to 4 each load their own icon into iv_tab and prefix the name with sixteen
        // spaces, so the padding only appears while an icon is visible; any other label hides
        // iv_tab and sets the unpadded name, which also clears a recycled row's icon and padding.
        if(hotPushList1.get(position).getCertCourseLabel()==1){
            holder.iv_tab.setVisibility(View.VISIBLE);
            holder.tv_name.setText("                "+hotPushList1.get(position).getCertCourseName() + "");
            Glide.with(mContext).load(R.mipmap.icon_more)
                    .into(holder.iv_tab);
        }else if(hotPushList1.get(position).getCertCourseLabel()==2){
            holder.tv_name.setText("                "+hotPushList1.get(position).getCertCourseName() + "");
            holder.iv_tab.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.icon_top)
                    .into(holder.iv_tab);
        }else if(hotPushList1.get(position).getCertCourseLabel()==3){
            holder.tv_name.setText("                "+hotPushList1.get(position).getCertCourseName() + "");
            holder.iv_tab.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.icon_pre_home3)
                    .into(holder.iv_tab);
        }else if(hotPushList1.get(position).getCertCourseLabel()==4){
            holder.tv_name.setText("                "+hotPushList1.get(position).getCertCourseName() + "");
            holder.iv_tab.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.mipmap.icon_pre_home4)
                    .into(holder.iv_tab);
        }else{
            holder.tv_name.setText(hotPushList1.get(position).getCertCourseName() + "");
            holder.iv_tab.setVisibility(View.GONE);
        }
        // Replaced on each bind, so the listener holds the latest bound position and reads the
        // list only when the row is tapped.
        holder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("certCourseId",hotPushList1.get(position).getCertCourseId());
                intent.setClass(mContext, PublicCertCourseDetailActivity.class);
                // mContext is an activity, so no new-task flag is needed.
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the caller's list; after it changes the caller must still notify the adapter for
        // rows to rebind.
        return hotPushList1.size();
    }
    //getItemId是获取内容资源id
    @Override
    public long getItemId(int position) {
        return position;
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private final RoundImageView iv_course_image1;
        private final TextView tv_name;
        private final TextView tv_price;
        private final TextView tv_num;
        private final ImageView iv_tab;
        /**
         * findViewById is generic, so this assignment casts; the rl_bg view in item_home_pre must
         * be a LinearLayout or row creation throws ClassCastException.
         */
        private final LinearLayout rl_bg;

        public ViewHolder(View view) {
            super(view);
            iv_course_image1 = (RoundImageView) view.findViewById(R.id.iv_course_image1);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            iv_tab = (ImageView) view.findViewById(R.id.iv_tab);
            rl_bg = view.findViewById(R.id.rl_bg);
        }
    }
}
