/*
 * Fetches the coin balance of the stored user and shows the number in tv_coin. The request starts
 * at the end of onCreate, after tvCoin has been found, because the success callback writes
 * straight into that view.
 */
package com.velvinor.neuedu.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CoinBalanceResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 我的账户：显示当前用户的软糖余额。MineFragment 只在已登录时打开这里。
 */
public class MyAccountActivity extends BaseActivity {

    /**
     * Filled only by the balance request; it keeps its layout text until a code 200 answer
     * arrives.
     */
    private TextView tvCoin;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ((TextView) findViewById(R.id.tv_title)).setText("我的账户");
        tvCoin = findViewById(R.id.tv_coin);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadCoinBalance();
    }

    /**
     * Passes the user's token into the URL built by Urls. The balance is shown through
     * String.valueOf, so a balance of 0 appears as "0" rather than an empty label.
     */
    private void loadCoinBalance() {
        UserBean userBean = NeuEduApplication.getUser_2();
        String url = Urls.doGetUserCoinBalanceUrl(userBean.getToken());
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged; the label keeps its current text and no
                // message is shown.
                Log.e(TAG, e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                CoinBalanceResponse coinBalanceResponse = parseJson(response, CoinBalanceResponse.class);
                // Any code other than 200 shows the server's message instead of a balance.
                if (coinBalanceResponse.getCode() == 200) {
                    tvCoin.setText(String.valueOf(coinBalanceResponse.getData().getCoin()));
                } else {
                    showMsg(coinBalanceResponse.getMsg());
                }
            }
        });
    }
}
