/*
 * Tests redeeming an exchange code on the SVIP screen. On start the screen fetches the user's info
 * and shows a status line from its isVip flag. Pressing the exchange button sends the code with
 * the token, and on success the info is fetched again so the status line updates. A refused code
 * leaves the status as it was and shows the server's msg in a toast.
 */
package com.velvinor.neuedu.activities.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class SvipActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void redeemingACodeSendsItAndShowsTheNewStatus() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("user/getAppUserInfo", "{\"code\":200,\"data\":{\"isVip\":0}}");
        server.answer("user/redeemVip", "{\"code\":200}");
        SvipActivity activity = Robolectric.buildActivity(SvipActivity.class).setup().get();
        // Waiting for the info request lets its answer be applied before the status line is read.
        server.awaitAnswer();
        assertEquals("您还不是SVIP会员", status(activity));

        ((EditText) activity.findViewById(R.id.et_exchange_code)).setText("VIP2024");
        // The refreshed info, now with isVip 1, is queued before the click so the follow-up fetch
        // after a successful redeem receives it.
        server.answer("user/getAppUserInfo", "{\"code\":200,\"data\":{\"isVip\":1}}");
        activity.findViewById(R.id.btn_exchange).performClick();
        // The first request after the click is the redeem call, and the second is the info
        // refresh.
        HttpUrl redeem = server.awaitAnswer().getRequestUrl();
        server.awaitAnswer();

        assertEquals("/user/redeemVip", redeem.encodedPath());
        assertEquals("VIP2024", redeem.queryParameter("exchangeCode"));
        assertEquals("tok", redeem.queryParameter("token"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("您已是SVIP会员", status(activity));
    }

    @Test
    public void refusedCodeShowsTheServersMessageAndNoVip() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("user/getAppUserInfo", "{\"code\":200,\"data\":{\"isVip\":0}}");
        server.answer("user/redeemVip", "{\"code\":500,\"msg\":\"兑换码无效\"}");
        SvipActivity activity = Robolectric.buildActivity(SvipActivity.class).setup().get();
        server.awaitAnswer();

        ((EditText) activity.findViewById(R.id.et_exchange_code)).setText("BAD");
        // Only the redeem request is awaited after this tap, and the status assertion shows that
        // the isVip 0 state from start still stands.
        activity.findViewById(R.id.btn_exchange).performClick();
        server.awaitAnswer();

        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        assertEquals("您还不是SVIP会员", status(activity));
    }

    private static String status(SvipActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_vip_status)).getText().toString();
    }
}
