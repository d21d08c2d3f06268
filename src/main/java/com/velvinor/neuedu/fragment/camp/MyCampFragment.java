/*
 * Shows the signed-in user's learning camps as a paged list fetched over HTTP, and runs the
 * dialogs that join a camp, rename the user in a camp or quit one. initData fetches page pageNo;
 * refreshData resets to page 1 and loadMoreData advances it, while isFresh decides whether a page
 * replaces or extends the adapter rows. Tapping a row opens the camp detail, or first looks up the
 * camp's mode and opens showJoinCamp; the join button opens the invitation-code dialog instead.
 * Both dialogs share the fields dialog, ll_step_2, ll_step_3, tvRealName, submitBtn3, type,
 * realName1, RealCode1 and campId1. Mode 0 joins with a name only; any other mode goes through
 * camera permission, a photo capture and a multipart upload. A successful join then reaches step
 * 3.
 */
package com.velvinor.neuedu.fragment.camp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.camp.CampHomeActivity;
import com.velvinor.neuedu.activities.camp.MyCampDetailActivityNew;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.CampBottomDialog;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.LearningCampMineResponse;
import com.velvinor.neuedu.entity.response.showDialogResponse;
import com.velvinor.neuedu.event.NeuCampBackEvent;
import com.velvinor.neuedu.listener.CampCheckCodeRespListener;
import com.velvinor.neuedu.listener.CampEditRealNameComfirmListener;
import com.velvinor.neuedu.listener.ComfirmListener;
import com.velvinor.neuedu.listener.CommonRespListener;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.BitmapUtils;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.IdentityUtils;
import com.velvinor.neuedu.utils.Tools;
import com.velvinor.neuedu.utils.UIHelper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.gson.JsonSyntaxException;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are inflated and bound by ButterKnife in onCreateView, not through initView, which is
 * empty.
 */
public class MyCampFragment extends NeuEduLazyLoadFragment {

