/*
 * A bottom bar that turns a locked paper, or the certification course that contains it, into a
 * CourseOrderBean and offers two ways to unlock it. Each setData overload builds the order, shows
 * its name and price and stores the caller's listener, while the bar stays hidden until the caller
 * shows it. Buying needs a signed-in user and hands the order to the order-confirmation screen.
 * The invitation-code path hides the bar and passes the dialog's result to the stored listener.
 * Closing hides the bar and reports onCancel.
 */
package com.velvinor.neuedu.activities.examination.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.examination.bean.ExaminatiionBankExercisesBean;
import com.velvinor.neuedu.activities.order.OrderConfirmActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.dialog.ExamineDialogFactory;
import com.velvinor.neuedu.entity.CourseOrderBean;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CertCoursePublicResponse;
import com.velvinor.neuedu.listener.ExaminaeDialogBtnClickListener;
import com.velvinor.neuedu.utils.Tools;

/**
 * 题库解锁栏: shown at the bottom of a paper list when a locked paper is tapped. It names what
 * unlocks the paper and its price, and offers buying it or unlocking it with an invitation code.
 * It starts hidden; the screens show it after setData.
 */
public class ExaminationBankBuyView extends LinearLayout {

    @BindView(R.id.tv_buy_name)
    TextView tvBuyName;
    @BindView(R.id.tv_buy_price)
    TextView tvBuyPrice;

    /**
     * What the buy button orders: a question-bank paper (courseType 9) or the certification
     * course the papers belong to (courseType 3).
     */
    private CourseOrderBean orderBean;
    /**
     * Set by the latest setData call and may be null, so every use checks it first.
     */
    private ExaminaeDialogBtnClickListener listener;

    public ExaminationBankBuyView(Context context) {
        super(context);
        init(context);
    }

    public ExaminationBankBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExaminationBankBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation must come before ButterKnife.bind, which looks up tvBuyName and tvBuyPrice inside
     * the inflated layout. The layout's views are attached directly to this vertical LinearLayout.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_examination_bank_buy, this);
        ButterKnife.bind(this);
        setVisibility(View.GONE);
    }

    /**
     * A locked question-bank paper.
     */
    public void setData(ExaminatiionBankExercisesBean.DataDTO data, ExaminaeDialogBtnClickListener listener) {
        CourseOrderBean bean = new CourseOrderBean();
        bean.setCourseId(data.getQuestionBankPaperId());
        bean.setCourseType(9);
        bean.setCourseName(data.getPaperName());
        bean.setPrice(data.getPrice());
        // This overload uses the bundled default course image, while the course overload passes a
        // remote image URL.
        bean.setCourseImageRes(R.mipmap.course_image_default);
        show(bean, listener);
    }

    /**
     * A paper locked behind a certification course: buying the course unlocks it.
     */
    public void setData(CertCoursePublicResponse.DataBean data, ExaminaeDialogBtnClickListener listener) {
        CourseOrderBean bean = new CourseOrderBean();
        bean.setCourseId(data.getCertCourseId());
        bean.setCourseType(3);
        bean.setCourseName(data.getCertCourseName());
        bean.setPrice(data.getCertCoursePrice());
        bean.setCourseImage(data.getImageUrl());
        show(bean, listener);
    }

    /**
     * Replaces any earlier order and listener, so the most recent setData call wins.
     */
    private void show(CourseOrderBean bean, ExaminaeDialogBtnClickListener listener) {
        this.orderBean = bean;
        this.listener = listener;
        tvBuyName.setText(bean.getCourseName());
        // Only a price of exactly zero reads 免费. Any other value, however small, is shown as ¥
        // followed by Tools.formatDouble's text.
        if (bean.getPrice() == 0d) {
            tvBuyPrice.setText("免费");
        } else {
            tvBuyPrice.setText("¥" + Tools.formatDouble(bean.getPrice()));
        }
    }

    @OnClick({R.id.btn_buy_now, R.id.btn_buy_code, R.id.iv_buy_close})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_buy_close) {
            setVisibility(View.GONE);
            if (listener != null) {
                listener.onCancel();
            }
        } else if (id == R.id.btn_buy_code) {
            // The code dialog checks the code with the server and calls back only on success.
            ExamineDialogFactory.showExamineBuy(getContext(), new ExaminaeDialogBtnClickListener() {
                @Override
                public void onSubmit(String remark) {
                    // Only a submitted code closes the bar, and the remark from the dialog is
                    // forwarded unchanged.
                    setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onSubmit(remark);
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        } else if (id == R.id.btn_buy_now) {
            // Before any setData call there is no order, so the tap does nothing.
            if (orderBean == null) {
                return;
            }
            Intent intent = new Intent();
            UserBean userBean = NeuEduApplication.getUser_2();
            // Without a user, or with a blank token, the tap opens the login screen without the
            // order. The user has to tap buy again after signing in.
            if (userBean == null || Tools.isBlank(userBean.getToken())) {
                intent.setClass(getContext(), LoginActivity.class);
            } else {
                intent.setClass(getContext(), OrderConfirmActivity.class);
                intent.putExtra("orderInfo", orderBean);
            }
            getContext().startActivity(intent);
        }
    }
}
