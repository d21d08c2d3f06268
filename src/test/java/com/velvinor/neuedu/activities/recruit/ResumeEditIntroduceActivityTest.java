/*
 * Checks the introduction editor. It starts the screen with a resume id and current text, expects
 * the text prefilled, and replaces it. After save it checks the update request and expects the
 * screen to close with RESULT_OK.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class ResumeEditIntroduceActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void savingSendsTheNewIntroductionAndReturnsOk() throws Exception {
        ServerRule.signIn("7", "tok");
        // The reply includes a msg field as well as code 200.
        server.answer("recruit/updateResume", "{\"code\":200,\"msg\":\"成功\"}");
        // Only resumeId and introduce are passed; every other resume field is absent from the
        // intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeEditIntroduceActivity.class)
                .putExtra("resumeId", 3)
                .putExtra("introduce", "热爱编程");
        ResumeEditIntroduceActivity activity =
                Robolectric.buildActivity(ResumeEditIntroduceActivity.class, intent).setup().get();
        EditText etIntroduce = activity.findViewById(R.id.et_introduce);
        // setup() has copied the introduce extra into the field.
        assertEquals("热爱编程", etIntroduce.getText().toString());

        // Full-width punctuation and Chinese text must reach the query string unchanged.
        etIntroduce.setText("三年安卓开发经验，熟悉Java");
        activity.findViewById(R.id.btn_save_resume).performClick();

        // The introduction goes out as a query parameter of the same update call the other resume
        // editors use.
        HttpUrl sent = server.awaitAnswer().getRequestUrl();
        assertEquals("3", sent.queryParameter("resumeId"));
        assertEquals("三年安卓开发经验，熟悉Java", sent.queryParameter("introduce"));
        // No realName extra was given, and the request is expected to carry realName as an empty
        // value.
        assertEquals("", sent.queryParameter("realName"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
