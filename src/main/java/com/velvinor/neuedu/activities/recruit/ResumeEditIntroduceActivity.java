/*
 * Lets the user rewrite a resume's self-introduction and save it. The id and the current text come
 * from the start intent, which the base class reads before the views are bound, so the field is
 * ready to prefill the box. Saving trims the text and sends it as a GET request tagged with this
 * screen. A reply with code 200 returns RESULT_OK and closes the screen; any other parsed reply
 * shows the server's message. Closing the screen cancels a request still in flight.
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
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Edits the self-introduction of a resume. ResumeDetailActivity starts it with request code 7106
 * and the extras resumeId (int) and introduce (String), and reloads the resume on return.
 */
public class ResumeEditIntroduceActivity extends BaseActivity {

    private ImageView btnBack;
    private TextView tvTitle;
    private EditText etIntroduce;
    private Button btnSaveResume;

    private int resumeId;
    private String introduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: it calls handleIntent, which fills resumeId and introduce before they
        // are used below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_edit_introduce);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        etIntroduce = findViewById(R.id.et_introduce);
        btnSaveResume = findViewById(R.id.btn_save_resume);
        tvTitle.setText("自我介绍");
        etIntroduce.setText(introduce);
        btnBack.setOnClickListener(v -> finish());
        btnSaveResume.setOnClickListener(v -> doUpdateResume());
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Falls back to 0 when the extra is missing.
        resumeId = intent.getIntExtra("resumeId", 0);
        introduce = intent.getStringExtra("introduce");
    }

    private void doUpdateResume() {
        // The trimmed text replaces the field, e.g. "  Hi  " is sent as "Hi".
        introduce = etIntroduce.getText().toString().trim();
        // Only the resume id and the introduction are filled in; every other parameter is sent as
        // an empty string, as the other resume editors do.
        String url = Urls.doUpdateUserResumeUrl("" + resumeId, "", "", "", "", "", "", "", "", "", "", "", "", "", introduce);
        Log.e("resume.example", "update resume request");
        // Tagged with this activity so onDestroy can cancel it.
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
                        Log.e("resume.example", response);
                        CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                        // A null result means the reply was not valid JSON; then nothing is shown
                        // and the screen stays open.
                        if (commonResponse != null && commonResponse.getCode() == 200) {
                            showMsg("保存成功");
                            setResult(RESULT_OK, new Intent());
                            finish();
                        } else if (commonResponse != null) {
                            showMsg(commonResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the tagged request so no reply is handled after the screen is gone.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
