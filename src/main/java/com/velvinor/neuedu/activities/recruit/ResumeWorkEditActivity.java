/*
 * Lets the user create or edit one work-experience entry of a resume: a company, a job title, a
 * duty text, and a start and end month. handleIntent copies the entry from the launching Intent
 * into fields, and initView shows those values and attaches text watchers. Every edit or picked
 * month updates the fields, recomputes the save button's state through paramterWatch and marks the
 * form unsaved. Saving posts the fields as a multipart form and, on a 200 code, returns RESULT_OK
 * and finishes; deleting either clears the form locally or calls the delete endpoint. Both back
 * paths ask for confirmation while isSave is false.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduDatePicker;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.listener.ComfirmListener;
import com.velvinor.neuedu.utils.MyEditText;
import com.velvinor.neuedu.utils.Tools;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ResumeWorkEditActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_job_name)
    EditText etJobName;
    @BindView(R.id.et_job_duty)
    MyEditText etJobDuty;
    @BindView(R.id.tv_job_name_toast)
    TextView tvJobToast;
    @BindView(R.id.tv_company_name_toast)
    TextView tvCompanyToast;
    @BindView(R.id.tv_duty_limit)
    TextView tvDutyLimit;
    @BindView(R.id.btn_save_resume)
    Button btnSaveResume;

    /**
     * Resume the entry belongs to; read from the Intent with 0 as the default and sent on every
     * save.
     */
    private int resumeId;
    /**
     * Server id of the entry; 0 means it has no saved record, so save sends an empty historyId and
     * delete only clears the form.
     */
    private int historyId;
    /**
     * Start and end month as yyyy-MM strings, kept in step with the two time TextViews; both must
     * be non-blank before save is enabled.
     */
    private String startTime;
    private String endTime;
    /**
     * Trimmed copies of the three text inputs, refreshed by their watchers on every change;
     * paramterWatch checks these fields, not the views, and save sends them.
     */
    private String companyName;
    private String jobName;
    private String jobDuty;
    private boolean isSave; // 是否已保存 用于监听返回

    /**
     * Button labels for the unsaved-changes dialog that both the back button and the hardware back
     * key show.
     */
    String[] buttonTexts = new String[]{"确认返回", "保存并返回"};

    public static final int WORK_EDIT_REQUEST_CODE = 7105;



    /**
     * Parsed forms of startTime and endTime, used only as bounds for the month picker so the start
     * month cannot pass the end month or the reverse.
     */
    private Date startDate,endDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_work_info_edit);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("工作经历");
        // Starts as saved; the watchers are attached only after the fields are filled below, so
        // loading the Intent values does not flip it to false.
        isSave = true;

        tvStartTime.setText(startTime);
        // A month that fails to parse leaves startDate or endDate null, which only removes that
        // bound from the picker.
        SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM");
        if (Tools.isNotBlank(startTime)) {
            try {
                startDate=dateFormat.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (Tools.isNotBlank(endTime)) {
            try {
                endDate=dateFormat.parse(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        tvEndTime.setText(endTime);
        etCompanyName.setText(companyName);
        etJobName.setText(jobName);
        etJobDuty.setText(jobDuty);
        // The counter reflects the passed-in duty length, so a 120-character duty shows 120/1500.
        if (etJobDuty != null && Tools.isNotBlank(jobDuty)) {
            tvDutyLimit.setText(jobDuty.length() + "/1500");
        } else {
            tvDutyLimit.setText("0/1500");
        }

        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validation works on the trimmed text, so a name made only of spaces counts as
                // blank and shows the prompt.
                companyName = etCompanyName.getText().toString().trim();
                if (Tools.isBlank(companyName)) {
                    tvCompanyToast.setVisibility(View.VISIBLE);
                    tvCompanyToast.setText("请输入公司名称");
                } else if (companyName.length() > 30) {
                    tvCompanyToast.setVisibility(View.VISIBLE);
                    tvCompanyToast.setText("公司名称过长");
                } else {
                    tvCompanyToast.setVisibility(View.GONE);
                }
                // Every keystroke re-evaluates the save button and marks the form unsaved, even if
                // the text ends up as it was.
                paramterWatch();
                isSave = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etJobName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jobName = etJobName.getText().toString().trim();
                if (Tools.isBlank(jobName)) {
                    tvJobToast.setVisibility(View.VISIBLE);
                    tvJobToast.setText("请输入职位名称");
                } else if (jobName.length() > 30) {
                    tvJobToast.setVisibility(View.VISIBLE);
                    tvJobToast.setText("职位名称过长");
                } else {
                    tvJobToast.setVisibility(View.GONE);
                }
                paramterWatch();
                isSave = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etJobDuty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length, so leading and trailing spaces don't count
                // toward the 1500 limit.
                jobDuty = etJobDuty.getText().toString().trim();
                tvDutyLimit.setText(jobDuty.length() + "/1500");
                paramterWatch();
                isSave = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sets the button's first state from the Intent values; an entry missing any field opens
        // with save disabled.
        paramterWatch();
    }

    @Override
    protected void handleIntent(Intent intent) {
        resumeId = intent.getIntExtra("resumeId", 0);
        historyId = intent.getIntExtra("historyId", 0);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        companyName = intent.getStringExtra("companyName");
        jobName = intent.getStringExtra("jobName");
        jobDuty = intent.getStringExtra("jobDuty");
    }

    /**
     * Returns true and enables save only when all five values are non-blank, both names are at
     * most 30 characters and the duty is at most 1500. For example, a 31-character company name
     * makes it return false and disables the button. doSaveResumeWorkHistory uses the same result
     * as its guard.
     */
    private boolean paramterWatch() {
        if (Tools.isNotBlank(companyName) && Tools.isNotBlank(jobName) && Tools.isNotBlank(jobDuty)
                && Tools.isNotBlank(startTime) && Tools.isNotBlank(endTime)
                && jobDuty.length() <= 1500 && companyName.length() <= 30 && jobName.length() <= 30) {
            btnSaveResume.setEnabled(true);
            return true;
        } else {
            btnSaveResume.setEnabled(false);
            return false;
        }
    }

    @OnClick({R.id.btn_save_resume, R.id.btn_back, R.id.tv_end_time, R.id.tv_start_time, R.id.tv_right_button})
    public void onClick(View view) {
        // Type 1 picks the start month and type 2 the end month.
        switch (view.getId()) {
            case R.id.tv_right_button:
                doDeleteItem();
                break;
            case R.id.btn_save_resume:
                doSaveResumeWorkHistory();
                break;
            case R.id.tv_start_time:
                selectTime(1);
                break;
            case R.id.tv_end_time:
                selectTime(2);
                break;
            case R.id.btn_back:
                // With unsaved edits, the dialog's submit path saves and finishes only if the save
                // succeeds, while its cancel path leaves without saving.
                if (!isSave) {

                    DialogFactory.showResumeConfirmDialog(ResumeWorkEditActivity.this, "信息未保存", "点击确认返回当前信息不会保存", buttonTexts, new ComfirmListener() {

                        @Override
                        public void onSubmit() {
                            doSaveResumeWorkHistory();
                        }

                        @Override
                        public void onCancel() {

                            finish();
                        }
                    });
                } else {
                    finish();
                }
                break;
        }
    }

    private void selectTime(int type) {
        // The picker opens on the first day of the current month.
        Calendar now = Calendar.getInstance();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        Calendar rangeEnd = null,rangeStart=null;

        // Picking the start caps the range at the chosen end month, and picking the end sets its
        // floor at the chosen start month. The other bound stays null, which leaves that side
        // open.
        if (type==1){
            if (endDate!=null){
                rangeEnd=Calendar.getInstance();
                rangeEnd.setTime(endDate);
            }
        }else {
            if (startDate!=null){
                rangeStart=Calendar.getInstance();
                rangeStart.setTime(startDate);
            }
        }
        now.set(year, month, 1);

        new NeuEduDatePicker(this)
                .setType(TimePickerView.Type.YEAR_MONTH)
                .setDate(now)
                .setRangDate(rangeStart,rangeEnd)
                .setOnDateSelected(startDate -> {

                    // The lambda parameter shadows the field but holds whichever month was picked.
                    // It is stored both as a yyyy-MM string and as a Date, so the next picker uses
                    // the new bound.
                    if (type == 1) {
                        startTime = TimeUtils.date2String(startDate, new SimpleDateFormat("yyyy-MM"));
                        tvStartTime.setText(startTime);
                        this.startDate=startDate;
                    } else {
                        endTime = TimeUtils.date2String(startDate, new SimpleDateFormat("yyyy-MM"));
                        tvEndTime.setText(endTime);
                        this.endDate=startDate;
                    }
                    paramterWatch();
                    isSave = false;
                })
                .show();
    }

    private void doSaveResumeWorkHistory() {
        // Rechecks validity because the back dialog can call this while the button is disabled.
        if (!paramterWatch()) return;
        // Disabled while the request is in flight so repeated taps don't send duplicate saves; the
        // callbacks re-enable it on network failure, on a non-200 code and on unparsable JSON.
        btnSaveResume.setEnabled(false);
        // The same values go both to the URL builder and into the form body, and historyId 0
        // becomes an empty string in both.
        String url=Urls.doSaveResumeWorkUrl(resumeId,(historyId==0)?"":historyId+"",startTime,endTime,companyName,jobName,jobDuty);
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM) //表单类型
                .addFormDataPart("resumeId", String.valueOf(resumeId))
                .addFormDataPart("historyId", (historyId == 0) ? "" : historyId + "")
                .addFormDataPart("endTime", endTime)
                .addFormDataPart("startTime", startTime)
                .addFormDataPart("companyName", companyName)
                .addFormDataPart("jobName", jobName)
                .addFormDataPart("jobDuty", jobDuty).build();
        // A new client for each save, with 60-second connect and read timeouts.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)//设置连接超时时间
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)//设置读取超时时间
                .build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        Call call = client.newCall(request);
        //异步执行
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure shows no message; it only makes save tappable again.
                runOnUiThread(() -> btnSaveResume.setEnabled(true));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String res = response.body().string();
                // This callback runs on an OkHttp worker thread, so the message, the button and
                // finish are posted to the main thread.
                runOnUiThread(() -> {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(res);
                        // getString also turns a numeric code into text, so both 200 and "200"
                        // match, and any other code counts as failure.
                        if ("200".equals(json.getString("code"))) {
                            showMsg("保存成功");
                            btnSaveResume.setEnabled(true);
                            Intent returnIntent = new Intent();
                            // RESULT_OK tells the caller the entry changed; isSave is set so that
                            // no further prompt appears.
                            setResult(RESULT_OK, returnIntent);
                            isSave = true;
                            finish();
                        } else {
                            showMsg("保存失败");
                            btnSaveResume.setEnabled(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        btnSaveResume.setEnabled(true);
                    }
                });
            }
        });
    }

    private void doDeleteItem() {
        // An entry that was never saved has nothing on the server, so delete empties the form and
        // the stored values. Clearing the texts fires the watchers, which show the blank prompts,
        // and the button ends up disabled.
        if (historyId == 0) {
            companyName = "";
            etCompanyName.setText("");
            jobName = "";
            etJobName.setText("");
            jobDuty = "";
            etJobDuty.setText("");
            tvDutyLimit.setText("0/1500");
            tvStartTime.setText("");
            startTime = "";
            tvEndTime.setText("");
            endTime = "";
            paramterWatch();
            isSave = false;
        } else {
            DialogFactory.showConfirmDialog(this, "提示", "确认删除工作经历吗？", new ComfirmListener() {
                @Override
                public void onSubmit() {
                    String url = Urls.doDeleteResumeItemUrl(historyId,2);
                    Log.e("17doit.com",url);
                    OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {

                        }

                        @Override
                        public void onResponse(String s, int i) {
                            Log.e("17doit.com",s);
                            // Here the code is read as an int; a null parse result or any other
                            // code shows the server message or a fallback.
                            CommonResponse json = parseJson(s, CommonResponse.class);
                            if (json != null && json.getCode() == 200) {
                                showMsg("删除成功");
                                Intent returnIntent = new Intent();
                                setResult(RESULT_OK, returnIntent);
                                // On success the caller gets RESULT_OK, as it does after a save.
                                finish();
                            } else {
                                showMsg(json != null ? json.getMsg() : "删除失败");
                            }
                        }
                    });
                }

                @Override
                public void onCancel() {
                }
            });
        }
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
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!isSave) {
                DialogFactory.showResumeConfirmDialog(this, "信息未保存", "点击确认返回当前信息不会保存", buttonTexts, new ComfirmListener() {

                    @Override
                    public void onSubmit() {
                        doSaveResumeWorkHistory();
                    }

                    @Override
                    public void onCancel() {

                        finish();
                    }
                });
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
