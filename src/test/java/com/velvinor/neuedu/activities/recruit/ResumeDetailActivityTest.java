/*
 * Checks the resume screen a signed-in user opens. start() signs in, registers a full resume as
 * the detail reply, starts the screen and waits for that load. The cases then check the shown
 * fields, or feed back picker results through onActivityResult and read the update that follows.
 * The last case covers a user whose detail reply carries no data.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class ResumeDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Started as the job tab's 我的简历 starts it, for a signed-in user. */
    private ResumeDetailActivity start() throws Exception {
        // The detail path is keyed by this token, so sign-in must come before the screen starts.
        ServerRule.signIn("7", "tok");
        // The reply holds one education entry, salary code 3, and work province 6 with city 30.
        // The later cases expect these values to be reused in updates.
        server.answer("recruit/userResumeDetail/tok", "{\"code\":200,\"data\":{\"resumeId\":3,\"realName\":\"李四\","
                + "\"typeId\":8,\"workTypeName\":\"软件开发\",\"salary\":3,\"workProvinceName\":\"辽宁省\",\"workCityName\":\"大连市\","
                + "\"workProvinceId\":6,\"workCityId\":30,"
                + "\"resumeEducationVos\":[{\"historyId\":11,\"schoolName\":\"大连理工大学\",\"academic\":3,"
                + "\"startTime\":\"2016-09\",\"endTime\":\"2020-07\"}]}}");
        // The intent carries no extras; all content comes from the detail reply.
        ResumeDetailActivity activity = Robolectric.buildActivity(ResumeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResumeDetailActivity.class)).setup().get();
        // Waiting for the load means the views below show server data rather than empty layout
        // text.
        server.awaitAnswer();
        return activity;
    }

    @Test
    public void showsTheUsersResume() throws Exception {
        ResumeDetailActivity activity = start();

        assertEquals("李四", text(activity, R.id.tv_real_name));
        assertEquals("软件开发", text(activity, R.id.tv_job_name));
        // Province and city names are joined with no space between them.
        assertEquals("辽宁省大连市", text(activity, R.id.et_place));
        assertEquals("5K-10K", text(activity, R.id.et_salary));
        // One entry in resumeEducationVos gives exactly one row in the education list.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_edu_history)).getAdapter().getItemCount());
    }

    @Test
    public void pickedWorkPlaceIsSavedToTheResume() throws Exception {
        ResumeDetailActivity activity = start();
        // Registered after start(), since only the save triggered below uses it.
        server.answer("recruit/updateResume", "{\"code\":200}");

        // The answer of SelectAreaActivity to request 8386.
        activity.onActivityResult(8386, Activity.RESULT_OK, new Intent().putExtra("cityId", 35).putExtra("cityName", "沈阳市")
                .putExtra("provinceId", 6).putExtra("provinceName", "辽宁省"));

        // The first request after the picker result is the update, sent without any tap on save.
        HttpUrl sent = server.awaitAnswer().getRequestUrl();
        assertEquals("/recruit/updateResume", sent.encodedPath());
        assertEquals("3", sent.queryParameter("resumeId"));
        // Both ids come from the picker's extras: province 6 and city 35 replace the loaded city
        // 30.
        assertEquals("6", sent.queryParameter("workProvinceId"));
        assertEquals("35", sent.queryParameter("workCityId"));
        // Saved, so the resume is loaded again.
        assertEquals("/recruit/userResumeDetail/tok", server.awaitAnswer().getRequestUrl().encodedPath());
    }

    @Test
    public void pickedJobTypeKeepsTheResumesSalaryAndPlace() throws Exception {
        // The update must resend the parts of the intention that were not picked, taken from the
        // loaded resume.
        ResumeDetailActivity activity = start();
        // start() has already consumed the detail load, so this reply is for the save that the
        // picked job type triggers.
        server.answer("recruit/updateResume", "{\"code\":200}");

        // The answer of SelectJobTypeActivity to request 7107.
        activity.onActivityResult(7107, Activity.RESULT_OK, new Intent().putExtra("job_id", 9).putExtra("job_name", "测试"));

        // Job id 9 from the picker becomes typeId in the update request.
        HttpUrl sent = server.awaitAnswer().getRequestUrl();
        assertEquals("9", sent.queryParameter("typeId"));
        // Salary 3 and place 6/30 come from the detail reply, not from the picker, so losing them
        // would overwrite the user's resume.
        assertEquals("3", sent.queryParameter("salary"));
        assertEquals("6", sent.queryParameter("workProvinceId"));
        assertEquals("30", sent.queryParameter("workCityId"));
    }

    /**
     * Reads a view's text as a String, and casts any view found by the id to TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A user with no resume yet opens the introduce editor, which the screen shows for that case. */
    @Test
    public void withoutAResumeTheIntroduceEditorOpensEmpty() throws Exception {
        // The reply carries code 200 but no data, which the screen treats as having no resume yet.
        ServerRule.signIn("7", "tok");
        server.answer("recruit/userResumeDetail/tok", "{\"code\":200}");
        ResumeDetailActivity activity = Robolectric.buildActivity(ResumeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResumeDetailActivity.class)).setup().get();
        server.awaitAnswer();

        // The introduce row stays clickable even though no resume was loaded.
        activity.findViewById(R.id.ll_edit_introduce).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResumeEditIntroduceActivity.class.getName(), next.getComponent().getClassName());
        // With no resume loaded, the id handed on is 0; the -1 fallback would show the extra was
        // missing.
        assertEquals(0, next.getIntExtra("resumeId", -1));
        // The introduction is passed as an empty string, not omitted, so the editor gets "" rather
        // than null.
        assertEquals("", next.getStringExtra("introduce"));
    }
}
