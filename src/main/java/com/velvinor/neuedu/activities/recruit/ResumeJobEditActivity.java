/*
 * Edits the job-intention part of a resume. It takes the resume id, salary, job type, address,
 * company and area ids from the launching intent and shows them. The user can change each value
 * through a picker screen, a salary list dialog or a text dialog, and the whole set is then sent
 * to the server as one GET request. Every change runs paramterWatch, which enables the save button
 * only when a city, a job type and a non-blank company are set, and clears isSave so that leaving
 * asks for confirmation first. A response with code 200 returns RESULT_OK and closes the screen.
 */
package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.mine.SelectAreaActivity;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.listener.ComfirmListener;
import com.velvinor.neuedu.utils.Tools;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ResumeJobEditActivity extends BaseActivity {

    public static final int EDIT_JOB_CODE = 7102;

    @BindView(R.id.tv_work_address)
    TextView tvWorkAddress;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.tv_interested_in_company)
    TextView tvInterestedInCompany;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_save_resume)
    Button btnSaveResume;

    /**
     * Selection state filled from the intent and from the pickers. An id of zero means nothing is
     * chosen, and paramterWatch treats a zero cityId or typeId as an incomplete form.
     */
    private int cityId;
    private int provinceId;
    private int typeId;
    private int salary;
    private int resumeId;
    private String workAddress;
    private String jobName;
    private String interestedInCompany;
    /**
     * True while the shown values have no pending edits. Each edit sets it false and any server
     * response sets it true; both back handlers read it to decide whether to ask before leaving.
     */
    private boolean isSave;

    /**
     * The two button labels passed to the unsaved-changes confirmation dialog built by
     * DialogFactory.
     */
    String[] buttonTexts = new String[]{"确认返回", "保存并返回"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_job_edit);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Fills the views from the fields, then runs paramterWatch so the save button starts in a
     * state that matches the loaded data. isSave starts true because nothing has been edited yet.
     */
    private void initView() {
        tvTitle.setText("求职意向");
        isSave = true;
        Log.e("check",tvTitle+"/"+tvSalary+"/"+tvWorkAddress+"/"+tvJobName+"/"+tvInterestedInCompany);
        tvSalary.setText(Tools.getSalaryString(salary));
        tvWorkAddress.setText(workAddress);
        tvJobName.setText(jobName);
        tvInterestedInCompany.setText(interestedInCompany);
        paramterWatch();
    }

    @Override
    protected void handleIntent(Intent intent) {
        resumeId = intent.getIntExtra("resumeId", 0);
        salary = intent.getIntExtra("salary", 0);
        typeId = intent.getIntExtra("typeId", 0);
        workAddress = intent.getStringExtra("workAddress");
        jobName = intent.getStringExtra("jobName");
        interestedInCompany = intent.getStringExtra("interestedInCompany");
        cityId = intent.getIntExtra("cityId", 0);
        provinceId = intent.getIntExtra("provinceId", 0);
    }

    /**
     * Returns whether the form can be saved and mirrors that in the save button. Only cityId,
     * typeId and the company are checked, so a salary of 0 or a provinceId of 0 still passes. For
     * example, cityId 12, typeId 3 and a blank company give false and a disabled button.
     */
    private boolean paramterWatch() {
        if (cityId != 0 &&
                typeId != 0 &&
                Tools.isNotBlank(interestedInCompany)) {
            btnSaveResume.setEnabled(true);
            return true;
        } else {
            btnSaveResume.setEnabled(false);
            return false;
        }
    }

    /**
     * Single dispatcher for every clickable view that the binding class wires up. The two picker
     * screens are started with request codes 7107 and 8386, and onActivityResult matches those
     * same codes.
     */
    @OnClick({R.id.btn_back, R.id.tv_right_button, R.id.ll_job_msg, R.id.ll_salary_msg,
            R.id.ll_work_address, R.id.ll_interested_in_company, R.id.btn_save_resume})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // With unsaved edits, a dialog asks first. Its cancel callback leaves without
                // saving, and its submit callback tries to save; the screen then closes only if
                // the server returns code 200.
                if(!isSave){
                    DialogFactory.showResumeConfirmDialog(ResumeJobEditActivity.this,"信息未保存","点击确认返回当前信息不会保存", buttonTexts, new ComfirmListener() {
                        @Override
                        public void onCancel() {
                            finish();
                        }

                        @Override
                        public void onSubmit() {
                            doUpdateResume();
                        }
                    });
                }else {
                    finish();
                }
                break;
            case R.id.tv_right_button:
                // Clears the form and marks the cleared state as an unsaved change.
                resetInfo();
                isSave = false;
                break;
            case R.id.ll_job_msg:
                startActivityForResult(new Intent(ResumeJobEditActivity.this, SelectJobTypeActivity.class), 7107);
                break;
            case R.id.ll_salary_msg:
                doSelectSalary();
                break;
            case R.id.ll_work_address:
                startActivityForResult(new Intent(ResumeJobEditActivity.this, SelectAreaActivity.class), 8386);
                break;
            case R.id.ll_interested_in_company:
                updateCompany();
                break;
            case R.id.btn_save_resume:
                doUpdateResume();
                break;
        }
    }

    /**
     * Shows a text dialog filled with the current company. Confirming stores the text, updates the
     * label and rechecks the form. Input longer than 100 characters shows a message and returns
     * without storing anything.
     */
    private void updateCompany() {
        final EditText editText = new EditText(this);
        // 将原先值填充到输入框
        editText.setText(interestedInCompany);
        // The cursor is moved to the end only when there is existing text.
        if (Tools.isNotBlank(interestedInCompany))
        editText.setSelection(interestedInCompany.length());
        editText.requestFocus();

        AlertDialog.Builder inputDialog = new AlertDialog.Builder(this);
        inputDialog.setTitle("输入感兴趣的公司").setView(editText)
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                });
        inputDialog.setPositiveButton("确定",
                (dialog, which) -> {
                    String inputText = editText.getText().toString();
                    if (inputText.length() > 100) {
                        showMsg("名字过长");
                        return;
                    }
                    interestedInCompany = inputText;
                    tvInterestedInCompany.setText(inputText);
                    dialog.dismiss();
                    paramterWatch();
                    isSave = false;
                });
        inputDialog.show();
    }

    /**
     * Opens the salary list, preselected by the current label. The chosen position index itself
     * becomes the salary value sent to the server, and returning true accepts the choice.
     */
    private void doSelectSalary() {
        DialogFactory.showSalaryDialog(ResumeJobEditActivity.this, tvSalary.getText().toString(), new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                salary = which;
                tvSalary.setText(text);
                paramterWatch();
                isSave = false;
                return true;
            }
        });
    }

    /**
     * Does nothing when no resume id arrived or the form is incomplete. Only the province, city,
     * type, salary and company slots of the URL builder are filled, and every other slot is passed
     * empty. On a transport error nothing happens: the screen stays open and isSave keeps its
     * value.
     */
    private void doUpdateResume() {
        if (resumeId == 0)
            return;
        if (!paramterWatch()) {
            return;
        }
        String url = Urls.doUpdateUserResumeUrl("" + resumeId, "", "", "", "", "", "", "", "", provinceId + "", cityId + "", typeId + "", salary + "", interestedInCompany == null ? "" : interestedInCompany, "");
        Log.e("resume.example","update resume request");
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback(){

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any received response marks the form as saved. Only code 200 shows the
                        // success message, returns RESULT_OK and closes the screen. Other codes
                        // show the server's message, and a response that does not parse shows
                        // nothing.
                        isSave = true;
                        Log.e("resume.example",response);
                        CommonResponse commonResponse = parseJson(response,CommonResponse.class);
                        if(commonResponse!=null&&commonResponse.getCode()==200){
                            showMsg("保存成功");
                            Intent intent = new Intent();
                            setResult(RESULT_OK,intent);
                            finish();
                        }else if (commonResponse != null) {
                            showMsg(commonResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Clears both the labels and the backing fields, then rechecks the form. typeId is not reset,
     * so after a reset the form fails paramterWatch because of cityId and the company alone.
     */
    private void resetInfo(){
        tvInterestedInCompany.setText("");
        tvJobName.setText("");
        tvWorkAddress.setText("");
        tvSalary.setText(Tools.getSalaryString(0));
        interestedInCompany="";
        jobName="";
        workAddress="";
        salary=0;
        cityId=0;
        provinceId=0;
        paramterWatch();
    }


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
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(!isSave){
                DialogFactory.showResumeConfirmDialog(ResumeJobEditActivity.this,"信息未保存","点击确认返回当前信息不会保存", buttonTexts, new ComfirmListener() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onSubmit() {
                        doUpdateResume();
                    }
                });
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7107:
                if (resultCode == RESULT_OK) {
                    typeId = data.getIntExtra("job_id", 0);
                    jobName = data.getStringExtra("job_name");
                    tvJobName.setText(jobName);
                    paramterWatch();
                    isSave = false;
                }
                break;
            case 8386:
                if (resultCode == RESULT_OK) {
                    cityId = data.getIntExtra("cityId", 0);
                    String cityName = data.getStringExtra("cityName");
                    provinceId = data.getIntExtra("provinceId", 0);
                    String provinceName = data.getStringExtra("provinceName");
                    tvWorkAddress.setText(provinceName + " " + cityName);
                    paramterWatch();
                    isSave = false;
                }
                break;
        }
    }


}
