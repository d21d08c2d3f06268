/*
 * Shows a list of top certificate-course images as tappable tiles inflated from item_home_top.
 * Every bind sizes the tile's ImageView from the width the caller passed to the constructor, then
 * Picasso loads the entry's top image into it. Tapping a tile opens
 * SpecialTechnicalCertificationActivity with the entry's typeId as a String extra.
 */
package com.velvinor.neuedu.adapter.CourseSquare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.SpecialTechnicalCertificationActivity;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.velvinor.neuedu.entity.response.GetTopCertCourseListResonse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeTopAdapter extends RecyclerView.Adapter<HomeTopAdapter.ViewHolder> {

    private Context mContext;
    private List<GetTopCertCourseListResonse.DataDTO> hotPushList1;
    /**
     * Width from the caller; every tile size is derived from it.
     */
    private long mScreenWidthsize = 0;
    private int mScreenWidth;
    private ViewHolder holder;

    public HomeTopAdapter(BaseFragmentActivity mContext, List<GetTopCertCourseListResonse.DataDTO> hotPushList1,long mScreenWidthsize) {
        this.mContext = mContext;
        this.hotPushList1 = hotPushList1;
        this.mScreenWidthsize=mScreenWidthsize;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_top, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HomeTopAdapter.ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.iv_hometop.getLayoutParams();
        // Layout params take pixels, so the caller's width is treated as pixels: 120 is subtracted
        // and the rest halved in long arithmetic, then the height is that half divided by 1.7 and
        // truncated. For a width of 1080 the tile is 480 wide and 282 high (480 / 1.7 = 282.35).
        layoutParams.width = (int) ((mScreenWidthsize - 120)/2);
        layoutParams.height = (int) (((mScreenWidthsize - 120)/2 )/1.7);
        holder.iv_hometop.setLayoutParams(layoutParams);
        // fit() waits until the ImageView is measured and resizes the image to exactly those
        // bounds.
        Picasso.with(mContext).load(hotPushList1.get(position).getTopImg()).fit().into(holder.iv_hometop);
        holder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SpecialTechnicalCertificationActivity.class);
                // String.valueOf turns typeId into a String, so the receiving screen must read
                // this extra as a String.
                intent.putExtra("typeId",String.valueOf(hotPushList1.get(position).getTypeId()));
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
        return position;
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        private final ImageView iv_hometop;
        private final RelativeLayout rl_bg;
        public ViewHolder(View view) {
            super(view);
            iv_hometop = (ImageView) view.findViewById(R.id.iv_hometop);
            rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
        }
    }
}
