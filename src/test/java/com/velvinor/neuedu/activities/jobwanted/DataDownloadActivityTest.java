/*
 * Opens a notice with a canned detail reply. It checks that the notice id reaches the request and
 * that the title and HTML body are shown. It then checks that tapping download queues exactly one
 * system download for the notice file.
 */
package com.velvinor.neuedu.activities.jobwanted;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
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

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DataDownloadActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheNoticeAndDownloadsItsFile() throws Exception {
        server.answer("notice/noticeDetail", "{\"code\":200,\"data\":{\"noticeId\":5,"
                + "\"noticeName\":\"就业补贴申报材料\",\"noticeContent\":\"<p>请于月底前提交材料。</p>\","
                + "\"noticeFile\":\"https://files.example/notice/apply-form.docx\"}}");
        // The notice id is passed as a String extra and must arrive unchanged as the noticeId
        // query parameter.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataDownloadActivity.class)
                .putExtra("noticeId", "5");
        DataDownloadActivity activity = Robolectric.buildActivity(DataDownloadActivity.class, intent).setup().get();

        RecordedRequest request = server.awaitAnswer();
        assertEquals("5", request.getRequestUrl().queryParameter("noticeId"));
        assertEquals("就业补贴申报材料", ((TextView) activity.findViewById(R.id.tv_notice_name)).getText().toString());
        // The body is HTML; trim drops whitespace left around the rendered paragraph, so only its
        // text is compared.
        assertEquals("请于月底前提交材料。", ((TextView) activity.findViewById(R.id.tv_notice_content)).getText().toString().trim());
        View download = activity.findViewById(R.id.btn_download);
        assertEquals(View.VISIBLE, download.getVisibility());

        download.performClick();
        // Robolectric's shadow DownloadManager records enqueued requests, so their count and URI
        // can be read back.
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("https://files.example/notice/apply-form.docx",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
