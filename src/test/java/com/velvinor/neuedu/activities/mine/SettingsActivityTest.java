/*
 * Exercises the settings screen's two account actions against the test server, with a signed-in
 * user 7 holding token tok. Changing the password reads the three password fields and posts a
 * form. Writing off the account goes through a confirmation dialog before the request, then clears
 * the stored token and closes the screen.
 */
package com.velvinor.neuedu.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.application.NeuEduApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void changingThePasswordSendsOldAndNewWithTheToken() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("user/changePassword", "{\"code\":200}");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // The confirmation field matches the new password, so the screen's own checks let the
        // request go out.
        type(activity, R.id.et_old_pwd, "old12345");
        type(activity, R.id.et_pwd, "new12345");
        type(activity, R.id.et_pwd_comp, "new12345");
        activity.findViewById(R.id.btn_change_pwd).performClick();
        RecordedRequest request = server.awaitAnswer();

        assertEquals("POST", request.getMethod());
        assertEquals("/user/changePassword", request.getPath());
        // The body is read as form text, and the contains checks below do not depend on field
        // order.
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("token=tok"));
        assertTrue(body, body.contains("oldPassword=old12345"));
        assertTrue(body, body.contains("password=new12345"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writingOffTheAccountSignsTheUserOut() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("user/userWriteOff/7", "{\"code\":200}");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // The write-off button only opens a dialog, and its positive button sends the request.
        // Idling the main looper runs the work that tap posts before the assertions read any
        // state.
        activity.findViewById(R.id.btn_write_off).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The path ends in the user id 7 that signIn stored.
        assertEquals("/user/userWriteOff/7", server.awaitAnswer().getPath());
        // After a successful write-off, the stored user's token is the empty string.
        assertEquals("", NeuEduApplication.getUser_2().getToken());
        assertTrue(activity.isFinishing());
    }

    private static void type(SettingsActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
