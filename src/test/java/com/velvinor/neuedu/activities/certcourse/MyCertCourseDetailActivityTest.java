/*
 * Checks the learner's own cert course detail screen. It should request cert/myCourseDetail with
 * the certCourseId extra and the signed-in token and format the title, date range and total study
 * hours. It lists each course with its hours, and a row click opens the course detail screen with
 * that course's id.
 */
package com.velvinor.neuedu.activities.certcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyCertCourseDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsStudyProgressAndOpensACourse() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("cert/myCourseDetail", "{\"code\":200,\"data\":{\"certCourseName\":\"人工智能训练师\","
                + "\"startTime\":\"2024-03-01\",\"endTime\":\"2024-06-30\",\"studyHour\":12.5,\"courseVoList\":["
                + "{\"courseId\":31,\"courseName\":\"Python 基础\",\"studyHour\":2},"
                + "{\"courseId\":32,\"courseName\":\"机器学习\",\"studyHour\":0}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCertCourseDetailActivity.class)
                .putExtra("certCourseId", 12);
        MyCertCourseDetailActivity activity = Robolectric.buildActivity(MyCertCourseDetailActivity.class, intent)
                .setup().get();

        String path = server.awaitAnswer().getPath();
        // The order of the query parameters is not fixed, so only the path prefix and the presence
        // of both parameters are checked.
        assertTrue(path, path.startsWith("/cert/myCourseDetail?") && path.contains("certCourseId=12") && path.contains("token=tok"));
        assertEquals("人工智能训练师", text(activity.findViewById(R.id.tv_title)));
        // The dashes in the sent dates become dots, and the two dates are joined by a hyphen with
        // spaces around it.
        assertEquals("2024.03.01 - 2024.06.30", text(activity.findViewById(R.id.tv_cert_date)));
        // The total hours appear as sent, with two decimals: 12.5 becomes 12.50.
        assertEquals("已学学时：12.50", text(activity.findViewById(R.id.tv_total_study_hour)));
        RecyclerView list = activity.findViewById(R.id.rv_course_list);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("机器学习", text(second.findViewById(R.id.tv_course_name)));
        // A course with studyHour 0 shows a not-studied label instead of a number, while the first
        // course, at 2, reads as 2.00.
        assertEquals("未学习", text(second.findViewById(R.id.tv_study_hour)));
        assertEquals("已学2.00小时", text(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_study_hour)));

        // The click on the row itself is what starts the next screen; the started intent is read
        // from the shadow without running that activity.
        second.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleCourseDetailActivity.class.getName(), started.getComponent().getClassName());
        // The extra holds the clicked row's course id, 32, not the cert course id 12.
        assertEquals(32, started.getIntExtra("courseId", 0));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
