/*
 * Draws the same numbered answer-card cells from a list of finished answers. Each cell is colored
 * by its entry's isRight value rather than by answer content. getView reuses item_examine_card
 * views through a ViewHolder tag and picks one of three backgrounds per cell.
 */
package com.velvinor.neuedu.activities.examination.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.bean.ExaminationRealFinishedBean;
import com.velvinor.neuedu.utils.UIHelper;

import java.util.List;

public class ExaminationCardFinishAdapter extends BaseAdapter {
    private List<ExaminationRealFinishedBean.DataDTO.AnswerVoListDTO> mBean;
    private Context mContext;
    /**
     * Shared across calls and overwritten each time getView binds a cell.
     */
    private ViewHolder holder;

    public ExaminationCardFinishAdapter(Context context, List<ExaminationRealFinishedBean.DataDTO.AnswerVoListDTO> bean) {
        mBean = bean;
        mContext = context;
    }

    @Override
    public int getCount() {
        if (UIHelper.isNullForList(mBean)) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already carries its ViewHolder as a tag, so findViewById runs only when
        // a new view is inflated.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_examine_card, null);
            holder = new ViewHolder();
            holder.tv_answers = convertView.findViewById(R.id.tv_answers);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Shows position plus one: position 4 reads "5".
        holder.tv_answers.setText(position+1+"");
        // isRight 0 gets the white background with #5889FF text, and 1 gets bg_examine_card_org.
        // Every other value, such as 2 or -1, gets the blue background. getIsRight is called again
        // for each branch tested.
        if(mBean.get(position).getIsRight()==0) {
            holder.tv_answers.setTextColor(Color.parseColor("#5889FF"));
            holder.tv_answers.setBackgroundResource(R.drawable.bg_examine_card_white);
        }else if(mBean.get(position).getIsRight()==1) {
            holder.tv_answers.setTextColor(Color.parseColor("#ffffffff"));
            holder.tv_answers.setBackgroundResource(R.drawable.bg_examine_card_org);
        }else{
            holder.tv_answers.setTextColor(Color.parseColor("#ffffffff"));
            holder.tv_answers.setBackgroundResource(R.drawable.bg_examine_card_blue);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_answers;
    }
}
