/*
 * A compound row that inflates the exam option layout and shows one option's index letter, its
 * text and an optional image, each drawn in one of four colour states. setOptionBean fills the
 * views from an option bean and leaves the row in the normal or the selected state. checkOption
 * later reveals the right or wrong marks from the bean's selected flag and isRight value.
 * changeStatus turns a state number into a background and text colour. checkOption and the image
 * tap read the bean and the context that setOptionBean stores, so setOptionBean must run first.
 */
package com.velvinor.neuedu.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.bean.ExaminationTestHomeResponse;
import com.squareup.picasso.Picasso;

/**
 * 考试多状态选项
 */
public class TestMulStateTestOption extends LinearLayout implements View.OnClickListener {

    /**
     * The state values also serve as indexes into optionStateDrawAbles and optionTestTextColors,
     * so they must stay 0 to 3 in this order.
     */
    public static final int OPTION_STATE_NORMAL = 0;
    public static final int OPTION_STATE_SELECTED = 1;
    public static final int OPTION_STATE_RIGHT = 2;
    public static final int OPTION_STATE_WRONG = 3;

    ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO optionBean;
    private Context context;
    @BindView(R.id.iv_item_title)
    Round2ImageView2 iv_item_title;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_test_right)
    ImageView ivTestRight;
    @BindView(R.id.iv_test_wrong)
    ImageView ivTestWrong;
    @BindView(R.id.iv_more_chose)
    ImageView iv_more_chose;
    @BindView(R.id.tv_option_content)
    TextView tvOptionContent;
    @BindView(R.id.tv_option_index)
    TextView tvOptionIndex;
    @BindView(R.id.ll_item_bg)
    RelativeLayout llItemBg;
    /**
     * Parallel to optionTestTextColors and indexed by the OPTION_STATE_* values; a new state needs
     * an entry at the same index in both arrays.
     */
    private int[] optionStateDrawAbles = {R.drawable.bg_test_option_normal, R.drawable.bg_test_option_selected, R.drawable.bg_test_option_right, R.drawable.bg_test_option_wrong};
    private int[] optionTestTextColors = {R.color.test_option_text_color_normal, R.color.test_option_text_color_selected, R.color.test_option_text_color_right, R.color.test_option_text_color_wrong};

    /**
     * Each constructor inflates the layout into this view before ButterKnife.bind, because binding
     * looks up child ids that only exist after inflation.
     */
    public TestMulStateTestOption(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_test_option, this);
        ButterKnife.bind(this);
    }

    public TestMulStateTestOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_test_option, this);
        ButterKnife.bind(this);
    }

    public TestMulStateTestOption(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_test_option, this);
        ButterKnife.bind(this);
    }

    public TestMulStateTestOption(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.layout_test_option, this);
        ButterKnife.bind(this);
    }

    public void setOptionBean(Context context, ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO optionBean) {
        this.optionBean = optionBean;
        tvOptionIndex.setText(optionBean.getOptionIndexChar() + ".");
        tvOptionContent.setText(optionBean.getOptionContent());
        // Null or empty content hides the text view, so an image-only option shows just its index
        // and image.
        if (optionBean.getOptionContent() != null) {
            if (optionBean.getOptionContent().equals("")) {
                tvOptionContent.setVisibility(GONE);
            } else {
                tvOptionContent.setVisibility(VISIBLE);
            }
        } else {
            tvOptionContent.setVisibility(GONE);
        }
        // Marks that an earlier checkOption made visible are hidden again before the new bean is
        // shown.
        ivTestRight.setVisibility(GONE);
        ivTestWrong.setVisibility(GONE);
        iv_more_chose.setVisibility(GONE);
        this.context = context;
        // With no image the whole image block is hidden; otherwise Picasso loads the image sized
        // to fit the view, and the extra icon's background follows the selected flag.
        if (optionBean.getOptionImg() == null) {
            rl_title.setVisibility(GONE);
        } else {
            rl_title.setVisibility(VISIBLE);
            iv_more_chose.setVisibility(VISIBLE);
            Picasso.with(getContext()).load(optionBean.getOptionImg()).fit().into(iv_item_title);
            if (optionBean.isSelected()) {
                iv_more_chose.setBackgroundResource(R.mipmap.iv_chose_more_false);
            } else {
                iv_more_chose.setBackgroundResource(R.mipmap.iv_chose_more_no);
            }
        }
        // The row is reset to normal first and then overwritten to selected if the bean is chosen,
        // because changeStatus replaces all three colours each time.
        changeStatus(OPTION_STATE_NORMAL);
        if (optionBean.isSelected()) {
            changeStatus(OPTION_STATE_SELECTED);
        }
    }

    /**
     * 检查选项
     */
    public void checkOption() {

        // 选择了错误的答案
        if (optionBean.isSelected() && optionBean.getIsRight() == 0) {
            // isRight 0 marks a wrong option, so a chosen wrong option turns red with the wrong
            // mark.
            changeStatus(OPTION_STATE_WRONG);
            ivTestWrong.setVisibility(VISIBLE);
            iv_more_chose.setVisibility(GONE);
        }

        // 正确选项
        if (optionBean.getIsRight() == 1) {
            // This runs after the wrong check, so every right option ends in the right state
            // whether or not it was chosen; unchosen wrong options keep the state setOptionBean
            // left.
            changeStatus(OPTION_STATE_RIGHT);
            ivTestRight.setVisibility(VISIBLE);
            iv_more_chose.setVisibility(GONE);
        }
    }

    /**
     * 改变状态
     *
     * @param state 选项状态
     */
    public void changeStatus(int state) {
        // state must be 0 to 3, or the array lookups throw; background, index text and content
        // text all switch together.
        llItemBg.setBackground(getResources().getDrawable(optionStateDrawAbles[state]));
        tvOptionIndex.setTextColor(getResources().getColor(optionTestTextColors[state]));
        tvOptionContent.setTextColor(getResources().getColor(optionTestTextColors[state]));
    }

    /**
     * The generated binding calls this for taps on the option image, the only id the switch
     * handles.
     */
    @OnClick(R.id.iv_item_title)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_item_title:
                // Opens a full preview of the option image, using the context saved in
                // setOptionBean.
                ImagePreview.getInstance().setContext(context).setImage(optionBean.getOptionImg()).start();
                break;
        }
    }
}
