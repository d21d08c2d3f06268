/*
 * Previews a local PDF passed in as a Uri and uploads it as an attachment to a resume. onCreate
 * binds the views, then shareFile records the file's formatted size and display name in fields and
 * loads the pages into the PDFView. The upload button reads the whole file into memory and posts
 * it as a multipart form together with resumeId, the user token and the size. Any HTTP response
 * closes the screen, while a network failure only hides the progress indicator.
 */
package com.velvinor.neuedu.activities.jobwanted;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import butterknife.ButterKnife;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.utils.GetFileSize;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 本地文件预览
 */
public class PDFPreviewActivity extends BaseActivity {
 private ImageView btnBack;
 private TextView tvTitle;
 private PDFView pdfView;
 private Button btUpload;
 /**
  * Content Uri from the "path" extra, opened once for the preview and again when uploading.
  */
 private Uri path;
 /**
  * Human-readable size built by shareFile and sent as the "size" form field; it stays null if the
  * size lookup threw.
  */
 private String Filesize;
 private long fileSize;
 private String FileName;
 private String resumeId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfpreview);
        // initView must come first because shareFile loads into pdfView.
        initView();
        Intent intent = getIntent();
        path = intent.getParcelableExtra("path");
       resumeId = intent.getStringExtra("resumeId");
        shareFile(path);
        ButterKnife.bind(this);
    }
    private void initView() {
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        pdfView = findViewById(R.id.pdfView);
        btUpload = findViewById(R.id.bt_upload);
        btnBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        btUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了上传按钮
                try {
                    UploadFile();
                }catch (Exception e){

                }

            }
        });

    }

    /**
     * 上传文件
     */
    private void UploadFile() throws IOException {
        String url = Urls.attachmentUrl();
        UserBean user = NeuEduApplication.getUser_2();
        // The stream is opened before showProgress, so a null stream returns without ever showing
        // progress.
        InputStream inputStream = getContentResolver().openInputStream(path);
        if (inputStream == null) {
            return;
        }
        showProgress();
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("resumeId", resumeId)
                .addFormDataPart("token", user.getToken())
                .addFormDataPart("size", Filesize)
                .addFormDataPart("attachment", FileName, RequestBody.create(MediaType.parse("*/*"), readBytes(inputStream)))
                .build();
        //创建 OkHttpClient 对象
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(60000, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .build();
        //创建 Request 请求对象
        Request request = new Request.Builder()
                .url(url)//url地址
                .post(requestBody)
                .build();
        //发送Request并获取返回值
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                hideProgress();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs for any HTTP status, so an error reply from the server also closes the
                // screen.
                hideProgress();
                finish();
            }
        });
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, growing the output buffer as
     * needed.
     */
    private byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void showMsg(String msg) {
        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        // Uses the system Toast when notifications are allowed and otherwise the library's
        // view-based toast, both with the application context.
        if (notification.areNotificationsEnabled()) {
            //通知权限开启则使用系统Toast
            Toast.makeText(NeuEduApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            //通知权限关闭则使用UI视图类似Toast的效果
            ToastUtils.show(NeuEduApplication.getInstance().getApplicationContext(), msg, Toast.LENGTH_SHORT);
        }
    }
    public void shareFile(Uri fileUri) {//路径
        GetFileSize getFileSize = new GetFileSize();
        // Size and name are computed inside the try, so if either lookup throws the preview still
        // loads and the fields keep their earlier values.
        try {
             fileSize = GetFileSize.getFileSizeFromUri(this, fileUri);
             Filesize = getFileSize.FormentFileSize(fileSize);
            FileName = getFileNamebyUri(fileUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Opens at the first page, with pages swiped horizontally.
        pdfView.fromUri(fileUri)
                .defaultPage(0)
                .swipeHorizontal(true)
                .load();
    }

    /**
     * Returns the text between the last '/' and the last '.', so "/docs/cv.pdf" gives "cv"; it
     * returns null when either character is missing.
     */
    public String getFileName(String filePath) {
        String fileName = null;
        int lastIndex = filePath.lastIndexOf("/");
        int lastIndexOfDot = filePath.lastIndexOf(".");
        if (lastIndex != -1 && lastIndexOfDot != -1) {
            fileName = filePath.substring(lastIndex + 1, lastIndexOfDot);
        }
        return fileName;
    }
    /**
     * For content Uris the name comes from the DISPLAY_NAME column of the first row. Otherwise, or
     * when no row is found, it falls back to the last path segment, so "/storage/x/cv.pdf" gives
     * "cv.pdf".
     */
    private String getFileNamebyUri(Uri fileUri) {
        String fileName = null;
        if (fileUri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(fileUri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    fileName = cursor.getString(nameIndex);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (fileName == null) {
            fileName = fileUri.getPath();
            int lastIndex = fileName.lastIndexOf('/');
            if (lastIndex != -1) {
                fileName = fileName.substring(lastIndex + 1);
            }
        }
        return fileName;
    }
}
