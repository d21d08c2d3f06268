/*
 * Lets the signed-in user change the password or delete the account. onCreate wires three buttons:
 * back finishes, change-password runs doChangePwd, and write-off opens a confirmation dialog whose
 * positive button runs doWriteOff. doChangePwd checks the fields locally and then posts the token,
 * old and new password; doWriteOff sends a GET keyed by the user id. Both requests use the
 * userBean read once in onCreate, show the progress before sending and hide it in either callback.
 * Both read the reply as a CommonResponse, where code 200 means success and any other code shows
 * the server's msg.
 */
package com.velvinor.neuedu.activities.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 设置：修改密码（doChangePwdUrl）与注销账号（doWriteOffUrl）。
 */
public class SettingsActivity extends BaseActivity {

    private EditText etOldPwd;
    private EditText etPwd;
    private EditText etPwdComp;

    /**
     * The user object taken from NeuEduApplication when the screen is created. Its token and user
     * id are read at click time, and doWriteOff clears it on success.
     */
    private UserBean userBean;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        etOldPwd = findViewById(R.id.et_old_pwd);
        etPwd = findViewById(R.id.et_pwd);
        etPwdComp = findViewById(R.id.et_pwd_comp);
        // Must be set before any button can be clicked, since both requests dereference userBean.
        userBean = NeuEduApplication.getUser_2();

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_change_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doChangePwd();
            }
        });
        findViewById(R.id.btn_write_off).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWriteOffDialog();
            }
        });
    }

    /**
     * 修改密码：新密码不少于8位且与确认密码一致时才发送。
     */
    private void doChangePwd() {
        // All three fields are trimmed, so leading and trailing spaces never count. The old
        // password is not checked here; only the server's reply decides whether it matched.
        String oldPwd = etOldPwd.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String pwdComp = etPwdComp.getText().toString().trim();
        // Length is counted after trimming, so a seven-character entry such as "1234567" is
        // rejected before any request is made.
        if (pwd.length() < 8) {
            showMsg("密码不能小于8位");
            return;
        }
        // Compared only after the length check, so a short password reports the length message
        // even when the two entries also differ.
        if (!pwd.equals(pwdComp)) {
            showMsg("确认密码与密码不一致");
            return;
        }

        String url = Urls.doChangePwdUrl();
        Map<String, String> params = new HashMap<>();
        params.put("token", userBean.getToken());
        params.put("oldPassword", oldPwd);
        params.put("password", pwd);
        // The progress is hidden in both onError and onResponse, so each sent request ends with it
        // closed.
        showProgress();
        OkHttpUtils.post().tag(this).url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only logs and hides the progress; the fields keep their text,
                // so the user can send again.
                Log.e(TAG, e.toString());
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgress();
                CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                if (commonResponse.getCode() == 200) {
                    showMsg("修改成功");
                    // The fields are emptied only on code 200, so a rejected change leaves the
                    // entries in place.
                    etOldPwd.setText("");
                    etPwd.setText("");
                    etPwdComp.setText("");
                } else {
                    showMsg(commonResponse.getMsg());
                }
            }
        });
    }

    private void showWriteOffDialog() {
        new AlertDialog.Builder(this)
                .setTitle("注销账号")
                .setMessage("注销后账号将无法恢复，确定注销吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog closes itself after a button click; doWriteOff then shows
                        // its own progress for the request.
                        doWriteOff();
                    }
                })
                .show();
    }

    /**
     * 注销账号：服务端返回 200 后清除本地用户（与退出登录相同），并关闭页面。
     */
    private void doWriteOff() {
        // The account is identified by userId in the URL rather than by the token.
        String url = Urls.doWriteOffUrl(userBean.getUserId());
        showProgress();
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, e.toString());
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgress();
                CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                if (commonResponse.getCode() == 200) {
                    // Both the application's stored user and the userBean instance this screen
                    // holds are cleared, so neither still carries the old login, before the
                    // message is shown and the screen closes.
                    NeuEduApplication.clearUser();
                    userBean.clearUserInfo();
                    showMsg("注销成功");
                    finish();
                } else {
                    showMsg(commonResponse.getMsg());
                }
            }
        });
    }
}
