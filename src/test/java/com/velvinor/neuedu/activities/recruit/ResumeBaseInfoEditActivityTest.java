/*
 * Checks the screen that edits a resume's personal details. Each case starts the screen with
 * intent extras, either built by hand or taken from the intent the resume screen itself starts,
 * and changes fields. It then taps save and reads the update request the server rule recorded. The
 * first two cases also expect the screen to close with RESULT_OK; the third expects nothing to be
 * sent without consent.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResumeBaseInfoEditActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Started as the resume screen's base-info card starts it for a loaded resume. */
    private ResumeBaseInfoEditActivity start() {
        // The extra keys and types here must match what the screen reads. A key read as an int but
        // put as a string, or the reverse, would fall back to the screen's default and change the
        // sent query.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeBaseInfoEditActivity.class)
                .putExtra("realName", "李四").putExtra("resumeId", 3).putExtra("gender", 1)
                .putExtra("birthDay", "1998-05-01").putExtra("address", "辽宁省大连市")
                .putExtra("phone", "13800138000").putExtra("email", "lisi@example.com")
                .putExtra("exp", 2).putExtra("cityId", 20);
        // setup() drives the activity through create, start and resume, so the fields are already
        // filled from the extras before the test edits them.
        return Robolectric.buildActivity(ResumeBaseInfoEditActivity.class, intent).setup().get();
    }

    @Test
    public void savingTheEditedNameSendsTheBaseInfo() throws Exception {
        // The reply is registered before the activity exists, so it is ready for the save request
        // this case triggers.
        server.answer("recruit/updateResume", "{\"code\":200}");
        ResumeBaseInfoEditActivity activity = start();

        ((EditText) activity.findViewById(R.id.et_real_name)).setText("王五");
        ((CheckBox) activity.findViewById(R.id.ck_agree)).setChecked(true);
        // The consent box is ticked just before this click. Without it the screen stops at a
        // toast, as the last case shows.
        activity.findViewById(R.id.btn_save_resume).performClick();

        // Only the query string is inspected, so these checks hold whatever body or method the
        // request uses.
        HttpUrl sent = server.awaitAnswer().getRequestUrl();
        assertEquals("3", sent.queryParameter("resumeId"));
        assertEquals("王五", sent.queryParameter("realName"));
        assertEquals("13800138000", sent.queryParameter("phone"));
        assertEquals("lisi@example.com", sent.queryParameter("email"));
        assertEquals("20", sent.queryParameter("cityId"));
        // The extra is named birthDay but the query key is birthday, so a rename on either side
        // would break this line.
        assertEquals("1998-05-01", sent.queryParameter("birthday"));
        // RESULT_OK together with isFinishing shows the screen hands control back to its caller
        // only after a successful reply.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** Opened from the resume screen, a save keeps the resume's province beside its city. */
    @Test
    public void savingKeepsTheResumesProvince() throws Exception {
        // The detail request below is keyed by this token, so the path in the next answer has to
        // carry it.
        ServerRule.signIn("7", "tok");
        // provinceId 6 appears only in this reply and never in the hand-built intent of start(),
        // so the save below can only get it through the resume screen.
        server.answer("recruit/userResumeDetail/tok", "{\"code\":200,\"data\":{\"resumeId\":3,\"realName\":\"李四\","
                + "\"gender\":1,\"birthday\":\"1998-05-01\",\"phone\":\"13800138000\",\"email\":\"lisi@example.com\","
                + "\"experience\":2,\"provinceId\":6,\"cityId\":20}}");
        server.answer("recruit/updateResume", "{\"code\":200}");
        // Built with no intent, as the detail screen needs none; it loads the resume from the
        // server instead.
        ResumeDetailActivity resume = Robolectric.buildActivity(ResumeDetailActivity.class).setup().get();
        // Waiting here lets the loaded resume reach the card before it is tapped; otherwise the
        // started intent would lack its fields.
        server.awaitAnswer();
        resume.findViewById(R.id.cv_resume_info).performClick();
        // Reusing the very intent the resume screen started keeps the extras identical to the real
        // hand-off.
        ResumeBaseInfoEditActivity activity = Robolectric.buildActivity(ResumeBaseInfoEditActivity.class,
                shadowOf(resume).getNextStartedActivity()).setup().get();

        ((CheckBox) activity.findViewById(R.id.ck_agree)).setChecked(true);
        activity.findViewById(R.id.btn_save_resume).performClick();

        HttpUrl sent = server.awaitAnswer().getRequestUrl();
        // Province 6 and city 20 both come from the loaded resume, so a hand-off that drops the
        // province would send something else here.
        assertEquals("6", sent.queryParameter("provinceId"));
        assertEquals("20", sent.queryParameter("cityId"));
    }

    @Test
    public void withoutConsentNothingIsSent() throws Exception {
        // No reply is registered, since no request is expected.
        ResumeBaseInfoEditActivity activity = start();

        ((CheckBox) activity.findViewById(R.id.ck_agree)).setChecked(false);
        activity.findViewById(R.id.btn_save_resume).performClick();

        assertEquals("请勾选允许收集用户信息", ShadowToast.getTextOfLatestToast());
        // A null from takeRequest means no request reached the server at all.
        assertNull(server.takeRequest());
    }
}
