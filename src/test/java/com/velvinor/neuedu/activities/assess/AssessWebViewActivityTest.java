/*
 * Robolectric tests drive AssessWebViewActivity against a ServerRule that answers request paths
 * with queued bodies. The first test starts the activity with a finished report's extras and
 * checks the title and the loaded page. It then taps download, waits for that request, confirms
 * the dialog and reads the intent that opens AssessPDFViewActivity. The second test calls the
 * WebViewClient's page-start callback for two hosts and checks which token the activity gives the
 * page. Each test signs in first, so a token exists.
 */
package com.velvinor.neuedu.activities.assess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.config.Urls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AssessWebViewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void finishedReportLoadsAndDownloadsItsPdfForPreview() throws Exception {
        // Signs in with token "tok", which the second test expects getAppUserToken to return for
        // pages on the same host.
        ServerRule.signIn("7", "tok");
        // The body "%PDF-1.4 report" is 15 ASCII characters (8 + 1 + 6), which is why the saved
        // file is expected to be 15 bytes long.
        server.answer("report/C9.pdf", "%PDF-1.4 report");
        // AssessDetailNewActivity opens a finished, downloadable report with these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssessWebViewActivity.class)
                .putExtra("title", "性格报告").putExtra("url", "https://h5.example/report/C9.pdf")
                .putExtra("renarenTypeId", "r5").putExtra("code", "C9").putExtra("canBeDownLoad", 1)
                .putExtra("module", 100).putExtra("reportDownloadUrl", Urls.BASE_URL + "report/C9.pdf")
                .putExtra("assessUserId", 61).putExtra("realName", "张三");
        // setup() carries the activity through create, start and resume, so its views and WebView
        // are ready to inspect.
        AssessWebViewActivity activity = Robolectric.buildActivity(AssessWebViewActivity.class, intent).setup().get();

        assertEquals("性格报告", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView web = activity.findViewById(R.id.wvActivity);
        assertEquals("https://h5.example/report", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_download).getVisibility());

        activity.findViewById(R.id.btn_download).performClick();
        // awaitAnswer blocks until the download reaches the server, and its path shows the file
        // was fetched through reportDownloadUrl on the server.
        assertEquals("/report/C9.pdf", server.awaitAnswer().getPath());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("测评报告已下载成功，是否预览", ((TextView) done.findViewById(R.id.tv_msg)).getText().toString());
        done.findViewById(R.id.btn_submit).performClick();
        // Idling the main looper runs the work queued by the dialog click before started
        // activities are read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssessPDFViewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview title joins realName, title and assessUserId with underscores and adds
        // ".pdf": 张三 + 性格报告 + 61.
        assertEquals("张三_性格报告_61.pdf", preview.getStringExtra("title"));
        assertEquals(15, new File(preview.getStringExtra("path")).length());
    }

    @Test
    public void theTokenGoesOnlyToPagesOnTheHostTheAssessmentOpenedWith() {
        ServerRule.signIn("7", "tok");
        // MyAssessFragment opens a started assessment with its page's url.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssessWebViewActivity.class)
                .putExtra("title", "性格测评").putExtra("url", "https://h5.example/assess/C9");
        AssessWebViewActivity activity = Robolectric.buildActivity(AssessWebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.wvActivity);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A page on h5.example, the host of the starting url, is expected to receive the signed-in
        // token.
        client.onPageStarted(web, "https://h5.example/assess/C9/q2", null);
        assertEquals("tok", activity.getAppUserToken());
        // A page on any other host is expected to receive an empty string instead of the token.
        client.onPageStarted(web, "https://ads.example/landing", null);
        assertEquals("", activity.getAppUserToken());
    }
}
