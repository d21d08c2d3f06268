/*
 * Edits or deletes one skill certificate of a resume through the server. handleIntent supplies the
 * resume id, the certificate id and the current name. initView puts that name into the text field
 * and wires the back, save and right-hand delete buttons. Saving sends the trimmed name, and
 * deleting asks for confirmation first. Either success returns RESULT_OK and finishes. Requests
 * are tagged with the activity and cancelled in onDestroy.
 */
package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.listener.ComfirmListener;
import com.velvinor.neuedu.utils.Tools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Edits one skill certificate of a resume; a certificateId of 0 means a new one. ResumeDetailActivity
 * starts it with request code 7103 and reloads the resume on return.
 */
public class ResumeCertEditActivity extends BaseActivity {

    private ImageView btnBack;
    private TextView tvTitle;
    private TextView tvRightButton;
    private EditText etCertName;
    private Button btnSaveResume;

    /**
     * certificateId 0 marks a certificate not yet on the server. certificateName starts as the
     * intent's value and is replaced by the trimmed input on each save attempt.
     */
    private int resumeId;
    private int certificateId;
    private String certificateName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_cert_edit);
        initView();
    }

    private void initView() {
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        tvRightButton = findViewById(R.id.tv_right_button);
        etCertName = findViewById(R.id.et_cert_name);
        btnSaveResume = findViewById(R.id.btn_save_resume);
        tvTitle.setText("技能证书");
        // A null name from the intent leaves the field empty.
        etCertName.setText(certificateName);
        btnBack.setOnClickListener(v -> finish());
        btnSaveResume.setOnClickListener(v -> doSaveResumeCert());
        // The right-hand title-bar button acts as delete.
        tvRightButton.setOnClickListener(v -> doDeleteItem());
    }

    @Override
    protected void handleIntent(Intent intent) {
        resumeId = intent.getIntExtra("resumeId", 0);
        certificateId = intent.getIntExtra("certificateId", 0);
        certificateName = intent.getStringExtra("certificateName");
    }

    /**
     * 对技能证书保存
     */
    private void doSaveResumeCert() {
        // The input is trimmed first, so text made only of spaces counts as blank and is refused.
        certificateName = etCertName.getText().toString().trim();
        if (Tools.isBlank(certificateName)) {
            showMsg("请输入证书名称");
            return;
        }
        // An empty certificateId creates a certificate; a number updates that one.
        String certId = certificateId == 0 ? "" : "" + certificateId;
        // For example, resumeId 5 with certificateId 0 sends an empty id, and certificateId 42
        // sends "42".
        String url = Urls.doSaveResumeCertUrl(resumeId, certId, certificateName);
        Log.e("17doit.com", "save resume cert request");
        // The button is disabled while the request is in flight so a second tap cannot send a
        // duplicate save. Both callbacks enable it again.
        btnSaveResume.setEnabled(false);
        OkHttpUtils.get().tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        btnSaveResume.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);
                        btnSaveResume.setEnabled(true);
                        CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                        // When parseJson yields null, no message is shown and the screen stays
                        // open.
                        if (commonResponse != null && commonResponse.getCode() == 200) {
                            showMsg("保存成功");
                            // The result carries no extras; RESULT_OK is the whole signal.
                            setResult(RESULT_OK, new Intent());
                            finish();
                        } else if (commonResponse != null) {
                            showMsg(commonResponse.getMsg());
                        }
                    }
                });
    }

    /***
     * 删除技能证书
     */
    private void doDeleteItem() {
        // A certificate not yet saved has nothing on the server, so deleting just clears the field.
        if (certificateId == 0) {
            etCertName.setText("");
            certificateName = "";
            return;
        }
        // The server call runs only after the user confirms; cancelling does nothing.
        DialogFactory.showConfirmDialog(this, "提示", "确认删除技能证书吗？", new ComfirmListener() {
            @Override
            public void onSubmit() {
                // Item type 3 is the certificate, after 1 for education and 2 for work.
                String url = Urls.doDeleteResumeItemUrl(certificateId, 3);
                Log.e("17doit.com", url);
                // The tag is the activity itself, not the listener, so the cancelTag in onDestroy
                // reaches this request too.
                OkHttpUtils.get().tag(ResumeCertEditActivity.this)
                        .url(url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.e("17doit.com", response);
                                CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                                // Only a 200 reply shows the message, sets RESULT_OK and closes
                                // the screen.
                                if (commonResponse != null && commonResponse.getCode() == 200) {
                                    showMsg("删除成功");
                                    setResult(RESULT_OK, new Intent());
                                    finish();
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
        // Cancels any save or delete still pending for this activity.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
