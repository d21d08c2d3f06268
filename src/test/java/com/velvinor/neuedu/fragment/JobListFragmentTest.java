/*
 * Drives the job tab at pager position 4 of the main screen against the mock server. The first tab
 * must ask for postType 1 and list jobs whose rows open JobDetailActivity with the job's id. The
 * 名企实习 tab must ask for postType 0, show its banner, and keep both the tab row and the list on
 * screen. A notice answer without data must leave the tab row shown. The resume entry must send a
 * signed-out user to LoginActivity with a toast. Requests are matched by path and query, since the
 * main screen sends others first.
 */
package com.velvinor.neuedu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.MainActivity;
import com.velvinor.neuedu.activities.recruit.JobDetailActivity;
import com.google.android.material.tabs.TabLayout;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobListFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The main screen's 招聘 tab lists recruitment jobs, and a row opens that job's detail. */
    @Test
    public void jobTabListsJobsAndRowOpensTheJob() throws Exception {
        // Two jobs, with ids 41 and 42; the second row's click must carry 42.
        server.answer("recruit/jobList", "{\"code\":200,\"totalrows\":2,\"data\":["
                + "{\"jobCardId\":41,\"jobName\":\"Java开发工程师\",\"companyName\":\"东软\",\"cityName\":\"大连\"},"
                + "{\"jobCardId\":42,\"jobName\":\"测试工程师\",\"companyName\":\"华信\",\"cityName\":\"沈阳\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlJob).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest request;
        do {
            request = server.takeRequest();
        } while (request != null && !request.getRequestUrl().encodedPath().equals("/recruit/jobList"));
        // The first tab is the one for postType 1.
        assertEquals("1", request.getRequestUrl().queryParameter("postType"));
        // About one second of 20 ms sleeps, with the main looper idled each time, so the answer
        // fills the adapter.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View tab = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_home + ":4").getView();
        RecyclerView list = tab.findViewById(R.id.rv_my_cert_course_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create its row views,
        // which it does only during a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View second = list.getChildAt(1);
        assertEquals("测试工程师", ((TextView) second.findViewById(R.id.tv_job_name)).getText().toString());
        // Clicking ll_bg in the second row must start the detail screen with that row's jobCardId.
        second.findViewById(R.id.ll_bg).performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42, started.getIntExtra("jobCardId", 0));
    }

    /** The second tab, 名企实习, loads the internships (postType 0) and shows its banner in place of the list. */
    @Test
    public void internshipTabLoadsInternships() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlJob).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_home + ":4").getView();
        TabLayout tabs = tab.findViewById(R.id.job_tab_layout);

        // Tab 1 is checked by its text before it is selected, so a change in tab order fails here
        // plainly.
        assertEquals("名企实习", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();

        RecordedRequest request;
        do {
            // No answer is canned here, so the loop only waits for a request whose query has
            // postType 0; the job list path is checked afterwards.
            request = server.takeRequest();
        } while (!"0".equals(request.getRequestUrl().queryParameter("postType")));
        assertEquals("/recruit/jobList", request.getRequestUrl().encodedPath());
        // Checked right after the request, with no answer waited for, so the banner's visibility
        // comes from the tab selection.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.local_bannerhot).getVisibility());
    }

    /** On 名企实习 the tab row stays, so the user can go back, and the internships show in the job list. */
    @Test
    public void internshipTabShowsTheTabsAndTheInternships() throws Exception {
        server.answer("recruit/jobList", "{\"code\":200,\"totalrows\":1,\"data\":["
                + "{\"jobCardId\":51,\"jobName\":\"Java实习生\",\"companyName\":\"东软\",\"cityName\":\"大连\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlJob).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_home + ":4").getView();
        TabLayout tabs = tab.findViewById(R.id.job_tab_layout);

        tabs.getTabAt(1).select();
        RecordedRequest request;
        do {
            request = server.takeRequest();
        } while (!"0".equals(request.getRequestUrl().queryParameter("postType")));
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        RecyclerView list = tab.findViewById(R.id.rv_my_cert_course_list);
        // isShown is true only when the view and every ancestor are visible, so both checks also
        // cover hidden parents.
        assertTrue(tabs.isShown());
        assertTrue(list.isShown());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A notice answer without data leaves the 招聘 tab working. */
    @Test
    public void noticesWithoutDataLeaveTheJobTabWorking() throws Exception {
        // The notice answer has a code but no data field.
        server.answer("notice/homeNotice", "{\"code\":200}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlJob).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecordedRequest request;
        do {
            request = server.takeRequest();
        } while (!request.getRequestUrl().encodedPath().endsWith("/notice/homeNotice"));
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View tab = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_home + ":4").getView();
        assertTrue(tab.findViewById(R.id.job_tab_layout).isShown());
    }

    /** 我的简历 needs a signed-in user: without one the tab sends the user to login. */
    @Test
    public void signedOutResumeEntryOpensLogin() throws Exception {
        // No user is signed in by this test, so the app has no user when the resume entry is
        // tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlJob).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_home + ":4").getView();

        tab.findViewById(R.id.tv_resume_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both the toast and the started LoginActivity are expected from the one tap.
        assertEquals("您还没有登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
