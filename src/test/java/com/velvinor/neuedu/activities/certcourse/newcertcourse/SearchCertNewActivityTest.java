/*
 * Drives the certificate search screen against canned server answers. On setup it requests the hot
 * list, shows ranked rows and opens the course detail for a tapped row. Typing a keyword and
 * pressing Enter then requests cert/list with that name and lists the results. laidOut forces a
 * measure and layout pass so RecyclerView creates the children that getChildAt returns, and text
 * reads a TextView inside a row.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.certcourse.PublicCertCourseDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchCertNewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsHotCoursesAndSearchesTheTypedKeyword() throws Exception {
        // Answers are keyed by path. The hot list holds two entries, so a second row exists to
        // check its rank and id.
        server.answer("cert/getAllSearchList", "{\"code\":200,\"data\":[{\"certCourseId\":31,\"certCourseName\":\"人工智能训练师\"},"
                + "{\"certCourseId\":32,\"certCourseName\":\"数据标注员\"}]}");
        server.answer("cert/list", "{\"code\":200,\"totalrows\":1,\"data\":[{\"certCourseId\":40,"
                + "\"certCourseName\":\"Java认证\",\"certCoursePrice\":99,\"userTotal\":60}]}");
        // The scan button of the course square starts this screen with no extras.
        SearchCertNewActivity activity = Robolectric.buildActivity(SearchCertNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchCertNewActivity.class)).setup().get();
        // awaitAnswer yields requests in the order they arrived, so the first is the hot-list
        // call, sent as POST.
        assertEquals("POST", server.awaitAnswer().getMethod());

        RecyclerView hot = laidOut(activity.findViewById(R.id.rv_hotlist));
        View second = hot.getChildAt(1);
        // The rank is shown 1-based: the child at index 1 shows "2".
        assertEquals("2", text(second, R.id.tv_num));
        assertEquals("数据标注员", text(second, R.id.tv_name));
        // The click goes to the row's ll_bg container, where the row's click handling sits.
        second.findViewById(R.id.ll_bg).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublicCertCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // 32 is the certCourseId of the second hot entry, passed as an int extra.
        assertEquals(32, detail.getIntExtra("certCourseId", 0));

        EditText search = activity.findViewById(R.id.et_search);
        search.setText("java");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
        // The keyword travels in the query string together with an empty token (this test never
        // signs in), tab=1, page 1 of size 10 and typeId=0.
        assertEquals("/cert/list?token=&tab=1&currentPage=1&pageSize=10&typeId=0&certCourseName=java",
                server.awaitAnswer().getPath());
        View result = laidOut(activity.findViewById(R.id.swipe_target)).getChildAt(0);
        assertEquals("Java认证", text(result, R.id.tv_course_name));
        // The count shown is not the raw userTotal: 60 in the answer appears as "900人学习".
        assertEquals("900人学习", text(result, R.id.tv_number));
    }

    /**
     * Exact 480x800 specs give the list a fixed size to fill. Without a layout pass it has no
     * children, and getChildAt returns null.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
