/*
 * Feeds a grid or list of numbered answer-card cells, one per question in mBean. getCount decides
 * how many cells exist. getView inflates or reuses an item_examine_card view, labels it with the
 * 1-based question number and paints it by whether that question has answer content. The list
 * given to the constructor is kept by reference, so edits to it appear once the view refreshes.
 */
package com.velvinor.neuedu.activities.examination.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.bean.ExaminationTestHomeResponse;
import com.velvinor.neuedu.utils.UIHelper;

import java.util.List;

public class ExaminationCardAdapter extends BaseAdapter {
    /**
     * Held by reference and never copied. The constructor accepts any value, including an absent
     * list, which getCount handles.
     */
    private List<ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO> mBean;
    private Context mContext;
    /**
     * Reassigned on every getView call, so it only holds the holder of the cell being bound at
     * that moment.
     */
    private ExaminationCardAdapter.ViewHolder holder;

    public ExaminationCardAdapter(Context context, List<ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO> bean) {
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_examine_card, null);
            holder = new ExaminationCardAdapter.ViewHolder();
            holder.tv_answers = convertView.findViewById(R.id.tv_answers);
            convertView.setTag(holder);
        }else{
            holder = (ExaminationCardAdapter.ViewHolder) convertView.getTag();
        }
        // Integer addition runs before string concatenation: position 0 gives "1" and position 9
        // gives "10".
        holder.tv_answers.setText(position+1+"");
        // Only a non-null, non-empty answerContent counts here. Both null and "" fall to the white
        // cell with #5889FF text.
        if(mBean.get(position).getAnswerContent()!=null&&!mBean.get(position).getAnswerContent().equals("")) {
            holder.tv_answers.setTextColor(Color.parseColor("#ffffffff"));
            holder.tv_answers.setBackgroundResource(R.drawable.bg_examine_card_blue);
        }else{
            holder.tv_answers.setTextColor(Color.parseColor("#5889FF"));
            holder.tv_answers.setBackgroundResource(R.drawable.bg_examine_card_white);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_answers;
    }
}
