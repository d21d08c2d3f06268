/*
 * Loads one notice by id and offers its attached file for download. handleIntent stores the id,
 * and onCreate wires the buttons and calls initNoticeDetail. That method's response fills the
 * title and the HTML body and keeps the file address in noticeFile. downloadFile later reads that
 * field and the shown title, so a download started from the button uses whatever the last
 * successful detail response set.
 */
package com.velvinor.neuedu.activities.jobwanted;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.NoticeDetailResponse;
import com.velvinor.neuedu.utils.Tools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 资料下载: shows one notice (its id comes as the String extra "noticeId") and downloads the file
 * that goes with it.
 */
public class DataDownloadActivity extends BaseActivity {

    private ImageView btnBack;
    private TextView tvNoticeName;
    private TextView tvNoticeContent;
    private Button btnDownload;

    /**
     * Read from the "noticeId" String extra and sent as the query parameter of the detail request.
     */
    private String noticeId;
    /**
     * Address of the notice's file, set only by a successful detail response; downloadFile parses
     * it into the download Uri.
     */
    private String noticeFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_download);
        btnBack = findViewById(R.id.btn_back);
        tvNoticeName = findViewById(R.id.tv_notice_name);
        tvNoticeContent = findViewById(R.id.tv_notice_content);
        btnDownload = findViewById(R.id.btn_download);
        btnBack.setOnClickListener(v -> finish());
        btnDownload.setOnClickListener(v -> downloadFile());
        // The request sends noticeId, so handleIntent must have stored it before this call.
        initNoticeDetail();
    }

    @Override
    protected void handleIntent(Intent intent) {
        noticeId = intent.getStringExtra("noticeId");
    }

    /**
     * 功能: 通知详情加载
     **/
    private void initNoticeDetail() {
        String url = Urls.noticeDetail();
        Log.e("notice.example", url);
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .addParams("noticeId", noticeId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("notice.example", response);
                        NoticeDetailResponse noticeDetailResponse = parseJson(response, NoticeDetailResponse.class);
                        // The views are filled only when the response parsed, has code 200 and
                        // carries data. A parsed response with another code shows its message, and
                        // an unparsed one changes nothing.
                        if (noticeDetailResponse != null && noticeDetailResponse.getCode() == 200 && noticeDetailResponse.getData() != null) {
                            NoticeDetailResponse.DataBean data = noticeDetailResponse.getData();
                            tvNoticeName.setText(data.getNoticeName());
                            // A null body becomes an empty string before Html.fromHtml, so the
                            // text view is cleared instead of receiving null.
                            tvNoticeContent.setText(Html.fromHtml(data.getNoticeContent() == null ? "" : data.getNoticeContent()));
                            noticeFile = data.getNoticeFile();
                            // The download button shows only for a notice that has a file.
                            btnDownload.setVisibility(Tools.isNotBlank(noticeFile) ? View.VISIBLE : View.GONE);
                        } else if (noticeDetailResponse != null) {
                            showMsg(noticeDetailResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Hands the file to the system DownloadManager; it is saved under the app's download folder by
     * the last part of its address.
     */
    private void downloadFile() {
        Uri uri = Uri.parse(noticeFile);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The download notification takes the notice name currently on screen as its title.
        request.setTitle(tvNoticeName.getText());
        // The system notification shows while the file downloads and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file goes to this app's external files Downloads folder under the address's last
        // path segment. For example, an address ending in /docs/guide.pdf is saved as guide.pdf.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // enqueue returns the download id, which is not kept, so this screen does not follow the
        // download's progress.
        downloadManager.enqueue(request);
        showMsg("开始下载");
    }

    @Override
    protected void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
