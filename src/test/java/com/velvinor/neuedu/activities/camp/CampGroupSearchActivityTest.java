/*
 * Tests company search, with no sign-in. The typed name is sent to campGroup/list together with
 * groupTypeId 0. The results are listed, and tapping one opens CampCompanyActivity with that
 * company's learningGroupId. An empty data array shows the empty view and hides the list.
 */
package com.velvinor.neuedu.activities.camp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
public class CampGroupSearchActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void searchListsMatchingCompaniesAndOpensTheTappedOne() throws Exception {
        server.answer("campGroup/list", "{\"code\":200,\"data\":["
                + "{\"learningGroupId\":4,\"learningGroupName\":\"东软集团\"},"
                + "{\"learningGroupId\":9,\"learningGroupName\":\"东软教育\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampGroupSearchActivity.class);
        // The intent carries no extras.
        CampGroupSearchActivity activity = Robolectric.buildActivity(CampGroupSearchActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_search)).setText("东软");
        activity.findViewById(R.id.tv_search).performClick();

        RecordedRequest request = server.awaitAnswer();
        assertEquals("/campGroup/list", request.getRequestUrl().encodedPath());
        assertEquals("0", request.getRequestUrl().queryParameter("groupTypeId"));
        // The typed text is sent unchanged as learningGroupName.
        assertEquals("东软", request.getRequestUrl().queryParameter("learningGroupName"));
        ListView list = activity.findViewById(R.id.lv_content);
        assertEquals(2, list.getAdapter().getCount());
        // The adapter builds the second row without a layout pass.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("东软教育", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // Tapping position 1 must open the second company, id 9, not the first.
        list.performItemClick(row, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CampCompanyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(9, started.getIntExtra("learningGroupId", -1));
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        // An empty data array with code 200 is the no-match case.
        server.answer("campGroup/list", "{\"code\":200,\"data\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampGroupSearchActivity.class);
        CampGroupSearchActivity activity = Robolectric.buildActivity(CampGroupSearchActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_search)).setText("不存在");
        activity.findViewById(R.id.tv_search).performClick();
        // Waits for the answer to be applied before the visibilities are read.
        server.awaitAnswer();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
        // The list is GONE, not just empty, so only the empty view takes the space.
        assertEquals(View.GONE, activity.findViewById(R.id.lv_content).getVisibility());
    }
}
