/*
 * Drives the course search screen under Robolectric against the stub server held by ServerRule,
 * covering its two modes. Opened with a course type, it sends the typed word to course/pageCourse,
 * fills its list and records the word in the search history. Opened with a searchText extra, it
 * hands the word back to its caller and sends nothing. Each test starts the activity through start
 * and then types and presses Enter through pressEnter, which idles the main looper so that work
 * posted by the key press runs before the asserts.
 */
package com.velvinor.neuedu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.entity.response.CourseListResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseSearchActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void touchMode() {
        // Used by touch, as on a phone: clearing the search box's focus leaves it unfocused.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void enterSearchesTheCourseTypeAndListsTheCourses() throws Exception {
        // The canned reply holds a single row of course type 2 and reports totalrows 1, so the
        // list should end with exactly that row.
        server.answer("course/pageCourse", "{\"code\":200,\"totalrows\":1,\"data\":[{\"courseId\":3,\"courseType\":2,"
                + "\"courseName\":\"Python基础\",\"courseDescription\":\"零基础入门\"}]}");
        // As the single-course list opens it.
        CourseSearchActivity activity = start(new Intent().putExtra("courseType", 2).putExtra("title", "精品单课"));
        // The title extra is shown with a space between each character, so a four-character title
        // becomes seven characters.
        assertEquals("精 品 单 课", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        pressEnter(activity, "python");

        String path = server.awaitAnswer().getPath();
        // The query carries the intent's courseType 2, an empty typeId, the typed word, page 1 and
        // a page size of 10. startsWith leaves room for further parameters after pageSize, and the
        // path doubles as the failure message.
        assertTrue(path, path.startsWith("/course/pageCourse?courseType=2&typeId=&courseName=python&currentPage=1&pageSize=10"));
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // The raw BaseQuickAdapter cast yields the rows the adapter was given from the reply, as
        // an unchecked list.
        List<CourseListResponse.DataBean> rows = ((BaseQuickAdapter) list.getAdapter()).getData();
        assertEquals(1, rows.size());
        assertEquals("Python基础", rows.get(0).getCourseName());
        // A search that goes through also adds the word to the search history kept in the app
        // config.
        assertTrue(com.velvinor.neuedu.application.NeuEduApplication.getAppConfig().getCourseSearchHistory().contains("python"));
    }

    @Test
    public void fromTheFindPageTheWordIsHandedBackInsteadOfSearched() throws Exception {
        // As the find page opens it, waiting for the word (request 11111).
        CourseSearchActivity activity = start(new Intent().putExtra("courseType", 999)
                .putExtra("title", "东软教育精品单课，每周更新").putExtra("searchText", ""));

        // An empty word is refused with a toast, and the screen stays open for another try.
        pressEnter(activity, "");
        assertEquals("请输入检索的课程名", ShadowToast.getTextOfLatestToast());

        // Because the searchText extra is present, Enter finishes the screen with RESULT_OK and
        // puts the word under SEARCH_TEXT. A null from takeRequest shows that no search was sent.
        pressEnter(activity, "java");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("java", shadowOf(activity).getResultIntent().getStringExtra(CourseSearchActivity.SEARCH_TEXT));
        assertEquals(null, server.takeRequest());
    }

    /**
     * Copies the given extras onto an explicit intent and runs the activity through create, start
     * and resume via setup.
     */
    private static CourseSearchActivity start(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseSearchActivity.class).putExtras(extras);
        return Robolectric.buildActivity(CourseSearchActivity.class, intent).setup().get();
    }

    private static void pressEnter(CourseSearchActivity activity, String word) {
        EditText search = activity.findViewById(R.id.et_search);
        search.requestFocus();
        search.setText(word);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // Runs whatever the Enter handling posted to the main thread, so toasts, the finish call
        // or list updates are in place when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
