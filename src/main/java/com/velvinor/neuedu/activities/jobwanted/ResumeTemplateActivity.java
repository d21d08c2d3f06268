package com.velvinor.neuedu.activities.jobwanted;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;

/**
 * 简历模板: shows the resume template page (Urls.getResume(), an H5 page) in a WebView. Started
 * from the right-hand title button of ResumeDetailActivity, with no extras.
 */
public class ResumeTemplateActivity extends BaseActivity {

    private ImageView btnBack;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_template);
        btnBack = findViewById(R.id.btn_back);
        webView = findViewById(R.id.web_view);
        btnBack.setOnClickListener(v -> finish());

        WebSettings settings = webView.getSettings();
        // The page is a script-driven single-page app (its routes follow "#/").
        settings.setJavaScriptEnabled(true);
        // WebView has DOM storage off by default; the page's scripts need localStorage and
        // sessionStorage turned on.
        settings.setDomStorageEnabled(true);
        // Links open inside this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Urls.getResume());
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onDestroy() {
        // After destroy() the WebView cannot be used again; it is released before the base
        // teardown.
        webView.destroy();
        super.onDestroy();
    }
}
