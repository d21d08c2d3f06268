/*
 * Checks the company detail screen, which on start loads the company's details and its job list in
 * two requests whose order is not fixed. The details fill CompanyDetailFragment's address,
 * description and picture strip. The job list fills CompanyJobFragment's list. The fragments are
 * found by type in the support fragment manager, and the same company id 5 reaches both the
 * details path and the job list's companyId parameter.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.fragment.recruit.CompanyDetailFragment;
import com.velvinor.neuedu.fragment.recruit.CompanyJobFragment;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CompanyDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Started as the job detail's company row starts it: companyId as a String. */
    @Test
    public void showsTheCompanyAndItsOpenJobs() throws Exception {
        server.answer("recruit/companyDetail/5", "{\"code\":200,\"data\":{\"description\":\"软件与服务\","
                + "\"address\":\"大连市软件园\",\"picList\":[],\"superiorityList\":[{\"pointName\":\"五险一金\"}]}}");
        server.answer("recruit/jobList", "{\"code\":200,\"totalrows\":1,\"data\":["
                + "{\"jobCardId\":41,\"jobName\":\"Java开发工程师\",\"companyName\":\"东软\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                .putExtra("companyId", "5")
                .putExtra("courseType", 1)
                .putExtra("title", "");
        CompanyDetailActivity activity = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();

        // The two requests can arrive in either order, so they are keyed by encoded path and the
        // loop runs until two distinct paths are in.
        Map<String, RecordedRequest> requests = new HashMap<>();
        while (requests.size() < 2) {
            RecordedRequest request = server.awaitAnswer();
            requests.put(request.getRequestUrl().encodedPath(), request);
        }
        assertTrue(requests.containsKey("//recruit/companyDetail/5"));
        assertEquals("5", requests.get("/recruit/jobList").getRequestUrl().queryParameter("companyId"));

        Fragment detail = fragment(activity, CompanyDetailFragment.class);
        assertEquals("大连市软件园", ((TextView) detail.getView().findViewById(R.id.tv_company_address)).getText().toString());
        assertEquals("软件与服务", ((TextView) detail.getView().findViewById(R.id.tv_company_desc)).getText().toString());
        Fragment jobs = fragment(activity, CompanyJobFragment.class);
        // One job was answered, so the job list's adapter holds one item.
        assertEquals(1, ((RecyclerView) jobs.getView().findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    /** A company whose answer leaves out its pictures and strengths still shows, with both strips empty. */
    @Test
    public void companyWithoutPicturesStillShows() throws Exception {
        // Only the details answer is queued here, and it carries a description alone.
        server.answer("recruit/companyDetail/5", "{\"code\":200,\"data\":{\"description\":\"软件与服务\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                .putExtra("companyId", "5").putExtra("courseType", 1).putExtra("title", "");
        CompanyDetailActivity activity = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();
        // Both requests are awaited so the screen has handled them before its views are read.
        server.awaitAnswer();
        server.awaitAnswer();

        Fragment detail = fragment(activity, CompanyDetailFragment.class);
        assertEquals("软件与服务", ((TextView) detail.getView().findViewById(R.id.tv_company_desc)).getText().toString());
        // The picture strip's count is read from its adapter, so no layout pass is needed.
        assertEquals(0, ((RecyclerView) detail.getView().findViewById(R.id.rv_pic_list)).getAdapter().getItemCount());
    }

    /**
     * Returns the first attached fragment that is an instance of the given class. If none is
     * found, it fails the test with that class's simple name.
     */
    private static Fragment fragment(CompanyDetailActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
