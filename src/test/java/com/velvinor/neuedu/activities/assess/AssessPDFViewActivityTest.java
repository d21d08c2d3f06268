/*
 * Starts the PDF report viewer on a small file in a temporary folder and checks that the title
 * shows the file name and that the viewer widget is a PDFView.
 */
package com.velvinor.neuedu.activities.assess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.velvinor.neuedu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AssessPDFViewActivityTest {
    /**
     * The folder and the file made in it are removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void opensTheDownloadedReportUnderItsFileName() throws Exception {
        File pdf = folder.newFile("张三_职业性格测评_15.pdf");
        // Writes a minimal PDF header and end marker in ASCII, so the path points at a file with
        // PDF content.
        Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        // As AssessWebViewActivity starts it once the report is downloaded. Robolectric has no
        // PdfRenderer, so the page itself is not drawn here; the title and the viewer are.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssessPDFViewActivity.class)
                .putExtra("title", pdf.getName())
                .putExtra("path", pdf.getPath());
        AssessPDFViewActivity activity = Robolectric.buildActivity(AssessPDFViewActivity.class, intent).setup().get();

        // The title extra is shown as given, file name and extension included.
        assertEquals("张三_职业性格测评_15.pdf", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(activity.findViewById(R.id.pdfView) instanceof PDFView);
    }
}
