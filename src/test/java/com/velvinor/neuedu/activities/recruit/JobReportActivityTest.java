/*
 * Checks the job report screen's submit button, whose only outcome is a toast. With a reason
 * picked, it says 暂不支持在线举报; with none, it asks for a reason with 请选择举报原因. In both cases the screen
 * stays open. No server rule is set up for these tests.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.RadioGroup;

import com.velvinor.neuedu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobReportActivityTest {

    /** Started as the job detail's 举报 starts it, with no extras. */
    private JobReportActivity start() {
        return Robolectric.buildActivity(JobReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JobReportActivity.class)).setup().get();
    }

    @Test
    public void reportWithAReasonSaysItCannotBeSent() {
        JobReportActivity activity = start();
        RadioGroup reasons = activity.findViewById(R.id.rg_reason);
        // Picking the first reason is enough to get past the reason check.
        reasons.getChildAt(0).performClick();
        activity.findViewById(R.id.btn_submit).performClick();

        assertEquals("暂不支持在线举报", ShadowToast.getTextOfLatestToast());
        // isFinishing stays false, so the toast is the whole result.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void reportWithoutAReasonAsksForOne() {
        JobReportActivity activity = start();
        activity.findViewById(R.id.btn_submit).performClick();

        // With no radio button checked, the reason check is what answers.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
