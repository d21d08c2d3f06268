/*
 * Binds a list of coupon entries to rows that show each coupon's name, its denomination as a
 * negative amount, and a right-hand icon chosen by the entry's isSelect flag. Rows are inflated
 * once and then recycled through a ViewHolder kept in the row's tag. Every bind rereads the entry,
 * so a change to isSelect shows up once the list redraws that row.
 */
package com.velvinor.neuedu.dialog.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.entity.OrderCouponBean;
import com.velvinor.neuedu.utils.Tools;
import com.velvinor.neuedu.utils.UIHelper;

import java.util.List;

public class OrderConfirmDialogAdapter extends BaseAdapter {

    private List<OrderCouponBean.DataDTO> mBean;
    private Context mContext;

    private Drawable drawableNormal;
    private Drawable drawableSelected;

    public OrderConfirmDialogAdapter(Context context,List<OrderCouponBean.DataDTO> bean) {
        this.mBean = bean;
        this.mContext =context;
        // Both icons are loaded once per adapter, and every row shares the same two Drawable
        // objects.
        drawableNormal= mContext.getResources().getDrawable(R.mipmap.img_confirm_dialog_n);
        drawableSelected = mContext.getResources().getDrawable(R.mipmap.img_confirm_dialog_s);
    }


    @Override
    public int getCount() {

        // A list that UIHelper.isNullForList flags gives zero rows, so the list view never asks
        // for a position in it.
        if(UIHelper.isNullForList(mBean)){

            return 0;
        }

        return mBean.size();
    }

    @Override
    public Object getItem(int position) {
        return mBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private ViewHolder holder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView  = View.inflate(mContext, R.layout.item_order_confirm_dialog, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }
        // These lookups run on every bind, for new and recycled rows alike, so the holder always
        // points at this row's own views.
        holder.tv_title=(TextView)convertView.findViewById(R.id.tv_title);
        holder.tv_price=(TextView)convertView.findViewById(R.id.tv_price);
        holder.tv_title.setText(mBean.get(position).getCouponName()+"");
        holder.tv_price.setText("- ¥"+Tools.formatDouble(Double.valueOf(mBean.get(position).getCouponDenomination())));
        // One of the two icons is set on every bind because a recycled row still carries the icon
        // from the entry it showed before.
        if(mBean.get(position).isSelect()){
            holder.tv_price.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableSelected,null);
        }else{
            holder.tv_price.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableNormal,null);
        }

        return convertView;

    }

    class ViewHolder {
        ImageView iv_banner;
        TextView tv_title;
        TextView tv_price;
    }
}
