/*
 * Drives the job-fair screen. Opened with a fair id, it sends a fair-info request and a
 * company-list request whose form bodies carry that id. It fills the header counts and the company
 * list, and a company tap opens that company along with the fair id. A second test loads an empty
 * second page and checks that the rows already shown stay and the empty view stays hidden.
 */
package com.velvinor.neuedu.activities.jobwanted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class OnlineDoubleElectionMeetingActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** A job fair shows its header counts and its companies; a company row opens it within the fair. */
    @Test
    public void showsFairAndItsCompaniesAndRowOpensTheCompany() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("recruitSchoolCompany/schoolCompanyInfo", "{\"code\":200,\"data\":{\"schoolCompanyId\":9,"
                + "\"companyNum\":25,\"jobNum\":130,\"signQuantity\":48,\"areaName\":\"大连\","
                + "\"startTime\":\"2026-05-01\",\"endTime\":\"2026-05-03\"}}");
        server.answer("recruitSchoolCompany/schoolCompanyInList", "{\"code\":200,\"totalrows\":1,\"data\":["
                + "{\"companyId\":\"31\",\"companyName\":\"东软集团\",\"jobName\":\"Java开发\",\"hotState\":1,\"jobNum\":12}]}");
        // The fair id goes in under SchoolCompanyId with a capital S, while the request bodies and
        // the started intent use schoolCompanyId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineDoubleElectionMeetingActivity.class)
                .putExtra("SchoolCompanyId", "9");
        OnlineDoubleElectionMeetingActivity activity =
                Robolectric.buildActivity(OnlineDoubleElectionMeetingActivity.class, intent).setup().get();

        // The two bodies are read in arrival order and joined with &; splitting on the fair id
        // must give exactly two pieces.
        String bodies = server.awaitAnswer().getBody().readUtf8() + "&" + server.awaitAnswer().getBody().readUtf8();
        assertEquals(2, bodies.split("schoolCompanyId=9").length);
        // companyNum 25 is expected in tv_job_num and jobNum 130 in tv_position, so these view ids
        // do not follow the field names.
        assertEquals("25", text(activity.findViewById(android.R.id.content), R.id.tv_job_num));
        assertEquals("130", text(activity.findViewById(android.R.id.content), R.id.tv_position));
        assertEquals("48", text(activity.findViewById(android.R.id.content), R.id.tv_sign_in));
        // The time label joins startTime and endTime with a spaced dash.
        assertEquals("2026-05-01 - 2026-05-03", text(activity.findViewById(android.R.id.content), R.id.tv_time));
        RecyclerView list = activity.findViewById(R.id.rv_job_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Manual measure and layout make the list create its rows, so getChildAt has a row to
        // return.
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("东软集团", text(row, R.id.tv_job_name));
        assertEquals("等12个职位", text(row, R.id.tv_job_num));
        // hotState 1 is expected to make the hot badge visible on the row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_hot).getVisibility());
        // The company id must arrive as the String 31, with the fair id 9 passed along beside it.
        row.findViewById(R.id.rl_bg).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("31", started.getStringExtra("companyId"));
        assertEquals("9", started.getStringExtra("schoolCompanyId"));
    }

    @Test
    public void anEmptyLaterPageKeepsTheCompaniesShown() throws Exception {
        // Only the company list gets a reply here; totalrows 3 against two rows leaves a second
        // page to load.
        server.answer("recruitSchoolCompany/schoolCompanyInList", "{\"code\":200,\"totalrows\":3,\"data\":["
                + "{\"companyId\":\"31\",\"companyName\":\"东软集团\",\"jobName\":\"Java开发\",\"jobNum\":12},"
                + "{\"companyId\":\"32\",\"companyName\":\"华信\",\"jobName\":\"测试\",\"jobNum\":3}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineDoubleElectionMeetingActivity.class)
                .putExtra("SchoolCompanyId", "9");
        OnlineDoubleElectionMeetingActivity activity =
                Robolectric.buildActivity(OnlineDoubleElectionMeetingActivity.class, intent).setup().get();
        // Both startup requests are taken first, so the later awaitAnswer gets the load-more
        // request.
        server.awaitAnswer();
        server.awaitAnswer();

        // An empty page 2 with the same totalrows must neither clear the list nor show the empty
        // view.
        server.answer("recruitSchoolCompany/schoolCompanyInList", "{\"code\":200,\"totalrows\":3,\"data\":[]}");
        ((SmartRefreshLayout) activity.findViewById(R.id.swiprefresh)).autoLoadMore();
        // Load more must ask for currentPage=2 in the form body.
        assertTrue(server.awaitAnswer().getBody().readUtf8().contains("currentPage=2"));

        assertEquals(View.GONE, activity.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_job_list)).getAdapter().getItemCount());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
