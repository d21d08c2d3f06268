/*
 * Sends the employer name typed on this screen to the server, along with the stored user's token
 * and the graduateId taken from the launching intent. The screen closes once the answer carries
 * code 200. The request is tagged with the activity, which lets onDestroy cancel it if the screen
 * closes while the request is still running.
 */
package com.velvinor.neuedu.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 就业确认: the graduate confirms the name of the employer (单位名称, dwmc). Opened from the
 * profile with the graduate's "graduateId" as a String; the confirmation is posted to
 * graduate/confirmdwmc with the user's token.
 */
public class ConfirmCompanyActivity extends BaseActivity {

    /**
     * Read from the intent in handleIntent and sent unchanged as the graduateId parameter;
     * getStringExtra gives null when the extra is absent.
     */
    String graduateId;

    EditText etCompanyName;

    @Override
    protected void handleIntent(Intent intent) {
        graduateId = intent.getStringExtra("graduateId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_company);
        ((TextView) findViewById(R.id.tv_title)).setText("就业确认");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        etCompanyName = findViewById(R.id.et_company_name);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirmCompany());
    }

    /**
     * Trims the name, so leading and trailing spaces never reach the server. The progress
     * indicator shown first is hidden in both callbacks, so each outcome removes it.
     */
    private void confirmCompany() {
        showProgress();
        OkHttpUtils.post().tag(this).url(Urls.confirmdwmc())
                .addParams("token", NeuEduApplication.getUser_2().getToken())
                .addParams("graduateId", graduateId)
                .addParams("dwmc", etCompanyName.getText().toString().trim())
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgress();
                        showMsg("提交失败，请重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideProgress();
                        CommonResponse res = parseJson(response, CommonResponse.class);
                        // Only code 200 counts as success. Any other code keeps the screen open
                        // and shows the server's message, so the name can be corrected and sent
                        // again.
                        if (res.getCode() == 200) {
                            showMsg("确认成功");
                            finish();
                        } else {
                            showMsg(res.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels requests still tagged with this activity before teardown, so a late answer does
        // not call finish or show messages for a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
