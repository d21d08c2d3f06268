/*
 * Checks the job type picker. It loads the types from the server into a list, the test taps the
 * second row with real touch events, and the picker must return that row's id and name with
 * RESULT_OK and then finish.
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
public class SelectJobTypeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void pickedJobTypeIsReturnedToTheCaller() throws Exception {
        // Two types, so tapping position 1 proves the picked row, not the first, is returned.
        server.answer("recruit/jobTypes", "{\"code\":200,\"data\":["
                + "{\"typeId\":11,\"typeName\":\"技术\"},"
                + "{\"typeId\":12,\"typeName\":\"产品\"}]}");
        // As ResumeJobEditActivity and ResumeDetailActivity start it for request 7107, with no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectJobTypeActivity.class);
        // setup() also lays out the list, so the rows exist as views below.
        SelectJobTypeActivity activity = Robolectric.buildActivity(SelectJobTypeActivity.class, intent).setup().get();
        // The list is loaded from this path, which carries no query string.
        assertEquals("/recruit/jobTypes", server.awaitAnswer().getPath());

        RecyclerView list = activity.findViewById(R.id.rv_data_list);
        // Null here would mean the row was not laid out, and the tap below would fail.
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("产品", ((TextView) row.findViewById(R.id.tv_type_name)).getText().toString());
        // A tap, not performClick, since the click is detected from touch events on the list.
        tap(list, row);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The -1 fallback makes a missing id fail rather than match.
        assertEquals(12, result.getIntExtra(SelectJobTypeActivity.JOB_TYPE_ID, -1));
        assertEquals("产品", result.getStringExtra(SelectJobTypeActivity.JOB_TYPE_NAME));
        assertTrue(activity.isFinishing());
    }

    /** A finger tap on the row, which the screen's SimpleClickListener turns into onItemClick. */
    private static void tap(RecyclerView list, View row) {
        // The row's left and top are relative to the list, the same frame the list's touch events
        // use.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Down and up share one timestamp, so the gesture counts as a quick tap rather than a long
        // press.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs work the tap posted, including the click callback, before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
