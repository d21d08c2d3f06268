/*
 * Manages the single PDF attachment of a resume. Each onResume reloads the user's resume through
 * initAttachment, which stores attachmentUrl and switches between the attachment row and the empty
 * text. Tapping the file name opens attachmentUrl in an outside viewer. The delete text asks for
 * confirmation, posts a delete, then reloads. The choose button runs the system picker, and
 * onActivityResult forwards the picked file to PDFPreviewActivity together with resumeId. Requests
 * are tagged with the activity so onDestroy cancels any still pending.
 */
package com.velvinor.neuedu.activities.jobwanted;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.ResumeDetailResponse;
import com.velvinor.neuedu.listener.ComfirmListener;
import com.velvinor.neuedu.utils.Tools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 简历附件: shows the PDF attached to the resume (the String extra "resumeId"), lets the user open
 * or delete it, or pick a PDF file and hand it to PDFPreviewActivity to preview and upload.
 */
public class PDfListActivity extends BaseActivity {

    /**
     * Request code for the PDF picker; onActivityResult handles a result only when it carries this
     * code.
     */
    private static final int PICK_PDF_CODE = 7201;

    private ImageView btnBack;
    private LinearLayout llAttachment;
    private TextView tvFileName;
    private TextView tvDelete;
    private TextView tvEmpty;
    private Button btnChoosePdf;

    /**
     * Comes from the "resumeId" String extra; it is sent with the delete request and passed on to
     * PDFPreviewActivity.
     */
    private String resumeId;
    /**
     * Set by each resume load; when it is blank the empty text shows instead of the row. The shown
     * file name and the file-name tap both come from this value.
     */
    private String attachmentUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_list);
        btnBack = findViewById(R.id.btn_back);
        llAttachment = findViewById(R.id.ll_attachment);
        tvFileName = findViewById(R.id.tv_file_name);
        tvDelete = findViewById(R.id.tv_delete);
        tvEmpty = findViewById(R.id.tv_empty);
        btnChoosePdf = findViewById(R.id.btn_choose_pdf);
        btnBack.setOnClickListener(v -> finish());
        // ACTION_VIEW lets whichever app handles the address open the attachment outside this app.
        tvFileName.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(attachmentUrl))));
        tvDelete.setOnClickListener(v -> doDeleteAttachment());
        btnChoosePdf.setOnClickListener(v -> choosePdf());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so an upload made in PDFPreviewActivity shows up here.
        initAttachment();
    }

    @Override
    protected void handleIntent(Intent intent) {
        resumeId = intent.getStringExtra("resumeId");
    }

    /**
     * 功能: 读取简历中的附件
     **/
    private void initAttachment() {
        // The resume is looked up by the logged-in user's token, which is built into the request
        // address; resumeId is not sent here.
        UserBean userBean = NeuEduApplication.getUser_2();
        String url = Urls.doGetUserResumeUrl(userBean.getToken());
        Log.e("17doit.com", "resume detail request");
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);
                        ResumeDetailResponse resumeDetailResponse = parseJson(response, ResumeDetailResponse.class);
                        // An unparsed response, or one without data, leaves the views as they
                        // were.
                        if (resumeDetailResponse == null || resumeDetailResponse.getData() == null) {
                            return;
                        }
                        attachmentUrl = resumeDetailResponse.getData().getAttachmentUrl();
                        if (Tools.isNotBlank(attachmentUrl)) {
                            // Only the last path segment is shown, e.g. an address ending in
                            // /files/cv.pdf shows cv.pdf.
                            tvFileName.setText(Uri.parse(attachmentUrl).getLastPathSegment());
                            llAttachment.setVisibility(View.VISIBLE);
                            tvEmpty.setVisibility(View.GONE);
                        } else {
                            llAttachment.setVisibility(View.GONE);
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Opens the system file picker for a PDF; the choice comes back in onActivityResult.
     */
    private void choosePdf() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for content that can be opened as a
        // stream, and the application/pdf type limits the choice to PDFs.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, PICK_PDF_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result without a Uri is ignored.
        if (requestCode == PICK_PDF_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // PDFPreviewActivity reads the file Uri from "path" and sends "resumeId" with the upload.
            Intent intent = new Intent(this, PDFPreviewActivity.class);
            // The content Uri goes across as a Parcelable extra.
            intent.putExtra("path", data.getData());
            intent.putExtra("resumeId", resumeId);
            startActivity(intent);
        }
    }

    /**
     * 删除简历附件
     */
    private void doDeleteAttachment() {
        // Nothing is deleted until the user confirms; onCancel does nothing.
        DialogFactory.showConfirmDialog(this, "提示", "确认删除附件吗？", new ComfirmListener() {
            @Override
            public void onSubmit() {
                UserBean userBean = NeuEduApplication.getUser_2();
                String url = Urls.deleteattachment();
                Log.e("17doit.com", url);
                // Tagged with the activity rather than the listener, so onDestroy's cancelTag also
                // covers this request.
                OkHttpUtils.post()
                        .tag(PDfListActivity.this)
                        .url(url)
                        .addParams("resumeId", resumeId)
                        .addParams("token", userBean.getToken())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.e("17doit.com", response);
                                CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                                // On 200 the attachment is reloaded, so the row hides once the
                                // server reports no attachment. Another code shows the server's
                                // message, and a failed or unparsed response changes nothing.
                                if (commonResponse != null && commonResponse.getCode() == 200) {
                                    showMsg("删除成功");
                                    initAttachment();
                                } else if (commonResponse != null) {
                                    showMsg(commonResponse.getMsg());
                                }
                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the resume load and any delete still in flight.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
