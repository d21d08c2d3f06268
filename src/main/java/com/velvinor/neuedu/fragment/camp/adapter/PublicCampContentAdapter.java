/*
 * Turns each camp group in a list into a row showing a rounded logo and a name. The adapter reads
 * the list it was given on every call, so changes the caller makes appear after the next refresh.
 * getCount returns 0 whenever UIHelper.isNullForList flags the list, and then no rows are
 * requested.
 */
package com.velvinor.neuedu.fragment.camp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.entity.response.CampGroupListResponse;
import com.velvinor.neuedu.utils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 学堂广场的政企学堂列表：每行显示学堂（企业）的图标和名称。列表由调用方持有并更新，更新后调用 notifyDataSetChanged。
 */
public class PublicCampContentAdapter extends BaseAdapter {

    private Context mContext;
    private List<CampGroupListResponse.DataDTO> mBean;

    public PublicCampContentAdapter(Context mContext, List<CampGroupListResponse.DataDTO> mBean) {
        this.mContext = mContext;
        this.mBean = mBean;
    }

    @Override
    public int getCount() {
        return UIHelper.isNullForList(mBean) ? 0 : mBean.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds or null check, so position must be below getCount.
        return mBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when entries are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled. A new row is inflated and its two child views are cached in a
        // ViewHolder tag only when convertView is null; otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_public_camp_content, null);
            holder = new ViewHolder();
            holder.iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A new options object is built for each row. The default course image shows while loading
        // and when the logo URL is null, and corners are rounded with a 6-pixel radius.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.course_image_default);
        options.fallback(R.mipmap.course_image_default);
        options.transforms(new RoundedCorners(6));
        // Loading into a recycled ImageView replaces the request that earlier row had pending, so
        // a stale logo does not land in the reused row.
        Glide.with(mContext)
                .load(mBean.get(position).getLogoUrl())
                .apply(options)
                .into(holder.iv_logo);
        holder.tv_name.setText(mBean.get(position).getLearningGroupName());
        return convertView;
    }

    class ViewHolder {
        ImageView iv_logo;
        TextView tv_name;
    }
}