    @BindView(R.id.rv_my_camp_list)
    NeuEduVerticalRecycleView rvMyCampList;
    /**
     * Its text switches between the join and fill-code labels depending on whether the list has
     * rows.
     */
    @BindView(R.id.tv_join_camp)
    TextView tvJoinCamp;
    /**
     * Assigned in initData from NeuEduApplication.getUser_2(). httpQuiteCamp, updateUserRealName,
     * onClick and the photo upload read this copy, so they see the user from the latest initData
     * call.
     */
    UserBean userBean;
    /**
     * One-based page index put into the list URL. loadMoreData increments it before fetching, and
     * a failed later page decrements it again.
     */
    Integer pageNo = 1;
    /**
     * Fixed page size sent with every list request.
     */
    Integer pageSize = 10;
    /**
     * True means the next non-empty page replaces the adapter rows; it is cleared after that
     * replace so later pages append. It starts true and refreshData sets it true again.
     */
    boolean isFresh = true;
    /**
     * Holds only the rows of the most recent response page; the adapter holds the accumulated
     * list.
     */
    List<LearningCampMineResponse.DataBean> campDataList = new ArrayList<>();

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Switches between load-failed, no-network, no-data and success views; its state-view click is
     * wired to refreshData.
     */
    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    /**
     * Join prompt, shown when the user is logged out or the first page comes back empty.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * These four are reassigned each time a dialog is built, so they point at views of the most
     * recent dialog; ll_step_1 exists only in the invitation-code dialog.
     */
    private EditText etRealCode;
    private EditText etRealName;
    private LinearLayout ll_step_2;
    private LinearLayout ll_step_1;
    /**
     * Created in onCreateView before it calls initData. The list callbacks and refreshData read
     * it, so no list response may be handled before it exists.
     */
    BaseQuickAdapter<LearningCampMineResponse.DataBean, BaseViewHolder> mAdapter;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData() {
        // Logged-out means no user or a blank token; in that case no request is made and the join
        // prompt is shown instead.
        userBean = NeuEduApplication.getUser_2();
        if (userBean != null && !Tools.isBlank(userBean.getToken())) {
            // The URL carries the token plus the current pageNo and pageSize, so pageNo must
            // already be set for the page wanted.
            String url = Urls.doGetMyCampListUrl(userBean.getToken(), 2, pageNo, pageSize);
            OkHttpUtils
                    .get()
                    .tag(this)
                    .url(url)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Ends the refresh animation and re-enables load-more, so a failed
                            // page does not leave the list stuck in a loading state. A failed
                            // load-more gives its page back and keeps the rows.
                            onLoad();
                            // Worked example: a load-more asks for page 3 and fails, pageNo goes
                            // back to 2, and the next load-more asks for page 3 again.
                            if (pageNo > 1) {
                                pageNo--;
                            } else {
                                stateLayout.showLoadFailed();
                            }

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Logs the whole response body at error level under the tag
                            // app.example.
                            Log.e("app.example", response);
                            // Code 200 is the success code checked below; any other code goes to
                            // the message branch.
                            LearningCampMineResponse learningCampTotalResponse = parseJson(response, LearningCampMineResponse.class);
                            if (learningCampTotalResponse.getCode() == 200) {
                                campDataList = new ArrayList<>();
                                // From here campDataList is exactly this page's rows, and the size
                                // tests below act on this page alone.
                                campDataList = learningCampTotalResponse.getData();
                                // An empty first page shows the join prompt and hides the list;
                                // an empty later page keeps the rows and ends load-more. The
                                // posted event carries the same code 3 that onCreateView sends for
                                // a logged-out user.
                                if (campDataList.size() == 0 && !isFresh) {
                                    // The !isFresh test comes first, so an empty response during a
                                    // refresh or the initial load falls to the join-prompt branch
                                    // rather than here.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else if (campDataList.size() == 0) {
                                    llEmpty.setVisibility(View.VISIBLE);
                                    tvJoinCamp.setText("加入政企学堂");
                                    stateLayout.setVisibility(View.GONE);
                                    refreshLayout.finishRefresh();
                                    refreshLayout.finishLoadMore();
                                    EventBus.getDefault().post(new NeuCampBackEvent(3));
                                } else {
                                    // A non-empty page makes the list and state layout visible
                                    // again and hides the join prompt, undoing an earlier empty or
                                    // logged-out state.
                                    rvMyCampList.setVisibility(View.VISIBLE);
                                    llEmpty.setVisibility(View.GONE);
                                    tvJoinCamp.setText("填写学习码");
                                    stateLayout.setVisibility(View.VISIBLE);
                                    if (isFresh){
                                        // Replacing the data drops rows from earlier pages, so a
                                        // refresh never stacks on top of the old list.
                                        mAdapter.setNewData(campDataList);
                                        mAdapter.notifyDataSetChanged();
                                        isFresh = false;
                                    }else {
                                        // Later pages append after the rows already shown.
                                        mAdapter.addData(campDataList);
                                    }

                                    stateLayout.showLoadSuccess();
                                    refreshLayout.finishRefresh();
                                    if (mAdapter.getData().size() == 0) {
                                        stateLayout.showNoData();
                                    }
                                    // End of list is found by comparing the server's total with
                                    // the rows held. Example: totalrows 23 and pageSize 10 give
                                    // 10, then 20, then 23 rows, and only at 23 is no-more-data
                                    // set. If the counts never match, an empty later page ends
                                    // load-more through the first branch.
                                    if (learningCampTotalResponse.getTotalrows() == mAdapter.getData().size()){
                                        refreshLayout.setNoMoreData(true);
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }else {
                                        refreshLayout.setNoMoreData(false);
                                        refreshLayout.finishLoadMore(true);
                                    }
                                }
                            } else {
                                // Any code other than 200 shows the server message; a first page
                                // shows the failed state, a later page gives its page back and
                                // leaves the current rows in place.
                                showMsg(learningCampTotalResponse.getMsg());
                                if (pageNo > 1) {
                                    pageNo--;
                                } else {
                                    stateLayout.showLoadFailed();
                                }
                                // Load-more is finished as unsuccessful here so the footer can
                                // offer another attempt.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                    });

        } else {
            // The logged-out branch hides the list and shows the prompt with the join label;
            // onClick on that label then sends the user to LoginActivity.
            llEmpty.setVisibility(View.VISIBLE);
            tvJoinCamp.setText("加入政企学堂");
            rvMyCampList.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the refresh and load-more indicators and re-enables load-more. It is used on a network
     * error and when offline.
     */
    private void onLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(false);
        refreshLayout.setNoMoreData(false);
    }

    /**
     * 刷新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshData() {
        // Reads the user afresh and does not update the userBean field; only initData does that.
        UserBean userBean = NeuEduApplication.getUser_2();
        if (userBean == null || Tools.isBlank(userBean.getToken())) {
            // Logged out: only the pull-to-refresh animation is stopped, and neither page nor rows
            // change.
            refreshLayout.finishRefresh();
            return;
        }

        // Offline with an empty list shows the no-network state, whose click retries refreshData;
        // with rows already shown they stay and a toast is shown instead.
        if (!NetworkUtils.isConnected()) {
            onLoad();
            if (mAdapter.getData().size() == 0) {
                stateLayout.showNoNetwork();
            } else {
                showMsg(getString(R.string.wifi_state_error));
            }
            return;
        }

        // Both resets must happen before initData, which reads pageNo for the URL and isFresh in
        // the response. Without isFresh set, a refresh would append page 1 after the rows already
        // listed.
        isFresh = true;
        pageNo = 1;
        initData();

    }

    /**
     * Advances the page before fetching. A failed fetch rolls pageNo back, so the next attempt
     * asks for the same page again.
     */
    private void loadMoreData() {
        // Unlike refreshData, no connectivity check is made here; offline, the request fails and
        // onError hands the page back.
        pageNo++;
        initData();
    }


    @Override
    protected int getLayoutId() {
        // Same layout that onCreateView inflates itself.
        return R.layout.fragment_my_camp;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before the listener setup below, because the bound fields are
        // not set until then.
        View view = inflater.inflate(R.layout.fragment_my_camp, container, false);
        ButterKnife.bind(this, view);
        // Pull-to-refresh reloads page 1, load-more fetches the next page, and tapping a state
        // view such as load-failed or no-network retries from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
        stateLayout.setOnStateViewClickedListener(() -> refreshData());

        //营地列表展示适配器
         mAdapter = new BaseQuickAdapter<LearningCampMineResponse.DataBean, BaseViewHolder>(R.layout.item_my_camp_list, new ArrayList<>()) {
            @SuppressLint("ResourceAsColor")
            @Override
            protected void convert(BaseViewHolder helper, LearningCampMineResponse.DataBean data) {
                ImageView ivCampImage = helper.getView(R.id.iv_camp_image);
                TextView tvCampStatus = helper.getView(R.id.tv_camp_status);
                TextView tvCampName = helper.getView(R.id.tv_camp_name);
                TextView tvCampDate = helper.getView(R.id.tv_camp_date);
                // Glide shows the default course image while the picture loads (placeholder) and
                // when the URL is null (fallback).
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.course_image_default);
                options.fallback(R.mipmap.course_image_default);
                options.circleCropTransform();
                Glide.with(mContext).load(data.getImageUrl()).apply(options).into(ivCampImage);
                tvCampName.setText(data.getCampName());
                // Both dates must be non-null; dashes become dots, so a value shaped yyyy-MM-dd
                // shows as yyyy.MM.dd, joined as start - end.
                tvCampDate.setText(data.getStartTime().replace("-", ".") + " - " + data.getEndTime().replace("-", "."));
                // Campstate 0, 1 and 2 each set the status text and colours; only 2 also greys out
                // the name and date.
                switch (data.getCampState()) {
                    case 0:
                        tvCampStatus.setText("未开始");
                        tvCampStatus.setTextColor(Color.rgb(43, 101, 235));
                        tvCampName.setTextColor(Color.rgb(0, 0, 0));
                        tvCampDate.setTextColor(Color.parseColor("#666666"));
                        break;
                    case 1:
                        tvCampStatus.setText("进行中");
                        tvCampStatus.setTextColor(Color.rgb(255, 141, 41));
                        tvCampName.setTextColor(Color.rgb(0, 0, 0));
                        tvCampDate.setTextColor(Color.parseColor("#666666"));
                        break;
                    case 2:
                        tvCampStatus.setText("已结束");
                        tvCampStatus.setTextColor(Color.rgb(194, 194, 194));
                        tvCampName.setTextColor(Color.rgb(194, 194, 194));
                        tvCampDate.setTextColor(Color.rgb(194, 194, 194));
                        break;
                }
                // Registers the edit icon for child clicks, which arrive in onItemChildClick
                // below.
                helper.addOnClickListener(R.id.iv_comp_edit);
            }
        };
        rvMyCampList.setAdapter(mAdapter);
        rvMyCampList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Positions at or past the row count are ignored, so only rows backed by camp data
                // are handled.
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                // When ClickUtil.check returns true for this view id, the tap is dropped.
                if (ClickUtil.check(view.getId())) {
                    return;
                }

                // Not-started (0) and ended (2) camps stop with a toast. Any other state opens the
                // detail when a real name is set, or calls showDialog to look up the camp's mode
                // and start joining when the name is null; an empty name counts as set.
                if (mAdapter.getData().get(position).getCampState() == 0) {
                    showMsg("学堂尚未开放");
                    return;
                }
                if (mAdapter.getData().get(position).getCampState() == 2) {
                    showMsg("学堂已结束");
                    return;
                }
                if (mAdapter.getData().get(position).getRealName() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("campId", mAdapter.getData().get(position).getCampId());
                    intent.setClass(getHoldingActivity(), MyCampDetailActivityNew.class);
                    startActivity(intent);
                } else {
                    showDialog(mAdapter.getData().get(position).getCampId());
                }
            }

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The callbacks below look the row up by position when their buttons are pressed,
                // not when the bottom sheet opens.
                switch (view.getId()) {
                    case R.id.iv_comp_edit:
                        // Ended camps cannot be edited or quit, matching the check in onItemClick.
                        if (mAdapter.getData().get(position).getCampState() == 2) {
                            showMsg("学堂已结束");
                            return;
                        }
                        CampBottomDialog campBottomDialog =  new CampBottomDialog(getHoldingActivity());
                        campBottomDialog.setButtonClickListener(new CampBottomDialog.ButtonClickListener() {
                            @Override
                            public void editName() {
                                DialogFactory.showCampEditRealNameDialog(getHoldingActivity(), mAdapter.getData().get(position).getRealName(), new CampEditRealNameComfirmListener() {
                                    @Override
                                    public void onSubmit(String editName) {
                                        // The row's name is changed locally before the rename
                                        // request; with add false, updateUserRealName only toasts
                                        // the result and does not reload the list.
                                        mAdapter.getData().get(position).setRealName(editName);
                                        updateUserRealName(mAdapter.getData().get(position).getCampId(),editName,false);
                                        campBottomDialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }

                            @Override
                            public void quiteCamp() {
                                DialogFactory.showQuiteCampConfirmDialog(getHoldingActivity(), new ComfirmListener() {
                                    @Override
                                    public void onSubmit() {
                                        // httpQuiteCamp reloads page 1 after a successful quit, so
                                        // the left camp drops out of the list.
                                        httpQuiteCamp(mAdapter.getData().get(position).getCampId());
                                        campBottomDialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                        });
                        campBottomDialog.show();
                        break;
                }
            }

            @Override
            public void onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }

            @Override
            public void onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }
        });
        // A logged-out user is announced with NeuCampBackEvent(3) before initData shows the join
        // prompt.
        UserBean userBean = NeuEduApplication.getUser_2();
        if (userBean == null || Tools.isBlank(userBean.getToken())) {
            EventBus.getDefault().post(new NeuCampBackEvent(3));
        }
        // initShowDialg casts the host to CampHomeActivity, so this fragment must be hosted by
        // that activity.
        initData();
        initShowDialg();
        return view;
    }

    private void httpQuiteCamp(int campId){
        // Uses the userBean field set by initData; network errors end silently, with no message.
        String url = Urls.campQuiteUrl(userBean.getToken(), campId);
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
                        Log.e("app.example", response);
                        CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                        if (commonResponse.getCode() == 200) {
                            showMsg("已成功退出学习营");
                            // The list is reloaded from page 1 rather than the row being removed
                            // locally.
                            refreshData();
                        } else {
                            showMsg(commonResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * add true calls the join URL and on success moves the join dialog to step 3. add false calls
     * the rename URL and confirms with a toast. Both show the server message on a non-200 code.
     */
    private void updateUserRealName(int campId, String names, boolean add) {
        // The two URL builders take their arguments in different orders: join gets name, camp id
        // as a string, then token; rename gets camp id, token, then name.
        String url = "";
        if (add) {
            url = Urls.doGetJoinCampUrl(names, "" + campId, userBean.getToken());
        } else {
            url = Urls.updateUserRealNameByCamp(campId, userBean.getToken(), names);
        }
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
                        Log.e("app.example", response);
                        CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                        if (commonResponse.getCode() == 200) {
                             // Rename success only toasts; join success moves the open dialog to
                             // step 3 through showJoinedStep.
                             if(!add)showMsg("姓名修改成功");
                            if (add) {
                                showJoinedStep();
                            }
                        } else {
                            showMsg(commonResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Moves the join dialog to step 3 (您好) after a join the server accepted; its button refreshes
     * the list and opens the joined camp.
     */
    private void showJoinedStep() {
        // Reads dialog, ll_step_2, ll_step_3, tvRealName, submitBtn3, realName1 and campId1, so a
        // join dialog must have been built and submitted before this runs.
        ll_step_3.setVisibility(View.VISIBLE);
        ll_step_2.setVisibility(View.GONE);
        tvRealName.setText("您好，" + realName1 + "!");
        // Storing the name on the app-wide user makes the invitation-code dialog prefill it next
        // time.
        NeuEduApplication.getUser_2().setRealName(realName1);
        // The last button reloads the list first, so the new camp is there when the user comes
        // back, then dismisses the dialog and opens the camp detail.
        submitBtn3.setOnClickListener(v2 -> {
            Log.e("app.example", "点击最后按钮");
            refreshData();
            dialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("campId", campId1);
            intent.setClass(getContext(), MyCampDetailActivityNew.class);
            startActivity(intent);
        });
    }

    @OnClick({R.id.tv_join_camp})
    public void onClick(View view) {
        // When ClickUtil.check returns true for the view id, the click is ignored.
        if (ClickUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_join_camp:
                // Uses the userBean field from the latest initData: no user or a blank token opens
                // LoginActivity instead of the dialog.
                if (userBean == null || Tools.isBlank(userBean.getToken())){
                    Intent intent = new Intent();
                    intent.setClass(getHoldingActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                showCheckCodeDialog("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels the requests still pending that were tagged with this fragment; the photo upload
        // carries no tag and is not among them.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    public void showCheckCodeDialog(String invitationCode) {
        // The empty code comes from onClick, and the null campId is forwarded as is to
        // DialogFactory.httpCampCheckCode.
        showCampCheckCodeDialog(getHoldingActivity(), invitationCode, null);
    }

    /**
     * Shared with showJoinedStep and set again by whichever dialog was built last.
     */
    private TextView tvRealName;
    private TextView submitBtn3;

    public void showCampCheckCodeDialog(Context context, String invitationCode, Integer campId) {
        // Builds a three-step dialog: step 1 checks an invitation code, step 2 takes a name and,
        // outside mode 0, an ID number, and step 3 greets the user. Touching outside does not
        // close it; after step 1 succeeds the cancel button is hidden.
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_camp_check_code, false)
                .backgroundColor(Color.parseColor("#00000001"))
                .show();
        dialog.setCanceledOnTouchOutside(false);
        View view = dialog.getCustomView();
        Button cancelBtn = view.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(v->dialog.dismiss());
        TextView tv_title = view.findViewById(R.id.tv_title);
        etRealCode = view.findViewById(R.id.et_real_code);
        etRealName = view.findViewById(R.id.et_real_name);
        EditText etInvitationCode = view.findViewById(R.id.et_invitation_code);
        tvRealName =view.findViewById(R.id.tv_real_name);
        etInvitationCode.setText(invitationCode);
        // invitationCode must be non-null because its length sets the cursor at the end of the
        // prefilled text.
        etInvitationCode.setSelection(invitationCode.length());
        Button submitBtn = view.findViewById(R.id.btn_submit);
        // The step 1 button is enabled here only for a non-blank prefilled code; otherwise the
        // invitation watcher enables it once text is typed.
        if (Tools.isNotBlank(invitationCode)) {
            submitBtn.setEnabled(true);
        }
        // type still holds whatever the last lookup or check left; onResp later overwrites it with
        // the server's value.
        if (type == 0) {
            tv_title.setText("填写姓名");
            etRealCode.setVisibility(View.GONE);
        } else {
            tv_title.setText("实名认证");
            etRealCode.setVisibility(View.VISIBLE);
        }


        Button submitBtn2 = view.findViewById(R.id.btn_submit_step_2);
        //显示用户姓名
        String realName = NeuEduApplication.getUser_2().getRealName();
        if (Tools.isNotBlank(realName)) {
            etRealName.setText(realName);
            etRealName.setSelection(realName.length());
            submitBtn2.setEnabled(true);
        }
        this.submitBtn3 =view.findViewById(R.id.btn_submit_step_3);
        TextView tvCodeError = view.findViewById(R.id.tv_code_error);
        TextView tvCodeError2 = view.findViewById(R.id.tv_code_error2);
        ll_step_2 = view.findViewById(R.id.ll_step_2);
        ll_step_1 = view.findViewById(R.id.ll_step_1);
        ll_step_3 = view.findViewById(R.id.ll_step_3);
        // In mode 0 any ID text enables the step 2 button. In other modes the ID field alone
        // decides, so with an empty name and a typed ID the button is enabled, and the click
        // handler then rejects the empty name with a toast.
        etRealCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (type == 0) {
                    if (s.length() == 0) {
                        submitBtn2.setEnabled(false);
                    } else {
                        submitBtn2.setEnabled(true);
                    }
                } else {
                    if (s.length() == 0 || etRealCode.getText().toString().equals("")) {
                        submitBtn2.setEnabled(false);
                    } else {
                        submitBtn2.setEnabled(true);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // In mode 0 a non-empty name enables the button; in other modes it needs both the name and
        // the ID field non-empty.
        etRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (type == 0) {
                    if (s.length() == 0) {
                        submitBtn2.setEnabled(false);
                    } else {
                        submitBtn2.setEnabled(true);
                    }
                } else {
                    if (s.length() == 0 || etRealCode.getText().toString().equals("")) {
                        submitBtn2.setEnabled(false);
                    } else {
                        submitBtn2.setEnabled(true);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The step 1 button follows the invitation field: empty disables it, any text enables it.
        etInvitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    submitBtn.setEnabled(false);
                } else {
                    submitBtn.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        submitBtn.setOnClickListener(v -> {
            // Disabled while the code check runs so it cannot be sent twice; onResp enables it
            // again.
            submitBtn.setEnabled(false);
            String invitationCode1 = etInvitationCode.getText().toString().trim();
            DialogFactory.httpCampCheckCode(context, submitBtn, invitationCode1, campId, tvCodeError, etInvitationCode, new CampCheckCodeRespListener() {
                @Override
                public void onResp(int campId1, String realName, int type) {
                    submitBtn.setEnabled(true);
                    ll_step_2.setVisibility(View.VISIBLE);
                    ll_step_1.setVisibility(View.GONE);
                    cancelBtn.setVisibility(View.GONE);
                    MyCampFragment.this.type = type;
                    if (MyCampFragment.this.type == 0) {
                        tv_title.setText("填写姓名");
                        submitBtn2.setText("加入政企学堂");
                        etRealCode.setVisibility(View.GONE);
                    } else {
                        tv_title.setText("实名认证");
                        submitBtn2.setText("开启人脸认证");
                        etRealCode.setVisibility(View.VISIBLE);
                    }
                    // The server's name replaces any prefilled one; the cursor move is guarded so
                    // a null name never reaches length().
                    etRealName.setText(realName);
                    if (Tools.isNotBlank(realName)) {
                        etRealName.setSelection(realName.length());
                    }

                    // Checks run in order and stop at the first failure: name, then in modes other
                    // than 0 a non-empty ID and IdentityUtils.checkIDCard.
                    submitBtn2.setOnClickListener(v1 -> {
                        realName1 = etRealName.getText().toString().trim();
                        String idNo = etRealCode.getText().toString().trim();
                        if (MyCampFragment.this.type == 0){
                            // 判断用户输入是否可用
                            if (UIHelper.isNullForString(realName1)) {
                                UIHelper.showToast("名字不能为空");
                                return;
                            }
                        }else {
                            // 判断用户输入是否可用
                            if (UIHelper.isNullForString(realName1)) {
                                UIHelper.showToast("名字不能为空");
                                return;
                            }
                            if (UIHelper.isNullForString(idNo)) {
                                UIHelper.showToast("身份证号不能为空");
                                return;
                            }
                            if (!IdentityUtils.checkIDCard(idNo)){
                                UIHelper.showToast("请填写正确的身份证号");
                                return;
                            }
                        }

                        // Saved for the photo upload and the step 3 button; in mode 0 the ID comes
                        // from the hidden field.
                        RealCode1 = idNo;
                        MyCampFragment.this.campId1 = campId1;
                        if (MyCampFragment.this.type == 0) {
                            // Mode 0 joins through DialogFactory.httpCampJoin; its step 3 button
                            // here opens the detail without reloading the list, unlike
                            // showJoinedStep.
                            DialogFactory.httpCampJoin(context, tvCodeError2, realName1, campId1 + "", submitBtn2, new CommonRespListener() {
                                @Override
                                public void onResp(String resp) {
                                    ll_step_3.setVisibility(View.VISIBLE);
                                    ll_step_2.setVisibility(View.GONE);
                                    tvRealName.setText("您好，" + realName1 + "!");
                                    NeuEduApplication.getUser_2().setRealName(realName1);
                                    submitBtn3.setOnClickListener(v2 -> {
                                        Log.e("app.example", "点击最后按钮");
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("campId", MyCampFragment.this.campId1);
                                        intent.setClass(getContext(), MyCampDetailActivityNew.class);
                                        startActivity(intent);
                                    });


                                }

                                @Override
                                public void onError(Exception e) {

                                }
                            });
                        } else {
                            // permissType 1 marks the invitation-code path. The upload callback
                            // treats both paths alike.
                            permissType = 1;
                            // Leads on to openCamra, then dispatchTakePictureIntent, then
                            // takePictureLauncher, whose callback uploads the photo.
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

    private static final int REQUEST_IMAGE_CAPTURE = 1;


    /**
     * Set by createImageFile; the camera writes the full photo to this path through EXTRA_OUTPUT
     * and the result callback reads it.
     */
    private String currentPhotoPath;

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> takePictureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK continues; a cancelled capture leaves the dialog at step 2
                    // with nothing sent.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        File file = BitmapUtils.getInstance().getPicFile(getContext());
                        // Passes the captured photo's path and the target file's path to
                        // BitmapUtils.getimage; the target file is what gets uploaded.
                        BitmapUtils.getInstance().getimage(currentPhotoPath, file.getAbsolutePath());
                        Log.d("dasdasdsa     ", "file://" + file.getAbsolutePath());
                        Log.d("dasdasdasds", Urls.doGetJoinCampUrlv2());
                        String url = Urls.doGetJoinCampUrlv2();
                        // Multipart form: photoFile plus authentication from type, identityCard,
                        // realName, campId and token from the shared fields.
                        OkHttpUtils.post()
                                .addFile("photoFile", "Realhead.png", new File(file.getAbsolutePath()))
                                .addParams("authentication", String.valueOf(type))
                                .addParams("identityCard", RealCode1)
                                .addParams("realName", realName1)
                                .addParams("campId", String.valueOf(campId1))
                                .addParams("token", userBean.getToken())
                                .url(url)
                                .build()
                                .execute(new StringCallback() {

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        // A failed upload is only logged and the progress hidden;
                                        // the dialog stays at step 2.
                                        Log.e("uploadImage", e.toString());
                                        hideProgress();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        Log.e("TAG", "上传成功" + response);
                                        try {
                                            // Switches to the main thread before touching views.
                                            // getActivity() is null if the fragment has detached,
                                            // and then nothing is shown.
                                            Activity activity = getActivity();
                                            if (activity == null) {
                                                return;
                                            }
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Moves the dialog to step 3 only on code 200.
                                                    CommonResponse res = parseJson(response, CommonResponse.class);
                                                    if (res == null || res.getCode() != 200) {
                                                        showMsg(res == null ? "网络错误" : res.getMsg());
                                                        return;
                                                    }
                                                    showJoinedStep();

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


    /**
     * ID number from step 2.
     */
    private String RealCode1;
    /**
     * Trimmed name from step 2, used by the upload and the step 3 greeting.
     */
    private String realName1;
    /**
     * Camp being joined, used by the upload and the step 3 detail intent.
     */
    private int campId1;
    /**
     * Join mode: 0 asks for a name only, any other value needs an ID number and a photo.
     * showDialog sets it from the camp's authentication value, and the code check sets it from its
     * response.
     */
    private int type = 0;
    private int permissType = 0;//0姓名模式，1人脸模式
    private LinearLayout ll_step_3;
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= 29;
    private String mCameraImagePath;
    private Uri mCameraUri;


    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity is null when no app can take a picture, and then nothing happens.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus .activities.fileprovider, which must
                // match the FileProvider declared for the app.
                photoUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".activities.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureLauncher.launch(takePictureIntent);
            }
        }
    }

    private Uri photoUri;

    /**
     * Creates a uniquely named temp file JPEG_<timestamp>_….jpg in the app's external Pictures
     * folder and records its path in currentPhotoPath, which the capture result depends on. If
     * getExternalFilesDir returns null, File.createTempFile falls back to the system temp
     * directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void getPermission() {
        // Asks for camera and storage permissions together; the camera opens only when all are
        // granted, and a refusal leaves the dialog at step 2.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        // 所有申请的权限已通过
                        openCamra();
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        // 权限被拒绝

                    }
                });
    }

    /**
     * Most recent join dialog; both dialog builders assign it, and the step 3 buttons dismiss it.
     */
    private MaterialDialog dialog;

    private void openCamra() {
        // Without mounted external storage the capture is not started.
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        dispatchTakePictureIntent();
    }

    /**
     * 身份证校验
     */
    public static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";

    public static boolean isIDCard(String text) {
        // Pattern.matches compiles the expression on each call and needs the whole string to
        // match.
        return Pattern.matches(REGEX_ID_CARD, text);
    }

    /**
     * Static, so one client is shared across instances; each timeout is 15 minutes, and the
     * interceptor rebuilds every request unchanged before passing it on.
     */
    private final static OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request()
                            .newBuilder()
                            .build();
                    return chain.proceed(request);
                }
            })
            .readTimeout(15, TimeUnit.MINUTES) //设置读取超时时间
            .writeTimeout(15, TimeUnit.MINUTES) //设置写的超时时间
            .connectTimeout(15, TimeUnit.MINUTES) //设置连接超时时间
            .build();


    public void showDialog(int campId) {
        // Looks up the camp so its authentication mode is known before the join dialog is built;
        // errors and non-200 codes end silently.
        String url = Urls.getCampById(String.valueOf(campId));

        Log.e("app.example", url);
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
                        Log.e("pay.app.example", response);
                        showDialogResponse showDialogResponse = parseJson(response, showDialogResponse.class);
                        if (showDialogResponse.getCode() == 200) {
                            // type must be set before showJoinCamp, which reads it to choose
                            // between name-only and ID mode.
                            type = showDialogResponse.getData().getAuthentication();
                            showJoinCamp(getContext(), showDialogResponse.getData().getCampId());


                        }
                    }
                });
    }

    public void showJoinCamp(Context context, int campId) {
        // Two-step version of the join dialog with no code step: step 2 takes the name and
        // optional ID, step 3 greets. The local etRealCode shadows the field, so the watchers and
        // click handler here use this dialog's ID view while the field is left unchanged.
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_camp_join, false)
                .backgroundColor(Color.parseColor("#00000001"))
                .show();
        dialog.setCanceledOnTouchOutside(false);
        View view = dialog.getCustomView();
        Button cancelBtn = view.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(v->dialog.dismiss());
        Button submitBtn2 = view.findViewById(R.id.btn_submit_step_2);
        etRealName = view.findViewById(R.id.et_real_name);
        TextView tv_title = view.findViewById(R.id.tv_title);
        EditText etRealCode = view.findViewById(R.id.et_real_code);
        ll_step_2 = view.findViewById(R.id.ll_step_2);
        ll_step_3 = view.findViewById(R.id.ll_step_3);
        tvRealName =view.findViewById(R.id.tv_real_name);
        submitBtn3 =view.findViewById(R.id.btn_submit_step_3);
        // The mode comes from the type that showDialog just stored.
        if (type == 0) {
            tv_title.setText("填写姓名");
            submitBtn2.setText("加入政企学堂");
            etRealCode.setVisibility(View.GONE);
        } else {
            tv_title.setText("实名认证");
            submitBtn2.setText("开启人脸认证");
            etRealCode.setVisibility(View.VISIBLE);
        }
        etRealCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (type == 0) {
                    if (s.length() == 0) {
                        submitBtn2.setEnabled(false);
                    } else {
                        submitBtn2.setEnabled(true);
                    }
                } else {
                    // In ID mode this watcher looks only at the ID field; an empty name is caught
                    // by the click handler.
                    if (s.length() == 0 || etRealCode.getText().toString().equals("")) {
                        submitBtn2.setEnabled(false);
                    } else {
                        submitBtn2.setEnabled(true);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In ID mode both name and ID must be non-empty to enable the button.
                if (type == 0) {
                    if (s.length() == 0) {
                        submitBtn2.setEnabled(false);
                    } else {
                        submitBtn2.setEnabled(true);
                    }
                } else {
                    if (s.length() == 0 || etRealCode.getText().toString().equals("")) {
                        submitBtn2.setEnabled(false);
                    } else {
                        submitBtn2.setEnabled(true);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        submitBtn2.setOnClickListener(v1 -> {
            // Same validation order as the invitation path: name, then in modes other than 0 a
            // non-empty ID that passes IdentityUtils.checkIDCard.
            realName1 = etRealName.getText().toString().trim();
            String idNo = etRealCode.getText().toString().trim();
            if (type == 0){
                // 判断用户输入是否可用
                if (UIHelper.isNullForString(realName1)) {
                    UIHelper.showToast("名字不能为空");
                    return;
                }
            }else {
                // 判断用户输入是否可用
                if (UIHelper.isNullForString(realName1)) {
                    UIHelper.showToast("名字不能为空");
                    return;
                }
                if (UIHelper.isNullForString(idNo)) {
                    UIHelper.showToast("身份证号不能为空");
                    return;
                }
                if (!IdentityUtils.checkIDCard(idNo)){
                    UIHelper.showToast("请填写正确的身份证号");
                    return;
                }
            }
            RealCode1 = idNo;
            campId1 = campId;
            // In name-only mode the join request moves the dialog to step 3 once it answers code
            // 200; any other answer only appears as a toast.
            if (type == 0) {
                updateUserRealName(campId, realName1, true);
            } else {
                // permissType 0 marks this path; the upload callback does not read it.
                permissType = 0;
                getPermission();
            }

        });

    }

    public void initShowDialg(){
        // The cast assumes CampHomeActivity hosts this fragment. When the host's campId is not -1,
        // its isFirst flag is cleared.
        CampHomeActivity campHomeActivity=(CampHomeActivity) getHoldingActivity();
        if (campHomeActivity.campId!=-1){
            if (campHomeActivity.isFirst){
                campHomeActivity.isFirst=false;
            }
        }
    }

}
