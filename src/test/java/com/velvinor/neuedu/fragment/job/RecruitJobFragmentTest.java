/*
 * Robolectric tests of the job list's tab 0, which start creates through JobListPagerAdapter and
 * commits at once into a plain AppCompatActivity. They check the first request's postType and
 * rows, and a reload after a city answer is passed to onActivityResult. They also check that a
 * load-more retried after a 404 asks for the same page. Every test stages JOBS first, and the
 * failing test deletes that answer to cause the 404, then restores it.
 */
package com.velvinor.neuedu.fragment.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.adapter.JobListPagerAdapter;
import com.velvinor.neuedu.entity.response.JobListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecruitJobFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Two rows with totalrows 2: one full page, so no further page exists.
     */
    private static final String JOBS = "{\"code\":200,\"totalrows\":2,\"data\":["
            + "{\"jobCardId\":41,\"jobName\":\"Java开发工程师\",\"companyName\":\"东软\",\"cityName\":\"大连\"},"
            + "{\"jobCardId\":42,\"jobName\":\"测试工程师\",\"companyName\":\"华信\",\"cityName\":\"沈阳\"}]}";

    /** The job list's first tab, created as JobListPagerAdapter creates it. */
    private RecruitJobFragment start() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecruitJobFragment fragment = (RecruitJobFragment)
                new JobListPagerAdapter(host.getSupportFragmentManager()).getItem(0);
        // commitNow makes the fragment's view and first request exist before start returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void tabListsTheRecruitmentJobs() throws Exception {
        server.answer("recruit/jobList", JOBS);
        RecruitJobFragment fragment = start();

        RecordedRequest request = server.awaitAnswer();
        assertEquals("/recruit/jobList", request.getRequestUrl().encodedPath());
        // postType 1 marks this recruitment tab; tab 1 sends 0.
        assertEquals("1", request.getRequestUrl().queryParameter("postType"));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>)
                ((RecyclerView) fragment.getView().findViewById(R.id.rv_job_list)).getAdapter();
        assertEquals(2, rows.getData().size());
        // Index 1 is the second job in JOBS, read back as the parsed DataBean.
        assertEquals("测试工程师", ((JobListResponse.DataBean) rows.getData().get(1)).getJobName());
    }

    @Test
    public void pickedCityFiltersTheList() throws Exception {
        server.answer("recruit/jobList", JOBS);
        RecruitJobFragment fragment = start();
        // Takes the start-up request, so the next awaitAnswer is the reload after the city pick.
        server.awaitAnswer();

        // The answer of RecruitSelectCityActivity to request 7702.
        fragment.onActivityResult(7702, Activity.RESULT_OK, new Intent()
                .putExtra("cityId", 35).putExtra("provinceId", 6).putExtra("cityName", "沈阳"));

        RecordedRequest request = server.awaitAnswer();
        // The cityId extra, 35, is sent as the cityId query parameter.
        assertEquals("35", request.getRequestUrl().queryParameter("cityId"));
        // A picked city restarts the list at page 1.
        assertEquals("1", request.getRequestUrl().queryParameter("currentPage"));
        // The cityName extra is also shown in tv_address_selected.
        assertEquals("沈阳", ((TextView) fragment.getView().findViewById(R.id.tv_address_selected)).getText().toString());
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        // Raising totalrows to 3 against two rows leaves a page 2 to load.
        server.answer("recruit/jobList", JOBS.replace("\"totalrows\":2", "\"totalrows\":3"));
        RecruitJobFragment fragment = start();
        server.awaitAnswer();
        SmartRefreshLayout refreshLayout = fragment.getView().findViewById(R.id.refreshLayout);

        // Page 2 fails once (no answer: 404), then the user pulls up again.
        new File(server.getRoot(), "recruit/jobList.json").delete();
        refreshLayout.autoLoadMore();
        // The first load-more asks for page 2 and fails.
        assertEquals("2", server.awaitAnswer().getRequestUrl().queryParameter("currentPage"));
        // Restores the answer, so the retry succeeds.
        server.answer("recruit/jobList", JOBS.replace("\"totalrows\":2", "\"totalrows\":3"));
        refreshLayout.autoLoadMore();

        RecordedRequest request = server.awaitAnswer();
        assertNotNull(request);
        // The retry asks for page 2 again, so a failed load-more does not advance the page
        // counter.
        assertEquals("2", request.getRequestUrl().queryParameter("currentPage"));
    }
}
