/*
 * Signs a user in, opens the 我的 page of the main screen, opens the logout sheet and cancels it. It
 * then checks three things: the sheet closed, no request to the logout path reached the mock
 * server, and the page still shows the user's nickname and logout button.
 */
package com.velvinor.neuedu.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** 我的 → 退出登录 → 取消: the sheet closes, no logout goes out and the user stays signed in. */
    @Test
    public void cancelKeepsTheUserSignedIn() throws Exception {
        ServerRule.signIn("7", "tok").setNickName("小明");
        // The logout path gets a success answer, so a logout sent by mistake would succeed and
        // change the page, and the request check below would catch it.
        server.answer("user/appLogout/tok", "{\"code\":200,\"msg\":\"成功\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlMe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 3 of the view pager's fragments is the 我的 page, found by the pager adapter's
        // switcher tag of view id and position.
        View page = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_home + ":3").getView();

        page.findViewById(R.id.btn_log_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(sheet.isShowing());
        // Drains every recorded request until takeRequest gives null, failing on the first whose
        // path names the logout endpoint.
        for (RecordedRequest r = server.takeRequest(); r != null; r = server.takeRequest()) {
            assertFalse(r.getPath(), r.getPath().contains("appLogout"));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小明", ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_log_out).getVisibility());
    }
}
