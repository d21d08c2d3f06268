/*
 * Checks the more-companies list. The first request asks for page 1 with 10 rows, and each row
 * shows the company, a job, a job count and a size label. A row tap opens the company, and
 * pull-to-refresh asks for page 1 again in place of the rows shown.
 */
package com.velvinor.neuedu.activities.jobwanted;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.recruit.CompanyDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class MoreJobListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** 更多企业 lists the companies with their job counts and sizes; a row opens the company. */
    @Test
    public void listsCompaniesAndRowOpensTheCompany() throws Exception {
        // companySize 3 is expected to show as 500-1000人 and jobNum 12 as 等12个职位; the second row's
        // size 0 is not checked.
        server.answer("recruitCompany/mqCompanyList", "{\"code\":200,\"totalrows\":2,\"data\":["
                + "{\"companyId\":31,\"companyName\":\"东软集团\",\"jobName\":\"Java开发\",\"companySize\":3,\"jobNum\":12},"
                + "{\"companyId\":32,\"companyName\":\"华信\",\"jobName\":\"测试\",\"companySize\":0,\"jobNum\":2}]}");
        MoreJobListActivity activity = Robolectric.buildActivity(MoreJobListActivity.class).setup().get();

        RecordedRequest request = server.awaitAnswer();
        assertEquals("1", request.getRequestUrl().queryParameter("currentPage"));
        assertEquals("10", request.getRequestUrl().queryParameter("pageSize"));
        RecyclerView list = activity.findViewById(R.id.rv_my_cert_course_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The list is measured and laid out by hand so it creates its row views; getChildAt(0)
        // depends on that.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        assertEquals("东软集团", text(first, R.id.tv_course_name));
        assertEquals("Java开发", text(first, R.id.tv_jobname));
        assertEquals("等12个职位", text(first, R.id.tv_job_num));
        assertEquals("500-1000人", text(first, R.id.tv_Areday));
        // The tap goes to ll_bg inside the row, and the numeric company id 31 must arrive as the
        // String 31.
        first.findViewById(R.id.ll_bg).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("31", started.getStringExtra("companyId"));
    }

    /** Pulling to refresh loads page 1 again in place of the rows shown. */
    @Test
    public void refreshReloadsTheFirstPage() throws Exception {
        // totalrows 3 against two rows leaves a later page possible, yet refresh must still ask
        // for page 1.
        server.answer("recruitCompany/mqCompanyList", "{\"code\":200,\"totalrows\":3,\"data\":["
                + "{\"companyId\":31,\"companyName\":\"东软集团\"},{\"companyId\":32,\"companyName\":\"华信\"}]}");
        MoreJobListActivity activity = Robolectric.buildActivity(MoreJobListActivity.class).setup().get();
        server.awaitAnswer();

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();

        assertEquals("1", server.awaitAnswer().getRequestUrl().queryParameter("currentPage"));
        // A count of 2 rather than 4 shows that the refreshed page took the place of the first
        // rows.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_my_cert_course_list)).getAdapter().getItemCount());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
