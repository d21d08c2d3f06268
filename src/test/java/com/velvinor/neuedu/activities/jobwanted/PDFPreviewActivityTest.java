/*
 * Drives the PDF preview screen end to end against the test server. It writes a small PDF into a
 * temporary folder and starts the screen with that file's Uri and a resume id. It then taps upload
 * and reads the multipart request the screen sent. The assertions pin the form fields, the
 * original file name and the raw file bytes, and they require the screen to finish once the server
 * answers with code 200.
 */
package com.velvinor.neuedu.activities.jobwanted;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PDFPreviewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** A PDF picked on the resume list is previewed and uploaded to that resume; the screen then closes. */
    @Test
    public void uploadsThePickedPdfToTheResume() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("recruit/upload/attachment", "{\"code\":200,\"msg\":\"成功\"}");
        File pdf = new File(server.newFolder("picked"), "resume.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 简历".getBytes(StandardCharsets.UTF_8));
        // The preview takes the file as a Uri under "path" and the target resume as a String under
        // "resumeId".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFPreviewActivity.class)
                .putExtra("path", Uri.fromFile(pdf))
                .putExtra("resumeId", "88");
        PDFPreviewActivity activity = Robolectric.buildActivity(PDFPreviewActivity.class, intent).setup().get();

        // The test server answers the upload with code 200, which is what lets the screen finish
        // at the end.
        activity.findViewById(R.id.bt_upload).performClick();

        String body = server.awaitAnswer().getBody().readUtf8();
        // Each text part states its own length: "88" is 2 bytes and "tok" is 3, so the headers
        // read Content-Length: 2 and 3; the token comes from the sign-in above.
        assertTrue(body, body.contains("name=\"resumeId\"\r\nContent-Length: 2\r\n\r\n88"));
        assertTrue(body, body.contains("name=\"token\"\r\nContent-Length: 3\r\n\r\ntok"));
        assertTrue(body, body.contains("name=\"size\""));
        assertTrue(body, body.contains("filename=\"resume.pdf\""));
        // The raw file bytes, including the UTF-8 Chinese text written above, must appear
        // unchanged in the upload body.
        assertTrue(body, body.contains("%PDF-1.4 简历"));
        assertTrue(activity.isFinishing());
    }
}
