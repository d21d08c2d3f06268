/*
 * Robolectric test that builds AssessHomeNewActivity with an intent that has no extras and answers
 * assess/list_v2 with two assessments. It then finds the pager's first page, lays out its list,
 * and taps the second row with synthesized touch events. It checks that the started intent opens
 * AssessDetailNewActivity with that row's typeId and renarenTypeId.
 */
package com.velvinor.neuedu.fragment.assess;

import static org.junit.Assert.assertEquals;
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
import com.velvinor.neuedu.activities.assess.AssessDetailNewActivity;
import com.velvinor.neuedu.activities.assess.AssessHomeNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssessHomeFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void tappingAnAssessmentOpensItsDetail() throws Exception {
        server.answer("assess/list_v2", "{\"code\":200,\"data\":["
                + "{\"typeId\":1,\"renarenTypeId\":\"a1\",\"assessTitle\":\"职业性格测评\",\"textDesc\":\"了解你的性格\",\"isPersonal\":1},"
                + "{\"typeId\":3,\"renarenTypeId\":\"a3\",\"assessTitle\":\"职业兴趣测评\",\"textDesc\":\"找到你的兴趣\",\"isPersonal\":1}]}");
        // The fragment lives in AssessHomeNewActivity's pager, which starts with no extras.
        AssessHomeNewActivity activity = Robolectric.buildActivity(AssessHomeNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssessHomeNewActivity.class)).setup().get();
        // Waits for the list request, so the rows can be read below.
        server.awaitAnswer();

        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.assess_view_pager + ":0");
        RecyclerView list = page.getView().findViewById(R.id.rv_assess_list);
        // Forces a layout pass at 480 × 800. RecyclerView makes view holders only for laid-out
        // positions, and findViewHolderForAdapterPosition gives null for any other position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Position 1 is the second entry of the answer: typeId 3, renarenTypeId "a3".
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("职业兴趣测评", ((TextView) row.findViewById(R.id.tv_type_name)).getText().toString());
        assertEquals("找到你的兴趣", ((TextView) row.findViewById(R.id.tv_text_desc)).getText().toString());

        // The row's bounds are relative to the list, which is the coordinate space the list's
        // dispatchTouchEvent expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same time and point make a tap. View posts the resulting click
        // to the looper, so the idle below is needed before reading the started intent.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssessDetailNewActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail instead of passing.
        assertEquals(3, next.getIntExtra("typeId", 0));
        assertEquals("a3", next.getStringExtra("renarenTypeId"));
    }
}
