package com.velvinor.neuedu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.entity.UserBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void passwordLoginSendsPhoneAndPasswordAndStoresTheUser() throws Exception {
        server.answer("user/appLogin", "{\"code\":200,\"data\":{\"userId\":42,\"token\":\"tok42\","
                + "\"nickName\":\"小明\",\"phone\":\"13812345678\",\"gender\":1,\"education\":2,"
                + "\"constellation\":3,\"provinceId\":6,\"cityId\":60,\"schoolId\":7,\"majorId\":8}}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(activity, R.id.et_phone, "13812345678");
        type(activity, R.id.et_pwd, "abc12345");
        activity.findViewById(R.id.btn_login).performClick();
        RecordedRequest request = server.awaitAnswer();

        assertEquals("POST", request.getMethod());
        assertTrue(request.getPath(), request.getPath().startsWith("/user/appLogin"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("phone=13812345678"));
        assertTrue(body, body.contains("password=abc12345"));
        UserBean user = NeuEduApplication.getUser_2();
        assertEquals("tok42", user.getToken());
        assertEquals("42", user.getUserId());
        assertEquals("小明", user.getNickName());
        assertEquals(Integer.valueOf(7), user.getSchoolId());
        assertEquals(Integer.valueOf(0), user.getLoginType());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndStaysOpen() throws Exception {
        server.answer("user/appLogin", "{\"code\":500,\"msg\":\"账号或密码错误\"}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(activity, R.id.et_phone, "13812345678");
        type(activity, R.id.et_pwd, "wrong");
        activity.findViewById(R.id.btn_login).performClick();
        server.awaitAnswer();

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", NeuEduApplication.getUser_2().getToken());
        assertFalse(activity.isFinishing());
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
