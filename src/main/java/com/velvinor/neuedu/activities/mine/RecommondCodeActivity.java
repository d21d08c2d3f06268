/*
 * Shows the user's current invite code and lets the user submit a new one. Both requests are GETs
 * keyed by the userId of the stored user, which is read once in onCreate. loadInviteCode runs when
 * the screen opens. saveInviteCode runs from the save button and, after a successful answer, shows
 * the submitted code in the label without asking the server again.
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
import com.velvinor.neuedu.utils.Tools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 推荐码：显示用户的推荐码（doGetUserInviteCodeUrl），并可填写保存（doSaveUserInviteCodeUrl）。
 */
public class RecommondCodeActivity extends BaseActivity {

    private TextView tvInviteCode;
    private EditText etInviteCode;

    /**
     * Taken once in onCreate and used by both requests for the userId.
     */
    private UserBean userBean;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommond_code);
        ((TextView) findViewById(R.id.tv_title)).setText("推荐码");
        tvInviteCode = findViewById(R.id.tv_invite_code);
        etInviteCode = findViewById(R.id.et_invite_code);
        userBean = NeuEduApplication.getUser_2();

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInviteCode();
            }
        });

        // Runs after the views are found, since its callback writes into tvInviteCode.
        loadInviteCode();
    }

    /**
     * The code comes back as the response's data text; a blank one shows that none is set yet.
     */
    private void loadInviteCode() {
        String url = Urls.doGetUserInviteCodeUrl(userBean.getUserId());
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged, and the label keeps its layout text.
                Log.e(TAG, e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                // A non-200 code and a blank data text both show the placeholder, so the server's
                // message is not displayed on this path.
                if (commonResponse.getCode() == 200 && Tools.isNotBlank(commonResponse.getData())) {
                    tvInviteCode.setText(commonResponse.getData());
                } else {
                    tvInviteCode.setText("暂无推荐码");
                }
            }
        });
    }

    private void saveInviteCode() {
        // Trimmed before the blank check, so input made only of spaces is rejected without any
        // request. The value is final because the success callback shows it in the label.
        final String code = etInviteCode.getText().toString().trim();
        if (Tools.isBlank(code)) {
            showMsg("推荐码不能为空");
            return;
        }
        showProgress();
        // The userId and the code both travel in the URL built by Urls.
        String url = Urls.doSaveUserInviteCodeUrl(userBean.getUserId(), code);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, e.toString());
                // The progress indicator is hidden on error as well, so a failed save does not
                // leave it on screen.
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgress();
                CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                if (commonResponse.getCode() == 200) {
                    showMsg("保存成功");
                    // After code 200 the label is updated from the local value and the input is
                    // emptied for the next entry.
                    tvInviteCode.setText(code);
                    etInviteCode.setText("");
                } else {
                    showMsg(commonResponse.getMsg());
                }
            }
        });
    }
}
