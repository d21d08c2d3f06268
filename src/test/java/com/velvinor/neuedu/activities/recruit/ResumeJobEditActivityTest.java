/*
 * Checks the job-intention editor. start() passes the values the resume screen's row hands over.
 * The cases change the place via a picker result and save, save after opening from the real resume
 * screen, or reset the form. Saves are read from the update request, and a reset is checked by
 * whether save is still enabled.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResumeJobEditActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The intent carries a cityId and a joined address string, but no province id.
     */
    private ResumeJobEditActivity start() {
        // As the resume screen's job-intention row starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeJobEditActivity.class)
                .putExtra("resumeId", 3).putExtra("salary", 3).putExtra("typeId", 8).putExtra("cityId", 20)
                .putExtra("workAddress", "辽宁省大连市").putExtra("jobName", "软件开发").putExtra("interestedInCompany", "东软");
        // setup() fills the form from these extras before any case acts on it.
        return Robolectric.buildActivity(ResumeJobEditActivity.class, intent).setup().get();
    }

    @Test
    public void savingANewWorkPlaceSendsTheIntention() throws Exception {
        // Registered before start so the save below finds its reply.
        server.answer("recruit/updateResume", "{\"code\":200}");
        ResumeJobEditActivity activity = start();

        // The answer of SelectAreaActivity to request 8386.
        activity.onActivityResult(8386, Activity.RESULT_OK, new Intent().putExtra("cityId", 35).putExtra("cityName", "沈阳市")
                .putExtra("provinceId", 6).putExtra("provinceName", "辽宁省"));
        // The save follows the picker result directly, with no other field edited.
        activity.findViewById(R.id.btn_save_resume).performClick();

        // The work place is sent as ids, not as the picked names.
        HttpUrl sent = server.awaitAnswer().getRequestUrl();
        assertEquals("3", sent.queryParameter("resumeId"));
        assertEquals("35", sent.queryParameter("workCityId"));
        // Province 6 exists only in the picker result, since start() passes none.
        assertEquals("6", sent.queryParameter("workProvinceId"));
        // typeId, salary and company pass through unchanged from the intent extras.
        assertEquals("8", sent.queryParameter("typeId"));
        assertEquals("3", sent.queryParameter("salary"));
        assertEquals("东软", sent.queryParameter("interestedInCompany"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** Opened from the resume screen, a save keeps the resume's work province beside its city. */
    @Test
    public void savingKeepsTheResumesWorkProvince() throws Exception {
        // The detail path is keyed by this token.
        ServerRule.signIn("7", "tok");
        // The resume holds work province 6 with work city 20, the pair the save must keep
        // together.
        server.answer("recruit/userResumeDetail/tok", "{\"code\":200,\"data\":{\"resumeId\":3,\"typeId\":8,\"salary\":3,"
                + "\"interestedInCompany\":\"东软\",\"workProvinceId\":6,\"workCityId\":20}}");
        server.answer("recruit/updateResume", "{\"code\":200}");
        // The resume screen loads by itself; no extras are needed.
        ResumeDetailActivity resume = Robolectric.buildActivity(ResumeDetailActivity.class).setup().get();
        server.awaitAnswer();
        // Tapping the job row starts the editor with the loaded resume's values.
        resume.findViewById(R.id.ll_job_msg).performClick();
        // The editor gets the exact intent the resume screen built.
        ResumeJobEditActivity activity = Robolectric.buildActivity(ResumeJobEditActivity.class,
                shadowOf(resume).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.btn_save_resume).performClick();

        HttpUrl sent = server.awaitAnswer().getRequestUrl();
        // The province comes from the loaded resume through the hand-off, since no place is picked
        // in this case.
        assertEquals("6", sent.queryParameter("workProvinceId"));
        assertEquals("20", sent.queryParameter("workCityId"));
    }

    @Test
    public void resetLeavesNothingToSaveUntilAPlaceIsPicked() throws Exception {
        // Starts with a filled place, so save could be enabled before the reset.
        ResumeJobEditActivity activity = start();

        // The title bar's right button is the reset.
        activity.findViewById(R.id.tv_right_button).performClick();

        // After a reset, save stays disabled until a new place comes back from the picker.
        assertFalse(activity.findViewById(R.id.btn_save_resume).isEnabled());
    }
}
