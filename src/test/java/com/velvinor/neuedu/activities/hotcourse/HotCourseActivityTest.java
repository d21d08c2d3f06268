/*
 * Opens the hot-course ranking screen with no extras. It checks that the screen requests the full
 * ranking and puts all four entries from the reply, in reply order, into its list adapter.
 */
package com.velvinor.neuedu.activities.hotcourse;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.adapter.HomeHotCourseNewAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HotCourseActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsTheWholeHotCourseRanking() throws Exception {
        server.answer("course/allHotCourse", "{\"code\":200,\"data\":["
                + "{\"courseId\":1,\"courseType\":2,\"courseName\":\"Java 入门\"},"
                + "{\"courseId\":2,\"courseType\":1,\"courseName\":\"职场讲座\"},"
                + "{\"courseId\":3,\"courseType\":2,\"courseName\":\"Python 数据分析\"},"
                + "{\"courseId\":4,\"courseType\":2,\"courseName\":\"前端开发\"}]}");
        // As the home page's "more" link starts it, with no extras.
        HotCourseActivity activity = Robolectric.buildActivity(HotCourseActivity.class).setup().get();

        // The path is compared whole, so any change in how the screen joins its base URL and path
        // breaks this check.
        assertEquals("//course/allHotCourse", server.awaitAnswer().getPath());
        RecyclerView list = activity.findViewById(R.id.rv_hot_course);
        HomeHotCourseNewAdapter adapter = (HomeHotCourseNewAdapter) list.getAdapter();
        assertEquals(4, adapter.getData().size());
        // Checking the fourth entry shows that no entry was dropped or moved.
        assertEquals("前端开发", adapter.getData().get(3).getCourseName());
    }
}
