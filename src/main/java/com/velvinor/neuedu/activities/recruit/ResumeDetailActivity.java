/*
 * Shows the signed-in user's online resume and lets them edit each part of it. onCreate binds the
 * views and calls initView. initView builds list adapters for education, work and certificates,
 * then initResumeInfo fetches the resume, keeps it in resumeDetail and fills every view from it.
 * Taps in onClick start editor or picker activities for a result. onActivityResult then either
 * reloads through initResumeInfo or saves picked intention values through doUpdateResume, which
 * reloads on success. The photo path runs through SelectPhotoActivity, a square UCrop crop,
 * compression and uploadImage, and resumeDetail stays null until the first response, so most
 * handlers check it first.
 */
package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.common.SelectPhotoActivity;
import com.velvinor.neuedu.activities.jobwanted.PDfListActivity;
import com.velvinor.neuedu.activities.jobwanted.ResumeTemplateActivity;
import com.velvinor.neuedu.activities.mine.SelectAreaActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.ResumeDetailResponse;
import com.velvinor.neuedu.entity.response.UpdateResumeRecommondResponse;
import com.velvinor.neuedu.entity.response.UploadRecruitPhotoResponse;
import com.velvinor.neuedu.listener.ComfirmListener;
import com.velvinor.neuedu.utils.FileUtil;
import com.velvinor.neuedu.utils.ImageUtil;
import com.velvinor.neuedu.utils.Tools;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * parseJson, showMsg, showAvatar, showProgress and hideProgress are not declared here and are
 * inherited through BaseActivity.
 */
public class ResumeDetailActivity extends BaseActivity {

