/*
 * Hosts an assessment web page in a web view, lets the page's scripts read the user's token and
 * app version or close the screen, and downloads the assessment report as a PDF. The fields filled
 * by handleIntent drive the rest: onCreate picks which toolbar button shows, loadUrl trims the
 * start address and loads it, and the download path is built from the name, title and user id. The
 * page URL recorded by the web view client is read by the script bridge to decide whether to hand
 * out the token. A report already on disk is opened directly; otherwise it is fetched with a
 * progress ring shown in place of the page.
 */
package com.velvinor.neuedu.activities.assess;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduRoundProgressBarWidthNumber;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.listener.ComfirmListener;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.PermissionUtil;
import com.velvinor.neuedu.utils.Tools;
import com.velvinor.neuedu.webview.ProgressWebView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.net.SocketException;
import java.net.UnknownHostException;

import okhttp3.Call;

public class AssessWebViewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_download)
    ImageView btnDownload;
    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;
    @BindView(R.id.wvActivity)
    ProgressWebView mWebView;
    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    @BindView(R.id.progress)
    NeuEduRoundProgressBarWidthNumber progressBarWidthNumber;
    private String mTitle;
    private String mUrl;

    private String code;    //code + .pdf
    private int canBeDownLoad = 0;
    private int assessUserId;
    private String realName;
    private String pdfUrl = "";
    private int module;
    private String renarenTypeId;
    // The page now shown; the bridge runs off the main thread, where the web view can't be asked.
    private volatile String pageUrl;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess_webview);
        ButterKnife.bind(this);
        tvTitle.setText(mTitle);
        // The download button needs both flags; with canBeDownLoad 1 but module 50, only the
        // refresh button is shown.
        if (canBeDownLoad == 1 && module >= 100) {
            btnDownload.setVisibility(View.VISIBLE);
            btn_refresh.setVisibility(View.GONE);
        } else {
            btnDownload.setVisibility(View.GONE);
            btn_refresh.setVisibility(View.VISIBLE);
        }
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Every public method marked as a JavaScript interface here becomes callable from page
        // scripts under the name AssessWebView.
        mWebView.addJavascriptInterface(this, "AssessWebView");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded as each page starts loading, so the host check in getAppUserToken sees
                // the page being shown rather than the first address.
                pageUrl = url;
            }
        });

        // Tapping the no-network view retries the full load, including the network check.
        stateLayout.setOnStateViewClickedListener(() -> {
            loadUrl();
        });
        loadUrl();

    }

    @JavascriptInterface
    public String getAppUserToken() {
        // Only pages on the host this screen was opened with get the token, not sites they link to.
        if (pageUrl == null || !Uri.parse(mUrl).getHost().equals(Uri.parse(pageUrl).getHost())) {
            return "";
        }
        String token = NeuEduApplication.getInstance().getUserInfo().getToken();
        return token;
    }

    @JavascriptInterface
    public String getAppVersion() {
        String version = Tools.getCurrentVersion(this);
        Log.e("VERSION===", version);
        return version;
    }

    @JavascriptInterface
    public void jumpToLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        // Closes this screen so returning from login does not land back on the old page.
        finish();
    }

    @JavascriptInterface
    public void finishActivity() {
        finish();
    }

    @Override
    protected void handleIntent(Intent intent) {
        mTitle = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
        // A missing int extra reads as 0, so an intent without canBeDownLoad or module leaves the
        // download button hidden.
        module = intent.getIntExtra("module", 0);
        renarenTypeId = intent.getStringExtra("renarenTypeId");
        code = intent.getStringExtra("code");
        canBeDownLoad = intent.getIntExtra("canBeDownLoad", 0);
        assessUserId = intent.getIntExtra("assessUserId", 0);
        pdfUrl = intent.getStringExtra("reportDownloadUrl");
        realName = intent.getStringExtra("realName");
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first walks the web view's own history and only closes the screen once there is
            // nothing left to go back to; the key is consumed either way.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_back, R.id.btn_download, R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_download:
                downLoadAssessPDF();
                break;
            case R.id.btn_refresh:
                if (mWebView != null) {
                    // Reload repeats the current page directly and skips loadUrl's network check
                    // and state layout change.
                    mWebView.reload();
                }
                break;
        }
    }

    /**
     * @param pdf 下载路径
     * @param dir 下载目录
     * @param name 文件名
     */
    public void downLoad(String pdf, String dir, final String name) {
        Log.e("pdf",pdf);
        OkHttpUtils.get()
                .tag(this)
                .url(pdf)
                .build()
                .execute(new FileCallBack(dir, name) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed download removes whatever was written, so downLoadAssessPDF
                        // will not later find a file at this path and open it as a finished
                        // report.
                        FileUtils.delete(dir + File.separator + name);
                        if (e instanceof UnknownHostException) {
                            stateLayout.showNoNetwork();
                            // The empty listener replaces the retry set in onCreate, so tapping
                            // the no-network view after a failed download does nothing.
                            stateLayout.setOnStateViewClickedListener(() -> {

                            });
                        } else if (e instanceof SocketException) {
                            showMsg("取消下载");
                        }
                        // Whatever the error, the page is shown again in place of the progress
                        // ring.
                        progressBarWidthNumber.setVisibility(View.GONE);
                        mWebView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        progressBarWidthNumber.setVisibility(View.GONE);
                        mWebView.setVisibility(View.VISIBLE);
                        // Preview is offered rather than forced; confirming opens the saved file
                        // by its path, and cancelling leaves the page as it is.
                        DialogFactory.showConfirmDialog(AssessWebViewActivity.this, "下载成功", "测评报告已下载成功，是否预览", new ComfirmListener() {
                            @Override
                            public void onSubmit() {
                                Intent intent = new Intent();
                                intent.setClass(AssessWebViewActivity.this, AssessPDFViewActivity.class);
                                intent.putExtra("title", name);
                                intent.putExtra("path", response.getPath());
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        Log.i("progress", progress + "");
                        // Progress arrives as a fraction, so 0.425 becomes 42 on the ring.
                        progressBarWidthNumber.setProgress((int) (progress * 100));
                        progressBarWidthNumber.setVisibility(View.VISIBLE);
                    }
                });

    }

    private void downLoadAssessPDF() {
        if (!PermissionUtil.checkWriteAndReadStoragePermission(this)) {//请求开启权限
            PermissionUtil.requestWriteAndReadStoragePermission(this);
        }
        // For example, realName A, title Report and user id 7 give A_Report_7.pdf; the same three
        // values always map to the same file, which is what lets an earlier download be reused.
        String name = realName + "_" + mTitle + "_" + assessUserId + ".pdf";
        String pdf;
        // From Android Q on, the file goes to this app's own Documents folder; earlier versions
        // use a folder on shared storage grouped by renarenTypeId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.i(TAG, "judgeSdk: 大于");
            pdf = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString()+"/";
        } else {
            pdf = Environment.getExternalStorageDirectory().getPath()+"/NeuEdu/Download/ASSESS_PDF/" + renarenTypeId + "/";
            Log.i(TAG, "judgeSdk: 小于");
        }
        File dir = new File(pdf);
        if (!dir.exists()) {
            // The result is only logged; the download below is started whether or not the folder
            // could be made.
            boolean b = dir.mkdirs();
            Log.i("dir", b + "");
        }
        File file = new File(pdf + name);
        // An existing regular file with this name is treated as the finished report and opened
        // without downloading again.
        if (file.exists() && file.isFile()) {
            Intent intent = new Intent();
            intent.setClass(this, AssessPDFViewActivity.class);
            intent.putExtra("title", name);
            intent.putExtra("path", file.getPath());
            startActivity(intent);
        } else {
            progressBarWidthNumber.setVisibility(View.VISIBLE);
            // The page is hidden while downloading; downLoad's callbacks show it again on success
            // or error.
            mWebView.setVisibility(View.GONE);
            downLoad(pdfUrl, dir.getPath(), name);
        }
    }

    private void loadUrl() {
        if (!NetworkUtils.isConnected()) {
            stateLayout.showNoNetwork();
        } else {
            stateLayout.showLoadSuccess();
            // Strips a trailing /code.pdf, so .../r/AB12.pdf with code AB12 becomes .../r; mUrl is
            // rewritten in place, so later retries find nothing left to remove and load the same
            // address.
            mUrl = mUrl.replace("/" + code + ".pdf", "");
            Log.e("mUrl:", mUrl);
            mWebView.loadUrl(mUrl);
        }
    }

}
