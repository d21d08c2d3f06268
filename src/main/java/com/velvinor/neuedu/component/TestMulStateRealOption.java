/*
 * Shows one answer option of an exam question in the shared option layout and colors it by state.
 * setOptionBean must run first: it keeps the option and context, fills the index, text and image,
 * and sets the selected or normal look. checkOption later marks the option right or wrong, and
 * tapping the image opens a large preview of it. Every change of look goes through changeStatus,
 * which picks the background and text colors by state index.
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
 * 真题考试多状态选项，用法同 TestMulStateTestOption：setOptionBean 绑定选项，作答后 checkOption 标出对错
 */
public class TestMulStateRealOption extends LinearLayout implements View.OnClickListener {

    /**
     * 状态值同时是 optionStateDrawAbles、optionTestTextColors 的下标
     */
    public static final int OPTION_STATE_NORMAL = 0;
    public static final int OPTION_STATE_SELECTED = 1;
    public static final int OPTION_STATE_RIGHT = 2;
    public static final int OPTION_STATE_WRONG = 3;

    /**
     * The option from the last setOptionBean call; it is null before that call, and checkOption
     * and onClick both read it.
     */
    ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO optionBean;
    /**
     * The context passed to setOptionBean, used to open the preview; the constructor's context is
     * used only for inflation.
     */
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
     * Both arrays are ordered normal, selected, right, wrong to match the OPTION_STATE values, so
     * a state outside 0..3 makes changeStatus throw ArrayIndexOutOfBoundsException.
     */
    private int[] optionStateDrawAbles = {R.drawable.bg_test_option_normal, R.drawable.bg_test_option_selected, R.drawable.bg_test_option_right, R.drawable.bg_test_option_wrong};
    private int[] optionTestTextColors = {R.color.test_option_text_color_normal, R.color.test_option_text_color_selected, R.color.test_option_text_color_right, R.color.test_option_text_color_wrong};

    public TestMulStateRealOption(Context context) {
        super(context);
        init(context);
    }

    public TestMulStateRealOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TestMulStateRealOption(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 与练习题选项共用同一个布局
        LayoutInflater.from(context).inflate(R.layout.layout_test_option, this);
        // Binding has to follow inflation, because the bound views are children of the layout just
        // inflated into this view; an id missing from that layout throws here.
        ButterKnife.bind(this);
    }

    /**
     * 绑定选项：显示序号、内容和配图，按是否已选设置背景
     */
    public void setOptionBean(Context context, ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO.QuestionOptionsDTO optionBean) {
        this.optionBean = optionBean;
        this.context = context;
        // An option whose index char is A shows as "A.".
        tvOptionIndex.setText(optionBean.getOptionIndexChar() + ".");
        tvOptionContent.setText(optionBean.getOptionContent());
        // A null text and an empty text both hide the content line, so an image-only option takes
        // up no text space.
        if (optionBean.getOptionContent() == null || optionBean.getOptionContent().equals("")) {
            tvOptionContent.setVisibility(GONE);
        } else {
            tvOptionContent.setVisibility(VISIBLE);
        }
        // The right and wrong marks are reset on every bind, so a reused view does not keep the
        // result of an earlier check.
        ivTestRight.setVisibility(GONE);
        ivTestWrong.setVisibility(GONE);
        iv_more_chose.setVisibility(GONE);
        // 选项带图片时显示图片行和选中标记
        if (optionBean.getOptionImg() == null) {
            rl_title.setVisibility(GONE);
        } else {
            rl_title.setVisibility(VISIBLE);
            iv_more_chose.setVisibility(VISIBLE);
            // fit() scales the image to the view's measured size, so the load waits until the view
            // has been laid out.
            Picasso.with(getContext()).load(optionBean.getOptionImg()).fit().into(iv_item_title);
            if (optionBean.isSelected()) {
                iv_more_chose.setBackgroundResource(R.mipmap.iv_chose_more_false);
            } else {
                iv_more_chose.setBackgroundResource(R.mipmap.iv_chose_more_no);
            }
        }
        // Applied last, so the background and text colors follow the option's selected flag.
        changeStatus(optionBean.isSelected() ? OPTION_STATE_SELECTED : OPTION_STATE_NORMAL);
    }

    /**
     * 检查选项：选错的标红，正确选项标绿（不论是否选中）
     */
    public void checkOption() {
        // 选择了错误的答案
        if (optionBean.isSelected() && optionBean.getIsRight() == 0) {
            // A selected option with isRight 0 turns wrong. An unselected wrong option keeps its
            // current look, and an isRight value other than 0 or 1 changes nothing.
            changeStatus(OPTION_STATE_WRONG);
            ivTestWrong.setVisibility(VISIBLE);
            iv_more_chose.setVisibility(GONE);
        }
        // 正确选项
        if (optionBean.getIsRight() == 1) {
            changeStatus(OPTION_STATE_RIGHT);
            ivTestRight.setVisibility(VISIBLE);
            // Hiding iv_more_chose in both branches leaves only the result mark on an image
            // option.
            iv_more_chose.setVisibility(GONE);
        }
    }

    /**
     * 改变状态
     *
     * @param state 选项状态 OPTION_STATE_*
     */
    public void changeStatus(int state) {
        // State 2, for example, picks bg_test_option_right and test_option_text_color_right; the
        // index and the content text always get the same color.
        llItemBg.setBackground(getResources().getDrawable(optionStateDrawAbles[state]));
        tvOptionIndex.setTextColor(getResources().getColor(optionTestTextColors[state]));
        tvOptionContent.setTextColor(getResources().getColor(optionTestTextColors[state]));
    }

    @OnClick(R.id.iv_item_title)
    @Override
    public void onClick(View v) {
        // The binding attaches this handler only to the image, so there is one case; the image and
        // context come from the last setOptionBean call.
        switch (v.getId()) {
            case R.id.iv_item_title:
                // 查看选项大图
                ImagePreview.getInstance().setContext(context).setImage(optionBean.getOptionImg()).start();
                break;
        }
    }
}
