/*
 * Shows a user's study page: a header with avatar, greeting and name, three animated study
 * counters, and a two-column paged grid of recently studied courses. Whenever the fragment resumes
 * or is made visible, loadUserInfo reads the stored user and, when a token is present, refreshData
 * resets paging and requests both the course list and the study data. Pull-to-refresh and
 * load-more go through the same course-list request and share the pageNo and isFresh fields, which
 * decide whether a response replaces or extends the grid. Long-pressing a course shows a delete
 * icon whose tap calls the delete endpoint and then refreshes. Every request is tagged with the
 * fragment, and onDestroy cancels them all by that tag.
 */
package com.velvinor.neuedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.home.LectureDetailActivity;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.anim.AlphaAnim;
import com.velvinor.neuedu.anim.CountDownAnim;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.CircleImg;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.StudyShareDialog;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.MyStudyCourseListResponse;
import com.velvinor.neuedu.entity.response.StudyDataResponse;
import com.velvinor.neuedu.entity.response.getAppUserInfoBean;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.Tools;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.Call;

/**
 * The view is inflated and bound in onCreateView rather than through the superclass hooks, so
 * initView and initData stay empty and getLayoutId only names the same layout.
 */
public class StudyFragment extends NeuEduLazyLoadFragment {
    Unbinder unbinder;
    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.swipe_target)
    NeuEduVerticalRecycleView rvCourseList;
    @BindView(R.id.tv_course_quantity)
    TextView tvCourseQuantity;
    @BindView(R.id.tv_today_hour)
    TextView tvTodayHour;
    @BindView(R.id.tv_total_hour)
    TextView tvTotalHour;
    /**
     * One-based page index sent with the course-list request: refreshes reset it to 1, load-more
     * increments it, and a failed later page steps it back by one.
     */
    private int pageNo = 1;
    /**
     * Rows asked for per page; with 23 rows in total, pages 1, 2 and 3 bring the adapter to 10, 20
     * and 23 items, and only the third reaches the reported total and ends load-more.
     */
    private int pageSize = 10;
    /**
     * Tracks whether the tip panel is showing; tipsVis flips it, and a tap on ll_tip only ever
     * clears it.
     */
    private boolean showTip = false;

    /**
     * When true, the next course-list response replaces the adapter data instead of appending to
     * it; that response resets the flag, so later load-more pages append.
     */
    private boolean isFresh;
    /**
     * Its items carry a toDelete flag that holds the delete-overlay state of each row, so a
     * recycled row can redraw the correct overlay.
     */
    BaseQuickAdapter<MyStudyCourseListResponse.DataBean, BaseViewHolder> mAdapter;
    UserBean userBean;
    /**
     * Last study-data payload, set only by a successful loadUserStudyData response and passed to
     * the share dialog; it is null until such a response arrives.
     */
    StudyDataResponse.DataBean dataBean;

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.img_avatar)
    CircleImg imgAvatar;
    @BindView(R.id.rl_study_data_bg)
    RelativeLayout rlStudyDataBg;
    @BindView(R.id.rl_study_data)
    RelativeLayout rlStudyData;
    @BindView(R.id.rl_study_data_no_login)
    RelativeLayout rlStudyDataNoLogin;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_tip_content)
    LinearLayout llTipContent;
    @BindView(R.id.ll_tip)
    RelativeLayout llTip;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);

        // The user is read before the views are bound, and the user-info request only needs the
        // token, so it can start this early.
        userBean = NeuEduApplication.getUser_2();
        if (userBean != null) {
            getAppUserInfo();
        }
        // Binding has to come before the listener and adapter setup below, because those lines use
        // the bound refresh layout, state layout and recycler view.
        unbinder = ButterKnife.bind(this, view);

        // Pull-down restarts from page 1 through refreshData; pull-up asks for the next page
        // through loadMoreData.
        refreshLayout.setOnRefreshListener(refreshlayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshlayout -> loadMoreData());

        // A tap on an error or empty state view retries with a full refresh.
        stateLayout.setOnStateViewClickedListener(() -> refreshData());


        mAdapter = new BaseQuickAdapter<MyStudyCourseListResponse.DataBean, BaseViewHolder>(R.layout.item_my_near_study_new,
                new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, MyStudyCourseListResponse.DataBean item) {
                ImageView ivCourseImage = holder.getView(R.id.iv_course_image);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.course_image_default);
                RequestOptions.circleCropTransform();

                // Rounds the corners of the course image by 6 pixels; the placeholder shows until
                // Glide finishes loading.
                options.transforms(new RoundedCorners(6));
                Glide.with(mContext).load(item.getImageUrl()).
                        apply(options).into(ivCourseImage);


                holder.setText(R.id.tv_course_name, item.getCourseName() == null ? "" : item.getCourseName());
                // The overlay is set from the item's toDelete flag on every bind, so a recycled
                // row does not keep the overlay of the course it showed before.
                if (!item.isToDelete()) {
                    holder.setVisible(R.id.iv_delete, false);
                    holder.setVisible(R.id.iv_delete_bg, false);
                } else {
                    holder.setVisible(R.id.iv_delete, true);
                    holder.setVisible(R.id.iv_delete_bg, true);
                }

            }
        };

        rvCourseList.setAdapter(mAdapter);


        rvCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps on any position past the end of the data list.
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                // A true result from ClickUtil.check for this view id drops the tap.
                if (ClickUtil.check(view.getId())) {
                    return;
                }
                // A tap on a row that is showing its delete overlay only hides the overlay and
                // clears the flag; it does not open the course.
                if (mAdapter.getData().get(position).isToDelete()) {
                    TextView ivDeleteBg = view.findViewById(R.id.iv_delete_bg);
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    ivDeleteBg.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.GONE);
                    mAdapter.getData().get(position).setToDelete(false);


                } else {
                    //跳转到课程详情页
                    int courseType = mAdapter.getData().get(position).getCourseType();
                    Intent intent = new Intent();
                    // A course type of 1 opens the lecture detail screen and any other value opens
                    // the single-course screen; either way the course id goes along as the
                    // "courseId" extra.
                    if (courseType == 1) {
                        intent.setClass(getActivity(), LectureDetailActivity.class);
                    } else {
                        intent.setClass(getActivity(), SingleCourseDetailActivity.class);
                    }

                    intent.putExtra("courseId", mAdapter.getData().get(position).getCourseId());
                    startActivity(intent);


                }


            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press on a row already marked for deletion does nothing, so the listeners
                // below are attached only once per marking.
                if (mAdapter.getData().get(position).isToDelete()) {
                    return;
                }
                TextView ivDeleteBg = view.findViewById(R.id.iv_delete_bg);
                ImageView ivDelete = view.findViewById(R.id.iv_delete);
                ivDeleteBg.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.VISIBLE);
                // Recording the flag on the item lets convert redraw the overlay after scrolling
                // and lets the next plain tap hide it again.
                mAdapter.getData().get(position).setToDelete(true);

                ivDelete.setOnClickListener(view1 -> {
                    // The position is read from the row when the icon is tapped, so the relation
                    // deleted is the item the row shows now.
                    int pos = rvCourseList.getChildAdapterPosition(view);
                    if (pos < 0 || pos >= mAdapter.getData().size()) {
                        return;
                    }
                    doDeleteUserStudy(mAdapter.getData().get(pos).getRelationId());
                });
                // While the overlay is up, a tap on the course name still opens the course, using
                // the same type rule as a plain tap.
                TextView tvCourseName = view.findViewById(R.id.tv_course_name);
                tvCourseName.setOnClickListener(view1 -> {
                    //跳转到课程详情页
                    int pos = rvCourseList.getChildAdapterPosition(view);
                    if (pos < 0 || pos >= mAdapter.getData().size()) {
                        return;
                    }
                    int courseType = mAdapter.getData().get(pos).getCourseType();
                    Intent intent = new Intent();
                    if (courseType == 1) {
                        intent.setClass(getActivity(), LectureDetailActivity.class);
                    } else {
                        intent.setClass(getActivity(), SingleCourseDetailActivity.class);
                    }
                    intent.putExtra("courseId", mAdapter.getData().get(pos).getCourseId());
                    startActivity(intent);
                });


            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Two-column grid; each item fills one cell.
        rvCourseList.setLayoutManager(new GridLayoutManager(getContext(), 2));


        return view;
    }

    /**
     * Holds the last parsed user-info response; getAppUserInfo overwrites it on each success.
     */
    private getAppUserInfoBean getAppUserInfoBeanResponse;


    /**
     * Fetches the user's app info with the stored token; a failed request is ignored, and a
     * response with no data ends the callback early.
     */
    private void getAppUserInfo() {
        String url = Urls.getAppUserInfo(userBean.getToken());
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String res, int id) {
                Log.e("17doit.com123321", res);
                getAppUserInfoBeanResponse = parseJson(res, getAppUserInfoBean.class);
                if (getAppUserInfoBeanResponse.getData() == null) {
                    return;
                }

                getAppUserInfoBeanResponse.getData().getIsVip();
            }
        });
    }


    /**
     * Deletes one study record by relation id. A 200 code reloads the whole list from page 1
     * through refreshData, any other code shows the server message, and a network failure switches
     * the state layout to its load-failed view.
     */
    private void doDeleteUserStudy(int relationId) {
        String url = Urls.doGetDeleteUserStudyDataUrl(userBean.getToken(), relationId);
        Log.e("17doit.com", "delete study course request");
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onLoad();
                stateLayout.showLoadFailed();
            }

            @Override
            public void onResponse(String res, int id) {
                Log.e("17doit.com", res);
                //json解析
                CommonResponse studyDataResponse = parseJson(res, CommonResponse.class);
                // The list is not edited locally; the refresh that follows brings the grid back in
                // step with the server.
                if (studyDataResponse.getCode() == 200) {
                    //调接口刷新
                    refreshData();

                } else {
                    showMsg(studyDataResponse.getMsg());
                }

            }
        });
    }


    /**
     * 下拉刷新
     */
    private void refreshData() {
        Log.e("study:", "refresh");
        // With no connection the refresh spinner is stopped and the no-network view is shown,
        // whether or not the adapter already has rows.
        if (!NetworkUtils.isConnected()) {
            onLoad();
            if (mAdapter != null && mAdapter.getData().size() == 0) {
                stateLayout.showNoNetwork();
            } else {
                stateLayout.showNoNetwork();
            }
            return;
        }

        // Both panels load only when a token is present; without one the login screen opens and
        // the old data stays in place.
        if (userBean != null && !Tools.isBlank(userBean.getToken())) {
            isFresh = true;
            pageNo = 1;
            loadUserStudyCourse();
            loadUserStudyData();
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        }


    }

    /**
     * Stops the pull-to-refresh spinner and turns load-more back on; it is safe to call after the
     * views are unbound because of the null check.
     */
    private void onLoad() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        }

    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // The page is advanced before the request is made and is rolled back on failure, so the
        // next load-more asks for the same page again.
        pageNo++;
        loadUserStudyCourse();
    }

    /**
     * Toggles the tip panel: showing it makes both layouts visible and fades the content in over
     * 200 ms, and hiding it starts a 100 ms fade-out and then sets both layouts to GONE straight
     * away.
     */
    private void tipsVis() {
        Log.e("tip visible", showTip + "" + "****" + llTip.getVisibility());

        if (showTip == false) {
            if (llTip.getVisibility() == View.GONE) {
                llTip.setVisibility(View.VISIBLE);
                llTipContent.setVisibility(View.VISIBLE);
            }

            AlphaAnim.startAnimation2(200, 0, llTipContent, 0f, 1f, null);
            showTip = true;
        } else {
            AlphaAnim.startAnimation2(100, 0, llTipContent, 1f, 0f, null);
            llTip.setVisibility(View.GONE);
            llTipContent.setVisibility(View.GONE);
            showTip = false;
        }


    }


    /**
     * Shared handler for the tip area, tip button, share button and user name; a true result from
     * ClickUtil.check for the id ignores the click.
     */
    @OnClick({R.id.ll_tip, R.id.btn_tips, R.id.share_btn, R.id.tv_user_name})
    public void onClick(View v) {
        if (ClickUtil.check(v.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (v.getId()) {
            // A tap on the tip overlay only closes it; it never opens it.
            case R.id.ll_tip:
                Log.e("tip visible2", showTip + "" + "****" + llTip.getVisibility());
                if (showTip == true) {
                    AlphaAnim.startAnimation2(100, 0, llTipContent, 1f, 0f, null);
                    llTip.setVisibility(View.GONE);
                    llTipContent.setVisibility(View.GONE);
                    showTip = false;
                }
                break;
            case R.id.btn_tips:
                tipsVis();
                break;

            // Sharing needs a token; without one the login screen opens instead.
            case R.id.share_btn:
                if (userBean == null || Tools.isBlank(userBean.getToken())) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                getShareImage();
                break;

            // With a token this tap does nothing; without one it opens the login screen.
            case R.id.tv_user_name:
                if (userBean == null || Tools.isBlank(userBean.getToken())) {
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                break;
        }
    }

    /**
     * 获取分享图片数据
     */
    private void getShareImage() {
        // Requests the share image data; a 200 code opens StudyShareDialog with the cached study
        // data, that image data and the user's avatar, and any other code shows the server
        // message.
        String url = Urls.doGetUserShareImageUrl();
        Log.e("17doit.com", url);
        hideProgress();
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onLoad();
                hideProgress();
                stateLayout.showLoadFailed();
            }

            @Override
            public void onResponse(String res, int id) {
                Log.e("17doit.com", res);
                //json解析
                CommonResponse studyDataResponse = parseJson(res, CommonResponse.class);
                // userBean is used here without a null check because onClick has already checked
                // for a user with a token before calling this method.
                if (studyDataResponse.getCode() == 200) {
                    //弹出分享弹框

                    StudyShareDialog studyShareDialog = new StudyShareDialog(getContext(), getHoldingActivity()
                            , dataBean, studyDataResponse.getData(), userBean.getAvatar(), new UMShareListener() {
                        // The progress indicator is shown when sharing starts and hidden again on
                        // success, error or cancel, with a toast on success and on cancel.
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            Log.e("share", "开始分享到" + share_media);
                            showProgress();
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            showMsg("分享成功");
                            Log.e("share", "成功分享到" + share_media);
                            hideProgress();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            Log.e("share", "分享到" + share_media + "出错" + throwable.getMessage());
                            hideProgress();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            Log.e("share", "成功取消" + share_media);
                            showMsg("用户取消分享");
                            hideProgress();
                        }
                    });

                    studyShareDialog.show();

                } else {
                    showMsg(studyDataResponse.getMsg());
                }
                hideProgress();
            }
        });

    }


    /**
     * Shows the logged-out panel and returns when there is no token; otherwise it shows the data
     * panels and requests the course count and today's and total hours.
     */
    private void loadUserStudyData() {

        if (userBean == null || Tools.isBlank(userBean.getToken())) {
            rlStudyDataNoLogin.setVisibility(View.VISIBLE);
            rlStudyData.setVisibility(View.GONE);
            rlStudyDataBg.setVisibility(View.GONE);
            return;
        }
        rlStudyDataNoLogin.setVisibility(View.GONE);
        rlStudyData.setVisibility(View.VISIBLE);
        rlStudyDataBg.setVisibility(View.VISIBLE);

        String url = Urls.doGetUserStudyDataUrl(userBean.getToken());
        Log.e("17doit.com", "study data request");
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onLoad();
                stateLayout.showLoadFailed();
            }

            @Override
            public void onResponse(String res, int id) {
                Log.e("17doit.com", "study" + res);
                //json解析
                StudyDataResponse studyDataResponse = parseJson(res, StudyDataResponse.class);
                // On a 200 code the three counters animate from 0 over 1000 ms; the hour strings
                // are parsed as floats and divided by 0.9 first, and the count is parsed as an
                // int, so a non-numeric value throws NumberFormatException inside the callback.
                if (studyDataResponse.getCode() == 200) {
                    dataBean = studyDataResponse.getData();

                    CountDownAnim countDownAnim = new CountDownAnim();

                    double todayhour = Float.parseFloat(dataBean.getTodayHour()) / 0.9;
                    double totalhour = Float.parseFloat(dataBean.getTotalHour()) / 0.9;
                    CountDownAnim.runInt(0, Integer.parseInt(dataBean.getCourseCount()), 1000, tvCourseQuantity, null);

                    countDownAnim = new CountDownAnim();
                    CountDownAnim.runFloat("", "", 0, Float.parseFloat(String.valueOf(todayhour)), 1000, tvTodayHour, null);

                    countDownAnim = new CountDownAnim();
                    CountDownAnim.runFloat("", "", 0, Float.parseFloat(String.valueOf(totalhour)), 1000, tvTotalHour, null);


                } else {
                    showMsg(studyDataResponse.getMsg());
                }

            }
        });

    }


    /**
     * 加载用户最近学习数据
     */
    private void loadUserStudyCourse() {

        // With no token the list is not requested and the refresh spinner stops on the load-failed
        // view.
        if (userBean == null || Tools.isBlank(userBean.getToken())) {
            onLoad();
            stateLayout.showLoadFailed();
            return;
        }

        // The page number and size are read when the request is built, so a load-more that
        // increments pageNo first asks for the new page.
        String url = Urls.doGetUserNearStudyUrl2(userBean.getToken(), pageNo, pageSize);
        Log.e("17doit.com url", "study course list request");
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onLoad();
                // The views are null-checked because this callback can arrive after onDestroyView
                // has unbound them.
                if (pageNo > 1) {
                    pageNo -= 1;
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(false);
                    }
                } else if (stateLayout != null) {
                    stateLayout.showLoadFailed();
                }

            }

            @Override
            public void onResponse(String res, int id) {
                Log.e("17doit.com res", res);
                // A null state layout means the views were unbound while the request was in
                // flight, so the response is dropped.
                if (stateLayout == null) {
                    return;
                }
                //json解析
                MyStudyCourseListResponse studyDataResponse = parseJson(res, MyStudyCourseListResponse.class);
                if (studyDataResponse.getCode() == 200) {
                    List<MyStudyCourseListResponse.DataBean> list = studyDataResponse.getData();
                    // Each new item starts with its delete overlay hidden, whatever the previous
                    // rows showed.
                    for (MyStudyCourseListResponse.DataBean data : list) {
                        data.setToDelete(false);
                    }
                    // A refresh replaces the grid and a load-more appends to it; an empty grid
                    // after this shows the no-data view.
                    if (isFresh) {
                        mAdapter.setNewData(list);
                        isFresh = false;
                    } else {
                        mAdapter.addData(list);
                    }
                    stateLayout.showLoadSuccess();
                    refreshLayout.finishRefresh();

                    //没有数据，显示空视图
                    if (mAdapter.getData().size() == 0) {
                        stateLayout.showNoData();
                    }

                    Log.e("17doit.com:", studyDataResponse.getTotalrows() + "/" + mAdapter.getData().size());
                    // The server's total row count is compared with the adapter size: an equal
                    // count ends paging, any other count leaves load-more on.
                    if (studyDataResponse.getTotalrows() == mAdapter.getData().size()) {
                        //没有更多数据,listview自身显示没有更多数据项
                        refreshLayout.setNoMoreData(true);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        //有加载更多数据,设置flase
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore(true);

                    }

                } else {
                    onLoad();
                    // On a non-200 code a later page rolls pageNo back and fails only the
                    // load-more, while page 1 shows the load-failed view.
                    if (pageNo > 1) {
                        pageNo -= 1;
                        refreshLayout.finishLoadMore(false);
                    } else {
                        stateLayout.showLoadFailed();
                    }
                }

            }
        });


    }


    /**
     * Redraws the header from the stored user; with a token it also starts refreshData, so the
     * course list and the study data are both requested again.
     */
    private void loadUserInfo() {
        userBean = NeuEduApplication.getInstance().getUser_2();
        Log.e("17doit.com ", "loadUserInfo");

        // With no token: blank avatar, a login/register label in place of the name, no greeting,
        // and the no-network state view.
        if (userBean == null || Tools.isBlank(userBean.getToken())) {
            showAvatar("", imgAvatar);
            tvUserName.setText("登录/注册");
            tvTips.setVisibility(View.GONE);
            stateLayout.showNoNetwork();
        } else {
            if (Tools.isNotBlank(userBean.getAvatar())) {
                showAvatar(userBean.getAvatar(), imgAvatar);
            } else {
                showAvatar("", imgAvatar);
            }

            final GregorianCalendar cal = new GregorianCalendar();
            // Calendar.AM_PM is 0 before noon and 1 after, so the morning greeting shows only in
            // the AM half and the afternoon greeting at every other hour.
            int hours = cal.get(Calendar.AM_PM);
            String str = "下午好！";
            if (hours == 0) {
                str = "上午好！";
            }

            tvTips.setText(str);
            tvTips.setVisibility(View.VISIBLE);
            // The nickname is used when it is not blank; otherwise the phone number goes through
            // Tools.starPhone.
            tvUserName.setText(Tools.isNotBlank(userBean.getNickName()) ? userBean.getNickName() : Tools.starPhone(userBean.getPhone()));
            refreshData();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Each time the fragment is made visible with an activity attached, paging resets and the
     * header and study data reload.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e("17doit.com hidden", "" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (getHoldingActivity() != null && isVisibleToUser) {
            isFresh = true;
            pageNo = 1;
            loadUserInfo();
            loadUserStudyData();
        }
    }

    /**
     * Every resume resets paging, redraws the header, reloads the study data and, when a user is
     * stored, requests the user info again.
     */
    @Override
    public void onResume() {
        Log.e("17doit.com onResume", "来了");
        super.onResume();
        isFresh = true;
        pageNo = 1;
        loadUserInfo();
        loadUserStudyData();
        if (userBean != null) {
            getAppUserInfo();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * After this the bound views are null, while any request still in flight runs on until
     * onDestroy cancels it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Every request here was tagged with this fragment, so this one call cancels them all before
     * the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    public void initData() {
    }
}
