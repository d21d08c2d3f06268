/*
 * Binds a phone number to a third-party login: the login identity (openId, aliAuthCode, nickName,
 * avatar, type) comes from the launching intent in handleIntent. The user first requests an SMS
 * code and then submits the phone number and code. Text watchers on both inputs keep the bind
 * button enabled only while the phone number is valid and the code has six characters. Sending a
 * code posts a doubly encrypted payload, and a success starts a 60-second countdown on the send
 * button. Binding posts plain form fields, and on code 200 copies the returned profile into the
 * application's shared user object and finishes with RESULT_OK. onDestroy stores the time and
 * phone number in static AppConfig fields and stops the timer.
 */
package com.velvinor.neuedu.activities;

import android.app.Activity;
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
 * 手机号绑定
 */
public class PhoneBindActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they must not be used before
     * that call.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.tv_phone_toast)
    TextView tvPhoneToast;
    @BindView(R.id.btn_bind)
    Button btnBind;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;

    /**
     * These default to empty strings, and handleIntent also maps missing extras to empty strings,
     * so the bind request never puts null into these parameters.
     */
    private String openId = "";
    private String aliAuthCode = "";
    private String nickName = "";
    private String avatar = "";
    /**
     * This is sent as the "type" parameter and stored as the user's login type. If the intent has
     * no "type" extra, handleIntent sets it to 10000, not 0.
     */
    private Integer type = 0;

    /**
     * A new timer is created for each successful code request. It is cancelled when a request
     * fails and in onDestroy.
     */
    private CodeCountDownTimer mCountDown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonebind);
        // bind must come before init, because init attaches watchers to the bound EditTexts and
        // disables btnBind.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void handleIntent(Intent data) {
        // Each extra is read twice: a null result becomes "", and otherwise the stored value is
        // used.
        openId = data.getStringExtra("openId") == null ? "" : data.getStringExtra("openId");
        aliAuthCode = data.getStringExtra("aliAuthCode") == null ? "" : data.getStringExtra("aliAuthCode");
        nickName = data.getStringExtra("nickName") == null ? "" : data.getStringExtra("nickName");
        avatar = data.getStringExtra("avatar") == null ? "" : data.getStringExtra("avatar");
        type = data.getIntExtra("type", 10000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Records when the screen closed and the phone number last typed, in shared static fields,
        // for code outside this class to read.
        AppConfig.TIME = System.currentTimeMillis();
        AppConfig.PHONE_NUMBER = etPhone.getText().toString();
        // Cancelling stops further onTick and onFinish calls from updating btnSendCode after the
        // screen is gone.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
    }

    private void init() {
        // Edittext改变监听
        etPhone.addTextChangedListener(new RegisterTextWatcher(etPhone));
        etSmsCode.addTextChangedListener(new RegisterTextWatcher(etSmsCode));
        // The button starts disabled. Only RegisterTextWatcher.checkInput turns it on, once both
        // inputs are valid.
        btnBind.setEnabled(false);
    }


    @OnClick({R.id.btn_back, R.id.btn_bind, R.id.btn_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:

                // Back reports RESULT_CANCELED to the caller without contacting the server.
                setResult(Activity.RESULT_CANCELED);
                finish();

                break;
            case R.id.btn_bind:

                doBind();

                break;
            case R.id.btn_send_code:

                // Only the send-code action checks the static network flag. Binding sends its
                // request without this check.
                if (AppConfig.NETISAVAILABLE) {
                    sendSmsCode();
                } else {
                    showMsg("请检查网络");
                }
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {

        String encryptPhone, mtimeStamp, mkey = "", requetsBody;
        String phone = etPhone.getText().toString().trim();
        // An invalid number stops here, before any key is created or request is made.
        if (!Tools.isMobile(phone)) {
            showMsg("无效的手机号");
            return;
        }
        // Builds two layers: a random 16-character key encrypts the phone number, and the JSON
        // holding that ciphertext, the timestamp and the key is then encrypted again by
        // encryptCode.
        mkey = DesUtil.createKey(16);
        mtimeStamp = "" + System.currentTimeMillis();
        encryptPhone = DesUtil.encryptCodeWithKey(mkey, phone);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", encryptPhone);
        jsonObject.put("timeStamp", mtimeStamp);
        jsonObject.put("key", mkey);
        requetsBody = DesUtil.encryptCode(jsonObject.toJSONString());
        // If the outer encryption gives a blank result, nothing is sent and the user sees a
        // failure message.
        if (Tools.isBlank(requetsBody)) {
            showMsg("发送失败");
            return;
        }
        String url = Urls.doSendPhoneCodeUrl();
        Log.e("17doit.com", url);
        showProgress();
        // 请求
        Map<String, String> params = new HashMap<>();
        // The whole encrypted payload is sent under the single form field "phone".
        params.put("phone", requetsBody);

        OkHttpUtils
                .post()
                .tag(this)
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only hides the progress indicator. The send button keeps
                        // its state and no message is shown.
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);
                        UserInfoResponse userInfoResponse = parseJson(response, UserInfoResponse.class);
                        if (userInfoResponse.getCode() == 200) {
                            // A server code of 200 starts a 60 * 1000 = 60000 ms countdown that
                            // ticks once per second.
                            mCountDown = new CodeCountDownTimer(60 * 1000);
                            mCountDown.start();
                        } else {
                            // Any other code stops a running countdown and re-enables the button
                            // with the resend label, so the user can try again at once.
                            if (mCountDown != null) {
                                mCountDown.cancel();
                            }
                            btnSendCode.setText("重新发送");
                            btnSendCode.setEnabled(true);
                        }
                        hideProgress();
                    }
                });
    }


    /** 刷新按钮背景和文字显示 */
    private class RegisterTextWatcher implements TextWatcher {

        private View view;

        /**
         * The watcher keeps the EditText it serves so afterTextChanged can tell whether to update
         * the phone hint.
         */
        public RegisterTextWatcher(View view) {

            this.view = view;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // checkInput runs on every edit of either field, so the bind button always reflects
            // the current contents of both fields.
            checkInput();
            // The phone hint is only updated when the phone field itself changes, not the code
            // field.
            if (view.getId() == R.id.et_phone) {
                if (etPhone.getText().toString().trim().length() > 0) {
                    if (!Tools.isMobile(etPhone.getText().toString().trim())) {
                        tvPhoneToast.setText("* 请输入11位手机号");
                        tvPhoneToast.setVisibility(View.VISIBLE);
                    } else {
                        tvPhoneToast.setVisibility(View.GONE);
                    }
                } else {
                    // An empty phone field shows the hint view again without changing its text.
                    tvPhoneToast.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * For example, with a valid phone number the code "12345" (5 characters) keeps the button
         * disabled, and "123456" enables it. The length check already excludes an empty code.
         */
        private void checkInput() {

            String phone = etPhone.getText().toString().trim();
            String smsCode = etSmsCode.getText().toString().trim();
            Log.e("17doit.com",String.valueOf(Tools.isMobile(phone) && !TextUtils.isEmpty(smsCode) && smsCode.length()==6));

            if (Tools.isMobile(phone) && !TextUtils.isEmpty(smsCode) && smsCode.length() == 6) {
                btnBind.setEnabled(true);
            } else {
                btnBind.setEnabled(false);
            }
        }
    }

    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture) {
            // The second argument makes onTick fire about every 1000 ms until millisInFuture runs
            // out.
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining time is also written to a static config field. The label shows whole
            // seconds, so 59500 ms left displays as 59.
            AppConfig.TIME_LEFT = millisUntilFinished;
            btnSendCode.setEnabled(false);
            btnSendCode.setText("重新发送" + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            Log.i("CodeCountDownTimer", "onFinish");
            // When the countdown ends, the button is enabled again so another code can be
            // requested.
            btnSendCode.setEnabled(true);
            btnSendCode.setText("重新发送");
        }
    }


    /** 执行绑定 */
    private void doBind() {


        String url = Urls.doBindPhoneUrl();
        Log.e("17doit.com", url);
        Map<String, String> params = new HashMap<>();
        params.put("avatar", avatar);
        params.put("nickName", nickName);
        // The type is sent as text, so the fallback 10000 is sent as "10000".
        params.put("type", "" + (type));

        params.put("authCode", aliAuthCode); // 支付宝
        // The phone number and code are read when bind is pressed. The button can only be pressed
        // after checkInput accepted them.
        params.put("phone", etPhone.getText().toString().trim());
        params.put("smsCode", etSmsCode.getText().toString().trim());
        params.put("openId", openId);


        showProgress();
        OkHttpUtils
                .post()
                .tag(this)
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only hides the progress indicator. No result is set and
                        // the screen stays open.
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UserInfoResponse userInfoResponse = parseJson(response, UserInfoResponse.class);
                        if (userInfoResponse.getCode() == 200) {
                            // The user object from NeuEduApplication.getUser_2 is updated in place
                            // with each field the server returned.
                            UserBean userBean = NeuEduApplication.getUser_2();
                            userBean.setLoginType(type);
                            userBean.setAvatar(userInfoResponse.getData().getAvatar());
                            // userId is turned into a string by concatenating it with "".
                            userBean.setUserId(userInfoResponse.getData().getUserId() + "");
                            userBean.setBirthday(userInfoResponse.getData().getBirthday());
                            userBean.setCityName(userInfoResponse.getData().getCityName());
                            userBean.setProvinceName(userInfoResponse.getData().getProvinceName());
                            userBean.setToken(userInfoResponse.getData().getToken());
                            userBean.setSchoolName(userInfoResponse.getData().getSchoolName());
                            userBean.setSignature(userInfoResponse.getData().getSignature());
                            userBean.setUserName(userInfoResponse.getData().getUserName());
                            userBean.setRealName(userInfoResponse.getData().getRealName());
                            userBean.setNickName(userInfoResponse.getData().getNickName());
                            userBean.setBirthday(userInfoResponse.getData().getBirthday());
                            userBean.setEducation(userInfoResponse.getData().getEducation());
                            userBean.setConstellation(userInfoResponse.getData().getConstellation());
                            userBean.setGender(userInfoResponse.getData().getGender());
                            userBean.setPhone(userInfoResponse.getData().getPhone());
                            userBean.setInschoolYear(userInfoResponse.getData().getInschoolYear());
                            userBean.setMajorName(userInfoResponse.getData().getMajorName());
                            userBean.setCityId(userInfoResponse.getData().getCityId());
                            userBean.setMajorId(userInfoResponse.getData().getMajorId());
                            userBean.setProvinceId(userInfoResponse.getData().getProvinceId());
                            userBean.setSchoolId(userInfoResponse.getData().getSchoolId());

                            // RESULT_OK tells the caller the binding succeeded, and finish closes
                            // this screen.
                            setResult(Activity.RESULT_OK);
                            finish();

                        } else {
                            // On failure the result is set to cancelled but the screen stays open,
                            // and the server's message is shown as a centered toast.
                            setResult(Activity.RESULT_CANCELED);
                            Toast t = Toast.makeText(PhoneBindActivity.this, userInfoResponse.getMsg(), Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.CENTER, 0, 0);
                            t.show();
                        }
                        // This runs after both branches, including the one that has already called
                        // finish.
                        hideProgress();
                    }
                });
    }
}
