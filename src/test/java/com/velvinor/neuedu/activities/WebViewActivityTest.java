/*
 * Checks that the web view screen shows its title extra in the title bar and loads its url extra
 * into the page view.
 */
package com.velvinor.neuedu.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.velvinor.neuedu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsTheTitleAndLoadsTheUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "备案查询")
                .putExtra("url", "https://beian.miit.gov.cn/");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("备案查询", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = activity.findViewById(R.id.wvActivity);
        // Robolectric's WebView shadow records the last URL passed to loadUrl, so the load can be
        // checked without a real browser engine.
        assertEquals("https://beian.miit.gov.cn/", shadowOf(webView).getLastLoadedUrl());
    }
}
