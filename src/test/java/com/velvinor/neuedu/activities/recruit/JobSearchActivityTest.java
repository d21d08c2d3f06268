/*
 * Checks what the job search screen asks for. A plain search goes to /recruit/jobList with the
 * typed jobName, starting from page 1. A search opened with a schoolCompanyId goes to that fair's
 * schoolCompanySearch instead. Results are read from the activity's mAdapter. The last test takes
 * away the list's canned answer so a load-more fails, then checks that the retry asks for the same
 * page.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobSearchActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Two rows with totalrows 2. The paging test rewrites totalrows to 4 so that a second page is
     * expected.
     */
    private static final String JOBS = "{\"code\":200,\"totalrows\":2,\"data\":["
            + "{\"jobCardId\":41,\"jobName\":\"Java开发工程师\",\"companyName\":\"东软\",\"cityName\":\"大连\"},"
            + "{\"jobCardId\":42,\"jobName\":\"Java测试\",\"companyName\":\"华信\",\"cityName\":\"沈阳\"}]}";

    /** Started as the job list's search box starts it, with no extras. */
    @Test
    public void searchListsTheJobsFoundByName() throws Exception {
        server.answer("recruit/jobList", JOBS);
        JobSearchActivity activity = Robolectric.buildActivity(JobSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobSearchActivity.class)).setup().get();

        ((EditText) activity.findViewById(R.id.et_search)).setText("Java");
        activity.findViewById(R.id.tv_search).performClick();

        RecordedRequest request = server.awaitAnswer();
        assertEquals("/recruit/jobList", request.getRequestUrl().encodedPath());
        // currentPage 1: a new search starts from the first page.
        assertEquals("Java", request.getRequestUrl().queryParameter("jobName"));
        assertEquals("1", request.getRequestUrl().queryParameter("currentPage"));
        assertEquals(2, activity.mAdapter.getData().size());
        assertEquals("Java测试", activity.mAdapter.getData().get(1).getJobName());
    }

    /** Started from a job fair with its schoolCompanyId: only that fair's jobs are searched. */
    @Test
    public void searchFromAJobFairSearchesThatFair() throws Exception {
        server.answer("recruitSchoolCompany/schoolCompanySearch", JOBS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobSearchActivity.class)
                .putExtra("schoolCompanyId", "9");
        JobSearchActivity activity = Robolectric.buildActivity(JobSearchActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_search)).setText("Java");
        activity.findViewById(R.id.tv_search).performClick();

        RecordedRequest request = server.awaitAnswer();
        // The path is matched with its leading // exactly as the request carries it.
        assertEquals("//recruitSchoolCompany/schoolCompanySearch", request.getRequestUrl().encodedPath());
        // schoolCompanyId arrives as the string 9 from the intent extra and is passed along
        // unchanged.
        assertEquals("9", request.getRequestUrl().queryParameter("schoolCompanyId"));
        assertEquals("Java", request.getRequestUrl().queryParameter("jobName"));
        assertEquals(2, activity.mAdapter.getData().size());
    }

    /** A load-more that fails is asked again for the same page, so no page of jobs is skipped. */
    @Test
    public void failedLoadMoreIsRetriedOnTheSamePage() throws Exception {
        server.answer("recruit/jobList", JOBS.replace("\"totalrows\":2", "\"totalrows\":4"));
        JobSearchActivity activity = Robolectric.buildActivity(JobSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobSearchActivity.class)).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("Java");
        activity.findViewById(R.id.tv_search).performClick();
        server.awaitAnswer();
        SmartRefreshLayout refreshLayout = activity.findViewById(R.id.refreshLayout);

        // Deleting jobList.json under the server root takes away that canned answer, which is what
        // makes the next page request fail.
        new File(server.getRoot(), "recruit/jobList.json").delete();
        refreshLayout.autoLoadMore();
        // The failed load-more asked for page 2, since page 1 came from the search.
        assertEquals("2", server.awaitAnswer().getRequestUrl().queryParameter("currentPage"));
        // The answer is put back before the retry, so only the first attempt fails.
        server.answer("recruit/jobList", JOBS.replace("\"totalrows\":2", "\"totalrows\":4"));
        refreshLayout.autoLoadMore();

        // The retry asks for page 2 again, not 3. Its two rows join the first two, for 4 in all.
        assertEquals("2", server.awaitAnswer().getRequestUrl().queryParameter("currentPage"));
        assertEquals(4, activity.mAdapter.getData().size());
    }
}
