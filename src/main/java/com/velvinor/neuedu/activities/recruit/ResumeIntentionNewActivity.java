/*
 * Runs the first step of a job-intention form, where the user picks a work area, a job type, a
 * salary and an identity, and btnNew goes on to the second step. Area and job type come back
 * through onActivityResult under request codes 8386 and 7107, and salary and identity come back
 * through DialogFactory callbacks. Each change calls paramterWatch, which enables btnNew only when
 * both cityId and typeId are nonzero, and clears isSave. doUpdateResume sends the gathered ids as
 * an HTTP GET through OkHttpUtils and closes the screen with RESULT_OK on code 200, but does
 * nothing while resumeId is 0.
 */
package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.mine.SelectAreaActivity;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ResumeIntentionNewActivity extends BaseActivity {
    public static final int EDIT_JOB_CODE = 7102;

    private String workAddress;
    private String jobName;
    /**
     * 0 means there is no resume to update, which makes doUpdateResume return before building any
     * request.
     */
    private int resumeId;
    private int salary=0;
    private int typeId=0;
    private String interestedInCompany;
    private int cityId=0;
    private String url;
    private int provinceId=0;
    /**
     * Becomes false after any edit, and true again as soon as the update request gets a reply of
     * any kind.
     */
    private boolean isSave;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_button)
    TextView tv_right_button;
    @BindView(R.id.sw_recommond2)
    Switch swRecommond2;
    @BindView(R.id.et_position)
    TextView etPosition;
    @BindView(R.id.et_salary)
    TextView etSalary;
    @BindView(R.id.et_place)
    TextView etPlace;
    @BindView(R.id.btn_new)
    Button btnNew;
    @BindView(R.id.tx_identity)
    TextView tx_identity;

    public ResumeIntentionNewActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_intenation);
        // Binding must follow setContentView and precede initView, since initView reads the bound
        // views.
        ButterKnife.bind(this);
        initView();

    }

    @OnClick({R.id.btn_new, R.id.et_place, R.id.et_salary, R.id.tx_identity, R.id.et_position})
    public void onClick(View view) {
        switch (view.getId()) {
            // The update is started and the next step opens at once, without waiting for the
            // reply. The next step receives resumeId as the string "0", which it parses back to an
            // int.
            case R.id.btn_new:
                doUpdateResume();
                Intent intent=new Intent();
                intent.setClass(this,ResumeIntentionNewNextActivity.class);
                intent.putExtra("resumeId",String.valueOf(0));
                startActivityForResult(intent, ResumeIntentionNewNextActivity.EDIT_BASE_INFO_CODE);
                break;
            case R.id.et_place:
                // onActivityResult matches 8386 to read the picked city and province.
                startActivityForResult(new Intent(this, SelectAreaActivity.class), 8386);
                break;
            case R.id.et_salary:
                doSelectSalary();
                break;
            case R.id.tx_identity:
                doSexSalary();
                break;
            case R.id.et_position:
                gotoJobEdit();
                Intent intent1 = new Intent(this, SelectJobTypeActivity.class);
                // onActivityResult matches 7107 to read job_id and job_name.
                startActivityForResult(intent1, 7107);
                break;
        }
    }


    @Override
    protected void handleIntent(Intent intent) {
        // Int extras that are absent read as 0, which for cityId and typeId is the "not chosen"
        // value paramterWatch tests.
        resumeId = intent.getIntExtra("resumeId", 0);
        salary=intent.getIntExtra("salary",0);
        typeId= intent.getIntExtra("typeId",0);
        workAddress = intent.getStringExtra("workAddress");
        jobName = intent.getStringExtra("jobName");
        interestedInCompany=intent.getStringExtra("interestedInCompany");
        cityId=intent.getIntExtra("cityId",0);


    }

    private void initView() {
        tvTitle.setText("求职意向");
        tv_right_button.setVisibility(View.GONE);
        // The switch starts on and isSave starts true, so a fresh screen counts as having nothing
        // unsaved.
        swRecommond2.setChecked(true);
        isSave = true;
        Log.e("check", tvTitle + "/" + etPosition + "/" + etSalary + "/" + etPlace);
        // Once binding has run these fields are non-null, so this enables btnNew, but
        // paramterWatch on the next line sets the final state from cityId and typeId.
        if (etPlace != null && etSalary != null && etPosition != null) {
            btnNew.setEnabled(true);
        }
        paramterWatch();


    }

    private boolean paramterWatch() {
        // Example: cityId 5 with typeId 0 disables btnNew and returns false, while both nonzero
        // enable it and return true. doUpdateResume reuses the result as its guard.
        if (cityId != 0&& typeId != 0) {
            btnNew.setEnabled(true);
            return true;
        } else {
            btnNew.setEnabled(false);
            return false;
        }
    }


    private void gotoJobEdit() {
    }

    private void doSelectSalary() {

        // The current label text is passed in, and the callback gets the numeric salary, kept for
        // doUpdateResume, plus its display text for the label.
        DialogFactory.showSalaryDialog(ResumeIntentionNewActivity.this, etSalary.getText().toString(), (dialog, view, salary, sequence) -> {
            ResumeIntentionNewActivity.this.salary = salary;
            etSalary.setText(sequence);
            paramterWatch();
            isSave = false;
            return true;
        });
    }

    private void doSexSalary() {


        // Only the chosen text is shown; the salary that doUpdateResume sends is left to the salary
        // dialog.
        DialogFactory.showIdentityDialog(ResumeIntentionNewActivity.this, tx_identity.getText().toString(), (dialog, view, salary, sequence) -> {
            tx_identity.setText(sequence);
            paramterWatch();
            isSave = false;
            return true;
        });
    }

    private void doUpdateResume() {
        // No request goes out without a resume id, or before both a city and a job type are
        // chosen.
        if (resumeId == 0) {
            return;
        }
        if (!paramterWatch()) {
            return;
        }


        // Values this screen does not collect go as empty strings, and the ids go as decimal text,
        // so cityId 5 becomes "5". The locals shadow the fields of the same name.
        String id = resumeId + "";
        String name ="";
        String gender ="";
        String birthdate = "";
        String start30 = "";
        String workoftime = "";
        String phone ="";
        String emali = "";
        String edu ="";
        String provinceId = this.provinceId + "";
        String cityId = this.cityId + "";
        String type = this.typeId + "";
        String salary = this.salary + "";
        // A null interestedInCompany becomes an empty string, so no null reaches the URL builder.
        String interestedInCompanyParam = interestedInCompany == null ? "" : interestedInCompany;
        String skill = "";

        String url = Urls.doUpdateUserResumeUrl(id, name, gender, birthdate, start30, workoftime, phone, emali, edu,
                provinceId, cityId, type, salary, interestedInCompanyParam, skill);
        Log.e("17doit.com", "update resume request");
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("17doit.com", "update resume failed", e);
                        showMsg("保存失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // isSave is reset for any reply, before its code is checked.
                        isSave = true;
                        Log.e("17doit.com", response);
                        CommonResponse obj = parseJson(response, CommonResponse.class);
                        // Only code 200 returns RESULT_OK and closes the screen. Any other code
                        // shows the server's msg, and a null parse result shows nothing.
                        if (obj != null && obj.getCode() == 200) {
                            showMsg("保存成功");
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (obj != null) {
                            showMsg(obj.getMsg());
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8386:
                if (resultCode == RESULT_OK) {
                    // data is read only on RESULT_OK, so a cancelled picker keeps the old ids and
                    // label.
                    cityId = data.getIntExtra("cityId", 0);
                    String cityName = data.getStringExtra("cityName");
                    provinceId = data.getIntExtra("provinceId", 0);
                    String provinceName = data.getStringExtra("provinceName");
                    // The label joins the province and city names with one space.
                    etPlace.setText(provinceName + " " + cityName);
                    // When resumeId is nonzero and a job type is already chosen, picking an area
                    // sends an update at once. Otherwise doUpdateResume returns without a request.
                    doUpdateResume();
                    paramterWatch();
                    isSave = false;
                }
                break;
            case 7107:
                if (resultCode == RESULT_OK) {
                    // A missing job_id reads as 0, which keeps btnNew disabled.
                    typeId =data.getIntExtra("job_id",0);
                    jobName = data.getStringExtra("job_name");
                    etPosition.setText(jobName);
                    paramterWatch();
                    isSave = false;
                }
                break;

        }
    }
}
