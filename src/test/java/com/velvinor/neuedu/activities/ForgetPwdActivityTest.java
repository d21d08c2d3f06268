/*
 * Checks the forgotten-password flow. A valid phone triggers a code request; matching passwords
 * plus an SMS code then enable submit, and its request resets the password and signs in with the
 * returned account. The other two tests check that a short number is refused before any request,
 * and that a password of letters alone keeps submit disabled. Fields are filled through type, and
 * buttons are pressed through click, which idles the main looper after each press.
 */
package com.velvinor.neuedu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.application.NeuEduApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void sendsSmsCodeThenResetsPasswordAndSignsIn() throws Exception {
        // Both endpoints get canned replies up front because the flow calls them in turn: the code
        // request first, then the reset.
        server.answer("user/sendPhoneCode", "{\"code\":200}");
        server.answer("user/forgetPassword", "{\"code\":200,\"data\":{\"userId\":31,\"token\":\"newtok\","
                + "\"gender\":1,\"constellation\":3,\"education\":4,\"provinceId\":6,\"cityId\":61,\"schoolId\":100,\"majorId\":200,"
                + "\"phone\":\"13812345678\",\"realName\":\"李四\"}}");
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        Button send = activity.findViewById(R.id.btn_send_code);
        Button submit = activity.findViewById(R.id.btn_regist);

        type(activity, R.id.et_phone, "13812345678");
        click(send);
        RecordedRequest code = server.awaitAnswer();
        assertEquals("/user/sendPhoneCode", code.getPath());
        // The code request is a form body whose first field is the phone.
        assertTrue(code.getBody().readUtf8().startsWith("phone="));
        // After a code is sent, the send button is disabled and relabelled with a fixed prefix
        // that ends in an opening parenthesis.
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().startsWith("重新发送("));

        type(activity, R.id.et_pwd, "abc12345!");
        type(activity, R.id.et_pwd_comp, "abc12345!");
        type(activity, R.id.et_sms_code, "123456");
        // With phone, both matching passwords and the code filled, and the password mixing
        // letters, digits and a symbol, submit is enabled.
        assertTrue(submit.isEnabled());
        click(submit);
        RecordedRequest reset = server.awaitAnswer();

        assertEquals("/user/forgetPassword", reset.getPath());
        String body = reset.getBody().readUtf8();
        assertTrue(body, body.contains("phone=13812345678"));
        // The password is form-encoded, so the exclamation mark arrives as %21.
        assertTrue(body, body.contains("password=abc12345%21"));
        assertTrue(body, body.contains("smsCode=123456"));
        assertTrue(activity.isFinishing());
        // The held user takes the new token, and the numeric userId 31 from the reply is kept as
        // the string "31".
        assertEquals("newtok", NeuEduApplication.getUser_2().getToken());
        assertEquals("31", NeuEduApplication.getUser_2().getUserId());
    }

    @Test
    public void invalidPhoneIsRefusedBeforeAnyRequest() throws Exception {
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();

        // Seven digits do not pass as a phone number, so the toast appears and takeRequest finds
        // that nothing was sent.
        type(activity, R.id.et_phone, "1381234");
        click(activity.findViewById(R.id.btn_send_code));

        assertEquals("无效的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.takeRequest());
    }

    @Test
    public void passwordFailingTheRuleKeepsSubmitOff() {
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();

        type(activity, R.id.et_phone, "13812345678");
        // Unlike abc12345! in the first test, eight letters alone fail the password rule, so
        // submit stays off even though both entries match and the code is filled.
        type(activity, R.id.et_pwd, "abcdefgh");
        type(activity, R.id.et_pwd_comp, "abcdefgh");
        type(activity, R.id.et_sms_code, "123456");

        assertFalse(activity.findViewById(R.id.btn_regist).isEnabled());
    }

    private static void type(ForgetPwdActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** ButterKnife's click debounce re-arms on the main looper, so it runs after each click. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
