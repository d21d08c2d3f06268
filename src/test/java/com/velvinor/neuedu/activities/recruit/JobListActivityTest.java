/*
 * Checks that the job list screen, opened with no extras, asks for recruitment jobs with postType
 * 1 and shows them. It also checks that a job type picked on the type screen reloads the list from
 * page 1, filtered by that type. The screen makes other requests too, so awaitJobList picks out
 * the jobList request that each assertion reads.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Waits through up to six recorded requests for the next one whose path is exactly
     * /recruit/jobList. Nulls and other paths are skipped, and running out fails the test.
     */
    private RecordedRequest awaitJobList() throws Exception {
        for (int i = 0; i < 6; i++) {
            RecordedRequest request = server.awaitAnswer();
            if (request != null && request.getRequestUrl().encodedPath().equals("/recruit/jobList")) {
                return request;
            }
        }
        throw new AssertionError("no job list request");
    }

    @Test
    public void listsRecruitmentJobsAndFiltersByPickedJobType() throws Exception {
        server.answer("recruit/jobList", "{\"code\":200,\"totalrows\":2,\"data\":["
                + "{\"jobCardId\":41,\"jobName\":\"Java开发工程师\",\"companyName\":\"东软\",\"cityName\":\"大连\"},"
                + "{\"jobCardId\":42,\"jobName\":\"测试工程师\",\"companyName\":\"华信\",\"cityName\":\"沈阳\"}]}");
        // Started as the home page's 招聘 entry starts it: no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobListActivity.class);
        JobListActivity activity = Robolectric.buildActivity(JobListActivity.class, intent).setup().get();

        // postType 1 is sent even though the intent carries no extras.
        assertEquals("1", awaitJobList().getRequestUrl().queryParameter("postType"));
        RecyclerView list = activity.findViewById(R.id.rv_my_cert_course_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // With two rows in the list, the empty view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());

        // The answer of RecruitSelectJobActivity to request 7701.
        activity.onActivityResult(7701, Activity.RESULT_OK, new Intent().putExtra("typeId", 5).putExtra("typeName", "软件开发"));

        // The picked type restarts paging, so currentPage goes back to 1 and the filter label
        // shows the picked name.
        RecordedRequest request = awaitJobList();
        assertEquals("5", request.getRequestUrl().queryParameter("typeId"));
        assertEquals("1", request.getRequestUrl().queryParameter("currentPage"));
        assertEquals("软件开发", ((TextView) activity.findViewById(R.id.tv_job_selected)).getText().toString());
    }
}
