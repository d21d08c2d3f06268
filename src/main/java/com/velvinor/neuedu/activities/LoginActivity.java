/*
 * Runs the login screen. onCreate shows the password form and asks the UMVerify helper for a
 * one-tap login page. onClick sends each button to one of these: switching the form, requesting an
 * SMS code, a password or SMS-code login, the forgot-password screen, or WeChat/QQ authorization.
 * Every login request ends in LoginCallback, which on code 200 copies the server's user data into
 * the UserBean from NeuEduApplication.getUser_2(), sets RESULT_OK and finishes. A refused
 * third-party login opens PhoneBindActivity instead, and onActivityResult closes this screen when
 * a child screen leaves a logged-in user.
 */
package com.velvinor.neuedu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.velvinor.neuedu.config.umengverify.AuthPageConfig;
import com.velvinor.neuedu.config.umengverify.FullPortConfig;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.UserInfoResponse;
import com.velvinor.neuedu.service.UMLoginService;
import com.velvinor.neuedu.utils.ColorUtil;
import com.velvinor.neuedu.utils.DesUtil;
import com.velvinor.neuedu.utils.Tools;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.UMVerifyHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录：手机号 + 密码登录，或手机号 + 短信验证码登录（changeLoginWay 切换），微信、QQ 登录（未绑定手机的账号先去
 * PhoneBindActivity 绑定），打开时先请求本机号码一键登录页，不可用时留在手机号登录。
 * 登录成功后把用户信息存入 UserBean，返回 RESULT_OK 并关闭。
 */
public class LoginActivity extends BaseActivity {

    /**
     * 密码登录
     */
    public static final int LOGIN_WAY_PWD = 1;
    /**
     * 手机号验证码登录（一键登录页的"其他手机号码登录"）
     */
    public static final int LOGIN_WAY_SMS = 2;

