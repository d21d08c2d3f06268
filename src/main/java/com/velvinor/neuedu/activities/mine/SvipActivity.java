/*
 * Shows whether the signed-in user is an SVIP member and lets them redeem a code for it. onCreate
 * reads the user once, wires the back and redeem buttons, and at once calls getAppUserInfo, which
 * sets the status text from the server. redeemVip sends the trimmed code with the token and
 * disables the button until the request ends. On code 200 it clears the input and calls
 * getAppUserInfo again, so the status is taken from the server's user info rather than from the
 * redemption reply.
 */
package com.velvinor.neuedu.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.getAppUserInfoBean;
import com.velvinor.neuedu.utils.Tools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * SVIP：显示当前用户是否为 SVIP，并可用兑换码兑换（redeemVip）。是否为 VIP 只以服务端 getAppUserInfo 为准。
 */
public class SvipActivity extends BaseActivity {

    private TextView tvVipStatus;
    private EditText etExchangeCode;
    /**
     * Kept as a field because redeemVip toggles its enabled state from inside the request
     * callbacks.
     */
    private TextView btnExchange;

    private UserBean userBean;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_svip);
        ((TextView) findViewById(R.id.tv_title)).setText("SVIP");
        tvVipStatus = findViewById(R.id.tv_vip_status);
        etExchangeCode = findViewById(R.id.et_exchange_code);
        btnExchange = findViewById(R.id.btn_exchange);
        userBean = NeuEduApplication.getUser_2();

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redeemVip();
            }
        });

        getAppUserInfo();
    }

    private void getAppUserInfo() {
        // No progress is shown for this lookup. On failure it only logs, so the status view keeps
        // whatever text it had, which is the layout's own text on first load.
        String url = Urls.getAppUserInfo(userBean.getToken());
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                getAppUserInfoBean userInfo = parseJson(response, getAppUserInfoBean.class);
                // As in MineFragment: no data counts as not VIP, and any isVip other than 0 is VIP.
                if (userInfo.getData() != null && userInfo.getData().getIsVip() != 0) {
                    tvVipStatus.setText("您已是SVIP会员");
                } else {
                    tvVipStatus.setText("您还不是SVIP会员");
                }
            }
        });
    }

    private void redeemVip() {
        String code = etExchangeCode.getText().toString().trim();
        // Checked after trimming, so surrounding spaces are never sent as part of the code.
        if (Tools.isBlank(code)) {
            showMsg("兑换码不能为空");
            return;
        }
        // Disabled while the request is in flight, so one code is not sent twice.
        btnExchange.setEnabled(false);
        showProgress();
        // The token and the code both go into the URL of a GET request built by Urls.redeemVip.
        String url = Urls.redeemVip(userBean.getToken(), code);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, e.toString());
                btnExchange.setEnabled(true);
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                if (commonResponse.getCode() == 200) {
                    showMsg("兑换成功");
                    etExchangeCode.setText("");
                    // Refreshes the status from the server instead of setting the text here.
                    getAppUserInfo();
                } else {
                    showMsg(commonResponse.getMsg());
                }
                // Placed after both branches, so the button and progress are restored whether the
                // server accepted or refused the code. onError does the same for network failures.
                btnExchange.setEnabled(true);
                hideProgress();
            }
        });
    }
}
