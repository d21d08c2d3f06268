/*
 * Runs the second step of the form, which collects a name, a birthday and a sex and then opens
 * ResumeViewActivity. The resume id arrives as a string extra in handleIntent. The birthday comes
 * from a NeuEduDatePicker and the sex from a DialogFactory dialog, and each one stores its value
 * and clears isSave. doUpdateResume sends these values, together with provinceId and exp, as an
 * HTTP GET once paramterWatch accepts them, and finishes with RESULT_OK on code 200. tvUpload
 * opens PDfListActivity for the same resume id.
 */
package com.velvinor.neuedu.activities.recruit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.jobwanted.PDfListActivity;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduDatePicker;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.utils.Tools;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.Call;

public class ResumeIntentionNewNextActivity extends BaseActivity {

    private int resumeId;

    private int salary;
    public static final int EDIT_BASE_INFO_CODE = 7101;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_button)
    TextView tv_right_button;
    @BindView(R.id.et_birth)
    TextView etBirth;
    @BindView(R.id.et_next_name)
    EditText etNextName;
    @BindView(R.id.btn_new_next)
    Button btnNewNext;
    @BindView(R.id.tx_sex)
    TextView tx_sex;
    @BindView(R.id.tv_upload)
    TextView tvUpload;

    private String workAddress;
    private String jobName;

    private String interestedInCompany;
    /**
     * Becomes false after an edit, and true only when the server answers with code 200.
     */
    private boolean isSave;
    private String realName;
    private String phone;
    private String email;

    /**
     * exp and gender start at 0, and gender 0 means no sex has been picked yet, which
     * paramterWatch rejects.
     */
    private int exp;
    private int gender;
    /**
     * doUpdateResume sends provinceId, while cityId appears only in paramterWatch's log line.
     */
    private int provinceId = 0;
    private String birthDay;
    private String address;
    private int typeId;
    private int cityId = 0;


    public ResumeIntentionNewNextActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_intenation_next);
        ButterKnife.bind(this);
        initView();

    }

    @OnClick({R.id.et_birth, R.id.btn_new_next, R.id.tx_sex, R.id.et_next_name})
    public void onClick(View view) {
        InputMethodManager imm;
        switch (view.getId()) {
            case R.id.btn_new_next:
                // The request starts and ResumeViewActivity opens with isView 1 straight away,
                // without waiting for the reply.
                doUpdateResume();
                Intent intent = new Intent();
                intent.setClass(this, ResumeViewActivity.class);
                intent.putExtra("isView",1);
                startActivity(intent);
                break;
            case R.id.et_birth:
                // The soft keyboard is hidden before the picker opens. peekDecorView can return
                // null when the window has no decor yet, and then this step is skipped.
                imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                View localView = this.getWindow().peekDecorView();
                if (null != localView) {
                    imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
                }
                selectBirthday();
                break;
            case R.id.tx_sex:
                doSexSalary();
                break;
                default:
        }

    }

    @Override
    protected void handleIntent(Intent intent) {
        // The extra is a string, so a missing or non-numeric value makes Integer.parseInt throw.
        // ResumeIntentionNewActivity passes "0", which makes doUpdateResume return before any
        // request.
        resumeId = Integer.parseInt(intent.getStringExtra("resumeId"));


    }


    private void selectBirthday() {
        // maxYear is read before the calendar is moved. The picker then opens on day 1 of the
        // current month and allows years from 1970 through the current year.
        final Calendar calendar = Calendar.getInstance();
        int maxYear = calendar.get(Calendar.YEAR);
        calendar.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1);
        new NeuEduDatePicker(this)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setDate(calendar)
                .setRange(1970, maxYear)
                .setOnDateSelected(date -> {
                    // The date is stored as yyyy-MM-dd text, which doUpdateResume sends as
                    // birthdate.
                    birthDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                    etBirth.setText(birthDay);
                    isSave = false;
                    paramterWatch();
                })
                .show();
    }

    private void initView() {
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ResumeIntentionNewNextActivity.this, PDfListActivity.class);
                // resumeId is passed on as a string, the same form in which this activity receives
                // it.
                intent.putExtra("resumeId",String.valueOf(resumeId));
                ResumeIntentionNewNextActivity.this.startActivity(intent);
            }
        });

        tvTitle.setText("求职意向");
        tv_right_button.setVisibility(View.GONE);

        if (etBirth != null && etNextName != null) {
            // Once binding has run both fields are non-null, so the button starts enabled, and
            // paramterWatch guards the request instead.
            btnNewNext.setEnabled(true);
        }
    }

    /**
     * True only when all of these hold: name from the text field is non-blank and at most 30
     * characters, and gender and birthDay are set.
     */
    private boolean paramterWatch() {
        Log.e("check", Tools.isNotBlank(realName) + "/" + Tools.isNotBlank(phone) + "/" + Tools.isNotBlank(email)
                + "/" + cityId + "/" + exp + "/" + Tools.isNotBlank(birthDay) + "/" + gender + "/" + RegexUtils.isEmail(email) + "/" + Tools.isMobile(phone) + "/");
        // Example: a 31-character name, a blank birthDay or gender 0 each give false, and
        // doUpdateResume then sends nothing.
        String name = etNextName.getText().toString();
        if (Tools.isNotBlank(name) && name.length() <= 30
                && Tools.isNotBlank(birthDay) && gender != 0) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8386:
                if (resultCode == RESULT_OK) {
                    // These values are read only on RESULT_OK. A missing provinceId reads as 0,
                    // which doUpdateResume sends as "0".
                    cityId = data.getIntExtra("cityId", 0);
                    String cityName = data.getStringExtra("cityName");
                    provinceId = data.getIntExtra("provinceId", 0);
                    String provinceName = data.getStringExtra("provinceName");
                    paramterWatch();
                    isSave = false;
                }
                break;

        }


    }

    private void doSexSalary() {
       
        // The chosen index is stored one-based in gender, which doUpdateResume sends: the first
        // item gives 1 ("男") and the second gives 2.
        DialogFactory.showSexDialog(ResumeIntentionNewNextActivity.this, false, tx_sex.getText().toString(), (dialog, view, salary, sequence) -> {
            ResumeIntentionNewNextActivity.this.gender = salary + 1;
            tx_sex.setText(sequence);
            paramterWatch();
            isSave = false;
            return true;
        });
    }

    private void showSalary() {
        // etNextName itself becomes the dialog's content, and typing in it is capped at 50
        // characters.
        etNextName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("个性点的签名").setIcon(android.R.drawable.ic_dialog_info).setView(etNextName)
                .setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String sign = etNextName.getText().toString();
                // Empty text shows a toast and leaves the field unchanged, while other text is
                // written back to the same field.
                if (sign == null || sign.isEmpty()) {
                    Toast.makeText(ResumeIntentionNewNextActivity.this, "签名为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                ResumeIntentionNewNextActivity.this.etNextName.setText(sign);
            }
        }).show();
    }

    private void doUpdateResume() {
        // No request is sent without a resume id, or before the name, birthday and sex pass
        // paramterWatch.
        if (resumeId == 0) {
            return;
        }
        if (!paramterWatch()) {
            return;
        }
        
        String id = resumeId + "";
        // The name is taken from the text field, the same one paramterWatch checks.
        String name = etNextName.getText().toString();
        String gender = this.gender + "";
        String birthdate = birthDay;
        String start30 = "";
        // workoftime is exp as text, so it is "0" while exp holds its default.
        String workoftime = exp + "";
        String phone = "";
        String emali = "";
        String edu = "";
        String exps = "";
        String provinceId = this.provinceId + "";
        String type = "";
        String salary = "";
        String interestedInCompanyParam = "";
        String skill = "";

        // Argument positions follow the server URL builder's parameter order
        String url = Urls.doUpdateUserResumeUrl(id, start30, provinceId, birthdate, gender, name, phone, emali,
                workoftime, edu, exps, type, salary, interestedInCompanyParam, skill);
        Log.e("17doit.com", "update resume request");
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
                        CommonResponse obj = parseJson(response, CommonResponse.class);
                        // Only code 200 sets RESULT_OK, marks the form saved and finishes. Any
                        // other code shows the server's msg, and a null parse result shows
                        // nothing.
                        if (obj != null && obj.getCode() == 200) {
                            showMsg("保存成功");
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            isSave = true;
                            finish();
                        } else if (obj != null) {
                            showMsg(obj.getMsg());
                        }
                    }
                });

    }
}