    /**
     * Request codes that onActivityResult uses to tell the forgot-password result from the
     * phone-binding result.
     */
    private static final int REQUEST_FORGET_PWD = 1001;
    private static final int REQUEST_PHONE_BIND = 1002;

    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ll_sms_code)
    LinearLayout llSmsCode;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;

    /**
     * Read by the login button to choose doSmsCodeLogin or doLogin; it starts as password login
     * and changes only through changeLoginWay.
     */
    private int loginWay = LOGIN_WAY_PWD;

    /**
     * Null until the first successful code request; each later success assigns a new 60 s timer to
     * it.
     */
    private CodeCountDownTimer mCountDown;

    private UMLoginService mLoginService = new UMLoginService();
    UMVerifyHelper mVerifyHelper;
    /**
     * Built in onCreate and released in onDestroy, which calls release() on it without a null
     * check.
     */
    private AuthPageConfig mAuthPageConfig;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Runs before the one-tap request, so the password form is already showing if the one-tap
        // page cannot be used.
        changeLoginWay(loginWay);
        // 先请求本机号码一键登录页，不可用时留在这里；页上的"其他手机号码登录"切到验证码登录
        mVerifyHelper = new UMVerifyHelper();
        mAuthPageConfig = new FullPortConfig(this, mVerifyHelper);
        // The page is configured on the helper before getLoginToken, so the page it requests uses
        // this setup.
        mAuthPageConfig.configAuthPage();
        // The second argument is the timeout, 5000 ms.
        mVerifyHelper.getLoginToken(this, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful code request. Cancelling it stops later ticks
        // from touching this activity's button.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        mAuthPageConfig.release();
    }

    /**
     * 切换登录方式：LOGIN_WAY_PWD 显示密码框，LOGIN_WAY_SMS 显示验证码框
     */
    public void changeLoginWay(int way) {
        loginWay = way;
        // Any value other than LOGIN_WAY_SMS shows the password form, but loginWay still keeps the
        // value passed in.
        boolean sms = way == LOGIN_WAY_SMS;
        etPwd.setVisibility(sms ? View.GONE : View.VISIBLE);
        llSmsCode.setVisibility(sms ? View.VISIBLE : View.GONE);
        tvPwdLogin.setTextColor(sms ? ColorUtil.NEUEDU_COLOR_GRAY : ColorUtil.NEUEDU_COLOR_BLUE);
        tvSmsLogin.setTextColor(sms ? ColorUtil.NEUEDU_COLOR_BLUE : ColorUtil.NEUEDU_COLOR_GRAY);
    }

    @OnClick({R.id.btn_back, R.id.tv_pwd_login, R.id.tv_sms_login, R.id.btn_send_code, R.id.btn_login, R.id.tv_forget_pwd,
            R.id.tv_wx_login, R.id.tv_qq_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_pwd_login:
                changeLoginWay(LOGIN_WAY_PWD);
                break;
            case R.id.tv_sms_login:
                changeLoginWay(LOGIN_WAY_SMS);
                break;
            case R.id.btn_send_code:
                // Only the code request checks the network flag; login requests rely on
                // LoginCallback.onError instead.
                if (AppConfig.NETISAVAILABLE) {
                    sendSmsCode();
                } else {
                    showMsg("请检查网络");
                }
                break;
            case R.id.btn_login:
                if (loginWay == LOGIN_WAY_SMS) {
                    doSmsCodeLogin();
                } else {
                    doLogin();
                }
                break;
            case R.id.tv_forget_pwd:
                Intent intent = new Intent();
                intent.setClass(this, ForgetPwdActivity.class);
                // Started for a result so that onActivityResult can close this screen if the user
                // comes back logged in.
                startActivityForResult(intent, REQUEST_FORGET_PWD);
                break;
            case R.id.tv_wx_login:
                // The platform constant in each listener becomes both the server-side login type
                // and the loginType stored on the user.
                mLoginService.getWXAuthInfo(this, new ThreePartAuthListener(Constants.LOGIN_WITH_WEIXIN));
                break;
            case R.id.tv_qq_login:
                mLoginService.getQQAuthInfo(this, new ThreePartAuthListener(Constants.LOGIN_WITH_QQ));
                break;
        }
    }

    /**
     * 找回密码成功、绑定手机成功时该页面已写入登录用户，这里随之关闭
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so this reads as (forgot-password and a non-blank token on the
        // shared user) or (phone binding and RESULT_OK). The forgot-password case ignores
        // resultCode.
        if (requestCode == REQUEST_FORGET_PWD && Tools.isNotBlank(NeuEduApplication.getUser_2().getToken())
                || requestCode == REQUEST_PHONE_BIND && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * 手机号密码登录
     */
    private void doLogin() {
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // The phone is checked before the password, so a tap shows at most one message.
        if (!Tools.isMobile(phone)) {
            showMsg("无效的手机号");
            return;
        }
        if (Tools.isBlank(pwd)) {
            showMsg("请输入密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", pwd);
        // Both LoginCallback paths hide this dialog again.
        showProgress();
        // 密码和验证码登录的都是同一个手机号账号
        OkHttpUtils.post().tag(this).url(Urls.doLoginUrl()).params(params).build().execute(new LoginCallback(Constants.LOGIN_WITH_PASSWORD));
    }

    /**
     * 手机号验证码登录
     */
    private void doSmsCodeLogin() {
        String phone = etPhone.getText().toString().trim();
        String smsCode = etSmsCode.getText().toString().trim();
        if (!Tools.isMobile(phone)) {
            showMsg("无效的手机号");
            return;
        }
        if (Tools.isBlank(smsCode)) {
            showMsg("请输入验证码");
            return;
        }
        showProgress();
        // Phone and code travel in the URL built by Urls.doSmsCodeLoginUrl, not as form fields.
        // The reply goes through the same LoginCallback as a password login.
        OkHttpUtils.post().tag(this).url(Urls.doSmsCodeLoginUrl(phone, smsCode)).build().execute(new LoginCallback(Constants.LOGIN_WITH_PASSWORD));
    }

    /**
     * 各种登录共用：code 200 时按登录方式保存用户并关闭，否则交给 onRefused
     */
    private class LoginCallback extends StringCallback {
        /**
         * Passed to saveUser and stored on the user only when the login succeeds.
         */
        private final Integer loginType;

        LoginCallback(Integer loginType) {
            this.loginType = loginType;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            hideProgress();
            showMsg("登录失败，请检查网络");
        }

        @Override
        public void onResponse(String response, int id) {
            hideProgress();
            // 200 is the only code counted as success; any other code goes to onRefused.
            UserInfoResponse entity = parseJson(response, UserInfoResponse.class);
            if (entity.getCode() == 200) {
                saveUser(entity.getData(), loginType);
                // setResult comes before finish so that the caller receives RESULT_OK.
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                onRefused(entity);
            }
        }

        /**
         * 默认提示服务端的 msg
         */
        void onRefused(UserInfoResponse entity) {
            // The default shows the server's msg as a centred toast. The third-party flow
            // overrides this method, so it shows no toast.
            Toast toast = Toast.makeText(LoginActivity.this, entity.getMsg(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * 微信、QQ 授权拿到 openid、昵称和头像后去第三方登录：已绑定手机的账号直接登录，
     * 未绑定的带着这些信息去绑定手机
     */
    private class ThreePartAuthListener implements UMAuthListener {
        private final int type;

        ThreePartAuthListener(int type) {
            this.type = type;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Values from the platform's authorization map; Map.get returns null for a missing
            // key, and that null is passed on.
            final String openId = data.get("openid");
            final String nickName = data.get("name");
            final String avatar = data.get("iconurl");
            showProgress();
            // Only openId and type go to the server here. Nickname and avatar are used only if the
            // account still needs a phone bound.
            OkHttpUtils.post().tag(LoginActivity.this).url(Urls.getThreePartLoginUrl(openId, "", type)).build().execute(new LoginCallback(type) {
                @Override
                void onRefused(UserInfoResponse entity) {
                    // Any non-200 reply is treated as an unbound account. progress was already
                    // hidden by onResponse, and the bind screen's RESULT_OK reaches
                    // onActivityResult.
                    Intent intent = new Intent(LoginActivity.this, PhoneBindActivity.class);
                    intent.putExtra("openId", openId);
                    intent.putExtra("nickName", nickName);
                    intent.putExtra("avatar", avatar);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, REQUEST_PHONE_BIND);
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            showMsg("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showMsg("已取消授权");
        }
    }

    /**
     * Writes each response field onto the UserBean that NeuEduApplication.getUser_2() returns,
     * instead of building a new user.
     */
    private void saveUser(UserInfoResponse.DataBean data, Integer loginType) {
        UserBean user = NeuEduApplication.getUser_2();
        user.setLoginType(loginType);
        user.setAvatar(data.getAvatar());
        // Concatenating with "" gives the id's text form, so 42 is stored as "42".
        user.setUserId(data.getUserId() + "");
        user.setBirthday(data.getBirthday());
        user.setCityName(data.getCityName());
        user.setProvinceName(data.getProvinceName());
        user.setToken(data.getToken());
        user.setSchoolName(data.getSchoolName());
        user.setSignature(data.getSignature());
        user.setUserName(data.getUserName());
        user.setRealName(data.getRealName());
        user.setNickName(data.getNickName());
        user.setEducation(data.getEducation());
        user.setConstellation(data.getConstellation());
        user.setGender(data.getGender());
        user.setPhone(data.getPhone());
        user.setInschoolYear(data.getInschoolYear());
        user.setMajorName(data.getMajorName());
        user.setCityId(data.getCityId());
        user.setMajorId(data.getMajorId());
        user.setProvinceId(data.getProvinceId());
        user.setSchoolId(data.getSchoolId());
    }

    /**
     * 发送登录验证码，与找回密码、绑定手机相同的加密方式
     */
    private void sendSmsCode() {
        String phone = etPhone.getText().toString().trim();
        if (!Tools.isMobile(phone)) {
            showMsg("无效的手机号");
            return;
        }
        // The key from DesUtil.createKey(16) encrypts the phone number. The key is then placed in
        // the same JSON, and DesUtil.encryptCode encrypts that whole JSON.
        String key = DesUtil.createKey(16);
        // Current time in milliseconds, as text.
        String timeStamp = "" + System.currentTimeMillis();
        String phoneCode = DesUtil.encryptCodeWithKey(key, phone);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phoneCode);
        jsonObject.put("timeStamp", timeStamp);
        jsonObject.put("key", key);

        String postParams = DesUtil.encryptCode(jsonObject.toJSONString());
        // A blank result from encryptCode stops here, before any progress dialog opens, so nothing
        // has to be hidden.
        if (Tools.isBlank(postParams)) {
            showMsg("发送失败");
            return;
        }

        String url = Urls.doSendPhoneCodeUrl();
        Log.e(TAG, url);
        showProgress();

        Map<String, String> params = new HashMap<>();
        // The entire encrypted JSON is sent under the single form field "phone".
        params.put("phone", postParams);

        OkHttpUtils.post().tag(this).url(url).params(params).build().execute(new StringCallback() {
            // On a network error only the dialog closes; the send button stays as it was.
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                UserInfoResponse entity = parseJson(response, UserInfoResponse.class);
                if (entity.getCode() == 200) {
                    // 60 * 1000 ms with the 1000 ms interval given by CodeCountDownTimer makes the
                    // button count down one second per tick.
                    mCountDown = new CodeCountDownTimer(60 * 1000);
                    mCountDown.start();
                } else {
                    // CountDownTimer.cancel() skips onFinish, so this branch re-enables the button
                    // and resets its text itself.
                    if (mCountDown != null) {
                        mCountDown.cancel();
                    }
                    btnSendCode.setText("重新发送");
                    btnSendCode.setEnabled(true);
                    showMsg(entity.getMsg());
                }
                // Runs after both branches.
                hideProgress();
            }
        });
    }

    /**
     * Disables btnSendCode on every tick and enables it again only in onFinish.
     */
    private class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long l) {
            btnSendCode.setEnabled(false);
            // l / 1000 truncates, so 59 999 ms left shows "重新发送(59)".
            btnSendCode.setText("重新发送(" + l / 1000 + ")");
        }

        @Override
        public void onFinish() {
            btnSendCode.setEnabled(true);
            btnSendCode.setText("重新发送");
        }
    }
}
