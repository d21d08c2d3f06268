package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.ResumeDetailResponse;
import com.velvinor.neuedu.utils.Tools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 求职中心 of the signed-in user, opened from the photo on the job list: the resume's photo and
 * name (the nickname until the resume has one), with the ways to 我的简历 (ResumeDetailActivity)
 * and 投递记录 (MyJobActivity).
 * Callers open it only with a signed-in user.
 */
public class RecruitMineActivity extends BaseActivity {

    ImageView ivPhoto;
    TextView tvName;

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_mine);
        ((TextView) findViewById(R.id.tv_title)).setText("求职中心");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ivPhoto = findViewById(R.id.iv_photo);
        tvName = findViewById(R.id.tv_name);
        findViewById(R.id.tv_resume_edit).setOnClickListener(v ->
                startActivity(new Intent(this, ResumeDetailActivity.class)));
        findViewById(R.id.tv_recruit_log).setOnClickListener(v ->
                startActivity(new Intent(this, MyJobActivity.class)));
        // getNickName is called on the result directly, so this needs a signed-in user.
        UserBean userBean = NeuEduApplication.getUser_2();
        // The nickname stays shown until the resume supplies a non-blank real name.
        tvName.setText(userBean.getNickName());
    }

    /**
     * The resume is read again on every return, so edits made in the resume screen show here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load happens here as well.
        initResumeInfo();
    }

    private void initResumeInfo() {
        UserBean userBean = NeuEduApplication.getUser_2();
        // Unlike the job list requests, the token is passed in the URL here. The tag lets
        // onDestroy cancel the request.
        OkHttpUtils.get().tag(this).url(Urls.doGetUserResumeUrl(userBean.getToken())).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                ResumeDetailResponse res = parseJson(response, ResumeDetailResponse.class);
                if (res.getCode() == 200) {
                    // A 200 response without data leaves the nickname and photo as they are.
                    if (res.getData() == null) {
                        return;
                    }
                    showAvatar(res.getData().getPhoto(), ivPhoto);
                    // A blank real name keeps the nickname.
                    if (Tools.isNotBlank(res.getData().getRealName())) {
                        tvName.setText(res.getData().getRealName());
                    }
                } else {
                    showMsg(res.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
