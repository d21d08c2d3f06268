/*
 * Shows a resume in one of two modes chosen by the isView intent extra. A value of 1 fetches the
 * signed-in user's resume from the server and fills the header fields and three lists; any other
 * value shows a fixed sample resume as a template. onCreate inflates the layout and binds views
 * through ButterKnife, then initView builds the education, work and certificate adapters before
 * either mode fills them. In preview mode the data arrives later through an OkHttpUtils callback,
 * which writes both the bound fields and the fields that initView looks up by hand at its end. The
 * back button finishes the activity.
 */
package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.ResumeDetailResponse;
import com.velvinor.neuedu.utils.Tools;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ResumeViewActivity extends BaseActivity {
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;

    @BindView(R.id.tv_company_intest)
    TextView tvCompanyIntest;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_edu_history)
    NeuEduVerticalRecycleView rvEduHistory;
    @BindView(R.id.rv_work_history)
    NeuEduVerticalRecycleView rvWorkHistory;
    @BindView(R.id.rv_cert_history)
    NeuEduVerticalRecycleView rvCertHistory;
    @BindView(R.id.ll_job_msg)
    LinearLayout llJobMsg;
    /**
     * These are looked up with findViewById at the end of initView rather than bound, so they stay
     * null until then. The preview callback writes to tvYear, tvSchool, tvHappy, tvPhonenew,
     * tvEmalinew and tvAddressnew.
     */
    private RelativeLayout title;
    private ImageView btnBack;
    private LinearLayout cvResumeInfo;
    private TextView tvYear;
    private TextView tvSchool;
    private TextView tvHappy;
    private TextView tvPhonenew;
    private TextView tvEmalinew;
    private TextView tvAddressnew;

    /**
     * Each adapter starts with an empty list and is refilled wholesale through setNewData, either
     * from the sample data or from the server response.
     */
    BaseQuickAdapter<ResumeDetailResponse.DataBean.ResumeEducationVosBean, BaseViewHolder> eduAdapter;
    BaseQuickAdapter<ResumeDetailResponse.DataBean.ResumeWorkVosBean, BaseViewHolder> workAdapter;
    BaseQuickAdapter<ResumeDetailResponse.DataBean.CertificateVosBean, BaseViewHolder> certAdapter;
    /**
     * Holds the last parsed resume and is set only inside the preview-mode response callback.
     */
    ResumeDetailResponse.DataBean resumeDetail;
    UserBean userBean;

    /**
     * A value of 1 selects preview of the user's resume. A missing extra (default 0) or any other
     * value selects the template.
     */
    private int isView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_view);
        // Must follow setContentView, because the generated binding looks up each required view in
        // the inflated layout and throws if one is absent.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The user's token is needed later to build the resume URL in initResumeInfo.
        userBean = NeuEduApplication.getUser_2();

        // isView is read here, so it only reflects the intent extra if handleIntent has already
        // run.
        if (isView == 1) {
            tvTitle.setText("简历预览");
        } else {
            tvTitle.setText("模板");
        }

        // Education rows show the school, a range such as "2016-09 至 2020-06" and the level text
        // from Tools.getEduString. The speciality is set only when it is non-blank; otherwise the
        // row keeps whatever its layout shows.
        eduAdapter = new BaseQuickAdapter<ResumeDetailResponse.DataBean.ResumeEducationVosBean, BaseViewHolder>(R.layout.item_resume_edu_view, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ResumeDetailResponse.DataBean.ResumeEducationVosBean resumeEducationVosBean) {
                baseViewHolder.setText(R.id.tv_school_name, resumeEducationVosBean.getSchoolName());
                baseViewHolder.setText(R.id.tv_edu_time, resumeEducationVosBean.getStartTime() + " 至 " + resumeEducationVosBean.getEndTime());
                if (Tools.isNotBlank(resumeEducationVosBean.getSpecialityName()))
                    baseViewHolder.setText(R.id.tv_speciality_name, resumeEducationVosBean.getSpecialityName());
                baseViewHolder.setText(R.id.tv_edu_level, Tools.getEduString(resumeEducationVosBean.getAcademic()));
            }
        };
        rvEduHistory.setAdapter(eduAdapter);

        // Work rows copy the job, company, duty and start/end range straight from the bean, with
        // the same "start 至 end" format as education.
        workAdapter = new BaseQuickAdapter<ResumeDetailResponse.DataBean.ResumeWorkVosBean, BaseViewHolder>(R.layout.item_resume_work_view, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ResumeDetailResponse.DataBean.ResumeWorkVosBean resumeWorkVosBean) {
                baseViewHolder.setText(R.id.tv_job_name, resumeWorkVosBean.getJobName());
                baseViewHolder.setText(R.id.tv_work_time, resumeWorkVosBean.getStartTime() + " 至 " + resumeWorkVosBean.getEndTime());
                baseViewHolder.setText(R.id.tv_company_name, resumeWorkVosBean.getCompanyName());
                baseViewHolder.setText(R.id.tv_job_duty, resumeWorkVosBean.getJobDuty());
            }
        };
        rvWorkHistory.setAdapter(workAdapter);

        certAdapter = new BaseQuickAdapter<ResumeDetailResponse.DataBean.CertificateVosBean, BaseViewHolder>(R.layout.item_resume_cert_view, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ResumeDetailResponse.DataBean.CertificateVosBean certificateVosBean) {
                baseViewHolder.setText(R.id.tv_cert_name, certificateVosBean.getCertificateName());
            }
        };
        rvCertHistory.setAdapter(certAdapter);

        // The adapters are attached above so that either branch can fill them.
        if (isView == 1) {
            initResumeInfo();
        } else {
            // Template mode: show sample resume data
            List<ResumeDetailResponse.DataBean.CertificateVosBean> certificateVosBeans = new ArrayList<>();
            // Two sample certificates with ids 1 and 2; only the names are displayed.
            ResumeDetailResponse.DataBean.CertificateVosBean certificateVosBean = new ResumeDetailResponse.DataBean.CertificateVosBean();
            certificateVosBean.setCertificateId(1);
            certificateVosBean.setCertificateName("大学英语六级");
            certificateVosBeans.add(certificateVosBean);

            certificateVosBean = new ResumeDetailResponse.DataBean.CertificateVosBean();
            certificateVosBean.setCertificateId(2);
            certificateVosBean.setCertificateName("Adobe工程师证");
            certificateVosBeans.add(certificateVosBean);

            certAdapter.setNewData(certificateVosBeans);
            certAdapter.notifyDataSetChanged();

            List<ResumeDetailResponse.DataBean.ResumeEducationVosBean> resumeEducationVosBeans = new ArrayList<>();
            // One sample education entry with academic level 3, rendered through
            // Tools.getEduString like real data.
            ResumeDetailResponse.DataBean.ResumeEducationVosBean resumeEducationVosBean = new ResumeDetailResponse.DataBean.ResumeEducationVosBean();
            resumeEducationVosBean.setAcademic(3);
            resumeEducationVosBean.setEndTime("2020-06");
            resumeEducationVosBean.setStartTime("2016-09");
            resumeEducationVosBean.setSpecialityName("数字媒体技术");
            resumeEducationVosBean.setSchoolName("示例理工大学");
            resumeEducationVosBeans.add(resumeEducationVosBean);

            eduAdapter.setNewData(resumeEducationVosBeans);
            eduAdapter.notifyDataSetChanged();

            List<ResumeDetailResponse.DataBean.ResumeWorkVosBean> resumeWorkVosBeans = new ArrayList<>();
            ResumeDetailResponse.DataBean.ResumeWorkVosBean workVosBean = new ResumeDetailResponse.DataBean.ResumeWorkVosBean();
            workVosBean.setCompanyName("示例网络工作室");
            workVosBean.setStartTime("2021-02");
            workVosBean.setEndTime("2021-04");
            workVosBean.setJobName("产品经理");
            workVosBean.setJobDuty("参与app产品的完整生命周期，协助完成产品的规划、需求、开发阶段的管理；" +
                    "参与市场调研及竞品分析，协助制定开发计划；" +
                    "协助产品经理完成产品需求文档，产品开发文档；" +
                    "协助撰写用户需求规格说明书，分析用户在线行为，改善在线产品功能，完善操作流程，提高用户体验；");
            resumeWorkVosBeans.add(workVosBean);

            workAdapter.setNewData(resumeWorkVosBeans);
            workAdapter.notifyDataSetChanged();
        }

        // The preview callback writes to several of these, so they must be assigned before control
        // returns to the main thread and the callback runs.
        title = (RelativeLayout) findViewById(R.id.title);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        cvResumeInfo = (LinearLayout) findViewById(R.id.cv_resume_info);
        tvYear = (TextView) findViewById(R.id.tv_year);
        tvSchool = (TextView) findViewById(R.id.tv_school);
        tvHappy = (TextView) findViewById(R.id.tv_happy);
        tvPhonenew = (TextView) findViewById(R.id.tv_phonenew);
        tvEmalinew = (TextView) findViewById(R.id.tv_emalinew);
        tvAddressnew = (TextView) findViewById(R.id.tv_addressnew);
    }


    private void initResumeInfo() {
        // Builds the request URL from the user's token, so userBean must already be loaded by
        // initView.
        String url = Urls.doGetUserResumeUrl(userBean.getToken());
        Log.e("app.example", "resume detail request");
        // The request is tagged with this activity, which is the key OkHttpUtils uses to cancel
        // requests by tag. onError does nothing, so the views keep what the layout set.
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("app.example", response);
                // parseJson is inherited; the data object it yields drives every view update
                // below.
                ResumeDetailResponse resp = parseJson(response, ResumeDetailResponse.class);
                resumeDetail = resp.getData();
                if (Tools.isBlank(resumeDetail.getRealName())) {
                    tvRealName.setText(resumeDetail.getRealName());
                } else {
                    tvRealName.setText("未填写");
                }
                tvCompanyIntest.setText(resumeDetail.getInterestedInCompany());
                tvJobName.setText(resumeDetail.getWorkTypeName());
                tvSalary.setText(Tools.getSalaryString(resumeDetail.getSalary()));
                // Province and city are joined with no separator, so the city name follows the
                // province name directly.
                tvWorkAddress.setText(resumeDetail.getWorkProvinceName() + resumeDetail.getWorkCityName());

                // Phone, introduction and email each fall back to the placeholder text 未填写 when
                // blank.
                if (Tools.isBlank(resumeDetail.getPhone())) {
                    tvPhonenew.setText("未填写");
                } else {
                    tvPhonenew.setText(resumeDetail.getPhone());
                }
                if (Tools.isBlank(resumeDetail.getIntroduce())) {
                    tvIntroduce.setText("未填写");
                } else {
                    tvIntroduce.setText(resumeDetail.getIntroduce());
                }
                if (Tools.isBlank(resumeDetail.getEmail())) {
                    tvEmalinew.setText("未填写");
                } else {
                    tvEmalinew.setText(resumeDetail.getEmail());
                }
                // The education level shown in the summary comes from the first education entry
                // only. With an empty list it stays the placeholder.
                String eduLevel = "未填写";
                if (resumeDetail.getResumeEducationVos().size() != 0) {
                    eduLevel = Tools.getEduString(resumeDetail.getResumeEducationVos().get(0).getAcademic());
                }
                // The experience, education and age summary is filled only when a birthday is
                // present; otherwise those three views keep their layout text. Age is
                // Tools.getAge(birthday) followed by the 岁 suffix.
                if (!Tools.isBlank(resumeDetail.getBirthday())) {
                    tvYear.setText("" + Tools.getExpString(resumeDetail.getExperience()));
                    tvSchool.setText(eduLevel);
                    tvHappy.setText(Tools.getAge(resumeDetail.getBirthday()) + "岁");
                }
                if (Tools.isBlank(resumeDetail.getRealName())) {
                    tvRealName.setText("未填写");
                } else {
                    tvRealName.setText(resumeDetail.getRealName());
                }
                // A gender of 1 loads the logo_girl icon; every other value, including 0, loads
                // logo_by.
                if (resumeDetail.getGender() == 1) {
                    Glide.with(ResumeViewActivity.this).load(R.mipmap.logo_girl).into(ivGender);
                } else {
                    Glide.with(ResumeViewActivity.this).load(R.mipmap.logo_by).into(ivGender);
                }
                // The photo is loaded through the inherited showAvatar only when a path is
                // present, so an empty path keeps the layout's default image.
                if (Tools.isNotBlank(resumeDetail.getPhoto())) {
                    showAvatar(resumeDetail.getPhoto(), imgPhoto);
                }
                if (resumeDetail.getTypeId() == 0) {
                    llJobMsg.setVisibility(View.GONE);
                } else {
                    llJobMsg.setVisibility(View.GONE);
                }
                // The home address is shown as province, a space, then city, but only the city
                // decides whether the placeholder is used.
                if (Tools.isBlank(resumeDetail.getAddressCityName())) {
                    tvAddressnew.setText("未填写");
                } else {
                    tvAddressnew.setText(resumeDetail.getAddressProvinceName() + " " + resumeDetail.getAddressCityName());
                }
                // Each list is replaced with the server's list and then made visible.
                eduAdapter.setNewData(resumeDetail.getResumeEducationVos());
                eduAdapter.notifyDataSetChanged();
                rvEduHistory.setVisibility(View.VISIBLE);

                workAdapter.setNewData(resumeDetail.getResumeWorkVos());
                workAdapter.notifyDataSetChanged();
                rvWorkHistory.setVisibility(View.VISIBLE);

                certAdapter.setNewData(resumeDetail.getCertificateVos());
                certAdapter.notifyDataSetChanged();
                rvCertHistory.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Reads the mode flag. initView branches on it, so this must run before onCreate calls
     * initView.
     */
    @Override
    protected void handleIntent(Intent intent) {
        isView = intent.getIntExtra("isView", 0);
    }

    /**
     * The generated binding attaches this to btn_back and forwards clicks through a debouncing
     * listener.
     */
    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * Delegates to BaseActivity unchanged; the lifecycle, key and result overrides below likewise
     * only call super.
     */
    @Override
    public void showMsg(String msg) {
        super.showMsg(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
