/*
 * Robolectric tests save an edited work-history entry in ResumeWorkEditActivity. startOnAWorkEntry
 * starts the screen with an existing entry's extras, and each test queues a reply for
 * recruit/updateResumeWorkHistory before tapping save. The tests then read what reached the server
 * and the screen's state. A reply with code 200 is expected to produce a multipart POST, RESULT_OK
 * and a finishing activity. A reply with code 500 is expected to produce a toast and a save button
 * that works again.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResumeWorkEditActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void savingAnEditedWorkEntryPostsIt() throws Exception {
        // The reply is queued before the activity starts, so it is waiting when the save request
        // arrives.
        server.answer("recruit/updateResumeWorkHistory", "{\"code\":200}");
        ResumeWorkEditActivity activity = startOnAWorkEntry();

        ((EditText) activity.findViewById(R.id.et_company_name)).setText("华信");
        activity.findViewById(R.id.btn_save_resume).performClick();

        RecordedRequest sent = server.awaitAnswer();
        assertEquals("POST", sent.getMethod());
        assertEquals("/recruit/updateResumeWorkHistory", sent.getRequestUrl().encodedPath());
        String body = sent.getBody().readUtf8();
        // (?s) lets . cross line breaks, and [^"]*? skips the rest of the companyName part's
        // headers up to the blank line, so only the value 华信 between CRLFs matches.
        assertTrue(body, body.matches("(?s).*name=\"companyName\"[^\"]*?\r\n\r\n华信\r\n.*"));
        // historyId 21 comes from the intent extra rather than an edited field, so it shows the
        // post targets the existing entry.
        assertTrue(body, body.matches("(?s).*name=\"historyId\"[^\"]*?\r\n\r\n21\r\n.*"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveStaysOffWhileSendingAndComesBackWhenTheSaveFails() throws Exception {
        server.answer("recruit/updateResumeWorkHistory", "{\"code\":500}");
        ResumeWorkEditActivity activity = startOnAWorkEntry();

        activity.findViewById(R.id.btn_save_resume).performClick();
        // This check runs right after the click and before awaitAnswer, so the request is still
        // pending while the button is disabled.
        assertFalse(activity.findViewById(R.id.btn_save_resume).isEnabled());

        server.awaitAnswer();
        // A reply whose code is 500 is expected to show the 保存失败 toast, turn the button back on
        // and leave the screen open.
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.btn_save_resume).isEnabled());
        assertFalse(activity.isFinishing());
    }

    /** Started as a row of the resume's work list starts it. */
    private static ResumeWorkEditActivity startOnAWorkEntry() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeWorkEditActivity.class)
                .putExtra("resumeId", 3).putExtra("historyId", 21)
                .putExtra("startTime", "2020-07").putExtra("endTime", "2022-03")
                .putExtra("companyName", "东软").putExtra("jobName", "Java开发").putExtra("jobDuty", "后台接口开发");
        // setup() runs create, start and resume, so the extras are already bound into the fields
        // when the test edits them.
        return Robolectric.buildActivity(ResumeWorkEditActivity.class, intent).setup().get();
    }
}
