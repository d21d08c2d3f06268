/*
 * Checks the second step of building a resume: after a name is typed, continue opens the resume
 * preview with isView set to 1.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResumeIntentionNewNextActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Started as the first step starts it (resumeId "0"); continuing opens the resume preview. */
    @Test
    public void continuingOpensTheResumePreview() throws Exception {
        // resumeId is put as a String, as the first step sends it; an int extra would be a
        // different type under the same key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeIntentionNewNextActivity.class)
                .putExtra("resumeId", String.valueOf(0));
        ResumeIntentionNewNextActivity activity = Robolectric.buildActivity(ResumeIntentionNewNextActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_next_name)).setText("李四");
        // Only the name is filled in before continuing.
        activity.findViewById(R.id.btn_new_next).performClick();

        // The preview is started plainly, not for a result.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResumeViewActivity.class.getName(), started.getComponent().getClassName());
        // isView 1 starts the preview in viewing mode; the default of 0 here would mean the extra
        // was missing.
        assertEquals(1, started.getIntExtra("isView", 0));
    }
}
