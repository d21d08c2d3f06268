/*
 * Checks the job list's filter screen, which has four lists: industry type, academic level, salary
 * and experience. The lists are seeded from the caller's filters and returned on commit, together
 * with the count of chosen filters that the title shows as 筛选·N. start queues a jobTypes answer
 * and passes the filters through the academic, salary, experience and typeence extras. It then
 * waits for the types request. Rows are tapped with touch events and buttons with click, and a
 * main-looper idle follows each.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecruitSelectOtherActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Started as JobListActivity starts it for request 7703, with its current filters. */
    private RecruitSelectOtherActivity start(String academic, int salary, String experience, int typeId)
            throws Exception {
        // The server's typeId 0 row, 全部, shows as 不限 at row 0, with 技术 and 产品 at rows 1 and 2.
        server.answer("recruit/jobTypes", "{\"code\":200,\"data\":["
                + "{\"typeId\":0,\"typeName\":\"全部\"},"
                + "{\"typeId\":11,\"typeName\":\"技术\"},"
                + "{\"typeId\":12,\"typeName\":\"产品\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecruitSelectOtherActivity.class)
                .putExtra("academic", academic)
                .putExtra("salary", salary)
                .putExtra("experience", experience)
                .putExtra("typeence", String.valueOf(typeId));
        RecruitSelectOtherActivity activity = Robolectric.buildActivity(RecruitSelectOtherActivity.class, intent)
                .setup().get();
        assertEquals("/recruit/jobTypes", server.awaitAnswer().getPath());
        return activity;
    }

    @Test
    public void pickedFiltersAreReturnedToTheJobList() throws Exception {
        // Empty strings and zeros: the caller passes no filters.
        RecruitSelectOtherActivity activity = start("", 0, "", 0);
        assertEquals("不限", rowText(activity, R.id.vr_hangye, 0));
        assertEquals("产品", rowText(activity, R.id.vr_hangye, 2));

        // Picks 产品 for type, row 4 for academic, row 3 for salary and row 3 for experience.
        tapRow(activity, R.id.vr_hangye, 2);
        tapRow(activity, R.id.vr_academic, 4);
        tapRow(activity, R.id.vr_salary, 3);
        tapRow(activity, R.id.vr_exp, 3);
        // Four lists with a non-default pick give a count of 4 in the title.
        assertEquals("筛选·4", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        click(activity.findViewById(R.id.btn_commit));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The values match the rows tapped: academic row 4 as "4", salary row 3 as 3, experience
        // row 3 as "3", and type row 2 as its typeId, "12".
        assertEquals(4, result.getIntExtra("selectCount", -1));
        assertEquals("12", result.getStringExtra("typeence"));
        assertEquals("4", result.getStringExtra("academic"));
        assertEquals(3, result.getIntExtra("salary", -1));
        assertEquals("3", result.getStringExtra("experience"));
        assertEquals("筛选·4", result.getStringExtra("num"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetClearsTheCallersFiltersBeforeCommit() throws Exception {
        // The academic extra "2,3" is a comma-separated list, so more than one academic row can
        // start selected, and row 3 is checked. Type 11 selects row 1.
        RecruitSelectOtherActivity activity = start("2,3", 2, "1", 11);
        assertTrue(activity.academicAdapter.getData().get(3).isSelected());
        assertTrue(activity.typeAdapter.getData().get(1).isSelected());

        // Reset clears what the caller passed in. Commit then returns empty strings, zeros, a
        // count of 0 and the bare title 筛选.
        click(activity.findViewById(R.id.btn_reset));
        click(activity.findViewById(R.id.btn_commit));

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(0, result.getIntExtra("selectCount", -1));
        assertEquals("", result.getStringExtra("academic"));
        assertEquals("", result.getStringExtra("experience"));
        assertEquals(0, result.getIntExtra("salary", -1));
        assertEquals("", result.getStringExtra("typeence"));
        assertEquals("筛选", result.getStringExtra("num"));
    }

    /** ButterKnife's click debounce re-arms on the main looper, so it runs after each click. */
    private static void click(View view) {
        view.performClick();
        // Without this idle, a click that follows straight after would fall inside the debounce
        // and be dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the tag label of a laid-out row. findViewByPosition returns null for rows not on
     * screen, so only visible positions can be read.
     */
    private static String rowText(RecruitSelectOtherActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.tv_tag_name)).getText().toString();
    }

    /** A finger tap on the row, which the screen's SimpleClickListener turns into onItemClick. */
    private static void tapRow(RecruitSelectOtherActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        View row = list.getLayoutManager().findViewByPosition(position);
        // Same tap as in the picker tests: the row centre, DOWN and UP at one instant, then an
        // idle so the click runs before the next step.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
