/*
 * Shows related certification courses as cards in a RecyclerView, one card per entry in the list
 * given to the constructor. onBindViewHolder loads the cover with Glide and fills in the name, the
 * price and a learner-count text. It also wires each card to open the course detail screen. The
 * list is held by reference, so the caller's later changes appear only after a notify call.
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

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.certcourse.PublicCertCourseDetailActivity;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.velvinor.neuedu.component.RoundImageView;
import com.velvinor.neuedu.entity.response.GetRelatedCertListResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CertListAdapter extends RecyclerView.Adapter<CertListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Backs every row; the row count and all bound values are read from it by position.
     */
    private List<GetRelatedCertListResponse.DataDTO> hotPushList1;
    private ViewHolder holder;

    public CertListAdapter(BaseFragmentActivity mContext, List<GetRelatedCertListResponse.DataDTO> eduCourseTypeListDTOList) {
        this.mContext = mContext;
        this.hotPushList1 = eduCourseTypeListDTOList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so item_home_pre's own layout params take
        // effect.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pre, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Placeholder while loading and fallback for a null image URL; the RoundedCorners radius
        // is 6 px.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.course_image_default);
        requestOptions.fallback(R.mipmap.course_image_default);
        RequestOptions.circleCropTransform();
        requestOptions.transforms(new RoundedCorners(6));
        Glide.with(mContext)
                .load(hotPushList1.get(position).getImageUrl())
                .apply(requestOptions)
                .into(holder.iv_course_image1);

        holder.tv_name.setText("" + hotPushList1.get(position).getCertCourseName());
        // Only the exact text "0.0" counts as free: it shows 免费 and hides the currency label. Any
        // other price text, such as "0" or "9.9", is shown as is with the label.
        if (hotPushList1.get(position).getCertCoursePrice().equals("0.0")) {
            holder.tv_price.setText("免费");
            holder.tv_yuan.setVisibility(View.GONE);
        } else {
            holder.tv_yuan.setVisibility(View.VISIBLE);
            holder.tv_price.setText("" + hotPushList1.get(position).getCertCoursePrice());
        }

        // The shown count is a tiered multiple of userTotal rather than the value itself. Below 20
        // shows a fixed "200+"; 20–50 is multiplied by 21, 51–100 by 15, 101–200 by 12, 201–500 by
        // 9, 501–999 by 5, and 1000 or more by 4. For example 30 gives 630 and 150 gives 1800.
        int userTotal = hotPushList1.get(position).getUserTotal();

        if (userTotal < 20) {
            holder.tv_num.setText("200+人学习");
        } else if (userTotal == 21 || userTotal <= 50) {
            holder.tv_num.setText(21 * userTotal + "人学习");
        } else if (userTotal == 51 || userTotal <= 100) {
            holder.tv_num.setText(15 * userTotal + "人学习");
        } else if (userTotal == 101 || userTotal <= 200) {
            holder.tv_num.setText(12 * userTotal + "人学习");
        } else if (userTotal == 201 || userTotal <= 500) {
            holder.tv_num.setText(9 * userTotal + "人学习");
        } else if (userTotal == 501 || userTotal <= 999) {
            holder.tv_num.setText(5 * userTotal + "人学习");
        } else if (userTotal >= 1000) {
            holder.tv_num.setText(4 * userTotal + "人学习");
        }

        // The tag icon in the shared layout is hidden on every card here.
        holder.iv_tab.setVisibility(View.GONE);
        // On click the list is read at the bound position and its certCourseId is passed to the
        // detail activity.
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
        // The item id is just the position, so it changes when rows move.
        return position;
    }

    /**
     * Looks up the card's views once per inflated row so binding does not repeat the lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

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
            rl_bg = (LinearLayout) view.findViewById(R.id.rl_bg);
            tv_yuan = (TextView) view.findViewById(R.id.tv_yuan);



        }

    }
}
