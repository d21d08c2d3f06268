/*
 * Edits one education entry of a résumé. handleIntent copies the entry's values from the launching
 * Intent into fields, and initView shows them and attaches the watchers. Every later edit (typing,
 * picking a month, choosing a degree) updates those fields, re-runs paramterWatch to enable or
 * disable the save button, and clears isSave. Saving sends all fields in one GET request and, on a
 * 200 code, returns RESULT_OK to the caller and finishes. Deleting either clears the form, for an
 * entry whose historyId is 0, or asks for confirmation and requests deletion on the server. Both
 * the on-screen back button and the hardware back key ask before leaving while isSave is false.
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
import com.velvinor.neuedu.utils.Tools;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

public class ResumeEduEditActivity extends BaseActivity {

    public static final int EDU_EDIT_REQUEST_CODE = 7104;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_school_name)
    EditText etSchoolName;
    @BindView(R.id.et_speciality_name)
    EditText etSpecialityName;
    @BindView(R.id.tv_recruit_exp)
    TextView tvRecruitExp;
    @BindView(R.id.tv_school_name_toast)
    TextView tvSchoolNameToast;
    @BindView(R.id.tv_speciality_name_toast)
    TextView tvSpecialityNameToast;
    @BindView(R.id.btn_save_resume)
    Button btnSaveResume;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private int resumeId;
    /**
     * Zero means the entry has no server id yet. In that case save sends an empty id, and delete
     * only clears the form locally.
     */
    private int historyId;
    /**
     * Month strings in yyyy-MM form, shown in the time views and sent on save. startDate and
     * endDate hold the parsed forms, which are used only to bound the pickers.
     */
    private String startTime;
    private String endTime;
    private String schoolName;
    private String specialityName;
    /**
     * Degree index, shown through Tools.getEduString. The value 0 counts as not chosen and keeps
     * saving disabled.
     */
    private int academic;
    private Date startDate;
    private Date endDate;
    /**
     * Stays true from opening until the first edit. While it is false, leaving the screen asks
     * whether to save.
     */
    private boolean isSave;

    /**
     * Labels for the two buttons of the leave-confirmation dialog, shared by the back button and
     * the back key.
     */
    String[] buttonTexts = new String[]{"确认返回", "保存并返回"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_edu_info_edit);
        ButterKnife.bind(this);
        // initView reads the fields that handleIntent fills, so those values must already be set
        // when it runs.
        initView();

    }

    private void initView() {
        tvTitle.setText("教育经历");
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        isSave = true;
        // Parses the incoming month strings into Dates so selectTime can bound each picker by the
        // other. A string that fails to parse leaves its Date null, and that bound stays open.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

        if (Tools.isNotBlank(startTime)) {
            try {
                startDate = sdf.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (Tools.isNotBlank(endTime)) {
            try {
                endDate = sdf.parse(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        tvEndTime.setText(endTime);
        etSchoolName.setText(schoolName);
        etSpecialityName.setText(specialityName);
        tvRecruitExp.setText(Tools.getEduString(academic));
        // The watchers are added after the fields are pre-filled, so the initial setText calls do
        // not mark the form unsaved. Any later change clears isSave, even one that restores the
        // same text.
        etSpecialityName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                specialityName = etSpecialityName.getText().toString().trim();

                // A speciality over 30 characters after trimming only shows a hint. paramterWatch
                // does not look at the speciality, so the save button still depends only on the
                // other fields.
                if (specialityName.length() > 30) {
                    tvSpecialityNameToast.setText("专业名称过长");
                    tvSpecialityNameToast.setVisibility(View.VISIBLE);
                } else {
                    tvSpecialityNameToast.setVisibility(View.GONE);
                }
                paramterWatch();
                isSave = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSchoolName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                schoolName = etSchoolName.getText().toString().trim();

                // A blank name and a name over 30 characters show different hints. Only blankness
                // also matters to paramterWatch, which needs a non-blank school name.
                if (Tools.isBlank(schoolName)) {
                    tvSchoolNameToast.setText("请输入学校名称");
                    tvSchoolNameToast.setVisibility(View.VISIBLE);
                } else if (schoolName.length() > 30) {
                    tvSchoolNameToast.setText("学校名称过长");
                    tvSchoolNameToast.setVisibility(View.VISIBLE);
                } else {
                    tvSchoolNameToast.setVisibility(View.GONE);
                }
                paramterWatch();
                isSave = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sets the save button's first state from the pre-filled values. For example, a new entry
        // with no months opens with saving disabled.
        paramterWatch();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Missing int extras fall back to 0 for both ids and to 3 for academic.
        resumeId = intent.getIntExtra("resumeId", 0);
        historyId = intent.getIntExtra("historyId", 0);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        schoolName = intent.getStringExtra("schoolName");
        specialityName = intent.getStringExtra("specialityName");
        academic = intent.getIntExtra("academic", 3);
    }

    /**
     * All six clickable views route here. btn_back and tv_right_button have no bound fields and
     * are reached only through this method.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_recruit_exp, R.id.btn_save_resume, R.id.btn_back,
            R.id.tv_right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                selectTime(1);
                break;
            case R.id.tv_end_time:
                selectTime(2);
                break;
            case R.id.tv_recruit_exp:
                selectAcademic();
                break;
            case R.id.btn_save_resume:
                doSaveResumeEduHistory();
                break;
            case R.id.btn_back:
                // With unsaved edits, the dialog's submit runs the normal save, which finishes the
                // screen only on success. Cancel leaves without saving.
                if (!isSave) {
                    DialogFactory.showResumeConfirmDialog(this, "信息未保存", "点击确认返回当前信息不会保存", buttonTexts, new ComfirmListener() {
                        @Override
                        public void onSubmit() {
                            doSaveResumeEduHistory();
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
            case R.id.tv_right_button:
                doDeleteItem();
                break;
            default:
                break;
        }
    }

    /**
     * 选择开始时间或结束时间
     */
    private void selectTime(int type) {
        // Type 1 picks the start month and type 2 the end month. Each picker is bounded by the
        // other chosen date, so the start cannot fall after the end. If the other date is unset,
        // that side stays unbounded.
        Calendar defaultDate = Calendar.getInstance();
        int endyear = Calendar.getInstance().get(Calendar.YEAR);
        int endmonth = Calendar.getInstance().get(Calendar.MONTH);
        Calendar minDate = null;
        Calendar maxDate = null;

        if (type == 1) {
            if (endDate != null) {
                maxDate = Calendar.getInstance();
                maxDate.setTime(endDate);
            }
        } else {
            if (startDate != null) {
                minDate = Calendar.getInstance();
                minDate.setTime(startDate);
            }
        }

        // The picker always opens on the first day of the current month, whatever was chosen
        // before.
        defaultDate.set(endyear, endmonth, 1);

        NeuEduDatePicker datePicker = new NeuEduDatePicker(this);
        datePicker.setType(TimePickerView.Type.YEAR_MONTH).setDate(defaultDate).setRangDate(minDate, maxDate);
        datePicker.setOnDateSelected((date) -> {
            if (type == 1) {
                // Both the text and the Date are updated, so the next picker uses the new value as
                // its bound and save sends the formatted text.
                startTime = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM"));
                tvStartTime.setText(startTime);
                startDate = date;
            } else {
                endTime = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM"));
                tvEndTime.setText(endTime);
                endDate = date;
            }
            paramterWatch();
            isSave = false;
        });
        datePicker.show();
    }

    /***
     * 筛选学历
     */
    private void selectAcademic() {
        // The dialog receives the current label. The chosen index becomes academic. Index 0 shows
        // a fixed label, and paramterWatch then disables saving.
        DialogFactory.showRecruitEducationDialog(this, tvRecruitExp.getText().toString(), (dialog, view, index, sexName) -> {
            academic = index;

            if (index == 0) {
                tvRecruitExp.setText("无");
            } else {
                tvRecruitExp.setText(Tools.getEduString(index));
            }
            paramterWatch();
            isSave = false;

            return true;
        });
    }

    /**
     * 对教育经历保存
     */
    private void doSaveResumeEduHistory() {
        // Repeats the button check so that the dialog's save path cannot send an incomplete entry.
        if (!paramterWatch()) {
            return;
        }

        // Disabled while the request runs so a second tap cannot send a duplicate. Both callbacks
        // re-enable it unless the screen has finished.
        btnSaveResume.setEnabled(false);
        int resumeId = this.resumeId;

        String historyId = "";
        // Zero becomes an empty id string and any other id becomes its decimal text, so 42 is sent
        // as "42".
        if (this.historyId == 0) {
            historyId = "";
        } else {
            historyId = historyId + this.historyId;
        }

        String startTime = this.startTime;
        String endTime = this.endTime;
        int academic = this.academic;
        String schoolName = this.schoolName;
        String specialityName = this.specialityName;
        // The speciality is the only value that may be empty here; the other values have already
        // passed paramterWatch.
        String saveResumeEduUrl = Urls.doSaveResumeEduUrl(resumeId, historyId, startTime, endTime, academic, schoolName, specialityName == null ? "" : specialityName);
        Log.e("17doit.com", "save resume edu request");

        OkHttpUtils.get().tag(this)
                .url(saveResumeEduUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        btnSaveResume.setEnabled(true);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("17doit.com", response);

                        CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                        // Any other code, or a response that does not parse, keeps the screen open
                        // with no message and the button enabled again.
                        if (commonResponse != null && commonResponse.getCode() == 200) {
                            showMsg("保存成功");
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        btnSaveResume.setEnabled(true);
                    }
                });
    }

    /***
     * 删除单条简历条目
     */
    private void doDeleteItem() {
        // An entry with no server id is cleared only locally. Each setText("") fires the watchers,
        // so isSave turns false and the blank-name hint appears.
        if (historyId == 0) {
            etSpecialityName.setText("");
            specialityName = "";
            etSchoolName.setText("");
            schoolName = "";
            tvStartTime.setText("");
            startTime = "";
            tvEndTime.setText("");
            endTime = "";
            tvRecruitExp.setText("");
            academic = 0;
            paramterWatch();
        } else {

            // A stored entry is deleted only after the user confirms. Cancelling does nothing.
            DialogFactory.showConfirmDialog(this, "提示", "确认删除教育经历吗？", new ComfirmListener() {
                @Override
                public void onSubmit() {
                    // Requests deletion by history id. On a 200 code the caller gets RESULT_OK and
                    // the screen closes; an error or any other response leaves the screen
                    // unchanged.
                    String deleteEduUrl = Urls.doDeleteResumeItemUrl(historyId, 1);
                    Log.e("17doit.com", deleteEduUrl);

                    OkHttpUtils.get().tag(this)
                            .url(deleteEduUrl)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.e("17doit.com", response);

                                    CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                                    if (commonResponse != null && commonResponse.getCode() == 200) {
                                        showMsg("删除成功");
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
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
    }

    /**
     * Enables saving only when the school name and both months are non-blank and academic is not
     * 0. It returns the same verdict, so it serves as both the UI update and the save guard.
     */
    private boolean paramterWatch() {
        if (Tools.isNotBlank(schoolName) && Tools.isNotBlank(startTime) && Tools.isNotBlank(endTime) && academic != 0) {
            btnSaveResume.setEnabled(true);
            return true;
        } else {
            btnSaveResume.setEnabled(false);
        }
        return false;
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

    //手机虚拟返回键时
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back on key-down and returns true so the system does not also finish the
        // activity. The flow is the same as for btn_back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (!isSave) {
                DialogFactory.showResumeConfirmDialog(this, "信息未保存", "点击确认返回当前信息不会保存", buttonTexts, new ComfirmListener() {
                    @Override
                    public void onSubmit() {
                        doSaveResumeEduHistory();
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
