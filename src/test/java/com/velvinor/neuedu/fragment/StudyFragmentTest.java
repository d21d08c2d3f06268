/*
 * Robolectric tests of the page at pager position 2 of MainActivity, which a click on rlVideo
 * opens. Each test stages answers in ServerRule, opens the tab, and waits with the same 100 × 20
 * ms sleep-and-idle loop as the other tab tests. The tests check a signed-in user's figures and
 * course rows, a signed-out user's login prompt, and that a failed load-more is retried for the
 * same page. Requests are read back in order through awaitAnswer, so a test drains earlier ones
 * before it checks later ones.
 */
package com.velvinor.neuedu.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.MainActivity;
import com.velvinor.neuedu.entity.response.MyStudyCourseListResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StudyFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void signedInUserSeesStudyFiguresAndRecentCourses() throws Exception {
        ServerRule.signIn("7", "tok").setNickName("小明");
        // The study-data path ends with the token given to signIn, so it must stay "tok".
        server.answer("course/userStudyData/tok", "{\"code\":200,\"data\":{\"todayHour\":\"0.9\",\"totalHour\":\"9\",\"courseCount\":\"12\"}}");
        server.answer("course/userCourseList", "{\"code\":200,\"totalrows\":1,\"data\":[{\"relationId\":5,\"courseId\":3,"
                + "\"courseType\":2,\"courseName\":\"Java入门\"}]}");
        MainActivity main = openStudyTab();

        assertEquals("小明", text(main, R.id.tv_user_name));
        RecyclerView list = page(main).findViewById(R.id.swipe_target);
        // A raw cast, because the test only needs getData; the rows come straight from the parsed
        // answer.
        List<MyStudyCourseListResponse.DataBean> rows = ((BaseQuickAdapter) list.getAdapter()).getData();
        assertEquals(1, rows.size());
        assertEquals("Java入门", rows.get(0).getCourseName());
        // The figures count up, shown as hours over 0.9.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // courseCount shows as sent, while each hour figure shows with two decimals: todayHour 0.9
        // gives "1.00" and totalHour 9 gives "10.00".
        assertEquals("12", text(main, R.id.tv_course_quantity));
        assertEquals("1.00", text(main, R.id.tv_today_hour));
        assertEquals("10.00", text(main, R.id.tv_total_hour));
    }

    @Test
    public void signedOutUserIsAskedToSignIn() throws Exception {
        MainActivity main = openStudyTab();

        assertEquals("登录/注册", text(main, R.id.tv_user_name));
        assertEquals(View.VISIBLE, page(main).findViewById(R.id.rl_study_data_no_login).getVisibility());
        // With no signIn, the no-login block replaces the figures block.
        assertEquals(View.GONE, page(main).findViewById(R.id.rl_study_data).getVisibility());
    }

    @Test
    public void aFailedLoadMoreEndsAndTheNextAsksForTheSamePageAgain() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("course/userStudyData/tok", "{\"code\":200,\"data\":{\"todayHour\":\"0.9\",\"totalHour\":\"9\",\"courseCount\":\"12\"}}");
        String courses = "{\"code\":200,\"totalrows\":3,\"data\":[{\"relationId\":5,\"courseId\":3,"
                + "\"courseType\":2,\"courseName\":\"Java入门\"}]}";
        // totalrows 3 against one row on page 1 leaves more rows to fetch, so a load-more has a
        // page to ask for.
        server.answer("course/userCourseList", courses);
        MainActivity main = openStudyTab();
        // Takes every request made while the tab opened until awaitAnswer gives null, so the next
        // awaitAnswer sees only load-more requests.
        while (server.awaitAnswer() != null) {
        }
        SmartRefreshLayout refreshLayout = page(main).findViewById(R.id.refreshLayout);

        // Page 2 gets no answer (404), then the user pulls up again.
        new File(server.getRoot(), "course/userCourseList.json").delete();
        refreshLayout.autoLoadMore();
        // The first load-more asks for page 2 and gets no answer.
        assertEquals("2", server.awaitAnswer().getRequestUrl().queryParameter("currentPage"));
        server.answer("course/userCourseList", courses);
        refreshLayout.autoLoadMore();

        // The retry still asks for page 2, so the page counter did not move past the failed page.
        assertEquals("2", server.awaitAnswer().getRequestUrl().queryParameter("currentPage"));
    }

    /**
     * rlVideo selects position 2, the position that page looks up in the pager tag.
     */
    private static MainActivity openStudyTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlVideo).performClick();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) page(main).findViewById(id)).getText().toString();
    }

    private static android.view.View page(MainActivity main) {
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_home + ":2").getView();
    }
}
