/*
 * Checks the school picker the same way as the other pickers: its list is fetched on start, and
 * tapping row 1 finishes with RESULT_OK, school_id 12 and its name. It also holds the row helper
 * that the sibling picker tests call, which is why that helper is static and package-visible.
 */
package com.velvinor.neuedu.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class SelectSchoolActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void pickedSchoolGoesBackToTheCaller() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("user/schools", "{\"code\":200,\"data\":["
                + "{\"schoolId\":11,\"schoolName\":\"东北大学\"},"
                + "{\"schoolId\":12,\"schoolName\":\"大连理工大学\"}]}");
        SelectSchoolActivity activity = Robolectric.buildActivity(SelectSchoolActivity.class).setup().get();

        assertEquals("/user/schools", server.awaitAnswer().getRequestUrl().encodedPath());
        TextView row = row(activity.findViewById(R.id.rv_school_list), 1).findViewById(R.id.tv_school_name);
        assertEquals("大连理工大学", row.getText().toString());
        row.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(12, result.getIntExtra("school_id", 0));
        assertEquals("大连理工大学", result.getStringExtra("school_name"));
    }

    /**
     * Measures the list at an exact 480 by 800 pixels and lays it out, because a RecyclerView
     * binds view holders only during layout. Without this, findViewHolderForAdapterPosition
     * returns null. Only positions laid out inside that height get a holder, so asking for a row
     * beyond it makes the itemView access throw a NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
