/*
 * Checks the school and enterprise cooperation list. With a user signed in, the screen posts the
 * token as a form field to fetch job fairs. It shows each fair's area name along with its start
 * and end times, and it opens the online double election screen for the fair that is tapped.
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SchoolEnterpriseCooperationActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsJobFairsAndOpensTheOneTapped() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("recruitSchoolCompany/schoolCompanyList", "{\"code\":200,\"data\":["
                + "{\"schoolCompanyId\":41,\"areaName\":\"沈阳春季双选会\",\"startTime\":\"2024-03-01\","
                + "\"endTime\":\"2024-03-15\",\"companyNum\":30,\"jobNum\":120}]}");
        SchoolEnterpriseCooperationActivity activity =
                Robolectric.buildActivity(SchoolEnterpriseCooperationActivity.class).setup().get();

        RecordedRequest request = server.awaitAnswer();
        assertEquals("POST", request.getMethod());
        // The token travels in the form body of a POST, not in the URL, so the body text is
        // searched for token=tok.
        assertTrue(request.getBody().readUtf8().contains("token=tok"));
        RecyclerView list = activity.findViewById(R.id.rv_school_company_list);
        // Measuring and laying out the list makes it bind row 0; until then there is no view
        // holder to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("沈阳春季双选会", ((TextView) row.findViewById(R.id.tv_area_name)).getText().toString());
        // The time label joins startTime and endTime with a hyphen that has a space on each side.
        assertEquals("2024-03-01 - 2024-03-15", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());

        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnlineDoubleElectionMeetingActivity.class.getName(), started.getComponent().getClassName());
        // The extra key starts with a capital S, and the numeric schoolCompanyId 41 arrives as the
        // String "41".
        assertEquals("41", started.getStringExtra("SchoolCompanyId"));
    }
}
