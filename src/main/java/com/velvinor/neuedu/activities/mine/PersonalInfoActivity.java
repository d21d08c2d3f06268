/*
 * Shows the logged-in user's profile and lets the user edit it locally before sending all fields
 * to the server in one request. loadUserInfo copies the application user into the views and into
 * the m* fields. Pickers, dialogs and child activities then change only those fields and views.
 * saveUserInfo sends them with a GET request and, when the server answers with code 200, writes
 * them back into the same user object and closes the screen. The avatar goes through its own path:
 * photo selection, a square UCrop crop, compression, immediate display and then a multipart
 * upload. Separately, onCreate asks the server for the graduation-confirmation state and styles
 * the bottom button from the answer.
 */
package com.velvinor.neuedu.activities.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.WebViewActivity;
import com.velvinor.neuedu.activities.common.SelectPhotoActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.CircleImg;
import com.velvinor.neuedu.component.NeuEduDatePicker;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.DwConfirmReponse;
import com.velvinor.neuedu.entity.response.UploadAvatarResponse;
import com.velvinor.neuedu.utils.FileUtil;
import com.velvinor.neuedu.utils.ImageUtil;
import com.velvinor.neuedu.utils.Tools;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView           tvTitle;

    @BindView(R.id.tv_user_name)
    TextView           tvUserName;

    @BindView(R.id.tv_nickname)
    TextView           tvNickName;

    @BindView(R.id.tv_birthday)
    TextView           tvBirthday;

    @BindView(R.id.tv_area)
    TextView           tvArea;

    @BindView(R.id.tv_education)
    TextView           tvEducation;

    @BindView(R.id.tv_gender)
    TextView           tvGender;

    @BindView(R.id.tv_joindate)
    TextView           tvJoindate;

    @BindView(R.id.tv_major)
    TextView           tvMajor;

    @BindView(R.id.tv_school)
    TextView           tvSchool;

    @BindView(R.id.tv_sign)
    TextView           tvSign;

    @BindView(R.id.tv_star)
    TextView           tvStar;

    @BindView(R.id.tv_phone)
    TextView           tvPhone;

    @BindView(R.id.img_avatar)
    CircleImg          imgAvatar;

    @BindView(R.id.ck_agree)
    CheckBox           ckAgree;

  /**
   * Its label, colours and click listener are set only in btnconfirm's response callback. Until
   * that arrives, or if the request fails, the button keeps what the layout gives it.
   */
  @BindView(R.id.btn_personal_to)
    Button             btnPersonalTo;

    /**
     * Display names of the chosen province, city, major and school. They are shown in views and
     * copied into userBean after a successful save, but are not part of the save URL.
     */
    private String     mProvinceName;
    private String     mCityName;
    private String     mMajorName;
    private String     mSchoolName;

    /**
     * Pending values sent by saveUserInfo. They start from userBean in loadUserInfo and change
     * only through the pickers and activity results below.
     */
    private Integer    mProvinceId;
    private Integer    mCityId;
    private Integer    mSchoolId;
    private Integer    mMajorId;
    private Integer    mEducationId;
    private Integer    mGender;
    private Integer    mStar;
    private String     mSign;
    private String     mNickName;
    private String     mBirthDay;
    private String     mJoinDate;
    /**
     * Set by loadUserInfo from NeuEduApplication.getUser_2(). uploadImage and saveUserInfo read
     * its token and write accepted changes back into it.
     */
    private UserBean   userBean;
    private boolean isConfirm;
  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Binding must come before init, because init and loadUserInfo write straight into the
        // bound views.
        ButterKnife.bind(this);
        init();
        // Read from the launching intent, with false when the extra is absent.
        isConfirm = getIntent().getBooleanExtra("isConfirm",false);
        isConfirmto();
        // Only starts an asynchronous request, so onCreate returns before the button gets its
        // final state.
        btnconfirm();

    }

    /**
     * Sends a GET with the user's token and picks one of three button states from the reply. With
     * null data, or an openState other than 1, the button gets the grey "not open" look and no
     * listener is attached here. With openState 1, status 1 gives the green style and any other
     * status the blue style. Both of those open ConfirmCompanyActivity with the same extra, so
     * only the appearance differs.
     */
    private void btnconfirm() {
      // 毕业确认入口
      UserBean user = NeuEduApplication.getUser_2();
      String url = Urls.dwConfirm();
      Log.e("neuedu.example",url);
      OkHttpUtils.get().tag(this).url(url).addParams("token", user.getToken()).build().execute(
          new StringCallback() {
            // On failure nothing changes, and the button stays as the layout defines it.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(final String response, int id) {
              Log.e("neuedu.example7777",response);
              // The data object of DwConfirmReponse carries openState, status and graduateId,
              // which decide everything below.
              final DwConfirmReponse resumeDetailResponse = parseJson(response, DwConfirmReponse.class);
              // Checked first so that the getOpenState calls below never run on a null data
              // object.
              if (resumeDetailResponse.getData()==null){
                btnPersonalTo.setText("暂未开放");
                btnPersonalTo.setTextColor(Color.parseColor("#333333"));
                btnPersonalTo.setBackgroundResource(R.drawable.shape_bt_statas3);
              } else if (resumeDetailResponse.getData().getOpenState() == 1) {
                if (resumeDetailResponse.getData().getStatus() == 1) {
                  btnPersonalTo.setText("确认完成");
                  btnPersonalTo.setTextColor( Color.parseColor("#22AD6B") );
                  btnPersonalTo.setBackgroundResource(R.drawable.shape_bt_statas1);
                  btnPersonalTo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      Intent intent = new Intent(PersonalInfoActivity.this, ConfirmCompanyActivity.class);
                      // The id is passed as a String under "graduateId", so the receiving activity
                      // has to read it with getStringExtra.
                      intent.putExtra("graduateId",String.valueOf(resumeDetailResponse.getData().getGraduateId()));
                      startActivity(intent);
                      // Closes this screen after starting the confirmation screen, so going back
                      // does not return here.
                      finish();
                    }
                  });
                }else {
                  btnPersonalTo.setText("前往确认");
                  btnPersonalTo.setTextColor( Color.parseColor("#5889FF") );
                  btnPersonalTo.setBackgroundResource(R.drawable.shape_bt_statas2);
                  btnPersonalTo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                      Intent intent = new Intent(PersonalInfoActivity.this, ConfirmCompanyActivity.class);
                      intent.putExtra("graduateId",String.valueOf(resumeDetailResponse.getData().getGraduateId()));
                      startActivity(intent);
                      finish();
                    }
                  });
                }

              }else {
                // Any openState other than 1 looks the same as the null-data case.
                btnPersonalTo.setText("暂未开放");
                btnPersonalTo.setTextColor(Color.parseColor("#333333"));
                btnPersonalTo.setBackgroundResource(R.drawable.shape_bt_statas3);
              }
            }
          });
    }

  @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void init() {
        tvTitle.setText("个人资料");

        loadUserInfo();
    }

    /**
     * Uploads the cropped avatar as the multipart file part "avatar" with the fixed file name
     * head.jpg, together with the token and login type from userBean. The new avatar URL is stored
     * only when the response code is 200; otherwise the server message is shown. The progress
     * indicator is hidden on error, success and failure alike.
     */
    private void uploadImage(String path) {
        showProgress();
        String url = Urls.getUploadThirdPartyPicUrl();
        // Appending "" turns the login type into the String that addParams needs.
        OkHttpUtils.post().addFile("avatar", "head.jpg", new File(path)).addParams("token", userBean.getToken()).addParams("type", userBean.getLoginType() + "").url(url).build().execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("uploadImage", e.toString());
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UploadAvatarResponse uploadResponse = parseJson(response, UploadAvatarResponse.class);
                        if (uploadResponse.getCode() == 200) {
                            // Only the user object is updated here; the view already shows the
                            // local file set in onActivityResult.
                            userBean.setAvatar(uploadResponse.getData().getAvatar());
                            showMsg("修改成功");
                        } else {
                            showMsg(uploadResponse.getMsg());
                        }
                        hideProgress();
                    }
                });
    }

    private void isConfirmto() {

    }

    /**
     * Each request code matches one starter below: 3001 major, 2001 school, 4001 signature, 8386
     * area, 10086 photo. Results other than RESULT_OK leave the pending values untouched. Accepted
     * values change only the m* fields and the views until saveUserInfo runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3001:
                if (resultCode == RESULT_OK) {
                    // A missing extra falls back to 0 instead of leaving the old id.
                    mMajorId = data.getIntExtra("major_id", 0);
                    mMajorName = data.getStringExtra("major_name");
                    tvMajor.setText(mMajorName);
                }
                break;
            case 2001:
                if (resultCode == RESULT_OK) {
                    mSchoolId = data.getIntExtra("school_id", 0);
                    mSchoolName = data.getStringExtra("school_name");
                    tvSchool.setText(mSchoolName);
                }
                break;
            case 4001:
                if (resultCode == RESULT_OK) {
                    mSign = data.getStringExtra("sign");
                    tvSign.setText(mSign);
                }
                break;
            case 8386:
                if (resultCode == RESULT_OK) {
                    mCityId = data.getIntExtra("cityId", 0);
                    mCityName = data.getStringExtra("cityName");
                    mProvinceId = data.getIntExtra("provinceId", 0);
                    mProvinceName = data.getStringExtra("provinceName");
                    // Uses the same "province city" format with one space as loadUserInfo.
                    tvArea.setText(mProvinceName + " " + mCityName);

                }
                break;
            case 10086:
                if (resultCode == RESULT_OK) {
                    // Only the first selected path is used. An empty or null list starts no crop.
                    List<String> pathList = Matisse.obtainPathResult(data);
                    if (pathList != null && pathList.size() > 0) {
                        String fileFolder = FileUtil.getTempDir(this);
                        // Naming the target by the current millisecond count gives each crop a new
                        // file in the temp directory.
                        String destFileName = fileFolder + System.currentTimeMillis() + ".jpg";
                        File destFile = new File(destFileName);
                        if (destFile.exists()) {
                            Log.i("test", "");
                        } else {
                            Log.i("test", "");
                        }
                        Uri uri = Uri.fromFile(new File(destFileName));
                        Uri path = Uri.fromFile(new File(pathList.get(0)));
                        UCrop.Options options = new UCrop.Options();
                        // 设置工具栏颜色
                        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary));
                        // 设置状态栏颜色
                        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimary));

                        // Forces a 1:1 crop. UCrop returns with UCrop.REQUEST_CROP, which is
                        // handled after this switch rather than as a case of it.
                        UCrop.of(path, uri).withOptions(options).withAspectRatio(1, 1).start(this);
                    }
                }
                break;
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    ImageUtil.compressImage(resultUri.getPath(), it -> {
                        showAvatar("file://" + it.getPath(), imgAvatar);
                        uploadImage(it.getPath());
                    });
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvTitle.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * ButterKnife routes clicks on every listed id here. Except for back, privacy and save, each
     * branch only opens a picker that changes pending values.
     */
    @OnClick(value = {R.id.btn_back, R.id.tv_secret, R.id.ll_birthday, R.id.ll_education, R.id.ll_gender, R.id.ll_joindate, R.id.ll_area, R.id.ll_major, R.id.ll_nickname,
            R.id.ll_school, R.id.ll_sign, R.id.ll_star, R.id.btn_update_user, R.id.img_avatar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
          case R.id.tv_secret:
            Intent secret = new Intent(PersonalInfoActivity.this, WebViewActivity.class);
            // Opens the privacy policy in WebViewActivity, passing it the "title" and "url"
            // extras.
            String mUserSecretLink = Urls.USER_SECRET_LINK;
            secret.putExtra("title", "隐私政策");
            secret.putExtra("url", mUserSecretLink);
            startActivity(secret);
            break;
            case R.id.ll_area:
                selectArea();
                break;
            case R.id.ll_birthday:
                selectBirthday();
                break;
            case R.id.ll_education:
                selectEducation();
                break;
            case R.id.ll_gender:
                selectGender();
                break;
            case R.id.ll_joindate:
                selectInSchoolTime();
                break;
            case R.id.ll_major:
                selectMajor();
                break;
            case R.id.ll_nickname:
                updateNickName();
                break;
            case R.id.ll_sign:
                editSign();
                break;
            case R.id.ll_school:
                selectSchool();
                break;
            case R.id.ll_star:
                selectStar();
                break;
            case R.id.img_avatar:
                showTakePhotoDialog();
                break;
            case R.id.btn_update_user:
                saveUserInfo();
                break;
        }

    }

    private void selectArea() {
        startActivityForResult(new Intent(PersonalInfoActivity.this, SelectAreaActivity.class), 8386);
    }

    /**
     * The picker opens on the first day of the current month and allows years from 1970 to the
     * current year. The chosen date is stored as a four-digit year, two-digit month and two-digit
     * day joined by hyphens. That is the form sent to the server and saved as the birthday.
     */
    private void selectBirthday() {
        Calendar currentTime = Calendar.getInstance();
        final int maxYear = currentTime.get(Calendar.YEAR);
        Calendar defaultCalender = Calendar.getInstance();
        // The year and month come from new Calendar instances, and the day is forced to 1 so the
        // default is the start of the month.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        defaultCalender.set(year, month, 1);

        NeuEduDatePicker datePicker = new NeuEduDatePicker(PersonalInfoActivity.this);
        datePicker.setType(TimePickerView.Type.YEAR_MONTH_DAY).setDate(defaultCalender).setRange(1970, maxYear).setOnDateSelected(date -> {

            mBirthDay = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
            tvBirthday.setText(mBirthDay);
        }).show();
    }

    /**
     * Asks for a new nickname in a plain EditText dialog. Cancel dismisses without changes.
     */
    private void updateNickName() {

        final EditText inputServer = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("输入新的昵称").setView(inputServer).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The text is taken as typed, with no trimming and no empty check, so an empty
                // nickname is stored and later sent.
                mNickName = inputServer.getText().toString();
                tvNickName.setText(mNickName);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void selectMajor() {
        startActivityForResult(new Intent(PersonalInfoActivity.this, SelectMajorActivity.class), 3001);
    }

    private void showTakePhotoDialog() {
        startActivityForResult(new Intent(PersonalInfoActivity.this, SelectPhotoActivity.class), 10086);
    }

    /**
     * mStar keeps the list position, not the label. loadUserInfo later uses the saved
     * constellation as an index into R.array.star_array, so the two match only if the dialog lists
     * its items in that array's order.
     */
    private void selectStar() {
        DialogFactory.showStarDialog(PersonalInfoActivity.this, tvStar.getText().toString(), new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                mStar = which;
                tvStar.setText(text);
                // Returning true lets MaterialDialog accept the chosen item as the selection.
                return true;
            }
        });
    }

    private void selectSchool() {
        startActivityForResult(new Intent(PersonalInfoActivity.this, SelectSchoolActivity.class), 2001);
    }

    /**
     * Stops at once unless the consent box is checked. It then puts every pending value into the
     * URL built by Urls.saveUserInfo; no token parameter is added here. With code 200, the values
     * are copied into userBean and the activity finishes. With any other code the message is shown
     * and the progress indicator is hidden. A network error only hides the progress.
     */
    private void saveUserInfo() {
        if (!ckAgree.isChecked()) {
            showMsg("请勾选允许收集用户信息");
            return ;
        }

        showProgress();
        String url = Urls.saveUserInfo(mEducationId, mMajorId, mGender, mSign, mNickName, mBirthDay, mStar, mProvinceId, mCityId, mJoinDate, mSchoolId);
        OkHttpUtils.get().tag(this).url(url).build().execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                        if (commonResponse.getCode() == 200) {
                            // Copying both the ids and the display names keeps the stored user
                            // consistent with what this screen showed when it is opened again.
                            userBean.setEducation(mEducationId);
                            userBean.setConstellation(mStar);
                            userBean.setBirthday(mBirthDay);
                            userBean.setNickName(mNickName);
                            userBean.setMajorName(mMajorName);
                            userBean.setProvinceName(mProvinceName);
                            userBean.setCityName(mCityName);
                            userBean.setSchoolName(mSchoolName);
                            userBean.setSchoolId(mSchoolId);
                            userBean.setMajorId(mMajorId);
                            userBean.setProvinceId(mProvinceId);
                            userBean.setCityId(mCityId);
                            userBean.setSignature(mSign);
                            userBean.setGender(mGender);
                            userBean.setInschoolYear(mJoinDate);
                            finish();
                        } else {
                            showMsg(commonResponse.getMsg());
                            hideProgress();
                        }
                    }
                });
    }

    /**
     * Passes the current signature text as "sign". The result comes back under request code 4001
     * with the same extra name.
     */
    private void editSign() {
        Intent intent = new Intent(this, EditSignActivity.class);
        intent.putExtra("sign", tvSign.getText().toString());
        startActivityForResult(intent, 4001);
    }

    /**
     * Unlike gender, star and education, the join date is stored as the item's text, not its
     * index, because mJoinDate is a String.
     */
    private void selectInSchoolTime() {
        DialogFactory.showInSchoolYearDialog(PersonalInfoActivity.this, tvJoindate.getText().toString(), new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                mJoinDate = text.toString();
                tvJoindate.setText(text);
                return true;
            }
        });
    }

    /**
     * mGender is the list position, which loadUserInfo uses as an index into R.array.sex_array
     * when the screen is opened again.
     */
    private void selectGender() {
        DialogFactory.showSexDialog(PersonalInfoActivity.this, true, tvGender.getText().toString(), new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                mGender = which;
                tvGender.setText(text);
                return true;
            }
        });
    }

    /**
     * Same single-choice callback as the other dialogs, written as a lambda. mEducationId becomes
     * the position used as an index into R.array.education_array.
     */
    private void selectEducation() {
        DialogFactory.showEducationDialog(PersonalInfoActivity.this, tvEducation.getText().toString(), (dialog, itemView, which, text) -> {
            mEducationId = which;
            tvEducation.setText(text);
            return true;
        });
    }

    /**
     * Fills every view from the application user and then seeds the pending fields. Education,
     * gender and constellation are used directly as array indexes, so a value outside the matching
     * resource array throws ArrayIndexOutOfBoundsException.
     */
    private void loadUserInfo() {
        userBean = NeuEduApplication.getUser_2();

        // The area is written only when a province name is present; otherwise the layout's text
        // stays.
        if (Tools.isNotBlank(userBean.getProvinceName())) {
            tvArea.setText(userBean.getProvinceName() + " " + userBean.getCityName());
        }
        tvBirthday.setText(userBean.getBirthday());

        String[] educationArray = getResources().getStringArray(R.array.education_array);
        tvEducation.setText(educationArray[userBean.getEducation()]);

        String[] sexArray = getResources().getStringArray(R.array.sex_array);
        tvGender.setText(sexArray[userBean.getGender()]);

        tvJoindate.setText(userBean.getInschoolYear());
        tvNickName.setText(userBean.getNickName());
        tvMajor.setText(userBean.getMajorName());
        tvSchool.setText(userBean.getSchoolName());
        tvSign.setText(userBean.getSignature());

        String[] starArray = getResources().getStringArray(R.array.star_array);
        tvStar.setText(starArray[userBean.getConstellation()]);

        if (Tools.isNotBlank(userBean.getPhone())) {
            // The phone number is shown in masked form through Tools.starPhone, and only when it
            // is not blank.
            tvPhone.setText(Tools.starPhone(userBean.getPhone()));
        }

        tvMajor.setText(userBean.getMajorName());

        if (Tools.isNotBlank(userBean.getAvatar())) {
            showAvatar(userBean.getAvatar(), imgAvatar);
        }

        // Seeding the pending fields from the user means a save without any edits sends the
        // current values back unchanged.
        mEducationId = userBean.getEducation();
        mMajorId = userBean.getMajorId();
        mGender = userBean.getGender();
        mSign = userBean.getSignature();
        mNickName = userBean.getNickName();
        mBirthDay = userBean.getBirthday();
        mStar = userBean.getConstellation();
        mProvinceId = userBean.getProvinceId();
        mCityId = userBean.getCityId();
        mJoinDate = userBean.getInschoolYear();
        mSchoolId = userBean.getSchoolId();
        mMajorName = userBean.getMajorName();
        mSchoolName = userBean.getSchoolName();
        mProvinceName = userBean.getProvinceName();
        mCityName = userBean.getCityName();
    }

    @Override
    protected void handleIntent(Intent intent) {
    }
}
