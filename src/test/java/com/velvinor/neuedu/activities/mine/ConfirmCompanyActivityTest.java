/*
 * Checks the employer confirmation screen. Started with a graduate id, the screen posts that id,
 * the typed employer name and the token as a form to the confirm endpoint. It then either shows a
 * success toast and finishes, or shows the server's message and stays open.
 */
package com.velvinor.neuedu.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

@RunWith(RobolectricTestRunner.class)
public class ConfirmCompanyActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Started as the profile's 前往确认 starts it: graduateId as a String. */
    private ConfirmCompanyActivity start() {
        ServerRule.signIn("7", "tok");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmCompanyActivity.class)
                .putExtra("graduateId", "31");
        ConfirmCompanyActivity activity = Robolectric.buildActivity(ConfirmCompanyActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_company_name)).setText("东软集团");
        return activity;
    }

    @Test
    public void confirmsTheEmployerName() throws Exception {
        server.answer("graduate/confirmdwmc", "{\"code\":200,\"msg\":\"成功\"}");
        ConfirmCompanyActivity activity = start();
        activity.findViewById(R.id.btn_confirm).performClick();

        RecordedRequest request = server.awaitAnswer();
        assertEquals("POST", request.getMethod());
        // The path is pinned as the client builds it, with its leading double slash.
        assertEquals("//graduate/confirmdwmc", request.getRequestUrl().encodedPath());
        // The form body is URL-encoded, so it is decoded first; otherwise the Chinese employer
        // name would appear as percent escapes and fail the contains check.
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("graduateId=31"));
        assertTrue(body, body.contains("dwmc=东软集团"));
        assertTrue(body, body.contains("token=tok"));
        // Code 200 yields the fixed 确认成功 toast rather than the server's msg, and the screen
        // finishes.
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedConfirmationShowsTheServersMessage() throws Exception {
        server.answer("graduate/confirmdwmc", "{\"code\":500,\"msg\":\"确认已截止\"}");
        ConfirmCompanyActivity activity = start();
        activity.findViewById(R.id.btn_confirm).performClick();

        server.awaitAnswer();
        // With code 500 the toast shows the server's msg, and the screen stays open so the user
        // can try again.
        assertEquals("确认已截止", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
