/*
 * Checks that the job type picker, started with type 11, loads /recruit/jobTypes. Tapping the
 * second row must return type 12 with its name and close the screen. The tap helper is the same
 * down/up touch pair at the row centre as in the city picker test, followed by an idle of the main
 * looper.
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
public class RecruitSelectJobActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Started as the job list starts it for request 7701, with the current type. */
    @Test
    public void pickedJobTypeIsReturned() throws Exception {
        server.answer("recruit/jobTypes", "{\"code\":200,\"data\":["
                + "{\"typeId\":11,\"typeName\":\"技术\"},"
                + "{\"typeId\":12,\"typeName\":\"产品\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecruitSelectJobActivity.class)
                .putExtra("typeId", 11);
        RecruitSelectJobActivity activity = Robolectric.buildActivity(RecruitSelectJobActivity.class, intent)
                .setup().get();
        assertEquals("/recruit/jobTypes", server.awaitAnswer().getPath());

        RecyclerView list = activity.findViewById(R.id.rv_data_list);
        // Row 1 holds typeId 12, 产品, which the result must carry.
        tap(list, list.getLayoutManager().findViewByPosition(1));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(12, result.getIntExtra("typeId", 0));
        assertEquals("产品", result.getStringExtra("typeName"));
        assertTrue(activity.isFinishing());
    }

    /** A finger tap on the row, which the screen's SimpleClickListener turns into onItemClick. */
    private static void tap(RecyclerView list, View row) {
        // The row centre, in the list's own coordinates, where the touch listener looks for the
        // child under the finger.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at one instant and one point make a tap, not a drag or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the click posts on the main looper before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
