/*
 * Robolectric test that creates the job list's tab 1 through JobListPagerAdapter, adds it to a
 * plain AppCompatActivity, and answers recruit/jobList with one internship. It checks the
 * request's path and postType, and that the one answered job fills the list.
 */
package com.velvinor.neuedu.fragment.job;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.adapter.JobListPagerAdapter;
import com.velvinor.neuedu.entity.response.JobListResponse;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExercitationJobFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void tabListsTheInternshipJobs() throws Exception {
        server.answer("recruit/jobList", "{\"code\":200,\"totalrows\":1,\"data\":["
                + "{\"jobCardId\":51,\"jobName\":\"前端实习生\",\"companyName\":\"东软\",\"cityName\":\"大连\"}]}");
        // The job list's second tab, created as JobListPagerAdapter creates it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // getItem(1) is cast to ExercitationJobFragment, so a change in the adapter's order fails
        // here first.
        ExercitationJobFragment fragment = (ExercitationJobFragment)
                new JobListPagerAdapter(host.getSupportFragmentManager()).getItem(1);
        // commitNow attaches the fragment at once, so its view and first request exist before
        // awaitAnswer.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecordedRequest request = server.awaitAnswer();
        assertEquals("/recruit/jobList", request.getRequestUrl().encodedPath());
        // This tab asks with postType 0; the tab at index 0 asks with 1, as RecruitJobFragmentTest
        // shows.
        assertEquals("0", request.getRequestUrl().queryParameter("postType"));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>)
                ((RecyclerView) fragment.getView().findViewById(R.id.rv_my_cert_course_list)).getAdapter();
        assertEquals(1, rows.getData().size());
        // The row is the parsed DataBean, so its jobName matches the answer as sent.
        assertEquals("前端实习生", ((JobListResponse.DataBean) rows.getData().get(0)).getJobName());
    }
}
