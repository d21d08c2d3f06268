/*
 * Covers the login screen's ways in. One is phone and password against user/appLogin; the other is
 * QQ or WeChat through UMShareAPI followed by user/thirdParty/signIn, including the hand-off to
 * phone binding for an unbound account. Successful paths are judged by the user the application
 * then holds, its login type and a RESULT_OK finish, while refusals must show the server's message
 * and keep the screen open. platformAnswers sets the profile UMShareAPI hands back under test, and
 * the After hook resets it to null.
 */
package com.velvinor.neuedu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.entity.UserBean;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void passwordLoginSendsPhoneAndPasswordAndStoresTheUser() throws Exception {
        // The reply carries a full user record, from which the test later reads back the token,
        // id, nickname and schoolId.
        server.answer("user/appLogin", "{\"code\":200,\"data\":{\"userId\":42,\"token\":\"tok42\","
                + "\"nickName\":\"小明\",\"phone\":\"13812345678\",\"gender\":1,\"education\":2,"
                + "\"constellation\":3,\"provinceId\":6,\"cityId\":60,\"schoolId\":7,\"majorId\":8}}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(activity, R.id.et_phone, "13812345678");
        type(activity, R.id.et_pwd, "abc12345");
        activity.findViewById(R.id.btn_login).performClick();
        RecordedRequest request = server.awaitAnswer();

        // Login is sent as a POST, with the phone and password in the form body rather than the
        // query.
        assertEquals("POST", request.getMethod());
        assertTrue(request.getPath(), request.getPath().startsWith("/user/appLogin"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("phone=13812345678"));
        assertTrue(body, body.contains("password=abc12345"));
        UserBean user = NeuEduApplication.getUser_2();
        assertEquals("tok42", user.getToken());
        // userId 42 is stored as the string "42", while schoolId stays an Integer.
        assertEquals("42", user.getUserId());
        assertEquals("小明", user.getNickName());
        assertEquals(Integer.valueOf(7), user.getSchoolId());
        // Login type 0 marks the password login; the QQ path expects 2.
        assertEquals(Integer.valueOf(0), user.getLoginType());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndStaysOpen() throws Exception {
        // A code of 500 with a msg is the refusal shape, and its msg becomes the toast.
        server.answer("user/appLogin", "{\"code\":500,\"msg\":\"账号或密码错误\"}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(activity, R.id.et_phone, "13812345678");
        type(activity, R.id.et_pwd, "wrong");
        activity.findViewById(R.id.btn_login).performClick();
        server.awaitAnswer();

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // The refused login stores no user, so the held user's token stays the empty string.
        assertEquals("", NeuEduApplication.getUser_2().getToken());
        assertFalse(activity.isFinishing());
    }

    /**
     * Resets the fake platform profile after every test, so a test that sets none sees
     * authorisation fail, as the test below relies on.
     */
    @After
    public void signInFailsAgain() {
        UMShareAPI.setPlatformInfoForTest(null);
    }

    @Test
    public void withoutSignInServicesThePhoneLoginStays() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // With no profile set, the WeChat button ends with the failure toast and the screen stays
        // open.
        activity.findViewById(R.id.tv_wx_login).performClick();
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // No one-key page opens; its "other phone" button would switch to the SMS way.
        activity.mVerifyHelper.getAuthRegisterViewConfig("other_phone_login_btn").getCustomInterface().onClick(activity);
        // Calling the custom button's handler directly switches the form to the SMS way: the code
        // row shows and the password field is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_sms_code).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.et_pwd).getVisibility());
    }

    @Test
    public void qqSignInOfABoundAccountStoresTheUser() throws Exception {
        // The QQ profile must be set before the activity is built and the button pressed.
        platformAnswers("qq-open-1", "小红", "http://img/q.png");
        server.answer("user/thirdParty/signIn", "{\"code\":200,\"data\":{\"userId\":43,\"token\":\"tok43\","
                + "\"gender\":1,\"education\":2,\"constellation\":3,\"provinceId\":6,\"cityId\":60,\"schoolId\":7,\"majorId\":8}}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.findViewById(R.id.tv_qq_login).performClick();
        // The sign-in request puts the profile's openid in the query as openId, with type 2 for
        // QQ.
        HttpUrl url = server.awaitAnswer().getRequestUrl();

        assertEquals("qq-open-1", url.queryParameter("openId"));
        assertEquals("2", url.queryParameter("type"));
        assertEquals("tok43", NeuEduApplication.getUser_2().getToken());
        // The stored login type matches the platform type sent, 2 for QQ.
        assertEquals(Integer.valueOf(2), NeuEduApplication.getUser_2().getLoginType());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void wechatSignInOfAnUnboundAccountBindsAPhoneFirst() throws Exception {
        platformAnswers("wx-open-1", "小刚", "http://img/w.png");
        server.answer("user/thirdParty/signIn", "{\"code\":500,\"msg\":\"未绑定手机\"}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.findViewById(R.id.tv_wx_login).performClick();
        // WeChat is sent as type 1.
        assertEquals("1", server.awaitAnswer().getRequestUrl().queryParameter("type"));
        // The bind screen is started for a result and receives the profile's openid, name and icon
        // URL as openId, nickName and avatar, plus the platform type.
        Intent bind = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhoneBindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx-open-1", bind.getStringExtra("openId"));
        assertEquals("小刚", bind.getStringExtra("nickName"));
        assertEquals("http://img/w.png", bind.getStringExtra("avatar"));
        assertEquals(1, bind.getIntExtra("type", 0));
        assertFalse(activity.isFinishing());

        // Once binding reports RESULT_OK, the login screen finishes with RESULT_OK as well.
        shadowOf(activity).receiveResult(bind, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * The keys openid, name and iconurl are the ones the activity reads, as the bind extras in the
     * WeChat test show.
     */
    private static void platformAnswers(String openId, String name, String icon) {
        Map<String, String> info = new HashMap<>();
        info.put("openid", openId);
        info.put("name", name);
        info.put("iconurl", icon);
        UMShareAPI.setPlatformInfoForTest(info);
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
