/*
 * Shows one job posting fetched by the id from the launching intent, and lets a logged-in user
 * send a resume for it either in one tap or through a quick-apply form. initView fires two
 * independent requests: one fills the job views and jobDetail, the other caches the user's
 * quick-apply info in commonResponse. Pressing send needs jobDetail loaded and a token in
 * userBean. It then either opens the form (when rande is nonzero) or runs checkResum. checkResum
 * copies the resume's id, education and speciality into fields, then calls doSentResume or opens
 * the form. The form's button runs expressDelivery and toSchool side by side, and both read those
 * same fields.
 */
package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.JobDetailResponse;
import com.velvinor.neuedu.entity.response.ResumeDetailResponse;
import com.velvinor.neuedu.entity.response.userDeliveryResponse;
import com.velvinor.neuedu.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class JobDetailActivity extends BaseActivity {
    @BindView(R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_recruit_edu)
    TextView tvRecruitEdu;
    @BindView(R.id.tv_recruit_exp)
    TextView tvRecruitExp;
    @BindView(R.id.tv_recruit_address)
    TextView tvRecruitAddress;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.iv_company_logo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_employee_quantity)
    TextView tvEmployeeQuantity;
    @BindView(R.id.tv_job_claim)
    TextView tvJobClaim;
    @BindView(R.id.tv_job_duty)
    TextView tvJobDuty;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Null until the detail request succeeds; the send and company clicks return early while it is
     * null. doSentResume also stores the new sent id here.
     */
    JobDetailResponse.DataBean jobDetail;
    @BindView(R.id.btn_sent_resume)
    Button btnSentResume;
    /**
     * Set only when the send button is pressed and the login check passes; the send requests read
     * its token later without checking it again.
     */
    UserBean userBean;

    int jobCardId;//职位ID
    /**
     * Any nonzero value makes the send button open the quick-apply form at once, skipping the
     * resume check.
     */
    int rande;//职位是否有捷径投递
    /**
     * Comes from the intent, then is overwritten by checkResum with the id of the user's resume.
     * toSchool saves the form's school and education against it.
     */
    private int resumeId;//简历ID
    /**
     * Index of the chosen education. The dialog sets it, and checkResum sets it from the resume's
     * first education; both send paths post it as "academic".
     */
    private int mEducationId;
    /**
     * Starts empty so toSchool never gets null when checkResum found no education entry.
     */
    private String mSpecialityName = "";
    private String introduce;//学生自我简介
    private String schoolCompanyId;//学校公司ID值
    /**
     * Despite its name it holds the quick-apply info, not a CommonResponse. It stays null until
     * userDelivery's callback parses a reply. Locals named commonResponse in later callbacks
     * shadow it.
     */
    private userDeliveryResponse commonResponse;//发快投递信息
    @BindView(R.id.rl_express_delivery)
    RelativeLayout rlExpressDelivery;
    @BindView(R.id.et_express_name)
    EditText etExpressName;
    @BindView(R.id.et_express_school)
    TextView etExpressSchool;
    @BindView(R.id.et_express_education)
    TextView etExpressEducation;
    @BindView(R.id.btn_express)
    Button btnExpress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        ButterKnife.bind(this);
        initView();
        textExpressListener();

        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //举报按钮点击事件
                Intent intent = new Intent(JobDetailActivity.this, JobReportActivity.class);
                startActivity(intent);
            }
        });


    }

    /**
     * Puts the same check on all three form fields, so the quick-apply button is enabled only
     * while name, school and education are all non-empty. Example: name "A", school "B", education
     * empty gives a disabled button; picking an education in the dialog calls setText, which fires
     * the watcher and enables it.
     */
    private void textExpressListener() {
        etExpressEducation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole form is checked, not just the field that changed, so clearing any one
                // field disables the button again.
                if (!etExpressEducation.getText().toString().equals("") && !etExpressName.getText().toString().equals("") && !etExpressSchool.getText().toString().equals("")) {
                    btnExpress.setEnabled(true);
                } else {
                    btnExpress.setEnabled(false);
                }
            }
        });
        etExpressName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etExpressEducation.getText().toString().equals("") && !etExpressName.getText().toString().equals("") && !etExpressSchool.getText().toString().equals("")) {
                    btnExpress.setEnabled(true);
                } else {
                    btnExpress.setEnabled(false);
                }
            }
        });
        etExpressSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!etExpressEducation.getText().toString().equals("") && !etExpressName.getText().toString().equals("") && !etExpressSchool.getText().toString().equals("")) {
                    btnExpress.setEnabled(true);
                } else {
                    btnExpress.setEnabled(false);
                }
            }
        });
    }

    /**
     * Both requests run together and their replies can come back in any order. The quick-apply
     * reload after a successful send calls this again to refresh the button state and the cached
     * info.
     */
    private void initView() {
        userDelivery();
        initJobInfo();
    }

    private void initJobInfo() {
        // Needs jobCardId to have been filled by handleIntent; with no extra it is 0.
        String url = Urls.doGetJobDetailUrl(jobCardId);
        Log.e("demo.example", "job detail request");
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("demo.example", response);
                // JobDetailResponse is parsed to typed data here, and the Tools helpers turn its
                // numeric codes into display text.
                JobDetailResponse jobDetailResponse = parseJson(response, JobDetailResponse.class);
                jobDetail = jobDetailResponse.getData();
                tvJobName.setText(jobDetail.getJobName());
                tvTitle.setText(jobDetail.getJobName());
                tvJobClaim.setText(jobDetail.getJobClaim());
                tvJobDuty.setText(jobDetail.getJobDuty());
                tvRecruitAddress.setText(jobDetail.getCityName());
                tvCompanyName.setText(jobDetail.getCompanyName());
                tvRecruitEdu.setText(Tools.getEduString(jobDetail.getAcademic()));
                tvRecruitExp.setText(Tools.getExpString(jobDetail.getExperience()));
                tvSalary.setText(Tools.getSalaryString(jobDetail.getSalary()));
                // A count of 0 shows the open-ended label; otherwise the count is inlined, so 3
                // gives "招聘3人".
                tvEmployeeQuantity.setText(jobDetail.getEmployeeQuantity() == 0 ? "招聘若干" : "招聘" + jobDetail.getEmployeeQuantity() + "人");
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.course_image_default);
                options.fallback(R.mipmap.course_image_default);
                RequestOptions.circleCropTransform();
                // Corner radius of 6 for the logo; the placeholder and fallback images show while
                // loading or when the URL is null.
                options.transforms(new RoundedCorners(6));
                Glide.with(JobDetailActivity.this).load(jobDetail.getLogoUrl()).apply(options).into(ivCompanyLogo);
                // A nonzero sentId means this user already sent a resume, so the button is locked
                // as already sent.
                if (jobDetail.getSentId() != 0) {
                    btnSentResume.setEnabled(false);
                    btnSentResume.setText("已投递");
                }
                // Company size codes 0 to 5 map to headcount ranges, so code 2 shows "100-500人".
                // Any other code leaves the view's text unchanged. The range goes into
                // tvCompanyAddress.
                if (jobDetail.getCompanySize() == 0) {
                    tvCompanyAddress.setText("0-50人");
                } else if (jobDetail.getCompanySize() == 1) {
                    tvCompanyAddress.setText("50-100人");
                } else if (jobDetail.getCompanySize() == 2) {
                    tvCompanyAddress.setText("100-500人");
                } else if (jobDetail.getCompanySize() == 3) {
                    tvCompanyAddress.setText("500-1000人");
                } else if (jobDetail.getCompanySize() == 4) {
                    tvCompanyAddress.setText("1000-5000人");
                } else if (jobDetail.getCompanySize() == 5) {
                    tvCompanyAddress.setText("5000人以上");
                }
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        // 获取传递数据
        jobCardId = intent.getIntExtra("jobCardId", 0);
        rande = intent.getIntExtra("rande", 0);
        resumeId = intent.getIntExtra("resumeId", 0);
        introduce = intent.getStringExtra("introduce");
        schoolCompanyId = intent.getStringExtra("schoolCompanyId");
    }

    @OnClick({R.id.btn_back, R.id.tv_express, R.id.et_express_education, R.id.ll_company, R.id.btn_sent_resume, R.id.rl_express_delivery, R.id.btn_express})
    public void onClick(View view) {
        // Ids in the annotation with no case here, such as et_express_education before the dialog
        // case, reach the matching branch or fall through doing nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_express:
                //自我简介
                Intent intent2 = new Intent(this, ResumeDetailActivity.class);
                // The resume id is passed as a String, not an int extra.
                intent2.putExtra("resumeId", String.valueOf(resumeId));
                startActivity(intent2);
                break;
            case R.id.btn_sent_resume:
                if (jobDetail == null) {
                    return;
                }
                // The user is read fresh on each press, so logging in and coming back works
                // without reopening the screen.
                userBean = NeuEduApplication.getUser_2();
                // A missing user or a blank token sends the user to login and stops here, before
                // any send request.
                if (userBean == null || Tools.isBlank(userBean.getToken())) {
                    showMsg("您还没有登录");
                    Intent intent = new Intent(); //指定Intent的ComponentName
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (rande == 0) {
                    checkResum();
                } else {
                    rlExpressDelivery.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.et_express_education:
                //点击学历
                showRecruitEducationDialog();
                break;
            case R.id.rl_express_delivery:
                //捷径外层父布局
                rlExpressDelivery.setVisibility(View.GONE);
                break;
            case R.id.btn_express:
                //捷径投递
                btnExpress.setEnabled(false);
                expressDelivery();
                // Runs alongside expressDelivery, not after it, and saves the typed school and
                // chosen education onto the resume whose id is in resumeId.
                toSchool();
                break;
            case R.id.ll_company:
                if (jobDetail == null) {
                    return;
                }
                //传递值，点击事件跳入公司信息
                Intent intent = new Intent();
                // The company id is passed as a String, taken from the loaded jobDetail.
                intent.putExtra("companyId", String.valueOf(jobDetail.getCompanyId()));
                intent.setClass(this, CompanyDetailActivity.class);
                // 通过公出容器将class值传递给详情页面
                intent.putExtra("courseType", 1);//传递公司
                intent.putExtra("title", "");//标题
                //如需返回值,使用 startActivityForResult
                startActivity(intent);

                break;
        }
    }

    /**
     * 捷径投递数据接口
     */
    private void expressDelivery() {
        // Fetches the quick-apply info again instead of using the cached field, so the attachment
        // URL posted is the latest one.
        final String url = Urls.userDelivery();
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                btnExpress.setEnabled(true);
            }

            @Override
            public void onResponse(String response, int id) {
                // The views are re-checked because this callback can arrive after the screen is
                // gone.
                if (etExpressEducation == null || etExpressName == null || etExpressSchool == null) {
                    return;
                }
                userDeliveryResponse userDeliveryResponse = parseJson(response, userDeliveryResponse.class);
                String doSentResumeUrl = Urls.doSentResumeUrl();
                // The name and school come from what the user typed, not from the stored info;
                // only the attachment URL comes from the reply, and it is "" when absent.
                OkHttpUtils.post().tag(this).url(doSentResumeUrl).addParams("token", userBean.getToken()).addParams("jobCardId", String.valueOf(jobDetail.getJobCardId())).addParams("realName", etExpressName.getText().toString()).addParams("specialityName", etExpressSchool.getText().toString()).addParams("academic", String.valueOf(mEducationId)).addParams("attachmentUrl", (userDeliveryResponse.getData() != null && userDeliveryResponse.getData().getAttachmentUrl() != null) ? "" + userDeliveryResponse.getData().getAttachmentUrl() : "").build().execute(new StringCallback() {
                    //200  成功
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        btnExpress.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("demo.example", response);
                        CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                        // Only code 200 counts as success; it hides the form and reloads the page
                        // so the sent state shows.
                        if (commonResponse != null && commonResponse.getCode() == 200) {
                            rlExpressDelivery.setVisibility(View.GONE);
                            showMsg("投递成功");
                            //投递完后展示页面的更改
                            initView();
                        } else {
                            showMsg(commonResponse.getMsg());
                        }
                        // Re-enabled on both outcomes so the user can try again after a failure.
                        btnExpress.setEnabled(true);
                    }
                });
            }
        });
    }

    /**
     * 点击职位 弹窗 学历
     */
    public void showRecruitEducationDialog() {
        // The current text is passed to the dialog as the existing choice. The chosen index
        // becomes mEducationId and its label goes into the field, which fires the form watcher.
        DialogFactory.showEducationDialog(this, etExpressEducation.getText().toString(), (dialog, itemView, which, text) -> {
            mEducationId = which;
            etExpressEducation.setText(text);
            return true;
        });
    }

    /**
     * 捷径投递接口
     */
    private void userDelivery() {
        // Its result is read later by checkResum. If this reply has not arrived yet, checkResum
        // sees null and shows the form.
        String url = Urls.userDelivery();
        Log.e("demo.example", "user delivery request");
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("demo.example", response);
                //捷径投递信息
                commonResponse = parseJson(response, userDeliveryResponse.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 编辑学校方法
     */
    private void toSchool() {
        // The three empty strings are passed as they stand; the school and the education come
        // from the express form, the resume id and the speciality from checkResum.
        String url = Urls.doSaveResumeEduUrl(resumeId, "", "", "", mEducationId, etExpressSchool.getText().toString(), mSpecialityName);
        Log.e("demo.example", "save resume edu request");
        // The save result does not change the page; either way it only re-enables the quick-apply
        // button.
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                btnExpress.setEnabled(true);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("demo.example", response);
                CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                if (commonResponse != null) {
                    commonResponse.getCode();
                }
                btnExpress.setEnabled(true);
            }
        });
    }

    /**
     * 通过获取简历接口去判断是否有简历
     */
    private void checkResum() {
        // Runs only from the send button after the login check, so userBean is set here.
        String url = Urls.doGetUserResumeUrl(userBean.getToken());
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a network failure reaches this path; a non-200 code is handled in
                // onResponse.
                showMsg("投递失败");
            }

            @Override
            public void onResponse(String response, int id) {
                ResumeDetailResponse resumeDetailResponse = parseJson(response, ResumeDetailResponse.class);
                // Only code 200 goes on to choose a send path; any other code reports failure.
                if (resumeDetailResponse.getCode() == 200) {
                    //判断是否有默认简历
                    ResumeDetailResponse.DataBean resumeDetail = resumeDetailResponse.getData();
                    // The one-tap send and the quick-apply save use the resume's id and its first
                    // education, as the resume screen shows it.
                    if (resumeDetail != null) {
                        // The resume's id replaces the intent's value. Only the first education
                        // entry is read; with no entries, mEducationId and mSpecialityName keep
                        // their earlier values.
                        resumeId = resumeDetail.getResumeId();
                        if (resumeDetail.getResumeEducationVos() != null && resumeDetail.getResumeEducationVos().size() != 0) {
                            ResumeDetailResponse.DataBean.ResumeEducationVosBean education = resumeDetail.getResumeEducationVos().get(0);
                            mEducationId = education.getAcademic();
                            mSpecialityName = education.getSpecialityName() != null ? education.getSpecialityName() : "";
                        }
                    }
                    // With no cached quick-apply info the form opens. Otherwise a non-empty
                    // attachment URL on the resume sends at once. Failing that, a real name,
                    // speciality and academic all present in the cached info also sends at once.
                    // Any other case opens the form.
                    if (commonResponse == null || commonResponse.getData() == null) {
                        //没有默认简历
                        rlExpressDelivery.setVisibility(View.VISIBLE);
                    } else {
                        //判断是不是有简历信息
                        if (resumeDetail != null && resumeDetail.getAttachmentUrl() != null && !"".equals(resumeDetail.getAttachmentUrl())) {
                            //有默认简历直接投递
                            doSentResume();
                        } else if (commonResponse.getData().getRealName() != null && commonResponse.getData().getSpecialityName() != null && commonResponse.getData().getAcademic() != null) {
                            //有默认简历直接投递
                            doSentResume();
                        } else {
                            //没有默认简历
                            rlExpressDelivery.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    showMsg("投递失败");
                }
            }
        });
    }


    /**
     * 具体上传投递最终方法
     */
    private void doSentResume() {
        // Uses the cached quick-apply info, which checkResum has already found non-null, together
        // with the job id from jobDetail.
        String url = Urls.doSentResumeUrl();
        // Name and speciality fall back to "" when absent. The academic value is mEducationId,
        // the resume's education that checkResum read.
        OkHttpUtils.post().tag(this).url(url).addParams("token", userBean.getToken()).addParams("jobCardId", String.valueOf(jobDetail.getJobCardId())).addParams("realName", commonResponse.getData().getRealName() != null ? commonResponse.getData().getRealName() : "").addParams("specialityName", String.valueOf(commonResponse.getData().getSpecialityName() != null ? commonResponse.getData().getSpecialityName() : "")).addParams("academic", String.valueOf(mEducationId)).addParams("attachmentUrl", (commonResponse.getData() != null && commonResponse.getData().getAttachmentUrl() != null) ? "" + commonResponse.getData().getAttachmentUrl() : "").build().execute(new StringCallback() {
            //200  成功
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                // On code 200 the reply's data is the new sent id as a decimal string, so "57" is
                // stored as 57. The button then locks the same way a loaded sentId locks it.
                if (commonResponse.getCode() == 200) {
                    jobDetail.setSentId(Integer.parseInt(commonResponse.getData()));
                    btnSentResume.setText("已投递");
                    btnSentResume.setEnabled(false);
                    // A dialog confirms the send, unlike the short message the quick-apply path
                    // shows.
                    DialogFactory.showCommonMsgDialog(JobDetailActivity.this, "投递成功", "请在求职-我的投递中查看投递历史", null);
                } else {
                    showMsg(commonResponse.getMsg());
                }
            }

        });
    }


    /**
     * These overrides only pass each call on to BaseActivity unchanged.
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
