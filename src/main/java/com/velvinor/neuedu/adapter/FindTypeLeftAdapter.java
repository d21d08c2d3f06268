/*
 * Binds a vertical list of category names in which one entry is highlighted and the rows around it
 * get gray backgrounds. selected() rewrites the flags on every bean in the shared list: selected,
 * selectedBefore, topSelected, bottomSelected and allRound. It then asks for a full rebind, and
 * convert() turns those flags into marker visibility, a marker animation, text colour, weight and
 * background. The adapter holds a reference to the same list the base adapter displays, so the
 * flags set in selected() are exactly what convert() reads.
 */
package com.velvinor.neuedu.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.anim.ScaleAnim;
import com.velvinor.neuedu.entity.response.FindTypeResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindTypeLeftAdapter extends BaseQuickAdapter<FindTypeResponse.DataBean, BaseViewHolder> {

    private Context mContext;

    /**
     * Same list instance the base adapter renders; setNewData below keeps the two pointing at one
     * list.
     */
    private List<FindTypeResponse.DataBean> mData;

    public FindTypeLeftAdapter(Context context, List<FindTypeResponse.DataBean> data) {
        super(R.layout.item_find_type_left, data);
        mContext = context;
        mData = data;
    }

    @Override
    public void setNewData(List<FindTypeResponse.DataBean> data) {
        mData = data;
        super.setNewData(data);
    }

    @Override
    public long getItemId(int position) {
        // Reports the bean's type id as the item id instead of the row position.
        return mData.get(position).getTypeId();
    }

    @Override
    protected void convert(BaseViewHolder helper, FindTypeResponse.DataBean item) {
        TextView textView = helper.getView(R.id.tv_type_name);
        textView.setText(item.getTypeName());
        TextView tvBlue = helper.getView(R.id.tv_blue);
        // A newly selected row animates the marker in and gets the selected background, colour and
        // bold text.
        if (item.isSelected()) {
            ScaleAnim scaleAnim = new ScaleAnim();
            scaleAnim.viewScaleShake(200, 0, tvBlue, new float[]{0f, 1f, 0f, 1f, 0.5f, 0.5f}, null);
            tvBlue.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.drawable.bg_find_type_left_selected);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_color_find_type_left));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvBlue.setVisibility(View.INVISIBLE);
            // The row that was selected before this rebind plays the same animation with its first
            // four values reversed.
            if (item.isSelectedBefore()) {
                ScaleAnim scaleAnim = new ScaleAnim();
                scaleAnim.viewScaleShake(200, 0, tvBlue, new float[]{1f, 0f, 1f, 0f, 0.5f, 0.5f}, null);
            }
            if (!item.isBottomSelected() &&
                    !item.isTopSelected()) {
                textView.setBackgroundResource(R.drawable.bg_find_type_left_unselected);
            }
            textView.setTextColor(mContext.getResources().getColor(R.color.assess_text_color_default));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // These three checks run after the selected and unselected branches and in this order, so
        // a later flag overrides an earlier background: all-round beats top, and top beats bottom.
        if (item.isBottomSelected()) {
            textView.setBackgroundResource(R.drawable.bg_find_type_left_gray_bottom);
        }

        if (item.isTopSelected()) {
            textView.setBackgroundResource(R.drawable.bg_find_type_left_gray_top);
        }

        if (item.isAllRound()) {
            textView.setBackgroundResource(R.drawable.bg_find_type_left_gray_all);
        }
    }

    /**
     * Position must lie in 0..size-1, or get() throws. With five items and position 2, item 2 is
     * selected, item 1 gets top, and items 3 and 0 get bottom. With position 1, item 0 gets top,
     * bottom and all-round, and its all-round background wins in convert().
     */
    public void selected(int position) {
        for (FindTypeResponse.DataBean dataBean : mData) {
            // Records the previously selected row so convert() can play the reverse animation on
            // it.
            if (dataBean.isSelected()) {
                dataBean.setSelectedBefore(true);
            } else {
                dataBean.setSelectedBefore(false);
            }
            dataBean.setSelected(false);
            dataBean.setBottomSelected(false);
            dataBean.setTopSelected(false);
            dataBean.setAllRound(false);
        }
        mData.get(position).setSelected(true);
        if (position != 0) {
            mData.get(position - 1).setTopSelected(true);
            mData.get(0).setBottomSelected(true);
        }
        if (position != (mData.size() - 1)) {
            mData.get(position + 1).setBottomSelected(true);
        }

        if (position == 1) {
            mData.get(0).setAllRound(true);
        }
        notifyDataSetChanged();
    }
}
