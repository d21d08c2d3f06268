/*
 * Checks the resume attachment screen in its two states. Started with resume id 3, it fetches the
 * resume detail with the signed-in token in the request path. If the reply carries an attachment
 * address, the attachment row shows that file's name. Otherwise the empty hint shows, and the user
 * can pick a PDF, which is handed to the preview screen along with the same resume id.
 */
package com.velvinor.neuedu.activities.jobwanted;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PDfListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Both tests start the screen the same way, with the resume id passed as a String extra.
     */
    private PDfListActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDfListActivity.class).putExtra("resumeId", "3");
        return Robolectric.buildActivity(PDfListActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheFileAttachedToTheResume() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("recruit/userResumeDetail/tok",
                "{\"code\":200,\"data\":{\"resumeId\":3,\"attachmentUrl\":\"https://files.example/resume/cv-li.pdf\"}}");
        PDfListActivity activity = start();

        assertEquals("/recruit/userResumeDetail/tok", server.awaitAnswer().getPath());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_attachment).getVisibility());
        // The label shows only the last segment of the attachment address, so an address ending in
        // cv-li.pdf displays just cv-li.pdf.
        assertEquals("cv-li.pdf", ((TextView) activity.findViewById(R.id.tv_file_name)).getText().toString());
    }

    @Test
    public void aChosenPdfGoesToThePreviewWithTheResumeId() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("recruit/userResumeDetail/tok", "{\"code\":200,\"data\":{\"resumeId\":3}}");
        PDfListActivity activity = start();
        // Waiting for the detail request means the reply has been applied before the empty hint is
        // checked; this reply has no attachmentUrl.
        server.awaitAnswer();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());

        activity.findViewById(R.id.btn_choose_pdf).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker is limited to PDF files through the intent's MIME type.
        assertEquals("application/pdf", picker.getType());
        Uri file = Uri.parse("content://downloads/cv.pdf");
        // Delivers RESULT_OK with a content Uri as the data, which makes the list screen open the
        // preview next.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(file, preview.getParcelableExtra("path"));
        // The resume id given at start, "3", is passed on unchanged so the upload targets the same
        // resume.
        assertEquals("3", preview.getStringExtra("resumeId"));
    }
}
