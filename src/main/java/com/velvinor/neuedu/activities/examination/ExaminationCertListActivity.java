/*
 * Inflates the examination certificate list layout and binds its title, list, price, buy and
 * overlay views with ButterKnife. No intent extras are read. One shared click handler is bound to
 * the back button, right button, empty overlay and buy button, and it reads the clicked view's id.
 */
package com.velvinor.neuedu.activities.examination;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;

public class ExaminationCertListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_button)
    LinearLayout tvRightButton;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.lv_examine)
    ListView lvExamine;
    @BindView(R.id.v_pop_empty)
    View vPopEmpty;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_detail_btn)
    TextView tvDetailBtn;
    @BindView(R.id.tv_buy_btn)
    TextView tvBuyBtn;
    @BindView(R.id.ll_examine_content)
    LinearLayout llExamineContent;
    @BindView(R.id.tv_pay_des)
    TextView tvPayDes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_cert_list);
        // Binding has to follow setContentView so the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * All four ids route to this one method, so any per-view behavior would be chosen from
     * view.getId().
     */
    @OnClick({R.id.btn_back, R.id.tv_right_button, R.id.v_pop_empty, R.id.tv_buy_btn})
    public void onClick(View view) {
        view.getId();
    }
}
