/*
 * Checks the education editor for one existing entry. It starts the screen as a row of the
 * education list does, expects the school name prefilled, and changes only that name. After save
 * it expects the update to carry the new name beside the unchanged extras, and the screen to close
 * with RESULT_OK.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResumeEduEditActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Started as a row of the resume's education list starts it. */
    @Test
    public void savingAnEditedEducationSendsTheEntry() throws Exception {
        // No sign-in happens first, so this save goes out without the session set up by signIn.
        server.answer("recruit/updateResumeEducationHistory", "{\"code\":200}");
        // historyId 11 names the entry being edited. The times, speciality and academic code are
        // the values the save should pass on unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeEduEditActivity.class)
                .putExtra("resumeId", 3).putExtra("historyId", 11)
                .putExtra("startTime", "2016-09").putExtra("endTime", "2020-07")
                .putExtra("specialityName", "软件工程").putExtra("schoolName", "大连理工大学")
                .putExtra("academic", 3);
        ResumeEduEditActivity activity = Robolectric.buildActivity(ResumeEduEditActivity.class, intent).setup().get();
        // The school field is read as a TextView and written as an EditText, so it must be an
        // EditText for both to work.
        assertEquals("大连理工大学", ((TextView) activity.findViewById(R.id.et_school_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_school_name)).setText("东北大学");
        activity.findViewById(R.id.btn_save_resume).performClick();

        // One update request is expected, holding both the edited and the untouched fields.
        HttpUrl sent = server.awaitAnswer().getRequestUrl();
        assertEquals("3", sent.queryParameter("resumeId"));
        assertEquals("11", sent.queryParameter("historyId"));
        assertEquals("东北大学", sent.queryParameter("schoolName"));
        // The speciality, start time and academic code were never edited, so they must come
        // straight from the intent extras.
        assertEquals("软件工程", sent.queryParameter("specialityName"));
        assertEquals("2016-09", sent.queryParameter("startTime"));
        assertEquals("3", sent.queryParameter("academic"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