    /**
     * Request code for SelectPhotoActivity; onActivityResult uses this code to turn the picked
     * path into a crop request.
     */
    private static final int IMAGE_RESULT_CODE = 10086;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ImageView btnBack;
    private TextView tvRightButton;
    private TextView tvUpload;
    private CardView cvResumeInfo;
    private TextView tvYear;
    private TextView tvSchool;
    private TextView tvHappy;
    private TextView txIdentity;
    private CardView cvJobInfo;
    private TextView line2;
    private ImageView rightArrow;
    private CardView cvEduHistory;
    private TextView llAddEdu;
    private CardView cvWorkHistory;
    private TextView llAddWork;
    private CardView cvCertHistory;
    private TextView llAddCert;
    private CardView cvIntroduce;
    private CardView cvRecommond;
    @BindView(R.id.ll_edit_introduce)
    TextView llEditIntroduce;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.ll_edit_job)
    LinearLayout llEditJob;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.ll_job_msg)
    LinearLayout llJobMsg;
    @BindView(R.id.btn_reset_resume)
    Button btnResetResume;
    @BindView(R.id.btn_view_resume)
    Button btnViewResume;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.et_place)
    TextView etPlace;
    @BindView(R.id.et_salary)
    TextView etSalary;
    @BindView(R.id.sw_recommond)
    Switch swRecommond;
    @BindView(R.id.et_position)
    TextView etPosition;
    /**
     * Taken from the application in initView; its token is read without a null check by both the
     * resume request and the photo upload, so a signed-in user must be present.
     */
    UserBean userBean;
    /**
     * Same view id as tvUpload; the load callback sets its label from whether the resume has an
     * attachment URL.
     */
    @BindView(R.id.tv_upload)
    TextView tv_upload;

    /**
     * Replaced on every load response and null until the first one arrives. The list click
     * handlers read it without a check, which holds because the lists only get items from a loaded
     * resume.
     */
    ResumeDetailResponse.DataBean resumeDetail;
    @BindView(R.id.rv_cert_history)
    NeuEduVerticalRecycleView rvCertHistory;
    @BindView(R.id.rv_edu_history)
    NeuEduVerticalRecycleView rvEduHistory;
    @BindView(R.id.rv_work_history)
    NeuEduVerticalRecycleView rvWorkHistory;

    /**
     * All three adapters start on empty lists, and initResumeInfo swaps in the server lists with
     * setNewData on each load.
     */
    BaseQuickAdapter<ResumeDetailResponse.DataBean.ResumeEducationVosBean, BaseViewHolder> eduAdapter;
    BaseQuickAdapter<ResumeDetailResponse.DataBean.ResumeWorkVosBean, BaseViewHolder> workAdapter;
    BaseQuickAdapter<ResumeDetailResponse.DataBean.CertificateVosBean, BaseViewHolder> certAdapter;

    /**
     * ButterKnife.bind must run before initView, because initView sets the title and attaches
     * adapters to bound RecyclerViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_detail);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * The adapters are created before initResumeInfo is called, so the response callback always
     * finds them ready to receive data.
     */
    private void initView(){
        userBean = NeuEduApplication.getUser_2();

        tvTitle.setText("我的在线简历");

        // 教育经历
        eduAdapter = new BaseQuickAdapter<ResumeDetailResponse.DataBean.ResumeEducationVosBean, BaseViewHolder>(R.layout.item_resume_edu, new ArrayList<>()) {
            // Fills one education row: school, the start and end dates joined by a separator, the
            // speciality or a placeholder when blank, and a level label from Tools.getEduString
            // for the academic code.
            @Override
            protected void convert(BaseViewHolder helper, ResumeDetailResponse.DataBean.ResumeEducationVosBean item) {
                helper.setText(R.id.tv_school_name, item.getSchoolName());
                helper.setText(R.id.tv_edu_time, item.getStartTime() + " 至 " + item.getEndTime());
                if(Tools.isNotBlank(item.getSpecialityName())){
                    helper.setText(R.id.tv_speciality_name, item.getSpecialityName());
                }else{
                    helper.setText(R.id.tv_speciality_name, "无");
                }
                helper.setText(R.id.tv_edu_level, Tools.getEduString(item.getAcademic()));
            }
        };

        rvEduHistory.setAdapter(eduAdapter);
        // Only onItemClick does anything; child clicks and long presses are left empty.
        rvEduHistory.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions that have no data behind them, for example position 3 when the
                // list holds 3 entries.
                if(position >= eduAdapter.getData().size()){
                    return;
                }
                // The editor opens prefilled with the tapped entry and its historyId. On return,
                // request code 7104 makes onActivityResult reload the whole resume whatever the
                // result code.
                Intent intent = new Intent();
                intent.setClass(ResumeDetailActivity.this, ResumeEduEditActivity.class);
                intent.putExtra("resumeId", resumeDetail.getResumeId());
                intent.putExtra("historyId", eduAdapter.getData().get(position).getHistoryId());
                intent.putExtra("startTime", eduAdapter.getData().get(position).getStartTime());
                intent.putExtra("endTime", eduAdapter.getData().get(position).getEndTime());
                intent.putExtra("specialityName", eduAdapter.getData().get(position).getSpecialityName());
                intent.putExtra("schoolName", eduAdapter.getData().get(position).getSchoolName());
                intent.putExtra("academic", eduAdapter.getData().get(position).getAcademic());
                startActivityForResult(intent, 7104);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

       // 工作经历
        workAdapter = new BaseQuickAdapter<ResumeDetailResponse.DataBean.ResumeWorkVosBean, BaseViewHolder>(R.layout.item_resume_work, new ArrayList<>()) {
            // Fills one work row with job name, date range, company and duty, each copied straight
            // from the entry with no blank handling.
            @Override
            protected void convert(BaseViewHolder helper, ResumeDetailResponse.DataBean.ResumeWorkVosBean item) {
                helper.setText(R.id.tv_job_name, item.getJobName());
                helper.setText(R.id.tv_work_time, item.getStartTime() + " 至 " + item.getEndTime());
                helper.setText(R.id.tv_company_name, item.getCompanyName());
                helper.setText(R.id.tv_job_duty, item.getJobDuty());
            }
        };

        rvWorkHistory.setAdapter(workAdapter);
        // Uses the same click pattern as the education list: only a tap on a row backed by data
        // opens the editor.
        rvWorkHistory.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(position >= workAdapter.getData().size()){
                    return;
                }
                // Opens the work editor prefilled with the tapped entry's fields. Its
                // WORK_EDIT_REQUEST_CODE is routed in onActivityResult to a full reload.
                Intent intent = new Intent();
                intent.setClass(ResumeDetailActivity.this, ResumeWorkEditActivity.class);
                intent.putExtra("resumeId", resumeDetail.getResumeId());
                intent.putExtra("historyId", workAdapter.getData().get(position).getHistoryId());
                intent.putExtra("startTime", workAdapter.getData().get(position).getStartTime());
                intent.putExtra("endTime", workAdapter.getData().get(position).getEndTime());
                intent.putExtra("companyName", workAdapter.getData().get(position).getCompanyName());
                intent.putExtra("jobName", workAdapter.getData().get(position).getJobName());
                intent.putExtra("jobDuty", workAdapter.getData().get(position).getJobDuty());
                startActivityForResult(intent, ResumeWorkEditActivity.WORK_EDIT_REQUEST_CODE);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        // 技能证书
        certAdapter = new BaseQuickAdapter<ResumeDetailResponse.DataBean.CertificateVosBean, BaseViewHolder>(R.layout.item_resume_cert, new ArrayList<>()) {
            // A certificate row shows only its name.
            @Override
            protected void convert(BaseViewHolder helper, ResumeDetailResponse.DataBean.CertificateVosBean item) {
                helper.setText(R.id.tv_cert_name, item.getCertificateName());
            }
        };
        rvCertHistory.setAdapter(certAdapter);
        rvCertHistory.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on positions beyond the certificate list are ignored, the same as in the
                // other two lists.
                if(position >= certAdapter.getData().size()){
                    return;
                }

                // Opens the certificate editor with the entry's id and name, and request code 7103
                // reloads on return.
                Intent intent = new Intent();
                intent.setClass(ResumeDetailActivity.this, ResumeCertEditActivity.class);
                intent.putExtra("resumeId", resumeDetail.getResumeId());
                intent.putExtra("certificateId", certAdapter.getData().get(position).getCertificateId());
                intent.putExtra("certificateName", certAdapter.getData().get(position).getCertificateName());
                startActivityForResult(intent, 7103);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // The response callback writes tvYear, tvSchool and tvHappy, which are only assigned by
        // the lookups below. It therefore depends on the callback running after initView has
        // returned.
        initResumeInfo();


        btnBack = findViewById(R.id.btn_back);
        tvRightButton = findViewById(R.id.tv_right_button);
        tvUpload = findViewById(R.id.tv_upload);

        cvResumeInfo = findViewById(R.id.cv_resume_info);
        tvYear = findViewById(R.id.tv_year);
        tvSchool = findViewById(R.id.tv_school);
        tvHappy = findViewById(R.id.tv_happy);
        txIdentity = findViewById(R.id.tx_identity);

        cvJobInfo = findViewById(R.id.cv_job_info);

        line2 = findViewById(R.id.line2);
        rightArrow = findViewById(R.id.right_arrow);

        cvEduHistory = findViewById(R.id.cv_edu_history);
        llAddEdu = findViewById(R.id.ll_add_edu);

        cvWorkHistory = findViewById(R.id.cv_work_history);
        llAddWork = findViewById(R.id.ll_add_work);

        cvCertHistory = findViewById(R.id.cv_cert_history);
        llAddCert= findViewById(R.id.ll_add_cert);

        cvIntroduce = findViewById(R.id.cv_introduce);
        cvRecommond = findViewById(R.id.cv_recommond);


    }

    /**
     * Sends a GET for the user's resume, tagged with this activity. The response is parsed, stored
     * in resumeDetail and written into every section. Every editor return and every successful
     * save or reset calls this again, so it is the one place the screen is refreshed from the
     * server.
     */
    private void initResumeInfo(){
        String url = Urls.doGetUserResumeUrl(userBean.getToken());
        Log.e("17doit.com", "resume detail request");
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com7777", response);
                        ResumeDetailResponse resumeDetailResponse = parseJson(response, ResumeDetailResponse.class);
                        resumeDetail = resumeDetailResponse.getData();
                        // With no data in the response, the else branch at the end only hides the
                        // introduction text and shows its edit entry.
                        if (resumeDetailResponse.getData() != null&&!resumeDetailResponse.getData().equals("")){
                            // The upload label reads "view attachment" when an attachment URL is
                            // present and "upload attachment" otherwise.
                            if (resumeDetail.getAttachmentUrl()!=null&&!resumeDetail.getAttachmentUrl().equals("")){
                                tv_upload.setText("查看附件");
                            }else {
                                tv_upload.setText("上传附件");
                            }
                        // The edit entry is visible in both branches; only the introduction text
                        // itself is hidden when it is blank.
                        if(Tools.isBlank(resumeDetail.getIntroduce())){
                            tvIntroduce.setVisibility(View.GONE);
                            llEditIntroduce.setVisibility(View.VISIBLE);
                        }else{
                            tvIntroduce.setVisibility(View.VISIBLE);
                            tvIntroduce.setText(resumeDetail.getIntroduce());
                            llEditIntroduce.setVisibility(View.VISIBLE);
                        }

                        // A typeId of 0 means no job intention is stored, so the edit entry shows
                        // instead of the summary. Otherwise the summary shows the type name, the
                        // salary text from Tools.getSalaryString and the province and city names
                        // joined with no separator.
                        if(resumeDetail.getTypeId() == 0){
                            llJobMsg.setVisibility(View.GONE);
                            llEditJob.setVisibility(View.VISIBLE);
                        }else{
                            llEditJob.setVisibility(View.GONE);
                            llJobMsg.setVisibility(View.VISIBLE);

                            tvJobName.setText(resumeDetail.getWorkTypeName());
                            tvSalary.setText(Tools.getSalaryString(resumeDetail.getSalary()));
                            tvWorkAddress.setText(resumeDetail.getWorkProvinceName() + resumeDetail.getWorkCityName());
                        }
                        // These fields are reset from the server on every load, so after each save
                        // and reload they match what was stored. doUpdateResume resends them on
                        // the next pick.
                        typeId = resumeDetail.getTypeId();
                        salary = resumeDetail.getSalary();
                        cityId = resumeDetail.getWorkCityId();
                        provinceId = resumeDetail.getWorkProvinceId();

                        // The switch is checked only when acceptRecommend is exactly 1; any other
                        // value leaves it off.
                        swRecommond.setChecked(resumeDetail.getAcceptRecommend() == 1);

                            String eduString ;
                            // The header's education label comes from the first entry only; for
                            // example, with two entries only the first one's academic code is
                            // shown. A null or empty list gives the not-filled placeholder.
                            if(resumeDetail.getResumeEducationVos() == null || resumeDetail.getResumeEducationVos().size() == 0){
                                eduString = "未填写";
                            }else {
                                eduString = Tools.getEduString(resumeDetail.getResumeEducationVos().get(0).getAcademic());
                            }

                        // The experience, education and age line is filled only when a birthday is
                        // present. Otherwise those three views keep whatever text they already
                        // had.
                        if (!Tools.isBlank(resumeDetail.getBirthday())){
                            tvYear.setText("" +Tools.getExpString( resumeDetail.getExperience()));
                            tvSchool.setText(eduString);
                            tvHappy.setText(String.valueOf(Tools.getAge(resumeDetail.getBirthday())) + "岁");
                        }
                            if(Tools.isNotBlank(resumeDetail.getRealName())){
                                tvRealName.setText(resumeDetail.getRealName());
                            }else{
                                tvRealName.setText("未填写");
                            }

                            // The avatar is replaced only when a photo path is present, so a
                            // resume without a photo leaves the current image in place.
                            if(Tools.isNotBlank(resumeDetail.getPhoto())){
                                showAvatar(resumeDetail.getPhoto(), imgPhoto);
                            }

                            // Both names must be non-null before they are joined with no
                            // separator. The place picker result at 8386 joins them with a space
                            // instead.
                            if(resumeDetail.getWorkProvinceName()!=null&&resumeDetail.getWorkCityName()!=null){
                                etPlace.setText(resumeDetail.getWorkProvinceName()+resumeDetail.getWorkCityName());
                            }else {
                                etPlace.setText("请选择期望地点");
                            }
                            etPosition.setText(resumeDetail.getWorkTypeName());
                            // Maps the salary index to a label: 0 is negotiable, 1 to 5 are ranges
                            // and any other value, negatives included, is the top range. For
                            // example, 3 gives "5K-10K".
                            if (resumeDetail.getSalary()==0){
                                etSalary.setText("面议");
                            }else if (resumeDetail.getSalary()==1){
                                etSalary.setText("3K以下");
                            }else if (resumeDetail.getSalary()==2){
                                etSalary.setText("3K-5K");
                            }else if (resumeDetail.getSalary()==3){
                                etSalary.setText("5K-10K");
                            }else if (resumeDetail.getSalary()==4){
                                etSalary.setText("10K-20K");
                            }else if (resumeDetail.getSalary()==5){
                                etSalary.setText("20K-50K");
                            }else {
                                etSalary.setText("50k以上");
                            }
                            // Each list is replaced and shown even when it is empty, so an empty
                            // section still shows its empty list.
                            eduAdapter.setNewData(resumeDetail.getResumeEducationVos());
                            eduAdapter.notifyDataSetChanged();
                            rvEduHistory.setVisibility(View.VISIBLE);

                            workAdapter.setNewData(resumeDetail.getResumeWorkVos());
                            workAdapter.notifyDataSetChanged();
                            rvWorkHistory.setVisibility(View.VISIBLE);

                            certAdapter.setNewData(resumeDetail.getCertificateVos());
                            certAdapter.notifyDataSetChanged();
                            rvCertHistory.setVisibility(View.VISIBLE);
                        }else{
                            tvIntroduce.setVisibility(View.GONE);
                            llEditIntroduce.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    @OnClick({R.id.btn_back,
            R.id.cv_resume_info,
            R.id.ll_edit_job,
            R.id.tv_right_button,
            R.id.ll_edit_introduce,
            R.id.tv_introduce,
            R.id.ll_add_edu,
            R.id.ll_add_work,
            R.id.ll_add_cert,
            R.id.btn_view_resume,
            R.id.ll_job_msg,
            R.id.sw_recommond,
            R.id.btn_reset_resume,
            R.id.tv_upload,
            R.id.img_photo,
            R.id.et_place,
            R.id.et_position1,
            R.id.et_salary
    })
    public void onClick(View v) {
        // Most cases open an editor for a result, and onActivityResult then reloads the resume;
        // the pickers for place, job type and salary save straight away instead.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.cv_resume_info:    //编辑基本信息
                editBaseInfo();
                break;
            case R.id.tv_right_button:
                startActivity(new Intent(this, ResumeTemplateActivity.class));
                break;
            case R.id.ll_edit_job:   // 编辑求职意向
                gotoJobEdit();
                break;
            case R.id.ll_edit_introduce: // 编辑自我介绍
                gotoEditIntroduce();
                break;
            case R.id.tv_introduce:  // 编辑自我介绍
                gotoEditIntroduce();
                break;
            case R.id.ll_add_edu:   //编辑教育经历
                // The add entries pass only a resumeId, or 0 when nothing is loaded, and no entry
                // id. That is what sets them apart from the row taps, which open an existing
                // entry.
                Intent intent = new Intent();
                intent.setClass(this, ResumeEduEditActivity.class);
                intent.putExtra("resumeId", resumeDetail != null ? resumeDetail.getResumeId() : 0);
                startActivityForResult(intent,7104);
                break;
            case R.id.ll_add_work:  // 编辑工作经历
                Intent workIntent = new Intent();
                workIntent.setClass(this, ResumeWorkEditActivity.class);
                workIntent.putExtra("resumeId", resumeDetail != null ? resumeDetail.getResumeId() : 0);
                startActivityForResult(workIntent,ResumeWorkEditActivity.WORK_EDIT_REQUEST_CODE);

                break;
            case R.id.ll_add_cert:
                Intent certIntent = new Intent();
                certIntent.setClass(this, ResumeCertEditActivity.class);
                certIntent.putExtra("resumeId", resumeDetail != null ? resumeDetail.getResumeId() : 0);
                startActivityForResult(certIntent,7103);

                break;
            case R.id.btn_view_resume:    //预览简历
                gotoView();
                break;
            case R.id.ll_job_msg:
                gotoJobEdit();
                break;
            case R.id.sw_recommond:
                doAcceptRecommond();
                break;
            case R.id.btn_reset_resume:
                doResetResume();
                break;
            case R.id.img_photo:
                showTakePhotoDialog();
                break;


            case R.id.et_place:    //期望工作地点
                startActivityForResult(new Intent(this, SelectAreaActivity.class),8386);
                break;

            // The job type picker returns under 7107, which sets typeId and saves the intention.
            case R.id.et_position1://求职意向
                startActivityForResult(new Intent(this, SelectJobTypeActivity.class), 7107);
                break;
            case R.id.et_salary:
                doSelectSalary();
                break;


            // The attachment list gets the resume id as a String, unlike the editors which get a
            // number, and gets "0" when nothing is loaded.
            case R.id.tv_upload:
                Intent intent1 = new Intent(this, PDfListActivity.class);
                intent1.putExtra("resumeId",String.valueOf(resumeDetail != null ? resumeDetail.getResumeId() : 0));
                startActivity(intent1);

                break;

        }
    }

    /**
     * The dialog is opened with the current salary label. The chosen list index is stored as
     * salary and sent to the server as is, then the whole intention is saved.
     */
    private void doSelectSalary(){
        DialogFactory.showSalaryDialog(this, etSalary.getText().toString(), new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                salary = which;
                etSalary.setText(text);

                doUpdateResume();
                return true;
            }
        });
    }

    /**
     * The URL carries only the resume id, and the switch is set from the acceptRecommend value the
     * server returns. On a non-200 code only the server's message is shown.
     */
    private void doAcceptRecommond(){
        if(resumeDetail == null){
            return;
        }
        String url = Urls.doGetUpdateUserResumeRecommondUrl(resumeDetail.getResumeId());
        Log.e("17doit.com", url);
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);
                        UpdateResumeRecommondResponse updateResumeRecommondResponse = parseJson(response, UpdateResumeRecommondResponse.class);
                        if(updateResumeRecommondResponse.getCode() == 200){
                            UpdateResumeRecommondResponse.DataBean dataBean = updateResumeRecommondResponse.getData();
                            swRecommond.setChecked(dataBean.getAcceptRecommend() == 1);
                        }else{
                            showMsg(updateResumeRecommondResponse.getMsg());
                        }

                    }
                });

    }

    /**
     * With nothing loaded, every extra is an empty string and no provinceId is passed. With a
     * resume loaded, each text falls back to an empty string when null. The address is built from
     * the province and city names only when the province name is not blank.
     */
    private void editBaseInfo(){
        if(resumeDetail == null){
            Intent intent = new Intent();
            intent.setClass(this, ResumeBaseInfoEditActivity.class);
            intent.putExtra("realName","");
            intent.putExtra("resumeId","");
            intent.putExtra("gender", "");
            intent.putExtra("birthDay", "");
            intent.putExtra("address", "");
            intent.putExtra("phone", "");
            intent.putExtra("email", "");
            intent.putExtra("exp", "");
            intent.putExtra("cityId", "");
            startActivityForResult(intent,ResumeBaseInfoEditActivity.EDIT_BASE_INFO_CODE);
        }else{
            Intent intent = new Intent();
            intent.setClass(this, ResumeBaseInfoEditActivity.class);
            intent.putExtra("realName", resumeDetail.getRealName() == null ? "" : resumeDetail.getRealName());
            intent.putExtra("resumeId", String.valueOf(resumeDetail.getResumeId()) == null ? "" : resumeDetail.getResumeId());
            intent.putExtra("gender", String.valueOf(resumeDetail.getGender()) == null ? "" : resumeDetail.getGender());
            intent.putExtra("birthDay", resumeDetail.getBirthday() == null ? "" : resumeDetail.getBirthday());
            if(Tools.isNotBlank(resumeDetail.getAddressProvinceName())){
                intent.putExtra("address", resumeDetail.getAddressProvinceName() + resumeDetail.getAddressCityName());
            }else{
                intent.putExtra("address", "");
            }
            intent.putExtra("phone", resumeDetail.getPhone() == null ? "" : resumeDetail.getPhone());
            intent.putExtra("email", resumeDetail.getEmail() == null ? "" : resumeDetail.getEmail());
            intent.putExtra("exp", String.valueOf(resumeDetail.getExperience()) == null ? "" : resumeDetail.getExperience());
            intent.putExtra("cityId", String.valueOf(resumeDetail.getCityId()) == null ? "" : resumeDetail.getCityId());
            intent.putExtra("provinceId", resumeDetail.getProvinceId());
            startActivityForResult(intent,ResumeBaseInfoEditActivity.EDIT_BASE_INFO_CODE);
        }
    }
    /**
     * Runs four checks in a fixed order: real name, a non-zero work city id, at least one
     * education entry, and an introduction. The first check that fails shows a dialog whose
     * confirm button opens the matching editor, and the method stops there. For example, with a
     * name set and workCityId 0, the intention dialog appears even if education is also empty.
     */
    private void gotoView(){

        if (resumeDetail!=null){
            if (Tools.isBlank(resumeDetail.getRealName())){
                DialogFactory.showCheckResumeMsgDialog(this, "信息不完整", "您的简历基本信息不完整，请完善后预览","去完善", new ComfirmListener() {
                    @Override
                    public void onSubmit() {
                        editBaseInfo();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                return;
            }
            if (resumeDetail.getWorkCityId()==0){
                DialogFactory.showCheckResumeMsgDialog(this, "信息不完整", "您的简历求职意向信息不完整，请完善后预览","去完善", new ComfirmListener() {
                    @Override
                    public void onSubmit() {
                        gotoJobEdit();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            return;
            }
            if (resumeDetail.getResumeEducationVos() == null||resumeDetail.getResumeEducationVos().size()==0) {
                DialogFactory.showCheckResumeMsgDialog(this, "信息不完整", "您的简历至少要有一条教育经历，请完善后预览","去完善", new ComfirmListener() {
                    @Override
                    public void onSubmit() {
                        Intent intent = new Intent();
                        intent.setClass(ResumeDetailActivity.this, ResumeEduEditActivity.class);
                        intent.putExtra("resumeId", resumeDetail.getResumeId());
                        startActivityForResult(intent,7104);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                return;
            }
            if (Tools.isBlank(resumeDetail.getIntroduce())) {
                DialogFactory.showCheckResumeMsgDialog(this, "信息不完整", "您未填写自我介绍，请完善后预览","去完善", new ComfirmListener() {
                    @Override
                    public void onSubmit() {
                        gotoEditIntroduce();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                return;
            }
            // The preview opens only after every check has passed, and it carries only the isView
            // flag.
            Intent intent = new Intent();
            intent.setClass(this, ResumeViewActivity.class);
            intent.putExtra("isView", 1);
            startActivity(intent);
        }else{
            // When no resume is loaded at all, the same base-information dialog appears as for a
            // missing name.
            DialogFactory.showCheckResumeMsgDialog(this, "信息不完整", "您的简历基本信息不完整，请完善后预览","去完善", new ComfirmListener() {
                @Override
                public void onSubmit() {
                    editBaseInfo();
                }

                @Override
                public void onCancel() {

                }
            });
        }
        }

    /**
     * The id and the current text are read from resumeDetail. With no resume loaded, 0 and an
     * empty text are passed.
     */
    private void gotoEditIntroduce(){
        Intent intent = new Intent();
        intent.setClass(this, ResumeEditIntroduceActivity.class);
        intent.putExtra("resumeId", resumeDetail == null ? 0 : resumeDetail.getResumeId());
        intent.putExtra("introduce", resumeDetail == null ? "" : resumeDetail.getIntroduce());
        // Request code 7106 is routed in onActivityResult to a full reload, whatever the result
        // code.
        startActivityForResult(intent,7106);
    }

    /**
     * With no resume loaded, the editor opens with only a resume id of 0. Otherwise the remaining
     * extras are read from resumeDetail.
     */
    private void gotoJobEdit(){
        Intent intent = new Intent();
        intent.setClass(this, ResumeJobEditActivity.class);
        intent.putExtra("resumeId", resumeDetail == null ? 0 : resumeDetail.getResumeId());
        if(resumeDetail == null){
            // Returns early so none of the getters below are called on a null resume.
            startActivityForResult(intent,ResumeJobEditActivity.EDIT_JOB_CODE);
            return;
        }
        intent.putExtra("salary", resumeDetail.getSalary());
        intent.putExtra("typeId", resumeDetail.getTypeId());
        intent.putExtra("cityId", resumeDetail.getWorkCityId());
        intent.putExtra("provinceId", resumeDetail.getWorkProvinceId());

        // The work address is passed only when the province name is present; otherwise an empty
        // string is passed.
        if(Tools.isNotBlank(resumeDetail.getWorkProvinceName())){
            intent.putExtra("workAddress", resumeDetail.getWorkProvinceName()+resumeDetail.getWorkCityName());
        }else{
            intent.putExtra("workAddress", "");
        }

        intent.putExtra("jobName", resumeDetail.getWorkTypeName());
        intent.putExtra("interestedInCompany", resumeDetail.getInterestedInCompany());
        startActivityForResult(intent,ResumeJobEditActivity.EDIT_JOB_CODE);
    }

    /**
     * The confirmation dialog always appears, but the null check sits inside onSubmit, so
     * confirming with nothing loaded sends nothing. A 200 reply shows success and reloads the
     * resume, another code shows the server's message, and an unparsed reply shows nothing.
     */
    private void doResetResume(){
        DialogFactory.showConfirmDialog(this, "提示", "重置后所有简历信息将被清空", new ComfirmListener() {
            @Override
            public void onSubmit() {
                if(resumeDetail == null){
                    return;
                }
                String url = Urls.doResetUserResumeUrl(resumeDetail.getResumeId());
                Log.e("17doit.com", url);
                OkHttpUtils.get()
                        .url(url)
                        .tag(this)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.e("17doit.com", response);
                                CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                                if(commonResponse != null && commonResponse.getCode() == 200){
                                    showMsg("重置成功");
                                    initResumeInfo();
                                }else if(commonResponse != null){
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

    /**
     * Left empty: this screen reads no extras and takes its data from the application's user and
     * from the server.
     */
    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * This override and the lifecycle and key overrides below only call the superclass.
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

    /**
     * Opens SelectPhotoActivity, which returns under IMAGE_RESULT_CODE and starts the crop step.
     */
    private void showTakePhotoDialog() {
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        startActivityForResult(intent, IMAGE_RESULT_CODE);
    }

    /**
     * Results fall into three groups. The photo step and the crop step check RESULT_OK. Editor
     * returns reload whatever the result code. The place and job pickers act only on RESULT_OK and
     * then save.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case IMAGE_RESULT_CODE: {
                if (resultCode == RESULT_OK) {
                    // Only the first returned path is used; a null or empty result list does
                    // nothing.
                    List<String> result = Matisse.obtainPathResult(data);
                    if (result != null) {
                        if (result.size() > 0) {
                            // The crop output goes to a new file in the temp directory named by
                            // the current milliseconds, so each crop writes its own file.
                            String imgPath = FileUtil.getTempDir(this) + System.currentTimeMillis() + ".jpg";
                            Uri destinationUri = Uri.fromFile(new File(imgPath));
                            Uri uri = Uri.fromFile(new File(result.get(0)));

                            // The crop screen bars are tinted with colorPrimary and the crop is
                            // fixed at 1:1. start(this) returns here under UCrop.REQUEST_CROP.
                            UCrop.Options options = new UCrop.Options();
                            options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
                            options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
                            UCrop.of(uri, destinationUri)
                                    .withOptions(options)
                                    .withAspectRatio(1, 1)
                                    .start(this);
                        }
                    }
                }
                break;
            }
            case UCrop.REQUEST_CROP: {
                if (resultCode == RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        // 压缩
                        ImageUtil.compressImage(resultUri.getPath(), (file) -> {
                            showAvatar("file://" + file.getPath(),imgPhoto);
                            uploadImage(file.getPath());
                        });
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    final Throwable cropError = UCrop.getError(data);
                }
                break;
            }

            // The base-information, intention, certificate, education and work editors all reload
            // the whole resume on return.
            case ResumeBaseInfoEditActivity.EDIT_BASE_INFO_CODE:   // 编辑基本信息
                initResumeInfo();
                break;
            case ResumeJobEditActivity.EDIT_JOB_CODE:  //编辑求职意向
                initResumeInfo();
                break;
            case 7103:
                initResumeInfo();
                break;
            case 7104:
                initResumeInfo();
                break;
            case ResumeWorkEditActivity.WORK_EDIT_REQUEST_CODE:
                initResumeInfo();
                break;

            case 8386: //期望工作地点
                // The city and province ids default to 0 when the extras are missing. The label
                // joins province and city with a space, and the save then sends all four intention
                // values.
                if (RESULT_OK == resultCode){
                    cityId = data.getIntExtra("cityId", 0);
                    String cityName = data.getStringExtra("cityName");
                    provinceId = data.getIntExtra("provinceId", 0);
                    String provinceName = data.getStringExtra("provinceName");

                    etPlace.setText(provinceName + " " + cityName);
                    doUpdateResume();
                }
                break;

            case 7106:
                initResumeInfo();
                break;


            case 7107://选择工作
                // The picked job id becomes typeId and its name is shown in the position field
                // before the save.
                if (resultCode == RESULT_OK) {
                    typeId = data.getIntExtra("job_id",0);
                    jobName = data.getStringExtra("job_name");
                    etPosition.setText(jobName);
                    doUpdateResume();
                }
                break;
        }
    }

    /**
     * These fields hold the loaded resume's intention, and the pickers on this screen change them.
     * Each save sends all four, so a field not picked keeps the resume's value.
     */
    private int typeId;
    private String jobName;
    private int cityId;
    private int provinceId;
    private int salary;



    /**
     * Builds the update URL from the resume id with province, city, type and salary in fixed
     * positions, and every other position empty. On 200 it shows a message and reloads, which
     * replaces the picked labels with the server's text.
     */
    private void doUpdateResume(){
        // With no loaded resume, or no saved resume meaning an id of 0, nothing is sent.
        if(resumeDetail == null || resumeDetail.getResumeId() == 0){
            return;
        }

        String url = Urls.doUpdateUserResumeUrl(
                "" + resumeDetail.getResumeId(),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "" + provinceId,
                "" + cityId,
                "" + typeId,
                "" + salary,
                "",
                ""
        );
        Log.e("17doit.com", "update resume request");
        OkHttpUtils.get()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);
                        CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                        if(commonResponse!=null&&commonResponse.getCode()==200){
                            showMsg("保存成功");
                            initResumeInfo();
                        }else if(commonResponse!=null){
                            showMsg(commonResponse.getMsg());
                        }
                    }
                });

    }




    /**
     * Posts the file as the multipart part "photo", named head.jpg, along with the user's token.
     * The progress indicator is hidden on every outcome: an error, an unparsed reply, a 200 or any
     * other code.
     */
    private void uploadImage(String filePath) {
        showProgress();
        String url = Urls.getUploadResumePhotoUrl();
        OkHttpUtils
                .post()
                .addFile("photo", "head.jpg", new File(filePath))
                .addParams("token", userBean.getToken())
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("uploadImage", e.toString());
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        UploadRecruitPhotoResponse uploadRecruitPhotoResponse = parseJson(response, UploadRecruitPhotoResponse.class);
                        if(uploadRecruitPhotoResponse == null){
                            hideProgress();
                            return;
                        }
                        // On success only the in-memory photo path in resumeDetail is updated, and
                        // no reload follows. The avatar already shows the local file.
                        if(uploadRecruitPhotoResponse.getCode() == 200) {
                            if(resumeDetail != null){
                                resumeDetail.setPhoto(uploadRecruitPhotoResponse.getData().getPhoto());
                            }
                            showMsg("修改成功");
                        }else {
                            showMsg(uploadRecruitPhotoResponse.getMsg());
                        }
                        hideProgress();
                    }
                });


    }

}
