/*
 * Robolectric tests of the page at pager position 3 of MainActivity, which a click on rlMe brings
 * up. Before the activity is built, each test stages its server answers and, where needed, a
 * signed-in user through ServerRule; after the click, settle lets the answers arrive. The tests
 * cover a VIP user's name, logo and logout through the confirm dialog, the version text, and the
 * full-screen dialog for an avatar tap.
 */
package com.velvinor.neuedu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.MainActivity;
import com.velvinor.neuedu.dialog.FullScreenImageDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void vipUserSeesTheirPageAndLogsOut() throws Exception {
        ServerRule.signIn("7", "tok").setNickName("小明");
        // In this test, an isVip of 1 goes with iv_logo being visible below.
        server.answer("user/getAppUserInfo", "{\"code\":200,\"data\":{\"isVip\":1}}");
        // The token given to signIn is the last segment of the logout path, so "tok" here must
        // match the one above.
        server.answer("user/appLogout/tok", "{\"code\":200,\"msg\":\"成功\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlMe).performClick();
        settle();

        assertEquals("小明", text(main, R.id.tv_user_name));
        assertEquals(View.VISIBLE, page(main).findViewById(R.id.iv_logo).getVisibility());
        View logOut = page(main).findViewById(R.id.btn_log_out);
        assertEquals(View.VISIBLE, logOut.getVisibility());

        logOut.performClick();
        // Runs the tasks posted to the main looper, so the confirm dialog exists before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvConfirm).performClick();
        settle();

        assertEquals("登录/注册", text(main, R.id.tv_user_name));
        // logOut is the view found before logging out, so this checks that the same button was
        // hidden in place.
        assertEquals(View.GONE, logOut.getVisibility());
    }

    @Test
    public void showsTheAppsVersion() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlMe).performClick();
        settle();

        assertEquals("V 1.0", text(main, R.id.tv_version));
    }

    @Test
    public void userWithoutAvatarSeesTheDefaultHeadFullScreen() throws Exception {
        ServerRule.signIn("7", "tok");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlMe).performClick();
        settle();

        page(main).findViewById(R.id.img_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() instanceof FullScreenImageDialog);
    }

    /**
     * Answers come back on real background threads that Robolectric does not pause. Each of the
     * 100 rounds sleeps 20 ms, about 2 s in all, then runs what those threads posted to the main
     * looper.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) page(main).findViewById(id)).getText().toString();
    }

    /**
     * FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". If page 3 was
     * never created, findFragmentByTag gives null and getView throws.
     */
    private static android.view.View page(MainActivity main) {
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_home + ":3").getView();
    }
}
