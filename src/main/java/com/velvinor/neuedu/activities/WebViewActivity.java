/*
 * Shows a web page under a title bar. handleIntent reads the "title" and "url" extras, onCreate
 * shows the title and loads the URL in ProgressWebView, and the back key walks back through the
 * page history before it leaves the screen.
 */
package com.velvinor.neuedu.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.webview.ProgressWebView;

/**
 * 网页：显示调用方传来的 "title"，在 ProgressWebView 中打开 "url"（协议、隐私政策、banner 链接等）
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wvActivity)
    ProgressWebView mWebView;

    /**
     * Null if the caller leaves out the extra; both values are passed on without a check.
     */
    private String mTitle;
    private String mUrl;

    @Override
    protected void handleIntent(Intent intent) {
        mTitle = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        tvTitle.setText(mTitle);
        mWebView.loadUrl(mUrl);
    }

    /**
     * 返回键先在网页内后退，退到第一页再关闭
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        // The title-bar button always closes the screen, unlike the back key, which first goes
        // back through the web history.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy runs.
        mWebView.destroy();
        super.onDestroy();
    }
}
