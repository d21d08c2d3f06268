/*
 * Drives the home page at pager position 0 of the main screen against canned answers. Five hot
 * courses must be cut to three, and four lectures grouped by threes. Single courses must show in
 * order. When the server has no single-course answer, the one saved in the app config is shown.
 * Free courses must be drawn as list rows, and the ranking tabs must switch even when the ranking
 * never loaded. settle gives the many requests time to come back.
 */
package com.velvinor.neuedu.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.MainActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.entity.response.CourseListDealBean;
import com.velvinor.neuedu.entity.response.CourseListResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsThreeHotCoursesLecturesByThreesAndTheSingleCourses() throws Exception {
        // Five hot courses named 热门0 to 热门4; only the first three are kept, so index 2 is 热门2.
        server.answer("home/homeHotCourse/1", "{\"code\":200,\"data\":[" + courses("热门", 5) + "]}");
        server.answer("home/homeLectures", "{\"code\":200,\"data\":[" + courses("讲座", 4) + "]}");
        server.answer("home/homeSingleCourse", "{\"code\":200,\"data\":[" + courses("单课", 2) + "]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        List<CourseListResponse.DataBean> hot = data(main, R.id.rv_hot_course);
        assertEquals(3, hot.size());
        assertEquals("热门2", hot.get(2).getCourseName());
        // Four lectures make two groups: 讲座0 to 讲座2 in the first and 讲座3 alone in the second.
        List<CourseListDealBean> lectureGroups = data(main, R.id.rv_lecture_list);
        assertEquals(2, lectureGroups.size());
        assertEquals(3, lectureGroups.get(0).getDataBeanList().size());
        assertEquals("讲座3", lectureGroups.get(1).getDataBeanList().get(0).getCourseName());
        List<CourseListResponse.DataBean> singles = data(main, R.id.rv_single_list);
        assertEquals("单课1", singles.get(1).getCourseName());
    }

    @Test
    public void withoutTheServerTheLastSavedSingleCoursesAreShown() throws Exception {
        // No homeSingleCourse answer is canned in this test, so the list can only come from this
        // saved answer.
        NeuEduApplication.getAppConfig().setHomeCourseCache("{\"code\":200,\"data\":[" + courses("存的", 1) + "]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        List<CourseListResponse.DataBean> singles = data(main, R.id.rv_single_list);
        assertEquals(1, singles.size());
        assertEquals("存的0", singles.get(0).getCourseName());
    }

    @Test
    public void showsTheFreeCourses() throws Exception {
        server.answer("home/homeFreeCourse", "{\"code\":200,\"data\":[" + courses("免费", 2) + "]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        RecyclerView free = page(main).findViewById(R.id.rv_preferential);
        // getChildCount counts the row views laid out, so this checks that the two free courses
        // were drawn, not just held by the adapter.
        assertEquals(2, free.getChildCount());
        assertEquals("免费1", ((TextView) free.getChildAt(1).findViewById(R.id.tv_course_name)).getText().toString());
    }

    @Test
    public void rankingTabsCanBeTappedWhenTheRankingDidNotLoad() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();

        // Taps center, then right, then left with no ranking answer loaded. The test passes if no
        // tap throws and the left indicator ends up visible.
        page(main).findViewById(R.id.center_rl).performClick();
        page(main).findViewById(R.id.right_rl).performClick();
        page(main).findViewById(R.id.left_rl).performClick();
        assertEquals(View.VISIBLE, page(main).findViewById(R.id.view_left).getVisibility());
    }

    private static String courses(String name, int count) {
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Builds count course objects separated by commas, with ids from 1 and names made of
            // the prefix plus an index from 0, such as 单课0 and 单课1 for count 2.
            json.append(i == 0 ? "" : ",").append("{\"courseId\":").append(i + 1).append(",\"courseName\":\"").append(name).append(i).append("\"}");
        }
        return json.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(MainActivity main, int list) {
        // Unchecked cast: the caller picks T to match the adapter behind the given list id.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) page(main).findViewById(list)).getAdapter()).getData();
    }

    /** Lets the home page's many requests come back and be handled. */
    private static void settle() throws InterruptedException {
        // A hundred rounds of 20 ms, about two seconds, each running what was posted to the main
        // looper meanwhile.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static android.view.View page(MainActivity main) {
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_home + ":0").getView();
    }
}
