/*
 * Checks the profile editor against the test server. All tests share one signed-in user whose
 * fields are filled in before the screen opens. The screen's start-up graduate/dwConfirm request
 * is consumed up front, so each test's awaitAnswer sees only its own calls. Saving needs the
 * consent box ticked and sends the whole profile as query parameters to user/updateUser. A school
 * picked through SelectSchoolActivity, or a picture picked and cropped through Matisse and uCrop,
 * changes what is sent and what the shared user object holds.
 */
package com.velvinor.neuedu.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.entity.UserBean;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.Matisse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The UserBean returned by signIn; the screen reads from it and writes back into it, so tests
     * can check it after a save.
     */
    private UserBean user;
    private PersonalInfoActivity activity;

    @Before
    public void openProfile() throws Exception {
        // These values are set after signing in but before the screen is built, so the screen
        // shows them from its first layout.
        user = ServerRule.signIn("7", "tok");
        user.setNickName("小明");
        user.setSchoolId(3);
        user.setSchoolName("大连理工大学");
        user.setEducation(1);
        user.setGender(1);
        user.setConstellation(2);
        server.answer("graduate/dwConfirm", "{\"code\":200}");
        activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // Awaiting the start-up dwConfirm request here keeps it out of each test's request queue.
        server.awaitAnswer();
    }

    /** The user picks another school, agrees, and saves: the whole profile goes up and the screen closes. */
    @Test
    public void pickedSchoolIsSavedWithTheRestOfTheProfile() throws Exception {
        server.answer("user/updateUser", "{\"code\":200,\"msg\":\"成功\"}");
        assertEquals("小明", text(R.id.tv_nickname));
        assertEquals("暂未开放", text(R.id.btn_personal_to));

        activity.findViewById(R.id.ll_school).performClick();
        // Idling the main looper lets the click's posted work run, after which the school picker
        // has been started for a result.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectSchoolActivity.class.getName(), pick.getComponent().getClassName());
        // The picker answers with school_id 12 and its name, and the label updates at once, before
        // any save.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("school_id", 12).putExtra("school_name", "东北大学"));
        assertEquals("东北大学", text(R.id.tv_school));

        ((CheckBox) activity.findViewById(R.id.ck_agree)).setChecked(true);
        activity.findViewById(R.id.btn_update_user).performClick();

        HttpUrl url = server.awaitAnswer().getRequestUrl();
        // The query carries the picked school 12, while untouched fields keep their signed-in
        // values, such as nickName 小明 and education 1.
        assertEquals("12", url.queryParameter("schoolId"));
        assertEquals("小明", url.queryParameter("nickName"));
        assertEquals("1", url.queryParameter("education"));
        assertEquals("tok", url.queryParameter("token"));
        assertTrue(activity.isFinishing());
        // After a successful save, the shared user holds the new school name.
        assertEquals("东北大学", user.getSchoolName());
    }

    /** Saving asks for consent first; a rejected save shows the server's message and leaves the screen usable. */
    @Test
    public void saveNeedsConsentAndARejectionKeepsTheScreenUsable() throws Exception {
        server.answer("user/updateUser", "{\"code\":500,\"msg\":\"昵称含敏感词\"}");
        activity.findViewById(R.id.btn_update_user).performClick();
        // With the box unticked nothing is sent, and the consent toast can only be read after the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请勾选允许收集用户信息", ShadowToast.getTextOfLatestToast());

        ((CheckBox) activity.findViewById(R.id.ck_agree)).setChecked(true);
        activity.findViewById(R.id.btn_update_user).performClick();
        server.awaitAnswer();

        assertEquals("昵称含敏感词", ShadowToast.getTextOfLatestToast());
        // A code-500 reply keeps the screen open and shows the server's msg instead of finishing.
        assertFalse(activity.isFinishing());
        assertFalse("the 加载中 spinner still covers the screen", ShadowDialog.getLatestDialog().isShowing());
    }

    /** A saved school id is kept, so the next save sends it rather than the old one. */
    @Test
    public void nextSaveSendsTheSavedSchool() throws Exception {
        server.answer("user/updateUser", "{\"code\":200}");
        activity.findViewById(R.id.ll_school).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // This result carries only school_id 12 and no name, so only the id is checked later.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("school_id", 12));
        save(activity);
        server.awaitAnswer();

        // A second screen on the same user reopens the profile; its own dwConfirm call is awaited
        // so that the next request read is its save.
        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        server.awaitAnswer();
        save(again);

        // The reopened screen sends schoolId 12, which shows the first save wrote the id back to
        // the shared user.
        assertEquals("12", server.awaitAnswer().getRequestUrl().queryParameter("schoolId"));
    }

    /** A picked picture is cropped and uploaded as the new avatar. */
    @Test
    public void pickedPictureIsCroppedAndUploaded() throws Exception {
        server.answer("user/thirdParty/updateAvatar", "{\"code\":200,\"data\":{\"avatar\":\"http://img/a.jpg\"}}");
        File picked = server.newFile("picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A 40 by 30 pixel PNG is written so the cropper has a real image to decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.img_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent select = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(picked.getPath()))));
        // The Matisse result with one file path makes the screen start uCrop on that file.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop intent runs in a real UCropActivity, and whatever result it sets is fed back to
        // the profile screen.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Fifty rounds of 20 ms give the work about one second to finish, with the main looper
        // idled after each pause.
        for (int i = 0; i < 50; i++) { // the compression reports on the main looper
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("/user/thirdParty/updateAvatar", server.awaitAnswer().getRequestUrl().encodedPath());
        // The avatar address from the reply is written into the shared user.
        assertEquals("http://img/a.jpg", user.getAvatar());
    }

    /**
     * Ticks consent and taps save on the given screen, so the same steps serve both the first and
     * the reopened profile.
     */
    private static void save(PersonalInfoActivity screen) {
        ((CheckBox) screen.findViewById(R.id.ck_agree)).setChecked(true);
        screen.findViewById(R.id.btn_update_user).performClick();
    }

    /**
     * Reads a label from the screen opened in openProfile.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
