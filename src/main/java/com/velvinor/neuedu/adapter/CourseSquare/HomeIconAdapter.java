/*
 * Shows certification course types as square icon tiles in a RecyclerView. Each bind sizes the
 * tile from the screen width, loads the type icon with Picasso and sets the type name. A tap opens
 * the special certification screen for that type. The list passed in is held by reference and read
 * by position for both binding and clicks.
 */
package com.velvinor.neuedu.adapter.CourseSquare;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.SpecialTechnicalCertificationActivity;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.velvinor.neuedu.entity.response.GetAllCertCourseTypeResonse;
import com.velvinor.neuedu.utils.ViewUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeIconAdapter extends RecyclerView.Adapter<HomeIconAdapter.ViewHolder> {

    private Context mContext;
    private List<GetAllCertCourseTypeResonse.DataDTO> hotPushList1;
    private ViewHolder holder;
    private int mScreenWidthsize;
    private int mScreenWidth;

    public HomeIconAdapter(BaseFragmentActivity mContext, List<GetAllCertCourseTypeResonse.DataDTO> eduCourseTypeListDTOList) {
        this.mContext = mContext;
        this.hotPushList1 = eduCourseTypeListDTOList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icom, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Screen width is read again on every bind. On a 1080 px screen each tile is (1080-100)/4
        // = 245 px per side, and integer division drops any remainder.
        mScreenWidthsize = ViewUtil.getScreenWidth(mContext);
        ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) holder.rl_bg.getLayoutParams(); //取控件rl_bg当前的布局参数
        linearParams.width = (mScreenWidthsize-100) / 4;// 宽设为(屏宽-100)的四分之一
        linearParams.height = (mScreenWidthsize-100) / 4;// 高与宽相同

        holder.rl_bg.setLayoutParams(linearParams); //使设置好的布局参数应用到控件rl_bg上
        holder.tv_icon.setText(hotPushList1.get(position).getTypeName());
        // fit() resizes the image to the ImageView's measured size, so the request waits until the
        // view has been laid out.
        Picasso.with(mContext)
                .load(hotPushList1.get(position).getIconImg())
                .fit()
                .into(holder.iv_icon);

        holder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both extras are sent as strings via String.valueOf, so the receiving activity
                // has to read them as strings.
                Intent intent = new Intent(mContext, SpecialTechnicalCertificationActivity.class);
                intent.putExtra("typeId", String.valueOf(hotPushList1.get(position).getTypeId()));
                intent.putExtra("typename", String.valueOf(hotPushList1.get(position).getTypeName()));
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
        // The item id is just the position, so it shifts when the list changes.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_icon;
        private final TextView tv_icon;
        private final RelativeLayout rl_bg;

        public ViewHolder(View view) {
            super(view);
            iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
            tv_icon = (TextView) view.findViewById(R.id.tv_icon);
            rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);


        }

    }
}
