/*
 * Implements a password-reset screen where the user enters a phone number, a new password twice
 * and an SMS code, requests the code, and then submits. Four text watchers re-check all inputs on
 * every edit, turn the submit button on or off, and show per-field hints. Sending the code builds
 * an encrypted request and, on success, starts a 60-second countdown that locks the send button.
 * Submitting posts the three values and, on code 200, copies the returned profile into the shared
 * user object and closes the screen. Both requests are tagged with the activity and show a
 * progress indicator until a response or error arrives.
 */
package com.velvinor.neuedu.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.AppConfig;
import com.velvinor.neuedu.config.Constants;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.UserInfoResponse;
import com.velvinor.neuedu.utils.DesUtil;
import com.velvinor.neuedu.utils.Tools;
import com.alibaba.fastjson.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_comp)
    EditText etPwdComp;
    @BindView(R.id.btn_regist)
    Button btnRegister;
    @BindView(R.id.tv_phone_toast)
    TextView tvPhoneToast;
    @BindView(R.id.tv_pwd_toast)
    TextView tvPwdToast;
    @BindView(R.id.tv_pwd_com_toast)
    TextView tvPwdComToast;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    /**
     * Countdown for the send-code button; it stays null until the first successful code request
     * and is replaced by each later one.
     */
    private CodeCountDownTimer mCountDown;

    /**
     * No intent data is read.
     */
    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd);
        // Binding must happen before init, which uses the bound fields.
        ButterKnife.bind(this);
        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On exit, the close time and the current phone text are written to AppConfig globals. A
        // running countdown is cancelled so its ticks no longer update the destroyed screen's
        // button.
        AppConfig.TIME = System.currentTimeMillis();
        AppConfig.PHONE_NUMBER = etPhone.getText().toString();
        if (mCountDown != null)
            mCountDown.cancel();
    }

    private void init() {
        etPhone.addTextChangedListener(new RegisterTextWatcher(etPhone));
        etPwd.addTextChangedListener(new RegisterTextWatcher(etPwd));
        etPwdComp.addTextChangedListener(new RegisterTextWatcher(etPwdComp));
        etSmsCode.addTextChangedListener(new RegisterTextWatcher(etSmsCode));
        // Starts disabled; only checkInput turns it on, after an edit leaves every field valid.
        btnRegister.setEnabled(false);
    }

    @OnClick({R.id.btn_back, R.id.btn_regist,R.id.btn_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_regist:
                doChangePwd();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_send_code:
                // The code request is skipped with a toast when the global network flag is false;
                // submit and back have no such check.
                if (AppConfig.NETISAVAILABLE) {
                    sendSmsCode();
                } else showMsg("请检查网络");
                break;
        }
    }

    /**
     * 发送找回密码
     */
    private void doChangePwd() {
        // Sends the phone, the new password and the SMS code as trimmed form fields. On a network
        // error only the progress indicator is hidden and no message is shown.
        String url = Urls.doForgetPwdUrl();
        Map<String, String> params = new HashMap<>();
        params.put("phone", etPhone.getText().toString().trim());
        params.put("password",  etPwd.getText().toString().trim());
        params.put("smsCode",etSmsCode.getText().toString().trim());
        showProgress();
        OkHttpUtils.post().tag(this).url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                UserInfoResponse entity = parseJson(response, UserInfoResponse.class);
                // Code 200 means the reset succeeded: the user from NeuEduApplication.getUser_2 is
                // marked as a password login, its profile fields are overwritten from the
                // response, and the screen finishes. Any other code shows the server's message in
                // a centred toast and keeps the screen open.
                if (entity.getCode() == 200) {
                    UserBean user = NeuEduApplication.getUser_2();
                    user.setLoginType(Constants.LOGIN_WITH_PASSWORD);
                    user.setAvatar(entity.getData().getAvatar());
                    user.setUserId(entity.getData().getUserId() + "");
                    user.setBirthday(entity.getData().getBirthday());
                    user.setCityName(entity.getData().getCityName());
                    user.setProvinceName(entity.getData().getProvinceName());
                    user.setToken(entity.getData().getToken());
                    user.setSchoolName(entity.getData().getSchoolName());
                    user.setSignature(entity.getData().getSignature());
                    user.setUserName(entity.getData().getUserName());
                    user.setRealName(entity.getData().getRealName());
                    user.setNickName(entity.getData().getNickName());
                    user.setBirthday(entity.getData().getBirthday());
                    user.setEducation(entity.getData().getEducation());
                    user.setConstellation(entity.getData().getConstellation());
                    user.setGender(entity.getData().getGender());
                    user.setPhone(entity.getData().getPhone());
                    user.setInschoolYear(entity.getData().getInschoolYear());
                    user.setMajorName(entity.getData().getMajorName());
                    user.setCityId(entity.getData().getCityId());
                    user.setMajorId(entity.getData().getMajorId());
                    user.setProvinceId(entity.getData().getProvinceId());
                    user.setSchoolId(entity.getData().getSchoolId());
                    finish();
                } else {
                    Toast toast = Toast.makeText(ForgetPwdActivity.this, entity.getMsg(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                // Progress is hidden after either branch has been handled.
                hideProgress();
            }
        });
    }
    private void sendSmsCode() {
        String phone = etPhone.getText().toString().trim();
        // An invalid number stops here with a toast, before any request is made or progress is
        // shown.
        if (!Tools.isMobile(phone)) {
            showMsg("无效的手机号");
            return;
        }
        // A fresh 16-character key is made for each request and used to encrypt the phone. The
        // key, the encrypted phone and the current millisecond timestamp go into a JSON object,
        // which is then encrypted as a whole.
        String token = DesUtil.createKey(16);
        String timeStamp = "" + System.currentTimeMillis();
        String phoneCode = DesUtil.encryptCodeWithKey(token, phone);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phoneCode);
        jsonObject.put("timeStamp", timeStamp);
        jsonObject.put("key", token);

        String requestBody = jsonObject.toJSONString();

        String postParams = DesUtil.encryptCode(requestBody);
        // A blank result from the encryption aborts the send with a failure toast.
        if (Tools.isBlank(postParams)) {
            showMsg("发送失败");
            return;
        }

        String url = Urls.doSendPhoneCodeUrl();
        Log.e("app.example", url);

        showProgress();

        Map<String, String> params = new HashMap<>();
        // The whole encrypted payload travels in a single form field named phone.
        params.put("phone", postParams);

        OkHttpUtils.post().tag(this).url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("app.example", response);
                UserInfoResponse entity = parseJson(response, UserInfoResponse.class);
                // Success starts a new 60-second countdown. Any other code cancels a running
                // countdown and re-enables the button with the resend text straight away. A
                // network error leaves the button as it was.
                if (entity.getCode() == 200) {
                    mCountDown = new CodeCountDownTimer(60 * 1000);
                    mCountDown.start();
                } else {
                    if (mCountDown != null)
                        mCountDown.cancel();
                    btnSendCode.setText("重新发送");
                    btnSendCode.setEnabled(true);
                }
                hideProgress();
            }
        });

    }
    /**
     * 检测输入框内容是否合法
     */
    private class RegisterTextWatcher implements TextWatcher {

        /**
         * The field this watcher is attached to; it selects which hint afterTextChanged updates.
         */
        private View view;

        public RegisterTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Overall validity is recomputed first, from all four fields, whichever one changed.
            // The SMS code field has no case below, so its edits only affect the button.
            checkInput();
            switch (view.getId()) {
                case R.id.et_phone:
                    if (etPhone.getText().toString().trim().length() > 0) {
                        if (!Tools.isMobile(etPhone.getText().toString().trim())) {
                            tvPhoneToast.setText("* 请输入11位手机号");
                            tvPhoneToast.setVisibility(View.VISIBLE);
                        } else {
                            tvPhoneToast.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty phone field shows the hint without setting its text, so the
                        // hint keeps whatever text it last had.
                        tvPhoneToast.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.et_pwd:
                    // The password hint checks length before Tools.checkPwd; for example, a
                    // 7-character entry shows the length message without reaching checkPwd.
                    if (etPwd.getText().toString().trim().length() > 0) {
                        if (etPwd.getText().toString().trim().length() < 8) {
                            tvPwdToast.setText("* 密码不能小于8位");
                            tvPwdToast.setVisibility(View.VISIBLE);
                        } else if (!Tools.checkPwd(etPwd.getText().toString().trim())) {
                            tvPwdToast.setText("* 密码必须由字母数字特殊字符组成");
                            tvPwdToast.setVisibility(View.VISIBLE);
                        } else {
                            tvPwdToast.setVisibility(View.GONE);
                        }
                    } else {
                        tvPwdToast.setVisibility(View.VISIBLE);
                        tvPwdToast.setText("* 请输入密码");
                    }
                    break;
                case R.id.et_pwd_comp:
                    // The confirmation hint is updated only when its own field changes, so editing
                    // the first password afterwards does not refresh it; checkInput still compares
                    // the two for the button.
                    if (etPwdComp.getText().toString().trim().length() > 0) {
                        if (etPwdComp.getText().toString().trim().length() < 8) {
                            tvPwdComToast.setText("* 确认密码不能小于8位");
                            tvPwdComToast.setVisibility(View.VISIBLE);
                        } else if (!etPwdComp.getText().toString().trim().equals(etPwd.getText().toString().trim())) {
                            tvPwdComToast.setVisibility(View.VISIBLE);
                            tvPwdComToast.setText("* 确认密码与密码不一致");
                        } else {
                            tvPwdComToast.setVisibility(View.GONE);
                        }
                    } else {
                        tvPwdComToast.setVisibility(View.VISIBLE);
                        tvPwdComToast.setText("* 请输入确认密码");
                    }
                    break;
            }
        }

        /**
         * Reads the trimmed text of all four fields, so leading and trailing spaces count toward
         * neither the length checks nor the equality check.
         */
        private void checkInput() {
            String phone = etPhone.getText().toString().trim();
            String pwd = etPwd.getText().toString().trim();
            String pwdComp = etPwdComp.getText().toString().trim();
            String smsCode = etSmsCode.getText().toString().trim();

            // The button is enabled only with a valid mobile number, both passwords at least 8
            // characters, passing Tools.checkPwd and equal, and an SMS code of exactly 6
            // characters; e.g. a 5-character code keeps it disabled.
            if (Tools.isMobile(phone) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(pwdComp) && !TextUtils.isEmpty(smsCode)) {
                if (pwd.length() >= 8 && pwdComp.length() >= 8 && Tools.checkPwd(pwd) && pwdComp.equals(pwd) && smsCode.length() == 6) {
                    btnRegister.setEnabled(true);
                } else {
                    btnRegister.setEnabled(false);
                }
            } else {
                btnRegister.setEnabled(false);
            }
        }
    }
    /**
     * Ticks every 1000 ms for the given duration.
     */
    private class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long l) {
            // l is the remaining time in milliseconds, and the text shows whole seconds by integer
            // division; for example, l = 42700 gives 42. The remaining time is also stored in
            // AppConfig.TIME_LEFT.
            AppConfig.TIME_LEFT = l;
            btnSendCode.setEnabled(false);
            btnSendCode.setText("重新发送(" + l / 1000 + ")");
        }

        @Override
        public void onFinish() {
            Log.i("CodeCountDownTimer", "onFinish");
            btnSendCode.setEnabled(true);
            btnSendCode.setText("重新发送");
        }
    }
}
