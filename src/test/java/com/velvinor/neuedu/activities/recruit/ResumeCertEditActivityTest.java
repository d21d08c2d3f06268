/*
 * Checks the certificate editor for one existing certificate. It starts the screen with the resume
 * id, certificate id and name, expects the name field prefilled, and edits it. After save it
 * expects the update request to carry all three values and the screen to close with RESULT_OK.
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
public class ResumeCertEditActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void savingAnEditedCertificateSendsItsIdAndName() throws Exception {
        // Signs in before the screen starts, so the saved request is made as the user with this
        // token.
        ServerRule.signIn("7", "tok");
        server.answer("recruit/updateResumeCertificateHistory", "{\"code\":200}");
        // Passing certificateId 12 makes this an edit of that certificate rather than a new one,
        // and the request echoes it back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeCertEditActivity.class)
                .putExtra("resumeId", 3)
                .putExtra("certificateId", 12)
                .putExtra("certificateName", "大学英语四级");
        ResumeCertEditActivity activity = Robolectric.buildActivity(ResumeCertEditActivity.class, intent).setup().get();
        EditText etCertName = activity.findViewById(R.id.et_cert_name);
        // The field is filled from the certificateName extra during setup().
        assertEquals("大学英语四级", etCertName.getText().toString());

        etCertName.setText("大学英语六级");
        activity.findViewById(R.id.btn_save_resume).performClick();

        // The changed name and the untouched ids must all arrive in the one update request.
        HttpUrl sent = server.awaitAnswer().getRequestUrl();
        assertEquals("3", sent.queryParameter("resumeId"));
        assertEquals("12", sent.queryParameter("certificateId"));
        assertEquals("大学英语六级", sent.queryParameter("certificateName"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
