/*
 * One answer option of a test question, shown as an index label, content text, a background and
 * right or wrong icons. setOptionBean fills the view from an option entry and shows it as normal
 * or selected. checkOption later reveals the result by switching to the right or wrong look. Both
 * go through changeStatus, which maps a state constant to a background drawable and a text color.
 * setOptionBean must run before checkOption, which reads the stored entry.
 */
package com.velvinor.neuedu.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.entity.response.SingleCourseStartTestResponse;

/**
 * 一题的一个选项
 */
public class MulStateTestOption extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.iv_test_right)
    ImageView ivTestRight;
    @BindView(R.id.iv_test_wrong)
    ImageView ivTestWrong;
    @BindView(R.id.tv_option_content)
    TextView tvOptionContent;
    @BindView(R.id.tv_option_index)
    TextView tvOptionIndex;
    @BindView(R.id.ll_item_bg)
    LinearLayout llItemBg;

    SingleCourseStartTestResponse.DataBean.OptionVoListBean optionBean;

    /**
     * Each constant indexes both arrays below, so the array order must follow these values.
     */
    public static final int OPTION_STATE_NORMAL = 0;
    public static final int OPTION_STATE_SELECTED = 1;
    public static final int OPTION_STATE_RIGHT = 2;
    public static final int OPTION_STATE_WRONG = 3;
    private int[] optionStateDrawAbles = new int[]{
            R.drawable.bg_test_option_normal,
            R.drawable.bg_test_option_selected,
            R.drawable.bg_test_option_right,
            R.drawable.bg_test_option_wrong,
    };

    private int[] optionTestTextColors = new int[]{
            R.color.test_option_text_color_normal,
            R.color.test_option_text_color_selected,
            R.color.test_option_text_color_right,
            R.color.test_option_text_color_wrong
    };

    public MulStateTestOption(Context context) {
        super(context);
        // Every constructor inflates the same layout into this view and then binds the fields, so
        // the child views are in place before any setter runs.
        LayoutInflater.from(context).inflate(R.layout.layout_test_new, this);
        ButterKnife.bind(this);
    }

    public MulStateTestOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_test_new, this);
        ButterKnife.bind(this);
    }

    public MulStateTestOption(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_test_new, this);
        ButterKnife.bind(this);
    }

    public MulStateTestOption(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.layout_test_new, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {

    }

    public void setOptionBean(SingleCourseStartTestResponse.DataBean.OptionVoListBean optionBean) {
        // Everything is reset here so that a reused view drops its earlier state. Both icons are
        // hidden and the normal look is applied before the selected look may replace it.
        this.optionBean = optionBean;
        // The index is followed by a period, so an index of A shows as "A.".
        tvOptionIndex.setText(optionBean.getOptionIndexChar() + ".");
        tvOptionContent.setText(optionBean.getOptionContent());
        ivTestRight.setVisibility(View.GONE);
        ivTestWrong.setVisibility(View.GONE);
        changeStatus(OPTION_STATE_NORMAL);
        if (optionBean.isSelected()) { // 普通状态和选择正确类似，点击的时候进来，选中的话就应该立马是被选中的状态
            changeStatus(OPTION_STATE_SELECTED);
        }
    }

    public void checkOption() {
        // A selected option whose isRight is 0 is marked wrong. An option whose isRight is 1 is
        // marked right whether or not it was picked. Since isRight cannot be 0 and 1 at once, at
        // most one branch runs, and an option that is neither selected nor right keeps its current
        // look.
        if (optionBean.isSelected() && optionBean.getIsRight() == 0) {
            changeStatus(OPTION_STATE_WRONG);
            ivTestWrong.setVisibility(View.VISIBLE);
        }
        if (optionBean.getIsRight() == 1) {
            changeStatus(OPTION_STATE_RIGHT);
            ivTestRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * status must be 0 to 3 and picks the same index in both arrays, so the index label and the
     * content text always share one color.
     */
    public void changeStatus(int status) {
        llItemBg.setBackground(getResources().getDrawable(optionStateDrawAbles[status]));
        tvOptionIndex.setTextColor(getResources().getColor(optionTestTextColors[status]));
        tvOptionContent.setTextColor(getResources().getColor(optionTestTextColors[status]));
    }
}
