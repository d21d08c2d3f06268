/*
 * Checks the screen that links a phone number to a third-party account. start opens it with the
 * openId, nickname, avatar and platform type that login passes on. The main test sends an SMS code
 * and fills it in, then expects the bind request to carry the account and phone details. It also
 * expects the held user to take the returned token and login type, and the screen to finish with
 * RESULT_OK. A refused bind must toast the server's message and stay open with RESULT_CANCELED.
 */
package com.velvinor.neuedu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.application.NeuEduApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PhoneBindActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Type 2 in these extras is what the stored login type is later checked against.
     */
    private PhoneBindActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneBindActivity.class)
                .putExtra("openId", "wx-open-1")
                .putExtra("nickName", "小王")
                .putExtra("avatar", "http://img/a.png")
                .putExtra("type", 2);
        return Robolectric.buildActivity(PhoneBindActivity.class, intent).setup().get();
    }

    @Test
    public void sendsSmsCodeThenBindsPhoneToThirdPartyAccount() throws Exception {
        server.answer("user/sendPhoneCode", "{\"code\":200}");
        server.answer("user/thirdParty/accountBind", "{\"code\":200,\"data\":{\"userId\":9,\"token\":\"bindtok\","
                + "\"gender\":1,\"constellation\":3,\"education\":4,\"provinceId\":6,\"cityId\":61,\"schoolId\":100,\"majorId\":200,"
                + "\"phone\":\"13912345678\"}}");
        PhoneBindActivity activity = start();

        type(activity, R.id.et_phone, "13912345678");
        click(activity.findViewById(R.id.btn_send_code));
        assertEquals("/user/sendPhoneCode", server.awaitAnswer().getPath());
        // After a code is sent, the send button stays disabled.
        assertFalse(activity.findViewById(R.id.btn_send_code).isEnabled());

        type(activity, R.id.et_sms_code, "654321");
        // Bind turns on once the phone and the code are filled; this screen asks for no password.
        assertTrue(activity.findViewById(R.id.btn_bind).isEnabled());
        click(activity.findViewById(R.id.btn_bind));
        RecordedRequest bind = server.awaitAnswer();

        assertEquals("/user/thirdParty/accountBind", bind.getPath());
        String body = bind.getBody().readUtf8();
        assertTrue(body, body.contains("openId=wx-open-1"));
        assertTrue(body, body.contains("type=2"));
        assertTrue(body, body.contains("phone=13912345678"));
        assertTrue(body, body.contains("smsCode=654321"));
        // Only the presence of an authCode field is checked, not its value.
        assertTrue(body, body.contains("authCode="));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("bindtok", NeuEduApplication.getUser_2().getToken());
        // The stored login type is the type extra, 2.
        assertEquals(Integer.valueOf(2), NeuEduApplication.getUser_2().getLoginType());
    }

    @Test
    public void refusedBindShowsServerMessageAndStaysOpen() throws Exception {
        // No code is requested in this test; bind is pressed with a code typed straight in, so
        // only the bind endpoint gets an answer.
        server.answer("user/thirdParty/accountBind", "{\"code\":500,\"msg\":\"验证码错误\"}");
        PhoneBindActivity activity = start();

        type(activity, R.id.et_phone, "13912345678");
        type(activity, R.id.et_sms_code, "000000");
        click(activity.findViewById(R.id.btn_bind));
        server.awaitAnswer();

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // RESULT_CANCELED is the default an activity reports when no result has been set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
    }

    private static void type(PhoneBindActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** ButterKnife's click debounce re-arms on the main looper, so it runs after each click. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
