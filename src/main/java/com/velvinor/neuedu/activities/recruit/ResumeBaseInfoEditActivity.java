/*
 * Edits the base information of a resume and saves it with an HTTP GET. handleIntent fills the
 * fields from the launching intent, and initView copies them into the views before it attaches the
 * text watchers. Every edit path (text watchers, gender, experience, birthday and area pickers)
 * updates a field, sets isSave to false and calls paramterWatch, which enables the save button
 * only when every required value passes its check. doUpdateResume checks the agreement box,
 * resumeId and paramterWatch in that order, then sends the request; on code 200 it returns
 * RESULT_OK and finishes. Back presses consult isSave to decide between leaving at once and
 * showing a save-or-discard dialog.
 */
package com.velvinor.neuedu.activities.recruit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.WebViewActivity;
import com.velvinor.neuedu.activities.mine.SelectAreaActivity;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduDatePicker;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.listener.ComfirmListener;
import com.velvinor.neuedu.utils.Tools;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import okhttp3.Call;

public class ResumeBaseInfoEditActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ll_gender)
    LinearLayout ll_gender;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;

    @BindView(R.id.tv_recruit_exp)
    TextView tvRecruitExp;
    @BindView(R.id.ll_recruit_exp)
    LinearLayout ll_recruit_exp;

    @BindView(R.id.tv_birthday)
    TextView tvBirthDay;
    @BindView(R.id.ll_birthday)
    LinearLayout ll_birthday;

    @BindView(R.id.tv_tel_toast)
    TextView tvTelToast;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.tv_email_toast)
    TextView tvEmailToast;
    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.tv_real_name_toast)
    TextView tvNameToast;
    @BindView(R.id.et_real_name)
    EditText etRealName;

    @BindView(R.id.btn_save_resume)
    Button btnSaveResume;

    /*同意协议*/
    @BindView(R.id.ck_agree)
    CheckBox ckAgree;

    /**
     * Current values, mirrored from the views by the watchers and pickers; these fields, not the
     * view text, are what paramterWatch checks and doUpdateResume sends.
     */
    private String address;
    private String birthDay;
    private String email;
    private String phone;
    private String realName;
    /**
     * 1 shows the male label and any other value the female label; selectGender stores dialog
     * index plus one, and 0 blocks saving.
     */
    private int gender;
    /**
     * 0 counts as not chosen: it shows as blank in initView and fails the exp check in
     * paramterWatch.
     */
    private int exp;

    /**
     * 0 means no area picked yet; cityId 0 keeps the save button disabled.
     */
    private int provinceId = 0;
    private int cityId = 0;
    /**
     * Without a resumeId from the intent it stays 0, and doUpdateResume then returns without a
     * request or a message.
     */
    private int resumeId = 0;

    /**
     * True means no unsaved edits, so back leaves at once; any later edit sets it to false, and
     * only a successful save sets it back to true.
     */
    private boolean isSave = false;

    public static final int EDIT_BASE_INFO_CODE = 7101;

    /**
     * Order matters: the dialog's first button text goes with onCancel, which leaves without
     * saving, and the second with onSubmit, which saves.
     */
    String[] buttonTexts = new String[]{"确认返回", "保存并返回"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resume_base_info_edit);

        //注入黄油刀    绑定 xml
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        tvTitle.setText("基本信息");
        // These setText calls run before the watchers are added, so loading the intent values does
        // not count as an edit.
        tvAddress.setText(address);
        etRealName.setText(realName);
        etPhone.setText(phone);
        etEmail.setText(email);
        tvRecruitExp.setText(exp == 0 ? "" : Tools.getExpString(exp));
        tvGender.setText(gender == 1 ? "男" : "女");
        tvBirthDay.setText(birthDay);

        // Marks the freshly loaded values as saved, so backing out without changes skips the
        // dialog.
        isSave = true;

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the trimmed text, so leading or trailing spaces are neither stored nor
                // sent.
                phone = etPhone.getText().toString().trim();
                isSave = false;
                // Three outcomes: blank asks for a number, a non-mobile value asks for a correct
                // one, and a valid number hides the hint.
                if (Tools.isBlank(phone)) {
                    tvTelToast.setVisibility(View.VISIBLE);
                    tvTelToast.setText("请输入手机号");
                } else {
                    if (!Tools.isMobile(phone)) {
                        tvTelToast.setVisibility(View.VISIBLE);
                        tvTelToast.setText("请输入正确的手机号");
                    } else {
                        tvTelToast.setVisibility(View.GONE);
                    }
                }
                paramterWatch();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only blankness is checked here; no email format hint is shown.
                email = etEmail.getText().toString().trim();
                isSave = false;
                if (Tools.isBlank(email)) {
                    tvEmailToast.setVisibility(View.VISIBLE);
                    tvEmailToast.setText("请输入邮箱");
                } else {
                    tvEmailToast.setVisibility(View.GONE);
                }
                paramterWatch();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isSave = false;
                realName = etRealName.getText().toString().trim();
                if (Tools.isBlank(realName)) {
                    tvNameToast.setVisibility(View.VISIBLE);
                    tvNameToast.setText("请输入姓名");
                } else {
                    // Uses the same 30-character limit as paramterWatch, so the hint and the
                    // disabled button agree; for example, a 31-character name shows the too-long
                    // hint and blocks saving.
                    if (realName.length() > 30) {
                        tvNameToast.setVisibility(View.VISIBLE);
                        tvNameToast.setText("姓名过长");
                    } else {
                        tvNameToast.setVisibility(View.GONE);
                    }
                }
                paramterWatch();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Sets the initial button state from the intent values; for example, cityId 0 from a
        // missing extra leaves save disabled.
        paramterWatch();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Missing extras leave ints at 0 and strings null, except gender, which defaults to 1.
        resumeId = intent.getIntExtra("resumeId", 0);
        address = intent.getStringExtra("address");
        realName = intent.getStringExtra("realName");
        phone = intent.getStringExtra("phone");
        email = intent.getStringExtra("email");
        exp = intent.getIntExtra("exp", 0);
        gender = intent.getIntExtra("gender", 1);
        birthDay = intent.getStringExtra("birthDay");
        provinceId = intent.getIntExtra("provinceId", 0);
        cityId = intent.getIntExtra("cityId", 0);
    }


    /*参数监听*/
    private boolean paramterWatch() {
        // The RegexUtils.isEmail result appears only in this log line; the condition below
        // requires only a non-blank email.
        Log.e("check",
                Tools.isNotBlank(realName)
                        + "/" + Tools.isNotBlank(phone)
                        + "/" + Tools.isNotBlank(email)
                        + "/" + cityId
                        + "/" + exp
                        + "/" + Tools.isNotBlank(birthDay)
                        + "/" + gender
                        + "/" + RegexUtils.isEmail(email)
                        + "/" + Tools.isMobile(phone)
                        + "/"
        );
        // Example: name "Li", a valid mobile number, a non-blank email, cityId 12, exp 2, birthday
        // "1990-01-01" and gender 1 enable the button and return true; changing exp to 0 disables
        // it and returns false.
        if (Tools.isNotBlank(realName) && realName.length() <= 30 &&
                Tools.isNotBlank(phone) &&
                Tools.isNotBlank(email) &&
                cityId != 0 &&
                exp != 0 &&
                Tools.isNotBlank(birthDay) &&
                gender != 0 &&
                Tools.isMobile(phone)
                ) {
            btnSaveResume.setEnabled(true);
            return true;
        } else {
            btnSaveResume.setEnabled(false);
            return false;
        }
    }

    /**
     * A single handler serves all listed ids and branches on the clicked view's id.
     */
    @OnClick({R.id.btn_back, R.id.tv_secret, R.id.tv_right_button, R.id.ll_gender, R.id.ll_address, R.id.ll_recruit_exp, R.id.ll_birthday, R.id.btn_save_resume})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // With unsaved edits the dialog's submit tries to save, and the screen closes only
                // if that save succeeds; cancel closes without saving.
                if (isSave) {
                    finish();
                } else {
                    DialogFactory.showResumeConfirmDialog(this, "信息未保存","点击确认返回当前信息不会保存", buttonTexts, new ComfirmListener() {
                        @Override
                        public void onSubmit() {
                            doUpdateResume();
                        }

                        @Override
                        public void onCancel() {
                            finish();
                        }
                    });
                }
                break;
            case R.id.tv_right_button:
                resetInfo();
                break;
            case R.id.ll_address:
                //选择城市
                Intent intent = new Intent(this, SelectAreaActivity.class);
                // 8386 is the request code that onActivityResult matches to read the chosen area.
                startActivityForResult(intent, 8386);
                break;
            case R.id.ll_gender:
                selectGender();
                break;
            case R.id.ll_recruit_exp:
                selectExp();
                break;
            case R.id.ll_birthday:
                // Hides the soft keyboard left open by one of the text fields before the picker
                // opens.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = getWindow().peekDecorView();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                selectBirthday();
                break;
            case R.id.btn_save_resume:
                doUpdateResume();
                break;
            case R.id.tv_secret:
                Intent secretIntent = new Intent(this, WebViewActivity.class);
                secretIntent.putExtra("title", "隐私政策");
                secretIntent.putExtra("url", Urls.USER_SECRET_LINK);
                startActivity(secretIntent);
                break;
        }
    }

    /*选择日期*/
    private void selectBirthday() {
        Calendar calendar = Calendar.getInstance();
        // The latest selectable year is the current one; the range starts at 1970.
        int endYear = calendar.get(Calendar.YEAR);

        // The picker opens on the first day of the current month, whatever birthday is already
        // stored.
        calendar.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1);
        NeuEduDatePicker neuEduDatePicker = new NeuEduDatePicker(this);
        neuEduDatePicker.setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setDate(calendar)
                .setRange(1970, endYear)
                .setOnDateSelected((date) -> {
                    // Stores the date as yyyy-MM-dd, for example 1995-03-08, which is the form
                    // sent in the update URL.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    birthDay = TimeUtils.date2String(date, format);
                    tvBirthDay.setText(birthDay);
                    isSave = false;
                    paramterWatch();
                }).show();
    }


    /*性别选择*/
    private void selectGender() {
        DialogFactory.showSexDialog(this, false,
                tvGender.getText().toString(), (materialDialog, view, i, s) -> {
                    // The dialog index starts at 0, so the first option stores gender 1 and the
                    // second gender 2.
                    gender = i + 1;
                    tvGender.setText(s);
                    paramterWatch();
                    isSave = false;
                    return true;
                });
    }

    /*经验选择*/
    private void selectExp() {
        DialogFactory.showExperienceDialog(this,
                tvRecruitExp.getText().toString(), (materialDialog, view, i, s) -> {
                    // The index is stored as-is, so the first entry gives exp 0, which fails the
                    // exp != 0 check in paramterWatch.
                    exp = i;
                    tvRecruitExp.setText(Tools.getExpString(exp));
                    paramterWatch();
                    isSave = false;
                    return true;
                });
    }

    private void doUpdateResume() {

        // The checks run in order: the agreement box is the only one that shows a message, then a
        // missing resumeId, then a failed paramterWatch, which returns silently.
        if (!ckAgree.isChecked()) {
            showMsg("请勾选允许收集用户信息");
            return;
        }

        if (resumeId == 0) {
            return;
        }
        if (!paramterWatch()) {
            return;
        }

        // Numbers are sent as strings, and the six trailing empty strings fill the remaining
        // parameters of the URL builder.
        String url = Urls.doUpdateUserResumeUrl(resumeId + "", cityId + "", provinceId + "", birthDay, gender + "", realName, phone, email, exp + "", "", "", "", "", "", "");

        Log.e("edu-app.example", "update resume request");

        // Tagging the request with this activity groups it under that tag in OkHttpUtils.
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("edu-app.example", response);
                        CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                        // Only code 200 closes the screen with RESULT_OK; any other code shows the
                        // server's message and keeps the edits, and an unparsable response shows
                        // nothing.
                        if (null != commonResponse && commonResponse.getCode() == 200) {
                            showMsg("保存成功");
                            Intent intent = new Intent();
                            setResult(Activity.RESULT_OK, intent);
                            isSave = true;
                            finish();
                        } else if (null != commonResponse) {
                            showMsg(commonResponse.getMsg());
                        }

                    }
                });
    }

    /**
     * Clearing the three EditTexts fires their watchers, which set isSave to false and show the
     * empty-field hints, provided the fields had text before.
     */
    private void resetInfo() {

        tvAddress.setText("");
        address = "";

        etRealName.setText("");
        realName = "";

        etPhone.setText("");
        phone = "";

        etEmail.setText("");
        email = "";

        tvRecruitExp.setText("");
        exp = 0;

        tvGender.setText("");
        // gender goes back to its default of 1 while its label is blanked, so the label and the
        // field disagree until the user picks a gender again.
        gender = 1;

        tvBirthDay.setText("");
        birthDay = "";

        // With cityId 0, the paramterWatch call below always disables save.
        cityId = 0;
        provinceId = 0;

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
        // The back key follows the same rules as the back button; returning true consumes the
        // event so the default finish does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isSave) {
                finish();
            } else {
                DialogFactory.showResumeConfirmDialog(ResumeBaseInfoEditActivity.this, "信息未保存","点击确认返回当前信息不会保存", buttonTexts, new ComfirmListener() {
                    @Override
                    public void onSubmit() {
                        doUpdateResume();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
            }
            // The event is consumed even when the dialog is shown, so the screen stays open until
            // the user picks an option.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the area picker's OK result is used; a cancelled pick leaves the previous area and
        // ids unchanged.
        if (requestCode == 8386 && resultCode == Activity.RESULT_OK) {
            cityId = data.getIntExtra("cityId", 0);
            String cityName = data.getStringExtra("cityName");
            provinceId = data.getIntExtra("provinceId", 0);
            String provinceName = data.getStringExtra("provinceName");
            // The label shows the province and city names separated by a space; the address field
            // itself is not updated here.
            tvAddress.setText(provinceName + " " + cityName);
            paramterWatch();
            isSave = false;
        }
    }
}
