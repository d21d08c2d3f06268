package com.velvinor.neuedu.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.entity.UserBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    private UserBean user;
    private PersonalInfoActivity activity;

    @Before
    public void openProfile() throws Exception {
        user = ServerRule.signIn("7", "tok");
        user.setNickName("小明");
        user.setSchoolId(3);
        user.setSchoolName("大连理工大学");
        user.setEducation(1);
        user.setGender(1);
        user.setConstellation(2);
        server.answer("graduate/dwConfirm", "{\"code\":200}");
        activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        server.awaitAnswer();
    }

    /** The user picks another school, agrees, and saves: the whole profile goes up and the screen closes. */
    @Test
    public void pickedSchoolIsSavedWithTheRestOfTheProfile() throws Exception {
        server.answer("user/updateUser", "{\"code\":200,\"msg\":\"成功\"}");
        assertEquals("小明", text(R.id.tv_nickname));
        assertEquals("暂未开放", text(R.id.btn_personal_to));

        activity.findViewById(R.id.ll_school).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectSchoolActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("school_id", 12).putExtra("school_name", "东北大学"));
        assertEquals("东北大学", text(R.id.tv_school));

        ((CheckBox) activity.findViewById(R.id.ck_agree)).setChecked(true);
        activity.findViewById(R.id.btn_update_user).performClick();

        HttpUrl url = server.awaitAnswer().getRequestUrl();
        assertEquals("12", url.queryParameter("schoolId"));
        assertEquals("小明", url.queryParameter("nickName"));
        assertEquals("1", url.queryParameter("education"));
        assertEquals("tok", url.queryParameter("token"));
        assertTrue(activity.isFinishing());
        assertEquals("东北大学", user.getSchoolName());
    }

    /** Saving asks for consent first; a rejected save shows the server's message and leaves the screen usable. */
    @Test
    public void saveNeedsConsentAndARejectionKeepsTheScreenUsable() throws Exception {
        server.answer("user/updateUser", "{\"code\":500,\"msg\":\"昵称含敏感词\"}");
        activity.findViewById(R.id.btn_update_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请勾选允许收集用户信息", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.ck_agree)).setChecked(true);
        activity.findViewById(R.id.btn_update_user).performClick();
        server.awaitAnswer();

        assertEquals("昵称含敏感词", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse("the 加载中 spinner still covers the screen", ShadowDialog.getLatestDialog().isShowing());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
