/*
 * Checks the first step of building a new resume. The continue button starts disabled and stays so
 * until both a place and a job type come back through onActivityResult. It then opens the next
 * step for a result, handing on resumeId "0" as a string.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ResumeIntentionNewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Nothing in the app starts this step; started plainly. Continue waits for a place and a job type. */
    @Test
    public void pickingPlaceAndJobTypeLetsTheUserContinue() throws Exception {
        // A plain intent without extras, so the screen starts with nothing picked.
        ResumeIntentionNewActivity activity = Robolectric.buildActivity(ResumeIntentionNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResumeIntentionNewActivity.class)).setup().get();
        // Continue starts disabled because neither place nor job type is set yet.
        assertFalse(activity.findViewById(R.id.btn_new).isEnabled());

        // The answers of SelectAreaActivity (8386) and SelectJobTypeActivity (7107).
        activity.onActivityResult(8386, Activity.RESULT_OK, new Intent().putExtra("cityId", 35).putExtra("cityName", "沈阳市")
                .putExtra("provinceId", 6).putExtra("provinceName", "辽宁省"));
        // A place alone is not enough; the button also needs a job type.
        assertFalse(activity.findViewById(R.id.btn_new).isEnabled());
        // The job id and name use the same extra keys the job type picker returns.
        activity.onActivityResult(7107, Activity.RESULT_OK, new Intent().putExtra("job_id", 8).putExtra("job_name", "软件开发"));
        // Province and city are joined with a single space here, unlike the resume screen, which
        // joins them with none.
        assertEquals("辽宁省 沈阳市", ((TextView) activity.findViewById(R.id.et_place)).getText().toString());
        assertEquals("软件开发", ((TextView) activity.findViewById(R.id.et_position)).getText().toString());
        assertTrue(activity.findViewById(R.id.btn_new).isEnabled());

        activity.findViewById(R.id.btn_new).performClick();

        // The next step is started for a result, so only getNextStartedActivityForResult sees it.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ResumeIntentionNewNextActivity.class.getName(), next.intent.getComponent().getClassName());
        // resumeId is handed on as the string "0", so reading it with getIntExtra would not find
        // it.
        assertEquals("0", next.intent.getStringExtra("resumeId"));
        // The request code is the next step's own EDIT_BASE_INFO_CODE, which tells this screen
        // where a later result comes from.
        assertEquals(ResumeIntentionNewNextActivity.EDIT_BASE_INFO_CODE, next.requestCode);
    }
}
