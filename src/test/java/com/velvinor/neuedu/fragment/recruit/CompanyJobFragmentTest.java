/*
 * Robolectric test that opens CompanyDetailActivity with a companyId and a schoolCompanyId. It
 * checks that the company's jobs come from recruitSchoolCompany/schoolJobList, with both ids as
 * query parameters. It then finds the CompanyJobFragment among the activity's fragments and checks
 * that its list holds the two answered jobs.
 */
package com.velvinor.neuedu.fragment.recruit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.recruit.CompanyDetailActivity;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompanyJobFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** From a job fair the company page gets a schoolCompanyId, and its jobs come from that fair's list. */
    @Test
    public void jobFairCompanyListsItsFairJobs() throws Exception {
        // Only the school job list is answered, so other start-up requests get no answer.
        server.answer("recruitSchoolCompany/schoolJobList", "{\"code\":200,\"totalrows\":2,\"data\":["
                + "{\"jobCardId\":41,\"jobName\":\"Java开发工程师\",\"companyName\":\"东软\"},"
                + "{\"jobCardId\":43,\"jobName\":\"运维工程师\",\"companyName\":\"东软\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                .putExtra("companyId", "5")
                .putExtra("schoolCompanyId", "9");
        CompanyDetailActivity activity = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();

        // Takes at most two start-up requests and keeps the one for the school job list. If
        // neither matches, jobs stays null and the asserts below throw. A null from awaitAnswer
        // would throw at the path check.
        RecordedRequest jobs = null;
        for (int i = 0; i < 2 && jobs == null; i++) {
            RecordedRequest request = server.awaitAnswer();
            if (request.getRequestUrl().encodedPath().equals("/recruitSchoolCompany/schoolJobList")) {
                jobs = request;
            }
        }
        assertEquals("9", jobs.getRequestUrl().queryParameter("schoolCompanyId"));
        assertEquals("5", jobs.getRequestUrl().queryParameter("companyId"));
        // The fragment is found by type, not by a pager tag. The test returns at the first
        // CompanyJobFragment, and ends in the AssertionError below if there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyJobFragment) {
                assertEquals(2, ((RecyclerView) f.getView().findViewById(R.id.swipe_target)).getAdapter().getItemCount());
                return;
            }
        }
        throw new AssertionError("no CompanyJobFragment");
    }
}
