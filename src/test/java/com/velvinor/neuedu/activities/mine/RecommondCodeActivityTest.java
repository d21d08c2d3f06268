/*
 * Checks the invite code screen. The screen loads the user's code by user id. Saving puts the user
 * id and the typed code into the URL path, then shows a success toast and the saved code.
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

@RunWith(RobolectricTestRunner.class)
public class RecommondCodeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void savesTheEnteredCodeForTheUser() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("user/getInviteCode/7", "{\"code\":200,\"data\":\"\"}");
        // Both replies are registered before the screen starts; the save path carries user id 7
        // and the code AB12 as path segments.
        server.answer("user/saveInviteCode/7/AB12", "{\"code\":200}");
        RecommondCodeActivity activity = Robolectric.buildActivity(RecommondCodeActivity.class).setup().get();
        assertEquals("/user/getInviteCode/7", server.awaitAnswer().getPath());
        // With no code stored for the user, the label shows the 暂无推荐码 placeholder.
        assertEquals("暂无推荐码", code(activity));

        ((EditText) activity.findViewById(R.id.et_invite_code)).setText("AB12");
        activity.findViewById(R.id.btn_save).performClick();

        assertEquals("/user/saveInviteCode/7/AB12", server.awaitAnswer().getPath());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // After a successful save, the label shows the new code without another load request.
        assertEquals("AB12", code(activity));
    }

    private static String code(RecommondCodeActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_invite_code)).getText().toString();
    }
}
