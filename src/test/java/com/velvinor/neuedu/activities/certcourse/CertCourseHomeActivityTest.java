/*
 * Exercises the cert course home screen against a ServerRule that serves canned JSON by request
 * path. After start-up each test drains every request, then finds the square tab's fragment by the
 * tag FragmentPagerAdapter gives page 0 and lays out its lists so rows exist. The first test
 * checks course rows, filtering by type and the scan button. The second deletes the canned list
 * file so a refresh fails, and checks that the course already listed stays.
 */
package com.velvinor.neuedu.activities.certcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.SearchCertNewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CertCourseHomeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void squareTabListsCertCoursesAndATypeNarrowsThem() throws Exception {
        // The server sends one type, yet the type list ends up with two items: the sent type lands
        // at position 1, after one entry of the screen's own.
        server.answer("cert/courseTypes", "{\"code\":200,\"data\":[{\"typeId\":4,\"typeName\":\"人工智能\"}]}");
        server.answer("cert/list", "{\"code\":200,\"totalrows\":1,\"data\":[{\"certCourseId\":31,"
                + "\"certCourseName\":\"人工智能训练师\",\"certCoursePrice\":0,\"userTotal\":30}]}");
        // Nothing in the app starts this screen; started bare it opens on the square tab.
        CertCourseHomeActivity activity = Robolectric.buildActivity(CertCourseHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CertCourseHomeActivity.class)).setup().get();
        // Start-up fires several requests; awaitAnswer is called until it returns null, so all of
        // them are answered before any view is read.
        while (server.awaitAnswer() != null) {
        }

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_scan).getVisibility());
        Fragment square = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.cert_view_pager + ":0");
        // A RecyclerView has no child rows until a layout pass, so the list goes through laidOut
        // before getChildAt.
        View course = laidOut(square.getView().findViewById(R.id.rv_my_cert_course_list)).getChildAt(0);
        assertEquals("人工智能训练师", text(course, R.id.tv_course_name));
        // The sent userTotal is 30 but 630 is expected, so the count is changed before display; a
        // price of 0 reads as free.
        assertEquals("630人学习", text(course, R.id.tv_number));
        assertEquals("免费", text(course, R.id.tv_price));

        RecyclerView types = laidOut(square.getView().findViewById(R.id.rv_course_type));
        assertEquals(2, types.getAdapter().getItemCount());
        View ai = types.getChildAt(1);
        assertEquals("人工智能", text(ai, R.id.tv_type_name));
        // This is the centre of the type item in the list's coordinates. The tap is dispatched
        // through the RecyclerView as a real down and up, so whatever listens for taps on its
        // items receives it.
        float x = ai.getLeft() + ai.getWidth() / 2f;
        float y = ai.getTop() + ai.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        types.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        types.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the work posted by the tap run, so the filtered request is sent before it is
        // awaited.
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = server.awaitAnswer();
        // No one is signed in, so the token is empty; the chosen type's id 4 is added and paging
        // restarts at page 1. The trailing & means more parameters follow, which the test does not
        // fix.
        assertTrue(request.getPath(), request.getPath().startsWith("/cert/list?token=&tab=1&currentPage=1&pageSize=10&typeId=4&"));

        // The scan button has to be visible, as checked above, and tapping it starts the search
        // screen rather than a scanner.
        activity.findViewById(R.id.tv_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SearchCertNewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedRefreshKeepsTheListedCourses() throws Exception {
        // No types this time, so the only list is the course list.
        server.answer("cert/courseTypes", "{\"code\":200,\"data\":[]}");
        server.answer("cert/list", "{\"code\":200,\"totalrows\":1,\"data\":[{\"certCourseId\":31,"
                + "\"certCourseName\":\"人工智能训练师\",\"certCoursePrice\":0,\"userTotal\":30}]}");
        CertCourseHomeActivity activity = Robolectric.buildActivity(CertCourseHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CertCourseHomeActivity.class)).setup().get();
        while (server.awaitAnswer() != null) {
        }
        View page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.cert_view_pager + ":0").getView();

        // The refresh gets no answer (404).
        new File(server.getRoot(), "cert/list.json").delete();
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
        // Waits for the refresh request, whose answer is a 404 now that the file is gone, before
        // the list is checked.
        server.awaitAnswer();

        BaseQuickAdapter<?, ?> courses = (BaseQuickAdapter<?, ?>)
                ((RecyclerView) page.findViewById(R.id.rv_my_cert_course_list)).getAdapter();
        // The adapter still holds the one course from the first load, so the failed refresh did
        // not clear it.
        assertEquals(1, courses.getData().size());
        assertEquals("人工智能训练师", text(laidOut(page.findViewById(R.id.rv_my_cert_course_list)).getChildAt(0), R.id.tv_course_name));
    }

    /**
     * Measures and lays out the list at exactly 480 by 800 pixels, so the RecyclerView creates and
     * binds rows that getChildAt can return.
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
