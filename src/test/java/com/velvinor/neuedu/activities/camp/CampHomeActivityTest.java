/*
 * Tests the camp home screen, whose pager has the camp square at tab 0 and my camps at tab 1. When
 * a signed-in user's camp/list returns a camp, the screen shows tab 1 even though it was started
 * with currentIndex 0; a guest stays on tab 0. The join-dialog tests repeat
 * CampCompanyClassActivityTest's cases from the my-camps list and use its helpers. settle() takes
 * requests until none are left, page() finds a tab's fragment by FragmentPagerAdapter's tag, and
 * row() lays a list out at a fixed size. tap() sends touch events, because the rows respond to a
 * touch listener rather than to performClick.
 */
package com.velvinor.neuedu.activities.camp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CampHomeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void userWithARunningCampLandsOnMyCampsAndOpensIt() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("camp/list", "{\"code\":200,\"totalrows\":1,\"data\":[{\"campId\":12,\"campName\":\"Java 学堂\","
                + "\"startTime\":\"2026-03-01\",\"endTime\":\"2026-06-30\",\"campState\":1,\"realName\":\"张三\"}]}");
        CampHomeActivity activity = start();
        // getPath includes the query string, so this also fixes the parameters and their order:
        // token, campType 2, first page, 20 per page.
        assertEquals("/camp/list?token=tok&campType=2&currentPage=1&pageSize=20", server.awaitAnswer().getPath());
        settle(); // my camps page, then the square's banner, ad, categories and companies

        TabLayout tabs = activity.findViewById(R.id.camp_tab_layout);
        // Tab 1 is shown although the intent asked for 0, because this signed-in user has a camp.
        assertEquals(1, tabs.getSelectedTabPosition());
        // On the my-camps tab the search icon is INVISIBLE, so it still keeps its space.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_search).getVisibility());
        RecyclerView list = page(activity, 1).findViewById(R.id.rv_my_camp_list);
        View row = row(list, 0);
        assertEquals("Java 学堂", text(row, R.id.tv_camp_name));
        // The dashed dates from the answer are shown with dots and joined with " - ".
        assertEquals("2026.03.01 - 2026.06.30", text(row, R.id.tv_camp_date));
        assertEquals("进行中", text(row, R.id.tv_camp_status));

        // The tap lands 10 pixels in from the row's left edge, halfway down the row.
        tap(list, row.getLeft() + 10, row.getTop() + row.getHeight() / 2f);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCampDetailActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("campId", 0));
    }

    /** My camps: a camp without a name asks for one, and a refused join keeps the dialog on the name step. */
    @Test
    public void refusedJoinStaysOnTheNameStep() throws Exception {
        ServerRule.signIn("7", "tok");
        // This camp has no realName, so tapping it opens the join dialog instead of the camp.
        server.answer("camp/list", "{\"code\":200,\"totalrows\":1,\"data\":[{\"campId\":12,\"campName\":\"Java 学堂\",\"campState\":1,"
                + "\"startTime\":\"2026-03-01\",\"endTime\":\"2026-06-30\"}]}");
        server.answer("camp/getCampById", "{\"code\":200,\"data\":{\"campId\":12,\"authentication\":0}}");
        server.answer("camp/joinCamp", "{\"code\":400,\"msg\":\"名额已满\"}");
        CampHomeActivity activity = start();
        Dialog join = openJoinDialog(activity);
        ((TextView) join.findViewById(R.id.et_real_name)).setText("张三");
        join.findViewById(R.id.btn_submit_step_2).performClick();

        // With authentication 0 the plain join path is used.
        assertEquals("/camp/joinCamp", server.awaitAnswer().getRequestUrl().encodedPath());
        assertEquals("名额已满", ShadowToast.getTextOfLatestToast());
        CampCompanyClassActivityTest.assertOnTheNameStep(join);
    }

    /** With real-name authentication the join goes with the face photo; a refused one stays on the name step. */
    @Test
    public void refusedFaceJoinStaysOnTheNameStep() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("camp/list", "{\"code\":200,\"totalrows\":1,\"data\":[{\"campId\":12,\"campName\":\"Java 学堂\",\"campState\":1,"
                + "\"startTime\":\"2026-03-01\",\"endTime\":\"2026-06-30\"}]}");
        server.answer("camp/getCampById", "{\"code\":200,\"data\":{\"campId\":12,\"authentication\":1}}");
        server.answer("camp/joinCamp_V2", "{\"code\":400,\"msg\":\"人脸认证失败\"}");
        // Must come before the submit so the camera permission and the capture intent resolve.
        CampCompanyClassActivityTest.allowTheCamera();
        CampHomeActivity activity = start();
        Dialog join = openJoinDialog(activity);
        ((TextView) join.findViewById(R.id.et_real_name)).setText("张三");
        ((TextView) join.findViewById(R.id.et_real_code)).setText("11010519491231002X");
        join.findViewById(R.id.btn_submit_step_2).performClick();
        Intent shot = shadowOf(activity).getNextStartedActivity();
        // The capture made a file in the app's external pictures folder; the test fills the first
        // file found there.
        File[] photos = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // An 8 by 8 JPEG written by the test, as no camera runs.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photos[0]);
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);

        assertEquals("/camp/joinCamp_V2", server.awaitAnswer().getRequestUrl().encodedPath());
        // Runs the work posted after the answer, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("人脸认证失败", ShadowToast.getTextOfLatestToast());
        CampCompanyClassActivityTest.assertOnTheNameStep(join);
    }

    @Test
    public void guestSeesTheCampSquareCompaniesAndOpensOne() throws Exception {
        // No signIn here: only the square's category and company lists are answered.
        server.answer("campGroup/typeList", "{\"code\":200,\"data\":[{\"groupTypeId\":2,\"typeName\":\"制造业\"}]}");
        server.answer("campGroup/list", "{\"code\":200,\"data\":[{\"learningGroupId\":8,\"learningGroupName\":\"东软集团\"}]}");
        CampHomeActivity activity = start();
        settle(); // banner, ad, categories and companies

        // A guest stays on the square, the tab the intent asked for.
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.camp_tab_layout)).getSelectedTabPosition());
        View square = page(activity, 0);
        RecyclerView types = square.findViewById(R.id.rv_course_type);
        // The screen puts 全部 ahead of the answered categories, so 制造业 is at index 1.
        assertEquals("全部", text(row(types, 0), R.id.tv_type_name));
        assertEquals("制造业", text(row(types, 1), R.id.tv_type_name));
        ListView companies = square.findViewById(R.id.lv_content);
        View company = companies.getAdapter().getView(0, null, companies);
        assertEquals("东软集团", text(company, R.id.tv_name));
        // For a guest the my-camps page shows the prompt to join instead of a list.
        assertEquals("加入政企学堂", text(page(activity, 1), R.id.tv_join_camp));

        companies.performItemClick(company, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CampCompanyActivity.class.getName(), next.getComponent().getClassName());
        // The company's learningGroupId 8 is passed on to the company page.
        assertEquals(8, next.getIntExtra("learningGroupId", 0));
    }

    /** Taps the first of my camps, which has no name yet, and returns the join dialog it opens. */
    private Dialog openJoinDialog(CampHomeActivity activity) throws Exception {
        // The lists load before the row can be tapped.
        settle();
        RecyclerView list = page(activity, 1).findViewById(R.id.rv_my_camp_list);
        View row = row(list, 0);
        tap(list, row.getLeft() + 10, row.getTop() + row.getHeight() / 2f);
        // Waits for the getCampById answer that decides which form of the dialog opens.
        server.awaitAnswer();
        return ShadowDialog.getLatestDialog();
    }

    static CampHomeActivity start() {
        // HomeFragment's camp entry starts it on the square, with currentIndex 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampHomeActivity.class).putExtra("currentIndex", 0);
        return Robolectric.buildActivity(CampHomeActivity.class, intent).setup().get();
    }

    /** Lets every page's requests be answered (the pages load in onCreateView and again when shown). */
    void settle() throws Exception {
        // Ends when awaitAnswer returns null, meaning no further request arrived while it waited.
        while (server.awaitAnswer() != null) {
        }
    }

    static View page(CampHomeActivity activity, int position) {
        // FragmentPagerAdapter's tag for the fragment at this position; this returns null and
        // throws if that page was never created.
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.camp_view_pager + ":" + position);
        return fragment.getView();
    }

    static View row(RecyclerView list, int position) {
        // Lays the list out at 480 by 800 so that view holders exist; the holder lookup returns
        // null for positions not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap at (x, y) in the list, which the screen's SimpleClickListener turns into a click. */
    static void tap(RecyclerView list, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same time and place make a tap, not a drag or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs pending main-thread work so the click that follows the touch is handled before the
        // test checks what started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View parent, int id) {
        // Reads a TextView's text under any parent view, a row or a page.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
