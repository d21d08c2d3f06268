/*
 * Feeds a list widget with learning camps, one row per camp. Each row shows a rounded banner
 * image, the camp name, the sign-up count, and either a price or a free label. Rows are recycled
 * through a ViewHolder kept in each inflated view's tag, so the child lookups run once per
 * inflated row. The constructor stores the caller's list reference as given.
 */
package com.velvinor.neuedu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.entity.response.CampGroupInfoResponse;
import com.velvinor.neuedu.utils.Tools;
import com.velvinor.neuedu.utils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CampCompanyClassAdapter extends BaseAdapter {

    private List<CampGroupInfoResponse.DataDTO.LearningCampVosDTO>mBean;
    private Context mContext;

    public CampCompanyClassAdapter(Context mContext,List<CampGroupInfoResponse.DataDTO.LearningCampVosDTO>mBean){
        this.mBean=mBean;
        this.mContext=mContext;
    }
    @Override
    public int getCount() {
        // Gives zero rows whenever UIHelper.isNullForList is true for the list. Otherwise there is
        // one row per camp.
        return UIHelper.isNullForList(mBean)?0: mBean.size();
    }

    @Override
    public Object getItem(int position) {
        return mBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so the same camp can get a different id after the list
        // changes.
        return position;
    }
    private ViewHolder holder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated and has its children looked up. A recycled row gets its
        // holder back from the tag instead.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_camp_company_class, null);
            holder = new ViewHolder();
            holder.iv_banner = (ImageView) convertView.findViewById(R.id.iv_banner);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_signup = (TextView) convertView.findViewById(R.id.tv_signup);
            holder.tv_yuan = (TextView) convertView.findViewById(R.id.tv_yuan);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RequestOptions options = new RequestOptions();
        RequestOptions.circleCropTransform();
        // The default course image shows while the banner loads and when the image URL is null.
        // RoundedCorners(6) rounds the corners by 6 pixels.
        options.placeholder(R.mipmap.course_image_default);
        options.fallback(R.mipmap.course_image_default);
        options.transforms(new RoundedCorners(6));
        Glide.with(mContext)
                .load(mBean.get(position).getImageUrl())
                .apply(options) //应用配置
                .into(holder.iv_banner);
        // String concatenation turns a null camp name into the text "null" instead of throwing.
        holder.tv_title.setText(""+mBean.get(position).getCampName()+"");
        // The count is followed by "人报名", so a count of 12 reads "12人报名".
        holder.tv_signup.setText(mBean.get(position).getNum()+"人报名");
        // This is an exact comparison, so only a price of exactly 0.0 shows "免费" and hides the
        // currency label. INVISIBLE keeps the label's space, so the price text does not shift
        // between free and paid rows.
        if (mBean.get(position).getPrice() == 0.0) {
            holder.tv_yuan.setVisibility(View.INVISIBLE);
            holder.tv_price.setText("免费");
        } else {
            holder.tv_yuan.setVisibility(View.VISIBLE);
            holder.tv_price.setText(Tools.formatDouble(mBean.get(position).getPrice()));
        }
        return convertView;
    }


    class ViewHolder {
        ImageView iv_banner;
        TextView tv_title,tv_price,tv_signup,tv_yuan;
    }

}
