/*
 * Opens the lecture detail screen for course 31 with canned detail and related-lecture replies. It
 * checks the name, description and related list the screen shows. It then checks that the more
 * link opens the single-course list for lectures.
 */
package com.velvinor.neuedu.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.LectureSingleCourseListActivity;
import com.velvinor.neuedu.entity.response.CourseListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LectureDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheLectureAndItsRelatedLectures() throws Exception {
        server.answer("course/lectureDetail", "{\"code\":200,\"data\":{\"courseId\":31,"
                + "\"courseName\":\"职场沟通十讲\",\"courseDescription\":\"如何与同事高效沟通\"}}");
        // The related path ends in 31, the same course id as the detail reply; both related
        // entries carry courseType 1.
        server.answer("course/lectureRecommend/31", "{\"code\":200,\"data\":["
                + "{\"courseId\":32,\"courseType\":1,\"courseName\":\"面试技巧\"},"
                + "{\"courseId\":33,\"courseType\":1,\"courseName\":\"简历写作\"}]}");
        // As the home page, search and study lists start it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LectureDetailActivity.class).putExtra("courseId", 31);
        LectureDetailActivity activity = Robolectric.buildActivity(LectureDetailActivity.class, intent).setup().get();

        List<String> paths = new ArrayList<>();
        // The screen sends three requests in an order the test does not fix, so all three are
        // collected before the detail path is looked for; only two have queued replies.
        for (int i = 0; i < 3; i++) {
            paths.add(server.awaitAnswer().getPath());
        }
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.startsWith("/course/lectureDetail?courseId=31")));
        assertEquals("职场沟通十讲", text(activity, R.id.tv_course_name));
        assertEquals("如何与同事高效沟通", text(activity, R.id.tv_course_description));
        // The related lectures sit in the list with id swipe_target; its adapter data is read
        // directly, so no measure or layout is needed.
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        List<CourseListResponse.DataBean> related = ((BaseQuickAdapter<CourseListResponse.DataBean, ?>) list.getAdapter()).getData();
        assertEquals(2, related.size());
        assertEquals("面试技巧", related.get(0).getCourseName());

        // The more link must start the single-course list with courseType 1, the value the related
        // lectures carry.
        activity.findViewById(R.id.tv_lecture_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(LectureSingleCourseListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("courseType", 0));
    }

    private static String text(LectureDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
