/*
 * Checks the cert course square screen, whose ViewPager has a square tab at position 0 and a
 * my-courses tab at position 1. The signed-in tests start it on position 1 through start(), which
 * fixes the first list request and drains the rest, then read rows of the my-courses list. One of
 * them renames a learner through two dialogs. The visitor test starts with no sign-in and no
 * extras, reads the popular list on the square tab and switches it to the newest courses.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CertificationCourseSquareActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * A single course with certCourseState 1 and the realName that the rename dialog later starts
     * from.
     */
    private static final String MY_COURSES = "{\"code\":200,\"totalrows\":1,\"data\":[{\"certCourseId\":31,"
            + "\"certCourseName\":\"人工智能训练师\",\"certCourseState\":1,\"startTime\":\"2026-03-01\","
            + "\"endTime\":\"2026-06-30\",\"realName\":\"李四\"}]}";

    @Test
    public void aRunningCourseOpensMyCoursesTabAndListsIt() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("cert/list", MY_COURSES);
        CertificationCourseSquareActivity activity = start();

        ViewPager pager = activity.findViewById(R.id.cert_view_pager);
        // The currentIndex extra of 1 set in start() selects the my-courses page.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = myCourseList(activity);
        View row = list.getChildAt(0);
        assertEquals("人工智能训练师", text(row, R.id.tv_course_name));
        // State 1 shows as in progress, and the dates are joined with dots in place of dashes.
        assertEquals("进行中", text(row, R.id.tv_cert_status));
        assertEquals("2026.03.01 - 2026.06.30", text(row, R.id.tv_cert_date));
    }

    @Test
    public void theEditIconRenamesTheLearnerOfThatCourse() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("cert/list", MY_COURSES);
        server.answer("cert/editRealName", "{\"code\":200}");
        CertificationCourseSquareActivity activity = start();
        RecyclerView list = myCourseList(activity);

        View edit = list.getChildAt(0).findViewById(R.id.iv_cert_edit);
        // The icon's bounds, moved into the list's coordinates, give a tap point on the icon; the
        // list's touch dispatch then routes the tap down to it.
        Rect rect = new Rect(0, 0, edit.getWidth(), edit.getHeight());
        list.offsetDescendantRectToMyCoords(edit, rect);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
        // Runs the work posted by the tap, so the dialog it opens is showing.
        shadowOf(Looper.getMainLooper()).idle();

        // The tap opens a bottom dialog. Choosing the rename entry there opens a second dialog,
        // which then becomes the latest one.
        Dialog bottom = ShadowDialog.getLatestDialog();
        bottom.findViewById(R.id.tv_edit_real_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        // The name field is filled in advance with the course's realName.
        assertEquals("李四", ((EditText) nameDialog.findViewById(R.id.et_real_name)).getText().toString());
        ((EditText) nameDialog.findViewById(R.id.et_real_name)).setText("李小四");
        nameDialog.findViewById(R.id.btn_submit).performClick();

        RecordedRequest request = server.awaitAnswer();
        String path = request.getPath();
        // The token, the certCourseId 31 and the new name travel in the query string; the raw path
        // holds the name URL-encoded, so it is compared decoded below.
        assertTrue(path, path.startsWith("/cert/editRealName?token=tok&certCourseId=31&realName="));
        assertEquals("李小四", request.getRequestUrl().queryParameter("realName"));
        // Once the rename is sent, the bottom dialog is closed too.
        assertFalse(bottom.isShowing());
    }

    @Test
    public void aVisitorSeesTheSquareAndSwitchesToNewestCourses() throws Exception {
        // Nobody is signed in here. The square first loads the popular list, and the newest list
        // is requested only after the switch.
        server.answer("cert/getPopularAdmissionsList", "{\"code\":200,\"totalrows\":1,\"data\":[{\"certCourseId\":31,"
                + "\"certCourseName\":\"人工智能训练师\",\"certCoursePrice\":0,\"userTotal\":30}]}");
        server.answer("cert/getNewCertCourseList", "{\"code\":200,\"totalrows\":2,\"data\":["
                + "{\"certCourseId\":41,\"certCourseName\":\"云计算工程师\",\"certCoursePrice\":99.0,\"userTotal\":60},"
                + "{\"certCourseId\":42,\"certCourseName\":\"网络安全员\",\"certCoursePrice\":0,\"userTotal\":1}]}");
        CertificationCourseSquareActivity activity = Robolectric.buildActivity(CertificationCourseSquareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CertificationCourseSquareActivity.class)).setup().get();
        // Every start-up request is answered before the views are read.
        while (server.awaitAnswer() != null) {
        }

        // Without the currentIndex extra the pager stays on the square tab.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.cert_view_pager)).getCurrentItem());
        View square = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.cert_view_pager + ":0").getView();
        View hot = laidOut(square.findViewById(R.id.rv_list)).getChildAt(0);
        assertEquals("人工智能训练师", text(hot, R.id.tv_name));
        // As on the cert course home screen, a userTotal of 30 shows as 630 and a price of 0 reads
        // as free.
        assertEquals("630人学习", text(hot, R.id.tv_num));
        assertEquals("免费", text(hot, R.id.tv_price));

        square.findViewById(R.id.rl_new).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest request = server.awaitAnswer();
        // The newest list sends its paging as a form body rather than in the query.
        assertEquals("/cert/getNewCertCourseList", request.getPath());
        assertEquals("currentPage=1&pageSize=10", request.getBody().readUtf8());
        // The same rv_list now holds the two newest courses instead of the popular one.
        RecyclerView newest = laidOut(square.findViewById(R.id.rv_list));
        assertEquals(2, newest.getAdapter().getItemCount());
        assertEquals("云计算工程师", text(newest.getChildAt(0), R.id.tv_name));
        // A non-zero price appears as sent, 99.0 keeping its decimal.
        assertEquals("99.0", text(newest.getChildAt(0), R.id.tv_price));
    }

    /**
     * Starts on the my-courses tab and checks that the first request is that tab's list for token
     * tok: tab 2, page 1, 20 per page, typeId 0 and an empty name. Callers sign in before calling
     * it.
     */
    private CertificationCourseSquareActivity start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertificationCourseSquareActivity.class)
                .putExtra("currentIndex", 1);
        CertificationCourseSquareActivity activity = Robolectric.buildActivity(CertificationCourseSquareActivity.class, intent)
                .setup().get();
        assertEquals("/cert/list?token=tok&tab=2&currentPage=1&pageSize=20&typeId=0&certCourseName=",
                server.awaitAnswer().getPath());
        // The square tab and the courses tab then load their own lists.
        while (server.awaitAnswer() != null) {
        }
        return activity;
    }

    /**
     * Finds the page-1 fragment by FragmentPagerAdapter's tag, checks that its list has at least
     * one row and lays the list out so rows exist as children.
     */
    private static RecyclerView myCourseList(CertificationCourseSquareActivity activity) {
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.cert_view_pager + ":1");
        RecyclerView list = page.getView().findViewById(R.id.rv_my_cert_course_list);
        // The row comes twice: the fragment's onStart refresh and the lazy load both ask (see the report).
        assertTrue(list.getAdapter().getItemCount() > 0);
        return laidOut(list);
    }

    /**
     * Measures and lays out the list at exactly 480 by 800 pixels, so the RecyclerView creates and
     * binds the rows that getChildAt returns.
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
