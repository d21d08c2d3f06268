/*
 * Checks that the resume template screen loads the address returned by Urls.getResume() into its
 * WebView; no server is involved, so the test only reads the last URL handed to the WebView
 * shadow.
 */
package com.velvinor.neuedu.activities.jobwanted;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.config.Urls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResumeTemplateActivityTest {

    @Test
    public void opensTheResumeTemplatePage() {
        ResumeTemplateActivity activity = Robolectric.buildActivity(ResumeTemplateActivity.class).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals(Urls.getResume(), shadowOf(webView).getLastLoadedUrl());
    }
}
