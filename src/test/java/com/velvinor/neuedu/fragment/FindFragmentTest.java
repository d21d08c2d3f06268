/*
 * Drives the course page at pager position 1 of the main screen against canned mock-server
 * answers. The first test checks that the first request asks for single courses on page 1 and that
 * the row is listed. Focusing the search box must start CourseSearchActivity with courseType 999.
 * A search result must reload page 1 with the searched word and replace the list. The second test
 * makes a next-page request fail and checks that the next load asks for page 2 again.
 * awaitCourseList pairs each request with the time its answer needs to reach the adapter.
 */
package com.velvinor.neuedu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.CourseSearchActivity;
import com.velvinor.neuedu.activities.MainActivity;
import com.velvinor.neuedu.entity.response.CourseListResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsSingleCoursesAndReloadsWithTheWordSearchedFor() throws Exception {
        // Set before the activity is built, so its views start out in touch mode.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        server.answer("course/pageCourse", "{\"code\":200,\"totalrows\":1,\"data\":[{\"courseId\":3,\"courseType\":2,\"courseName\":\"Java入门\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlFind).performClick();
        assertTrue(awaitCourseList().contains("courseType=2&typeId=&courseName=&currentPage=1&pageSize=10"));
        RecyclerView list = page(main).findViewById(R.id.swipe_target);
        List<CourseListResponse.DataBean> rows = ((BaseQuickAdapter) list.getAdapter()).getData();
        assertEquals("Java入门", rows.get(0).getCourseName());

        EditText search = page(main).findViewById(R.id.et_search);
        search.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseSearchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(999, opened.getIntExtra("courseType", 0));

        server.answer("course/pageCourse", "{\"code\":200,\"totalrows\":1,\"data\":[{\"courseId\":8,\"courseType\":2,\"courseName\":\"Spring实战\"}]}");
        // Delivers the search screen's result as if it had finished with RESULT_OK and the word
        // spring, which makes the page reload.
        shadowOf(main).receiveResult(opened, Activity.RESULT_OK, new Intent().putExtra("searchText", "spring"));
        assertTrue(awaitCourseList().contains("courseName=spring&currentPage=1"));
        assertEquals("spring", search.getText().toString());
        rows = ((BaseQuickAdapter) list.getAdapter()).getData();
        // One row, not two, shows the search result replaced the earlier list instead of being
        // appended to it.
        assertEquals(1, rows.size());
        assertEquals("Spring实战", rows.get(0).getCourseName());
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // Builds ten rows with ids 1 to 10, a full page of ten against totalrows 20, so the
            // list has a second page to load.
            rows.append(i == 0 ? "" : ",").append("{\"courseId\":").append(i + 1).append(",\"courseType\":2}");
        }
        server.answer("course/pageCourse", "{\"code\":200,\"totalrows\":20,\"data\":[" + rows + "]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlFind).performClick();
        awaitCourseList();
        SmartRefreshLayout refresh = page(main).findViewById(R.id.refreshLayout);

        // Removes the canned answer file under the server root, so the page-2 request gets no
        // course list.
        new File(server.getRoot(), "course/pageCourse.json").delete();
        refresh.autoLoadMore();
        assertTrue(awaitCourseList().contains("currentPage=2"));
        server.answer("course/pageCourse", "{\"code\":200,\"totalrows\":20,\"data\":[" + rows + "]}");
        // autoLoadMore returning true shows the refresh layout started another load after the
        // failure. The path check below shows it asked for page 2 again rather than page 3.
        assertTrue(refresh.autoLoadMore());
        assertTrue(awaitCourseList().contains("currentPage=2"));
    }

    /** Skips the home page's requests up to the find page's course list, then lets its answer be handled. */
    private String awaitCourseList() throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest();
        } while (!request.getPath().startsWith("/course/pageCourse"));
        // Fifty rounds of 20 ms, about one second, give the answer time to arrive, and each idle
        // runs whatever was posted to the main looper meanwhile.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return request.getPath();
    }

    private static android.view.View page(MainActivity main) {
        return main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_home + ":1").getView();
    }
}
