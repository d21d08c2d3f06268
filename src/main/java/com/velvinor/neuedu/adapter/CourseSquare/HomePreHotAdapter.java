/*
 * Turns a list of certificate-course entries into rows inflated from item_home_pre, the same
 * layout HomePopAdapter uses. Each bind loads the cover with Glide, shows the price or a free
 * label with the currency view toggled, scales the learner count, picks a label icon by
 * certCourseLabel and sets a click that opens PublicCertCourseDetailActivity for the entry's
 * certCourseId. All data comes from the caller's list, held by reference and read by position at
 * bind, count and click time.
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

public class HomePreHotAdapter extends RecyclerView.Adapter<HomePreHotAdapter.ViewHolder> {

    /**
     * Only ever set from the BaseFragmentActivity argument, so it is an activity; used for Glide
     * loads and to start the detail screen.
     */
    private Context mContext;
    private List<getHomeCertListResponse.DataDTO.HotPushListDTO> hotPushList1;
    private ViewHolder holder;

    public HomePreHotAdapter(BaseFragmentActivity mContext, List<getHomeCertListResponse.DataDTO.HotPushListDTO> hotPushList1) {
        this.mContext = mContext;
        this.hotPushList1 = hotPushList1;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent still
        // supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pre, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HomePreHotAdapter.ViewHolder holder, int position) {

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.course_image_default);//占位符
        options.fallback(R.mipmap.course_image_default);//设置空资源URL或null时将显示什么资源
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        options.transforms(new RoundedCorners(6));//圆角
        Glide.with(mContext).load(hotPushList1.get(position).getImageUrl())
                .apply(options)
                .into(holder.iv_course_image1);


        // A price of exactly 0 shows the free label and hides tv_yuan; any other price shows its
        // String form next to tv_yuan. Both branches set tv_yuan's visibility because a recycled
        // row keeps whatever the previous entry left.
        if (hotPushList1.get(position).getCertCoursePrice() == 0) {
            holder.tv_price.setText("免费");
            holder.tv_yuan.setVisibility(View.GONE);
        } else {
            holder.tv_price.setText(hotPushList1.get(position).getCertCoursePrice() + "");
            holder.tv_yuan.setVisibility(View.VISIBLE);
        }

        // 按学习人数所在区间乘以不同倍数显示
        int num=hotPushList1.get(position).getUserTotal();
        // Every int reaches exactly one setText: 19 shows 200+, 20 gives 420, 60 gives 900, 120
        // gives 1440, 250 gives 2250, 800 gives 4000 and 2000 gives 8000, the multiplier falling
        // from 21 to 4 as the range rises.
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
        // Labels 1, 2, 3 and 4 map to icon_more, icon_top, icon_pre_home3 and icon_pre_home4, each
        // shown in iv_tab with the name prefixed by sixteen spaces; any other value hides iv_tab
        // and leaves the name unpadded.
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
            // Resetting both name and icon here undoes the padding and icon a recycled row may
            // carry from a labelled entry.
            holder.tv_name.setText(hotPushList1.get(position).getCertCourseName() + "");
            holder.iv_tab.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, so it holds the latest bound position and reads the
        // entry only when the row is tapped.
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
        private final TextView tv_price;
        private final TextView tv_num;
        private final ImageView iv_tab;
        private final LinearLayout rl_bg;
        private final TextView tv_yuan;

        public ViewHolder(View view) {
            super(view);
            iv_course_image1 = (RoundImageView) view.findViewById(R.id.iv_course_image1);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            iv_tab = (ImageView) view.findViewById(R.id.iv_tab);
            rl_bg = view.findViewById(R.id.rl_bg);
            // Every bind calls setVisibility on this view, so item_home_pre must contain a tv_yuan
            // view.
            tv_yuan = view.findViewById(R.id.tv_yuan);
        }
    }
}
