/*
 * Shows one camp's detail page and takes the user through buying it, signing up for it or joining
 * it. onResume fetches the camp info into campClassInfoResponse and campState. The go-study and
 * sign-up taps read these and do nothing until they arrive. Joining runs in a MaterialDialog whose
 * steps are swapped by visibility: an invitation-code step, a name step (plus an ID number when
 * type is not 0), and a greeting step that opens MyCampDetailActivityNew. When type is not 0, the
 * name step instead asks for camera permission, takes a photo and posts it in a multipart join
 * request. EventBus events can close this screen or switch it to the study state.
 */
package com.velvinor.neuedu.activities.camp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.order.OrderConfirmActivity;
import com.velvinor.neuedu.activities.order.OrderSuccessActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.CourseOrderBean;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CampClassInfoResponse;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.CreateOrderResponse;
import com.velvinor.neuedu.entity.response.showDialogResponse;
import com.velvinor.neuedu.event.NeuCampBackEvent;
import com.velvinor.neuedu.listener.CampCheckCodeRespListener;
import com.velvinor.neuedu.listener.CommonRespListener;
import com.velvinor.neuedu.utils.BitmapUtils;
import com.velvinor.neuedu.utils.IdentityUtils;
import com.velvinor.neuedu.utils.Tools;
import com.velvinor.neuedu.utils.UIHelper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonSyntaxException;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CampCompanyClassActivity extends BaseActivity {
    /**
     * Accepts exactly 15 digits, or 17 digits followed by a digit or an uppercase X. For example,
     * 16 digits fail, and 17 digits ending in a lowercase x fail.
     */
    public static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_study_exchange)
    TextView tvStudyExchange;
    @BindView(R.id.iv_right_button)
    ImageView ivRightButton;
    @BindView(R.id.tv_go_study)
    TextView tvGoStudy;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.iv_detail)
    ImageView ivDetail;
    /**
     * The last parsed camp info. It is null until the first response arrives, and each onResume
     * fetch replaces it. The click handlers and the step-3 buttons read the campId from here, not
     * from the intent.
     */
    CampClassInfoResponse campClassInfoResponse;
    /**
     * Read from the intent extra "campId" in handleIntent, and 0 when the extra is absent. Used by
     * the info request and the invitation-code dialog.
     */
    Integer campId;
    /**
     * Stays at -1 until a successful info response. The click handlers treat 2 as ended and 0 as
     * not yet open, and let any other value through.
     */
    Integer campState = -1;

    /**
     * Set in handleIntent from the current user and sent with every camp-info request.
     */
    String userId;
    /**
     * Re-read from NeuEduApplication.getUser_2() before each action that needs a login, so a login
     * made on another screen is seen on the next tap.
     */
    private UserBean userBean;

    /**
     * This view and the ones below belong to whichever dialog was built last. showJoinCamp and
     * showCampCheckCodeDialog both reassign them, and the async callbacks write into them.
     */
    private TextView tvRealName;
    private MaterialDialog dialog;

    private LinearLayout ll_step_2;
    private LinearLayout ll_step_3;
    private LinearLayout ll_step_1;

    private EditText etRealName;
    private EditText etRealCode;

    private TextView submitBtn3;
    /**
     * The trimmed name from the last step-2 submit. The photo upload and both step-3 greetings
     * read it.
     */
    private String realName1;
    /**
     * Set from the server by getcodetype and by the code-check callback. It decides between a
     * name-only join and an ID-plus-photo join. Any nonzero value takes the second path.
     */
    private int type = 0;//0,不需要，1,需要
    /**
     * The camp id captured when step 2 is submitted. It is sent as the campId field of the
     * multipart photo upload.
     */
    private int campId1;
    private String RealCode1;

    /**
     * The interceptor rebuilds each request from itself without changing it and then proceeds.
     * Read, write and connect timeouts are each 15 minutes.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    Request build = builder.build();
                    return chain.proceed(build);
                }
            })
            .readTimeout(15, TimeUnit.MINUTES)
            .writeTimeout(15, TimeUnit.MINUTES)
            .connectTimeout(15, TimeUnit.MINUTES).build();
    private int permissType = 0;//0:拍照
    /**
     * The FileProvider content URI for the temp photo file. It is handed to the camera app as
     * EXTRA_OUTPUT.
     */
    private Uri photoUri;
    /**
     * Set by createImageFile before the camera is launched. The launcher callback reads it to find
     * the captured image, so it must not be reset in between.
     */
    public String currentPhotoPath;

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. A result other than RESULT_OK does nothing, so the dialog
     * stays on step 2.
     */
    private final ActivityResultLauncher<Intent> takePictureLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // getimage is given the captured file's path and a fresh destination from
                    // getPicFile. The upload sends the destination file, not the original capture.
                    File picFile = BitmapUtils.getInstance().getPicFile(this);
                    BitmapUtils.getInstance().getimage(currentPhotoPath, picFile.getAbsolutePath());
                    Log.d("dasdasdsa     ", "file://" + picFile.getAbsolutePath());
                    Log.d("dasdasdasds", Urls.doGetJoinCampUrlv2());
                    userBean = NeuEduApplication.getUser_2();
                    // Without a token the login screen opens and the upload is skipped. A new
                    // capture is needed afterwards.
                    if (userBean == null || Tools.isBlank(userBean.getToken())) {
                        Intent intent = new Intent();
                        intent.setClass(this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        String url = Urls.doGetJoinCampUrlv2();
                        // The multipart form carries: the photo as photoFile named Realhead.png,
                        // type as authentication, the current etRealCode text as identityCard
                        // (read again here, not trimmed), realName1, campId1, and the token.
                        OkHttpUtils.post()
                                .addFile("photoFile", "Realhead.png", new File(picFile.getAbsolutePath()))
                                .addParams("authentication", String.valueOf(type))
                                .addParams("identityCard", etRealCode.getText().toString())
                                .addParams("realName", realName1)
                                .addParams("campId", String.valueOf(campId1))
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
                                        Log.e("TAG", "上传成功" + response);

                                        try {
                                            // The dialog views are changed inside runOnUiThread,
                                            // so the change lands on the main thread whichever
                                            // thread delivers this callback.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Moves the dialog to step 3 only on code 200, as
                                                    // DialogFactory.httpCampJoin does.
                                                    CommonResponse res = parseJson(response, CommonResponse.class);
                                                    if (res == null || res.getCode() != 200) {
                                                        showMsg(res == null ? "网络错误" : res.getMsg());
                                                        return;
                                                    }
                                                    ll_step_3.setVisibility(View.VISIBLE);
                                                    ll_step_2.setVisibility(View.GONE);
                                                    tvRealName.setText("您好，" + realName1 + "!");
                                                    // Refreshes the page so it shows the joined state
                                                    // behind the dialog.
                                                    sendCampInfoRequest();
                                                    NeuEduApplication.getUser_2().setRealName(realName1);
                                                    // The step-3 button dismisses the dialog, opens the
                                                    // camp detail for campClassInfoResponse's campId and
                                                    // closes this screen.
                                                    submitBtn3.setOnClickListener(view -> {
                                                        Log.e("campapp.example", "点击最后按钮");
                                                        dialog.dismiss();
                                                        Intent intent = new Intent(CampCompanyClassActivity.this, MyCampDetailActivityNew.class);
                                                        intent.putExtra("campId", campClassInfoResponse.getData().getCampId());
                                                        startActivity(intent);
                                                        finish();
                                                    });
                                                }
                                            });
                                        } catch (JsonSyntaxException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });

                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before inintView, because inintView touches a bound view.
        // registEventBus is paired with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camp_company_class);
        ButterKnife.bind(this);
        inintView();
        registEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every return to this screen, so a purchase or join made elsewhere is
        // reflected when the user comes back.
        sendCampInfoRequest();
    }

    /**
     * Fetches the camp by id. On code 200 it stores the server's authentication flag in type
     * first, because showJoinCamp reads type while it builds the dialog, and then opens the join
     * dialog with the server's campId. A network error or any other code does nothing.
     */
    private void getcodetype(int campid) {
        String url = Urls.getCampById(String.valueOf(campid));
        Log.e("campapp.example", url);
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
                        Log.e("campapp-pay.example", response);
                        showDialogResponse dialogResponse = parseJson(response, showDialogResponse.class);
                        if (dialogResponse.getCode() == 200) {
                            type = dialogResponse.getData().getAuthentication();
                            showJoinCamp(CampCompanyClassActivity.this, dialogResponse.getData().getCampId());
                        }
                    }
                });
    }

    private void inintView() {
        // The right-hand title-bar button has no use on this page.
        ivRightButton.setVisibility(View.GONE);
    }

    /**
     * true shows only the go-study button. false shows the price, currency symbol, sign-up and
     * code-exchange buttons and hides go-study. sendCampInfoRequest may then hide the symbol again
     * for a free camp.
     */
    private void showStudyState(boolean isStudy) {
        if (isStudy) {
            tvSymbol.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            tvStudyExchange.setVisibility(View.GONE);
            tvSignUp.setVisibility(View.GONE);
            tvGoStudy.setVisibility(View.VISIBLE);
        } else {
            tvSymbol.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvStudyExchange.setVisibility(View.VISIBLE);
            tvSignUp.setVisibility(View.VISIBLE);
            tvGoStudy.setVisibility(View.GONE);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra gives campId 0, which still goes into the info request URL.
        campId = intent.getIntExtra("campId", 0);
        userId = NeuEduApplication.getUser_2().getUserId();
    }

    @OnClick({R.id.iv_back, R.id.tv_go_study, R.id.tv_sign_up, R.id.tv_study_exchange, R.id.rl_class_work})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_go_study:
                // Order matters: the ended and not-yet-open checks come before
                // campClassInfoResponse is read. A tap before the first response arrives does
                // nothing.
                if (campState == 2) {
                    showMsg("学堂已结束");
                    return;
                }
                if (campClassInfoResponse == null) {
                    return;
                }
                if (campState == 0) {
                    showMsg("学堂尚未开放");
                    return;
                }
                // A known real name means the user already joined, so the detail page opens
                // directly. The posted NeuCampBackEvent(1) also reaches this activity's own
                // subscriber, whose case 1 calls finish.
                if(campClassInfoResponse.getData().getRealName()!=null){
                    EventBus.getDefault().post(new NeuCampBackEvent(1));
                    Intent intent = new Intent();
                    intent.putExtra("campId", campClassInfoResponse.getData().getCampId());
                    intent.setClass(this, MyCampDetailActivityNew.class);
                    startActivity(intent);
                    finish();
                }else {
                    // With no real name on record, getcodetype first fetches the camp's
                    // authentication type and then opens the join dialog.
                    getcodetype(campClassInfoResponse.getData().getCampId());
                }
                break;
            case R.id.tv_sign_up:
                // The sign-up path checks only for ended and for loaded info. pay then decides
                // between login, a free order and paid checkout.
                if (campState == 2) {
                    showMsg("学堂已结束");
                    return;
                }
                if (campClassInfoResponse == null) {
                    return;
                }
                pay();
                break;
            case R.id.tv_study_exchange:
                // No camp info is needed here. The code dialog uses campId from the intent and
                // starts with an empty invitation code, which leaves its submit button at its
                // layout state.
                if (campState == 2) {
                    showMsg("学堂已结束");
                    return;
                }
                userBean = NeuEduApplication.getUser_2();
                if (userBean == null || Tools.isBlank(userBean.getToken())) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    showCampCheckCodeDialog(this, "", campId);
                }
                break;
            case R.id.rl_class_work:
                break;
        }
    }

    /**
     * GETs the camp info for campId and userId. On code 200 it stores campState, loads the banner
     * and the detail image, and sets the title, study state and price. For any other code it shows
     * the server message. Network errors are ignored.
     */
    public void sendCampInfoRequest() {
        String url = Urls.doGetCampInfo(campId, userId);
        Log.e("campapp.example", "camp info request");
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
                        Log.e("campapp.example", response);
                        // Assigned before the code check, so a non-200 response also replaces the
                        // previous info.
                        campClassInfoResponse = parseJson(response, CampClassInfoResponse.class);
                        if (campClassInfoResponse.getCode() == 200) {
                            RequestOptions options = new RequestOptions();
                            campState = campClassInfoResponse.getData().getCampState();
                            options.placeholder(R.mipmap.course_image_default);
                            options.fallback(R.mipmap.course_image_default);
                            RequestOptions.circleCropTransform();
                            // Only this RequestOptions object, with a 6-pixel rounded-corner
                            // transform and the default placeholder and fallback, is applied, and
                            // only to the detail image. The banner loads without it.
                            options.transforms(new RoundedCorners(6));
                            Glide.with(CampCompanyClassActivity.this).load(campClassInfoResponse.getData().getImageUrl()).into(ivBanner);
                            Glide.with(CampCompanyClassActivity.this).load(campClassInfoResponse.getData().getDescriptionImg()).apply(options).into(ivDetail);
                            tvTitle.setText(campClassInfoResponse.getData().getCampName() + "");
                            showStudyState(campClassInfoResponse.getData().isIsStudy());
                            tvPrice.setText(Tools.formatDouble(campClassInfoResponse.getData().getPrice()) + "");
                            // The free label is set after the formatted price, so it overrides it.
                            // For example, a not-studying camp with price 0 shows the free text
                            // with no symbol, while price 99.5 keeps the symbol and the
                            // formatDouble text.
                            if (!campClassInfoResponse.getData().isIsStudy()) {
                                if (campClassInfoResponse.getData().getPrice() == 0) {
                                    tvSymbol.setVisibility(View.GONE);
                                    tvPrice.setText("免费");
                                }
                            }
                        } else {
                            showMsg(campClassInfoResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * With no token it opens login. At price 0 it creates the order directly, without a confirm
     * step. Otherwise it packs a CourseOrderBean with course type 6 and opens OrderConfirmActivity
     * for a result with request code 2521. It expects campClassInfoResponse to be loaded, which
     * the sign-up tap checks.
     */
    public void pay() {
        userBean = NeuEduApplication.getUser_2();
        if (userBean == null || Tools.isBlank(userBean.getToken())) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else if (campClassInfoResponse.getData().getPrice() == 0) {
            createOrder();
        } else {
            Intent intent = new Intent();
            if (userBean == null || Tools.isBlank(userBean.getToken())) {
                intent.setClass(this, LoginActivity.class);
                startActivityForResult(intent, 2521);
            } else {
                CourseOrderBean bean = new CourseOrderBean();
                bean.setCourseId(campClassInfoResponse.getData().getCampId());
                bean.setPrice(campClassInfoResponse.getData().getPrice());
                bean.setCourseType(6);
                bean.setCourseName(campClassInfoResponse.getData().getCampName());
                bean.setCourseImage(campClassInfoResponse.getData().getImageUrl());
                bean.setCampState(campState);
                intent.setClass(this, OrderConfirmActivity.class);
                intent.putExtra("orderInfo", bean);
                startActivityForResult(intent, 2521);
            }
        }


    }

    /**
     * Creates the order with a GET carrying the token (or an empty string when there is none), the
     * campId, 6 and 1. On code 200 it opens OrderSuccessActivity with courseType 6, the campId and
     * fromPage 5. The progress indicator is hidden on success, on a non-200 answer and on a
     * network error.
     */
    private void createOrder() {
        showProgress();
        userBean = NeuEduApplication.getUser_2();
        String userToken = userBean != null && Tools.isNotBlank(userBean.getToken()) ? userBean.getToken() : "";
        String url = Urls.doCreateOrderUrl(userToken, campClassInfoResponse.getData().getCampId(), 6, 1);
        Log.e("campapp.example", "create order request");
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("campapp.example", response);
                        CreateOrderResponse createOrderResponse = parseJson(response, CreateOrderResponse.class);
                        if (createOrderResponse.getCode() == 200) {
                            Intent intent = new Intent(CampCompanyClassActivity.this, OrderSuccessActivity.class);
                            intent.putExtra("courseType", 6);
                            intent.putExtra("courseId", campClassInfoResponse.getData().getCampId());
                            intent.putExtra("fromPage", 5);
                            startActivity(intent);
                            hideProgress();
                        } else {
                            showMsg(createOrderResponse.getMsg());
                            hideProgress();
                        }
                    }
                });
    }

    public void showJoinCamp(Context context,int campid) {
            // The dialog is stored in the shared field so step-3 handlers can dismiss it. Touching
            // outside does not close it, and only the cancel button dismisses it here.
            dialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.dialog_camp_join, false).backgroundColor(Color.parseColor("#00000001"))
                    .show();
            dialog.setCanceledOnTouchOutside(false);
            View view = dialog.getCustomView();
            Button closeBtn = view.findViewById(R.id.btn_cancel);
            closeBtn.setOnClickListener(view117 -> dialog.dismiss());
            Button submitBtn2 = view.findViewById(R.id.btn_submit_step_2);
            etRealName = view.findViewById(R.id.et_real_name);
            TextView titileView = view.findViewById(R.id.tv_title);
            etRealCode = view.findViewById(R.id.et_real_code);
            ll_step_2 = (LinearLayout) view.findViewById(R.id.ll_step_2);
            ll_step_3 = (LinearLayout) view.findViewById(R.id.ll_step_3);
            tvRealName = view.findViewById(R.id.tv_real_name);
            submitBtn3 = view.findViewById(R.id.btn_submit_step_3);
            // type is read once, at build time. Type 0 shows a name-only form. Any other value
            // adds the ID field and relabels the submit as face authentication.
            if (type == 0) {
                titileView.setText("填写姓名");
                submitBtn2.setText("加入政企学堂");
                etRealCode.setVisibility(View.GONE);
            } else {
                titileView.setText("实名认证");
                submitBtn2.setText("开启人脸认证");
                etRealCode.setVisibility(View.VISIBLE);
            }
            // Both watchers set submitBtn2's enabled state on each keystroke. This one looks at
            // the ID text: with type 0 it needs that text to be non-empty, and otherwise it needs
            // the ID field to be non-empty.
            etRealCode.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                  }

                  @Override
                  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                      if (type==0)
                      {
                          if (charSequence.length()==0)
                          {
                              submitBtn2.setEnabled(false);
                          }else {
                              submitBtn2.setEnabled(true);
                          }
                      }else {
                          if (charSequence.length()==0||etRealCode.getText().toString().equals(""))
                          {
                              submitBtn2.setEnabled(false);
                          }else {
                              submitBtn2.setEnabled(true);
                          }
                      }
                  }

                  @Override
                  public void afterTextChanged(Editable editable) {

                  }
              });
            // With type 0 the button needs only a non-empty name. Otherwise it also needs a
            // non-empty ID. For example, with type 1, name "Li" and an empty ID, the button is
            // disabled.
            etRealName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (type==0)
                    {
                        if (charSequence.length()==0)
                        {
                            submitBtn2.setEnabled(false);
                        }else {
                            submitBtn2.setEnabled(true);
                        }
                    }else {
                        if (charSequence.length()==0||etRealCode.getText().toString().equals(""))
                        {
                            submitBtn2.setEnabled(false);
                        }else {
                            submitBtn2.setEnabled(true);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Validates the trimmed input: a name for type 0, or a name, a non-empty ID and
            // IdentityUtils.checkIDCard for any other type. Each failure shows a toast and stops
            // there. On success the name, ID and campid are stored in fields, because the later
            // async steps read them from there.
            submitBtn2.setOnClickListener(view1 -> {
                realName1 = etRealName.getText().toString().trim();
                String realcode = etRealCode.getText().toString().trim();
                if (type == 0) {
                    if (UIHelper.isNullForString(realName1)) {
                        UIHelper.showToast("名字不能为空");
                        return;
                    }
                } else {

                    if (UIHelper.isNullForString(realName1)) {
                        UIHelper.showToast("名字不能为空");
                        return;
                    } else if (UIHelper.isNullForString(realcode)) {
                        UIHelper.showToast("身份证号不能为空");
                        return;
                    } else if (!IdentityUtils.checkIDCard(realcode)) {
                        UIHelper.showToast("请填写正确的身份证号");
                        return;
                    }
                }
                RealCode1=realcode;
                campId1=campid;
                // With no authentication, the join request moves the dialog to step 3 once it
                // answers code 200; any other answer only shows its message.
                if (type == 0) {
                        updateUserRealName(campid, realName1,true);
                } else {
                    submitBtn2.setEnabled(true);
                    permissType=0;
                    getPermission();
                }
            });
    }
    /**
     * isFirst true joins the camp with the name and, on code 200, moves the join dialog to step 3.
     * isFirst false only renames the user within the
     * camp. A success toast is shown only for a rename, and errors show the server message. Both
     * requests need a logged-in user.
     */
    private void updateUserRealName(int campId, String realName,boolean isFirst) {
        String url;
        // The user is fetched fresh and its token goes into either URL, so a logged-in user is
        // expected.
        userBean = NeuEduApplication.getUser_2();
        if (isFirst){
            url = Urls.doGetJoinCampUrl(realName, campId + "", userBean.getToken());
        }else{
            url = Urls.updateUserRealNameByCamp(campId, userBean.getToken(), realName);
        }
        Log.e("campapp.example", "join camp request");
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
                        Log.e("campapp.example", response);
                        CommonResponse createOrderResponse = parseJson(response, CommonResponse.class);
                        if (createOrderResponse.getCode() == 200) {
                            if (!isFirst)
                                showMsg("姓名修改成功");
                            if (isFirst) {
                                // These step views are the fields of the last built dialog, which
                                // is the join dialog that started this request.
                                ll_step_3.setVisibility(View.VISIBLE);
                                ll_step_2.setVisibility(View.GONE);
                                tvRealName.setText("您好，" + realName1 + "!");
                                NeuEduApplication.getUser_2().setRealName(realName1);
                                submitBtn3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        // The campId comes from the page's info response, not from
                                        // the campId parameter.
                                        intent.putExtra("campId", campClassInfoResponse.getData().getCampId());
                                        intent.setClass(CampCompanyClassActivity.this, MyCampDetailActivityNew.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            }
                        } else {
                            showMsg(createOrderResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * 课堂检查code弹窗
     */
    public void showCampCheckCodeDialog(Context context, String invitationCode, Integer campid) {
        // Step 1 sends the invitation code through httpCampCheckCode. Its callback shows step 2
        // and sets type. Step 2 joins by name through httpCampJoin (type 0) or starts the photo
        // path. Step 3 greets the user and opens the camp detail. invitationCode must be non-null,
        // because its length is read for the cursor.
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_camp_check_code, false).backgroundColor(Color.parseColor("#00000001"))
                .show();
        dialog.setCanceledOnTouchOutside(false);
        View view = dialog.getCustomView();
        Button closeBtn = view.findViewById(R.id.btn_cancel);
        closeBtn.setOnClickListener(view116 -> dialog.dismiss());
        TextView titileView = view.findViewById(R.id.tv_title);
        etRealCode = view.findViewById(R.id.et_real_code);
        etRealName = view.findViewById(R.id.et_real_name);
        EditText etCode = view.findViewById(R.id.et_invitation_code);
        tvRealName = view.findViewById(R.id.tv_real_name);
        etCode.setText(invitationCode);
        etCode.setSelection(invitationCode.length());
        Button submitBtn = view.findViewById(R.id.btn_submit);
        // A pre-filled code enables submit at once, without waiting for a keystroke.
        if (Tools.isNotBlank(invitationCode)) {
            submitBtn.setEnabled(true);
        }
        // This label is provisional. The code-check callback sets type from the server and
        // relabels the step-2 view.
        if (type == 0) {
            titileView.setText("填写姓名");
            etRealCode.setVisibility(View.GONE);
        } else {
            titileView.setText("实名认证");
            etRealCode.setVisibility(View.VISIBLE);
        }
        Button submitBtn2 = view.findViewById(R.id.btn_submit_step_2);
        // A real name already on record is pre-filled and enables the step-2 button.
        String realName = NeuEduApplication.getUser_2().getRealName();
        if (Tools.isNotBlank(realName)) {
            etRealName.setText(realName);
            etRealName.setSelection(realName.length());
            submitBtn2.setEnabled(true);
        }
        submitBtn3 = view.findViewById(R.id.btn_submit_step_3);
        TextView tvCodeError = view.findViewById(R.id.tv_code_error);
        TextView tvCodeError2 = view.findViewById(R.id.tv_code_error2);
        ll_step_2 = (LinearLayout) view.findViewById(R.id.ll_step_2);
        ll_step_1 = (LinearLayout) view.findViewById(R.id.ll_step_1);
        ll_step_3 = (LinearLayout) view.findViewById(R.id.ll_step_3);
        // Same rule as in showJoinCamp: each keystroke sets submitBtn2 from the changed text, plus
        // the ID field when type is not 0.
        etRealCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (type==0)
                {
                    if (charSequence.length()==0)
                    {
                        submitBtn2.setEnabled(false);
                    }else {
                        submitBtn2.setEnabled(true);
                    }
                }else {
                    if (charSequence.length()==0||etRealCode.getText().toString().equals(""))
                    {
                        submitBtn2.setEnabled(false);
                    }else {
                        submitBtn2.setEnabled(true);
                    }
                }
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
                if (type==0)
                {
                    if (charSequence.length()==0)
                    {
                        submitBtn2.setEnabled(false);
                    }else {
                        submitBtn2.setEnabled(true);
                    }
                }else {
                    if (charSequence.length()==0||etRealCode.getText().toString().equals(""))
                    {
                        submitBtn2.setEnabled(false);
                    }else {
                        submitBtn2.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The step-1 submit is enabled only while the code field is non-empty.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    submitBtn.setEnabled(false);
                } else {
                    submitBtn.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        submitBtn.setOnClickListener(view119 -> {
            // Disabled on tap to block repeat submits. The button is also passed to
            // httpCampCheckCode.
            submitBtn.setEnabled(false);
            String code = etCode.getText().toString().trim();
            DialogFactory.httpCampCheckCode(context, submitBtn, code, campid, tvCodeError, etCode, new CampCheckCodeRespListener() {
                @Override
                public void onResp(int campId, String realName, int newType) {
                    //回调
                    ll_step_2.setVisibility(View.VISIBLE);
                    ll_step_1.setVisibility(View.GONE);
                    // Once past step 1 the cancel button is hidden, and outside touches were
                    // disabled above, so the dialog closes through the step-3 button.
                    closeBtn.setVisibility(View.GONE);
                    // Replaces any type set earlier by getcodetype, so the server's answer for
                    // this code decides the form.
                    type = newType;
                    if (type == 0) {
                        titileView.setText("填写姓名");
                        submitBtn2.setText("加入政企学堂");
                        etRealCode.setVisibility(View.GONE);
                    } else {
                        titileView.setText("实名认证");
                        submitBtn2.setText("开启人脸认证");
                        etRealCode.setVisibility(View.VISIBLE);
                    }
                    etRealName.setText(realName);
                    if (Tools.isNotBlank(realName)) {
                        etRealName.setSelection(realName.length());
                    }
                    // Set once each time a code check succeeds, replacing any earlier listener.
                    // The button is disabled on tap. When validation fails the return leaves it
                    // disabled, until a keystroke re-runs the watchers.
                    submitBtn2.setOnClickListener(view118 -> {
                        submitBtn2.setEnabled(false);
                        realName1 = etRealName.getText().toString().trim();
                        String realcode = etRealCode.getText().toString().trim();
                        if (type == 0) {
                            if (UIHelper.isNullForString(realName1)) {
                                UIHelper.showToast("名字不能为空");

                                return;
                            }
                        } else {

                            if (UIHelper.isNullForString(realName1)) {
                                UIHelper.showToast("名字不能为空");
                                return;
                            } else if (UIHelper.isNullForString(realcode)) {
                                UIHelper.showToast("身份证号不能为空");
                                return;
                            } else if (!IdentityUtils.checkIDCard(realcode)) {
                                UIHelper.showToast("请填写正确的身份证号");
                                return;
                            }
                        }
                        // The callback's campId, not the intent's, is what the photo upload sends.
                        campId1=campId;
                        if (type == 0) {
                            // tvCodeError2 and submitBtn2 are passed to httpCampJoin along with
                            // the name and campId.
                            DialogFactory.httpCampJoin(context, tvCodeError2, realName1, campId + "", submitBtn2, new CommonRespListener() {

                                @Override
                                public void onResp(String res) {
                                    ll_step_3.setVisibility(View.VISIBLE);
                                    ll_step_2.setVisibility(View.GONE);
                                    tvRealName.setText("您好，" + realName1 + "!");
                                    NeuEduApplication.getUser_2().setRealName(realName1);
                                    // Refreshes the page behind the dialog so it reflects the
                                    // join.
                                    sendCampInfoRequest();
                                    submitBtn3.setOnClickListener(view13 -> {
                                        Log.e("campapp.example", "点击最后按钮");
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("campId", campClassInfoResponse.getData().getCampId());
                                        intent.setClass(CampCompanyClassActivity.this, MyCampDetailActivityNew.class);
                                        startActivity(intent);
                                        finish();

                                    });
                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });
                        } else {
                            // The photo path uses realName1 and campId1, which were stored just
                            // above.
                            getPermission();
                        }
                    });
                }

                @Override
                public void onError(Exception e) {

                }
            });

        });
    }


    private void getPermission() {
        // Asks for camera and external-storage read and write permissions together. The camera
        // opens only when all three are granted. A denial does nothing, so the dialog stays on
        // step 2.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        openCamra();
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                    }
                });
    }

    private void openCamra() {
        // Returns silently when external storage is not mounted, so no capture happens and nothing
        // is shown.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        dispatchTakePictureIntent();
    }


    /**
     * Pattern.matches requires the whole string to match, and s must be non-null. For example,
     * 12345678901234567X matches, and so does a 15-digit string.
     */
    public static boolean isIDCard(String s) {
        return Pattern.matches(REGEX_ID_CARD, s);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    private void registEventBus() {
        // EventBus throws when a subscriber is registered twice, so the isRegistered check lets
        // this run more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unRegistEnentBus() {
        // Guarded the same way, because unregistering a subscriber that is not registered only
        // logs a warning.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed activity.
        unRegistEnentBus();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NeuCampBackEvent event) {
        int mMethod = event.mMethod;
        switch (mMethod) {
            case 1:
                finish();
                break;
            case 2:
                showStudyState(true);
                break;
        }
    }

    /**
     * Launches only when some camera app can handle ACTION_IMAGE_CAPTURE, and only when the temp
     * file was created. Otherwise nothing happens.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {

                e.printStackTrace();
            }
            if (photoFile != null) {
                // The authority is the package name plus ".activities.fileprovider", and it must
                // match a FileProvider authority declared in the manifest, or getUriForFile
                // throws.
                photoUri = FileProvider.getUriForFile(this,
                        getPackageName() + ".activities.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The read grant lets the camera app access the content URI given as EXTRA_OUTPUT.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureLauncher.launch(takePictureIntent);
            }
        }
    }

    private File createImageFile() throws IOException {

        // Builds a prefix like JPEG_yyyyMMdd_HHmmss_. createTempFile appends a random part and
        // ".jpg", so two shots in the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // This is the app's own external Pictures folder. If getExternalFilesDir returns null,
        // createTempFile falls back to the system temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Sets currentPhotoPath as a side effect, which the result callback depends on to find the
        // captured image.
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }
    private void DialogName(){

    }
}
