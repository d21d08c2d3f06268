/*
 * Starts course search for camp 8, types "Java" and taps search. It checks that camp/myCampDetail
 * is requested with the campId, the signed-in token and the typed courseName, and that the adapter
 * then holds the answered courses in order.
 */
package com.velvinor.neuedu.activities.camp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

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
public class CampCourseSearchActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Started as the camp detail's search icon starts it. */
    @Test
    public void searchShowsTheCampsMatchingCourses() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("camp/myCampDetail", "{\"code\":200,\"data\":{\"campId\":8,\"authentication\":1,"
                + "\"courseVoList\":["
                + "{\"courseId\":101,\"courseName\":\"Java 基础\",\"studyHour\":0.9,\"studyFinish\":0},"
                + "{\"courseId\":102,\"courseName\":\"Java 进阶\",\"studyHour\":0,\"studyFinish\":1}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampCourseSearchActivity.class)
                .putExtra("campId", 8);
        CampCourseSearchActivity activity = Robolectric.buildActivity(CampCourseSearchActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_search)).setText("Java");
        // The request is sent only on tapping search, so awaitAnswer follows the click.
        activity.findViewById(R.id.tv_search).performClick();

        RecordedRequest request = server.awaitAnswer();
        assertEquals("/camp/myCampDetail", request.getRequestUrl().encodedPath());
        assertEquals("8", request.getRequestUrl().queryParameter("campId"));
        // The token given to signIn is sent as a query parameter.
        assertEquals("tok", request.getRequestUrl().queryParameter("token"));
        assertEquals("Java", request.getRequestUrl().queryParameter("courseName"));
        assertEquals(2, activity.mAdapter.getData().size());
        // Both answered courses reach the adapter in the order sent, so index 1 is the second
        // course.
        assertEquals("Java 进阶", activity.mAdapter.getData().get(1).getCourseName());
    }
}
