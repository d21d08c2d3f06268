/*
 * Starts the company page with learningGroupId 4 and checks three things: that the
 * campGroup/groupInfo request carries that id, that the title and camp list come from the answer,
 * and that tapping a camp opens CampCompanyClassActivity with its campId.
 */
package com.velvinor.neuedu.activities.camp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
public class CampCompanyActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Started as the camp square starts it when a company is tapped. */
    @Test
    public void listsTheCompanysCampsAndOpensTheTappedOne() throws Exception {
        ServerRule.signIn("7", "tok");
        // One free camp at price 0 and one paid camp at 99.5, to check both price formats.
        server.answer("campGroup/groupInfo", "{\"code\":200,\"data\":{\"learningGroupName\":\"东软集团\","
                + "\"learningCampVos\":["
                + "{\"campId\":31,\"campName\":\"Java 学堂\",\"num\":12,\"price\":0},"
                + "{\"campId\":32,\"campName\":\"Python 学堂\",\"num\":3,\"price\":99.5}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampCompanyActivity.class)
                .putExtra("learningGroupId", 4);
        CampCompanyActivity activity = Robolectric.buildActivity(CampCompanyActivity.class, intent).setup().get();

        RecordedRequest request = server.awaitAnswer();
        assertEquals("/campGroup/groupInfo", request.getRequestUrl().encodedPath());
        // The intent's learningGroupId is sent as a query parameter, as the string "4".
        assertEquals("4", request.getRequestUrl().queryParameter("learningGroupId"));
        assertEquals("东软集团", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ListView list = activity.findViewById(R.id.lv_content);
        assertEquals(2, list.getAdapter().getCount());
        // Passing null as the recycled view makes the adapter build a fresh row, so the row can be
        // read without laying out the list.
        View free = list.getAdapter().getView(0, null, list);
        // A price of 0 is shown as the word 免费 rather than as a number.
        assertEquals("免费", ((TextView) free.findViewById(R.id.tv_price)).getText().toString());
        View paid = list.getAdapter().getView(1, null, list);
        assertEquals("Python 学堂", ((TextView) paid.findViewById(R.id.tv_title)).getText().toString());
        // 99.5 is shown with two decimals.
        assertEquals("99.50", ((TextView) paid.findViewById(R.id.tv_price)).getText().toString());

        // Calls the list's item click listener with position 1 and id 1, as a tap on the second
        // row would.
        list.performItemClick(paid, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CampCompanyClassActivity.class.getName(), started.getComponent().getClassName());
        // -1 as the default tells an absent extra apart from a real id.
        assertEquals(32, started.getIntExtra("campId", -1));
    }
}
