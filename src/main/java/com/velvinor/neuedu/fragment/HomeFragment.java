/*
 * Builds the app's home screen: it binds the views, wires up the click handlers, and fills several
 * course rows, a banner, a pop-up ad and a three-tab recommendation panel. Most sections follow
 * the same path. initAllData first parses cached JSON from the app config into lists, then starts
 * a network request. Its callback caches a 200 response and passes the data to that section's
 * adapter, and falls back to the cached list on error or on any other code. Banner and pop-up ad
 * results come back through the BannerViewInterface methods, which the presenter built in
 * initAllData calls. The field typenew records the chosen recommendation tab and is shared by the
 * three tab handlers, getHomeCertList and the "more" click. onStart requests identity and
 * recommendation data again each time the fragment starts, and onDestroy undoes the EventBus
 * registration made in onCreateView.
 */
package com.velvinor.neuedu.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LectureSingleCourseListActivity;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.MainActivity;
import com.velvinor.neuedu.activities.WebViewActivity;
import com.velvinor.neuedu.activities.assess.AssessDetailNewActivity;
import com.velvinor.neuedu.activities.assess.AssessHomeNewActivity;
import com.velvinor.neuedu.activities.camp.CampHomeActivity;
import com.velvinor.neuedu.activities.certcourse.PublicCertCourseDetailActivity;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.CertificationCourseSquareActivity;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.HomeSearchActivity;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.SetPreferencesActivity;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.SpecialTechnicalCertificationActivity;
import com.velvinor.neuedu.activities.examination.ExaminationBankActivity;
import com.velvinor.neuedu.activities.home.LectureDetailActivity;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.activities.hotcourse.HotCourseActivity;
import com.velvinor.neuedu.activities.preferential.PreferentialActivity;
import com.velvinor.neuedu.activities.recruit.JobDetailActivity;
import com.velvinor.neuedu.activities.recruit.JobListActivity;
import com.velvinor.neuedu.adapter.CourseSquare.HomeNewAdapter;
import com.velvinor.neuedu.adapter.CourseSquare.HomePopAdapter;
import com.velvinor.neuedu.adapter.CourseSquare.HomePreHotAdapter;
import com.velvinor.neuedu.adapter.HomeCertCourseAdapter;
import com.velvinor.neuedu.adapter.HomeHotCourseNewAdapter;
import com.velvinor.neuedu.adapter.HomeLectureNewAdapter;
import com.velvinor.neuedu.adapter.HomeLikeCourseNewAdapter;
import com.velvinor.neuedu.adapter.HomePreferentialCourseAdapter;
import com.velvinor.neuedu.adapter.HomeSingleCourseAdapter;
import com.velvinor.neuedu.anim.ShakeAnim;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BannerViewInterface;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.component.manager.CenterScrollListener;
import com.velvinor.neuedu.component.manager.ScrollZoomLayoutManager;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.dialog.RequestPermissionDialog;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CertCoursePublicResponse;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.entity.response.CourseListDealBean;
import com.velvinor.neuedu.entity.response.CourseListResponse;
import com.velvinor.neuedu.entity.response.GetUserIdentityInfoResponse;
import com.velvinor.neuedu.entity.response.HomeBannerResponse;
import com.velvinor.neuedu.entity.response.HomeCourseTypeResponse;
import com.velvinor.neuedu.entity.response.HomeFreeCourseResponse;
import com.velvinor.neuedu.entity.response.getHomeCertListResponse;
import com.velvinor.neuedu.event.NeuPushChangeEvent;
import com.velvinor.neuedu.presenter.impl.AdvPagePresenterImpl;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.ColorUtil;
import com.velvinor.neuedu.utils.RoundTransform;
import com.velvinor.neuedu.utils.Tools;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BannerViewInterface so that AdvPagePresenterImpl, which is constructed with this
 * fragment, can return banner and pop-up ad responses to showBanner and showAlertAdv.
 */
public class HomeFragment extends BaseFragment implements BannerViewInterface {
    public static final String TITLE = "title";
    /**
     * Indicator images under the three recommendation tabs. Every tab handler and every branch of
     * getHomeCertList makes exactly one of them visible, matching typenew.
     */
    @BindView(R.id.view_left)
    ImageView viewLeft;
    @BindView(R.id.view_center)
    ImageView viewCenter;
    @BindView(R.id.view_right)
    ImageView viewRight;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    /**
     * Pull-to-refresh. Its listener reruns initAllData, which reloads the caches and sends every
     * home request again.
     */
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.center_tv)
    TextView centerTv;
    @BindView(R.id.center_rl)
    RelativeLayout centerRl;
    /**
     * The three recommendation tab labels. The selected one is drawn at 16 with a fake-bold paint,
     * and the other two at 14 without bold.
     */
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.left_rl)
    RelativeLayout leftRl;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;
    /**
     * Visibility is driven only by setLikeState: hidden when push is enabled in the app config,
     * shown otherwise.
     */
    @BindView(R.id.rl_like)
    RelativeLayout rl_like;

    /**
     * onCreateView inflates R.layout.fragment_home itself, so this value and that inflate call
     * name the same layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Left empty. All view setup, listeners and data loading happen in onCreateView.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    /**
     * Course-type tabs. showTabs puts a fixed "精选" tab at position 0, so tab position p maps to
     * types.get(p - 1).
     */
    @BindView(R.id.home_course_type_tab_layout)
    TabLayout homeCourseTypeTabLayout;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Filled only by initPerentital, which has no cache fallback. Its click handler opens
     * SingleCourseDetailActivity with the item's courseId.
     */
    HomePreferentialCourseAdapter homePreferentialCourseAdapter;

    @BindView(R.id.rv_preferential)
    RecyclerView rv_preferential;

    /**
     * Horizontal lecture row. Each item is a group of up to three lectures, built by showLectures.
     */
    @BindView(R.id.rv_lecture_list)
    NeuEduHorizontalRecycleView rvLectureList;

    HomeLectureNewAdapter homeLectureNewAdapter;
    /**
     * Lays out the lecture row. It is built in onCreateView with an item spacing of 15dp converted
     * to pixels.
     */
    ScrollZoomLayoutManager scrollZoomLayoutManager;

    @BindView(R.id.rv_cert_list)
    NeuEduHorizontalRecycleView rvCertList;

    ScrollZoomLayoutManager scrollZoomLayoutManager2;


    /**
     * Two-column grid of single courses, filled by initHomeSingleCourse.
     */
    @BindView(R.id.rv_single_list)
    NeuEduVerticalRecycleView rvSingleList;

    HomeSingleCourseAdapter homeSingleCourseAdapter;

    @BindView(R.id.rv_hot_course)
    NeuEduVerticalRecycleView rvHotCourse;

    /**
     * Hot-course adapter. initHomeHotCourse caps what it shows from a fresh response at three
     * items.
     */
    HomeHotCourseNewAdapter homeHotCourseAdapter;

    @BindView(R.id.rv_like_course)
    NeuEduVerticalRecycleView rvLikeCourse;

    HomeLikeCourseNewAdapter homeLikeCourseAdapter;
    HomeCertCourseAdapter homeCertCourseAdapter;
    @BindView(R.id.rl_cert)
    RelativeLayout rlCert;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.tv_lecture)
    TextView tvLecture;

    @BindView(R.id.tv_single_course)
    TextView tvSingleCourse;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    /**
     * Holds whichever recommendation list typenew selects. Each switch builds a new adapter from
     * the matching list of getHomeCertListResponse and replaces the old one.
     */
    @BindView(R.id.rv_pre_list)
    RecyclerView rvPreleList;

    /**
     * Last parsed recommendation response. It stays null until getHomeCertList gets its first
     * response, and until then the tab handlers only restyle the tabs and return.
     */
    private getHomeCertListResponse getHomeCertListResponse;
    /**
     * These three adapters are recreated on every tab switch or recommendation response rather
     * than updated in place.
     */
    HomePreHotAdapter homePreAdapter;
    HomePopAdapter homePopAdapter;
    HomeNewAdapter homeNewAdapter;
    /**
     * Shown by getUserIdentityList when the server reports an empty identity type list, and hidden
     * when the list has entries.
     */
    @BindView(R.id.iv_interest)
    ImageView iv_interest;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Course types from the cache or the server. They are reassigned, not mutated, and their order
     * defines tab positions 1 and up.
     */
    List<HomeCourseTypeResponse.DataBean> types = new ArrayList<>();
    /**
     * Banner data. It is replaced by showBanner(HomeBannerResponse) on a 200 response and read by
     * showBanner() to build the carousel.
     */
    List<HomeBannerResponse.DataBean> banners = new ArrayList<>();
    /**
     * These lists hold cache-derived data that initAllData loads before any request is sent. The
     * error and non-200 paths of the matching requests show them, and some success paths overwrite
     * them.
     */
    List<CourseListResponse.DataBean> lectures = new ArrayList<>();

    List<CourseListResponse.DataBean> courses = new ArrayList<>();
    List<CourseListResponse.DataBean> hots = new ArrayList<>();
    List<CourseListResponse.DataBean> likes = new ArrayList<>();
    List<CertCoursePublicResponse.DataBean> certs = new ArrayList<>();

    /**
     * Recreated on every initAllData call, so a pull-to-refresh gets a new presenter. initBanner
     * depends on it being set first.
     */
    private AdvPagePresenterImpl advPagePresenter;

    /**
     * TextView.getPaint returns the view's own paint, so toggling setFakeBoldText on these cached
     * references changes how the labels are drawn without replacing them.
     */
    private TextPaint leftTvPaint;
    private TextPaint centerTvPaint;
    private TextPaint rightTvPaint;
    @BindView(R.id.iv_sys_pre)
    ImageView iv_sys_pre;

    /**
     * Order matters here. ButterKnife binding comes before any view access. The adapters and
     * listeners are set up before initAllData, because its callbacks call setNewData on those
     * adapters. setLikeState runs last, once rl_like is bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Fills every @BindView field from the inflated view. Any field used before this line
        // would still be null.
        ButterKnife.bind(this, view);
        registEventBus();
        //加粗字体
        leftTvPaint = leftTv.getPaint();
        centerTvPaint = centerTv.getPaint();
        rightTvPaint = rightTv.getPaint();

        leftTv.setTextSize(16);
        centerTv.setTextSize(14);
        rightTv.setTextSize(14);

        leftTvPaint.setFakeBoldText(true);
        centerTvPaint.setFakeBoldText(false);
        rightTvPaint.setFakeBoldText(false);

        leftRl.setBackgroundResource(R.mipmap.icon_left);
        centerRl.setBackgroundResource(R.drawable.shape_null);
        rightRl.setBackgroundResource(R.drawable.shape_null);
        rlCert.setBackgroundResource(R.drawable.shape_left);
        rlBg.setBackgroundResource(R.mipmap.icon_tab1);
        viewLeft.setVisibility(View.VISIBLE);
        viewCenter.setVisibility(View.GONE);
        viewRight.setVisibility(View.GONE);
        // The "uniType" flag in the "unicode" preferences. It is written as "1" only when absent
        // or empty, so a stored "2" survives later launches. getUserIdentityList changes "1" to
        // "2" the first time it redirects a logged-in user to SetPreferencesActivity.
        SharedPreferences sharedPreferences = this.getActivity().getSharedPreferences("unicode", Activity.MODE_PRIVATE);
        String type = sharedPreferences.getString("uniType", "");
        if (type == null || type.equals("")) {
            SharedPreferences.Editor editor = this.getActivity().getSharedPreferences("unicode", Activity.MODE_PRIVATE).edit();
            editor.putString("uniType", "1");
            editor.commit();
        }

        // Preferences entry point. Without a user or with a blank token, it opens LoginActivity
        // and shows a not-logged-in message instead of SetPreferencesActivity.
        iv_sys_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserBean user_2 = NeuEduApplication.getUser_2();
                if (null == user_2 || Tools.isBlank(user_2.getToken())) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), LoginActivity.class);
                    startActivity(intent);
                    showMsg("您还没有登录");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getHoldingActivity(), SetPreferencesActivity.class);
                startActivity(intent);
            }
        });

        // Left tab. typenew is set first, so that a getHomeCertList response arriving later
        // redraws this same tab. The handler restyles all three tabs and then shows hotPushList,
        // or leaves the list unchanged while no response has been parsed.
        leftRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typenew = 1;
                viewLeft.setVisibility(View.VISIBLE);
                viewCenter.setVisibility(View.GONE);
                viewRight.setVisibility(View.GONE);
                leftTv.setTextSize(16);
                centerTv.setTextSize(14);
                rightTv.setTextSize(14);
                leftTvPaint.setFakeBoldText(true);
                centerTvPaint.setFakeBoldText(false);
                rightTvPaint.setFakeBoldText(false);
                rlCert.setBackgroundResource(R.drawable.shape_left);
                leftRl.setBackgroundResource(R.mipmap.icon_left);
                centerRl.setBackgroundResource(R.drawable.shape_null);
                rightRl.setBackgroundResource(R.drawable.shape_null);
                rlBg.setBackgroundResource(R.mipmap.icon_tab1);
                // The early return keeps the new styling but leaves the old adapter in place. The
                // list appears once getHomeCertList's response is handled, because that callback
                // branches on the typenew set above.
                if (null == getHomeCertListResponse || null == getHomeCertListResponse.getData()) {
                    return;
                }
                rvPreleList.setLayoutManager(new GridLayoutManager(getContext(), 1));
                homePreAdapter = new HomePreHotAdapter(getHoldingActivity(), getHomeCertListResponse.getData().getHotPushList());
                rvPreleList.setAdapter(homePreAdapter);
            }
        });
        // Center tab: typenew 2. It uses the same styling pattern with the center resources, and
        // the list comes from getPopularityList.
        centerRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typenew = 2;
                viewLeft.setVisibility(View.GONE);
                viewCenter.setVisibility(View.VISIBLE);
                viewRight.setVisibility(View.GONE);
                leftTv.setTextSize(14);
                centerTv.setTextSize(16);
                rightTv.setTextSize(14);
                leftTvPaint.setFakeBoldText(false);
                centerTvPaint.setFakeBoldText(true);
                rightTvPaint.setFakeBoldText(false);
                rlCert.setBackgroundResource(R.drawable.shape_center);
                leftRl.setBackgroundResource(R.drawable.shape_null);
                centerRl.setBackgroundResource(R.mipmap.icon_conter);
                rightRl.setBackgroundResource(R.drawable.shape_null);
                rlBg.setBackgroundResource(R.mipmap.icon_tab2);
                if (null == getHomeCertListResponse || null == getHomeCertListResponse.getData()) {
                    return;
                }
                rvPreleList.setLayoutManager(new GridLayoutManager(getContext(), 1));
                homePopAdapter = new HomePopAdapter(getHoldingActivity(), getHomeCertListResponse.getData().getPopularityList());
                rvPreleList.setAdapter(homePopAdapter);
            }
        });
        // Right tab: typenew 3. It shows getPreferredCourseList. With this tab chosen, the ll_more
        // click opens the single-course list instead of the certification square.
        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typenew = 3;
                viewLeft.setVisibility(View.GONE);
                viewCenter.setVisibility(View.GONE);
                viewRight.setVisibility(View.VISIBLE);
                leftTv.setTextSize(14);
                centerTv.setTextSize(14);
                rightTv.setTextSize(16);
                leftTvPaint.setFakeBoldText(false);
                centerTvPaint.setFakeBoldText(false);
                rightTvPaint.setFakeBoldText(true);
                rlCert.setBackgroundResource(R.drawable.shape_right);
                leftRl.setBackgroundResource(R.drawable.shape_null);
                centerRl.setBackgroundResource(R.drawable.shape_null);
                rightRl.setBackgroundResource(R.mipmap.icon_right);
                rlBg.setBackgroundResource(R.mipmap.icon_tab3);
                if (null == getHomeCertListResponse || null == getHomeCertListResponse.getData()) {
                    return;
                }
                rvPreleList.setLayoutManager(new GridLayoutManager(getContext(), 1));
                homeNewAdapter = new HomeNewAdapter(getHoldingActivity(), getHomeCertListResponse.getData().getPreferredCourseList());
                rvPreleList.setAdapter(homeNewAdapter);
            }
        });
        refreshLayout.setColorSchemeColors(ColorUtil.NEUEDU_COLOR_BLUE);
        // The refresh listener calls initAllData, which re-reads every cache and sends every home
        // request again.
        refreshLayout.setOnRefreshListener(() -> initAllData());
        // Selecting a tab restyles it and opens its list. Reselecting opens the list again without
        // restyling. Unselecting only restyles. Because TabLayout selects the first tab added to
        // an empty layout, showTabs triggers onTabSelected for position 0, which gotoList ignores.
        homeCourseTypeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabTextView(tab, true);
                gotoList(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                gotoList(tab);
                Log.e("reselected", "" + tab.getPosition());
            }
        });

        // Each adapter is created and attached before initAllData runs, so the network callbacks
        // always find a non-null adapter to fill.
        homePreferentialCourseAdapter = new HomePreferentialCourseAdapter(getHoldingActivity());
        rv_preferential.setAdapter(homePreferentialCourseAdapter);
        homeLectureNewAdapter = new HomeLectureNewAdapter(getHoldingActivity());
        rvLectureList.setAdapter(homeLectureNewAdapter);
        rvLectureList.setNestedScrollingEnabled(false);
        // SizeUtils.dp2px turns the 15dp item spacing into pixels for the current screen density.
        scrollZoomLayoutManager = new ScrollZoomLayoutManager(getHoldingActivity(), SizeUtils.dp2px(
                15));
        rvLectureList.setLayoutManager(scrollZoomLayoutManager);

        //点击优惠课程
        rv_preferential.addOnItemTouchListener(new SimpleClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or beyond the data size are skipped so that getData().get(position)
                // below cannot throw.
                if (position >= homePreferentialCourseAdapter.getData().size()) {
                    return;
                }

                // When ClickUtil.check reports true for this view id, the tap is dropped before
                // any intent is built. The same check guards every list and button handler in this
                // class.
                if (ClickUtil.check(view.getId())) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("courseId", homePreferentialCourseAdapter.getData().get(position).getCourseId());
                intent.setClass(getHoldingActivity(), SingleCourseDetailActivity.class);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Both callbacks are empty, so this listener adds no behaviour of its own to the lecture
        // row beyond what CenterScrollListener does internally.
        CenterScrollListener centerScrollListener = new CenterScrollListener();
        centerScrollListener.setOnScrollStoppedListener(new CenterScrollListener.OnScrollStoppedListener() {
            @Override
            public void onScrollStopped(int center) {

            }

            @Override
            public void onScrolling(int center) {

            }
        });


        rvLectureList.addOnScrollListener(centerScrollListener);
        // Single-course grid with two columns. Taps always open SingleCourseDetailActivity,
        // whatever the item's course type.
        rvSingleList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        homeSingleCourseAdapter = new HomeSingleCourseAdapter(getHoldingActivity());
        rvSingleList.setAdapter(homeSingleCourseAdapter);
        rvSingleList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= homeSingleCourseAdapter.getData().size()) {
                    return;
                }
                if (ClickUtil.check(view.getId())) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("courseId", homeSingleCourseAdapter.getData().get(position).getCourseId());
                intent.setClass(getHoldingActivity(), SingleCourseDetailActivity.class);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        homeHotCourseAdapter = new HomeHotCourseNewAdapter(getHoldingActivity());
        rvHotCourse.setAdapter(homeHotCourseAdapter);
        // Hot-course taps are routed by courseType: 1 opens LectureDetailActivity, and any other
        // value opens SingleCourseDetailActivity, both with the item's courseId.
        rvHotCourse.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= homeHotCourseAdapter.getData().size()) {
                    return;
                }
                if (ClickUtil.check(view.getId())) {
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("courseId", homeHotCourseAdapter.getData().get(position).getCourseId());
                if (homeHotCourseAdapter.getData().get(position).getCourseType() == 1) {
                    intent.setClass(getHoldingActivity(), LectureDetailActivity.class);
                } else {
                    intent.setClass(getHoldingActivity(), SingleCourseDetailActivity.class);
                }
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        homeLikeCourseAdapter = new HomeLikeCourseNewAdapter(getHoldingActivity());
        rvLikeCourse.setAdapter(homeLikeCourseAdapter);
        // Liked-course taps follow the same rule: courseType 1 goes to LectureDetailActivity, and
        // every other value goes to SingleCourseDetailActivity.
        rvLikeCourse.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= homeLikeCourseAdapter.getData().size()) {
                    return;
                }
                if (ClickUtil.check(view.getId())) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("courseId", homeLikeCourseAdapter.getData().get(position).getCourseId());
                if (homeLikeCourseAdapter.getData().get(position).getCourseType() == 1) {
                    intent.setClass(getHoldingActivity(), LectureDetailActivity.class);
                } else {
                    intent.setClass(getHoldingActivity(), SingleCourseDetailActivity.class);
                }
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        // The certification row is laid out by the plain horizontal LinearLayoutManager set below.
        homeCertCourseAdapter = new HomeCertCourseAdapter(getHoldingActivity());
        rvCertList.setAdapter(homeCertCourseAdapter);
        rvCertList.setNestedScrollingEnabled(false);
        scrollZoomLayoutManager2 = new ScrollZoomLayoutManager(getHoldingActivity(), SizeUtils.dp2px(15));
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCertList.setLayoutManager(mLinearLayoutManager);
        CenterScrollListener centerScrollListener2 = new CenterScrollListener();
        centerScrollListener2.setOnScrollStoppedListener(new CenterScrollListener.OnScrollStoppedListener() {
            @Override
            public void onScrollStopped(int center) {

            }

            @Override
            public void onScrolling(int center) {

            }
        });


        rvCertList.addOnScrollListener(centerScrollListener);

        // Certification taps pass the item's certCourseId, not a courseId, to
        // PublicCertCourseDetailActivity.
        rvCertList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= homeCertCourseAdapter.getData().size()) {
                    return;
                }
                if (ClickUtil.check(view.getId())) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("certCourseId", homeCertCourseAdapter.getData().get(position).getCertCourseId());
                intent.setClass(getHoldingActivity(), PublicCertCourseDetailActivity.class);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Loads the caches and starts every home request, then reports the login when a token
        // exists, then sets the liked-section visibility from the push setting.
        initAllData();
        userLoginLog();
        setLikeState();
        return view;
    }

    /**
     * Posts the token and reads the user's identity types. On code 200 with an empty type list, it
     * shows the interest icon, and for a logged-in user whose flag is still "1" it also redirects
     * once to SetPreferencesActivity. With entries in the list, the icon is hidden. Errors and
     * other codes change nothing.
     */
    private void getUserIdentityList() {//获取用户身份列表
        String requestUrl = Urls.getUserIdentityInfo();
        UserBean user = NeuEduApplication.getUser_2();
        // Copies the current token into the field. When no user or token is present, the field
        // keeps whatever value it held before, starting from "".
        if (null != user && Tools.isNotBlank(user.getToken())) {
            token = user.getToken();
        }
        Log.e("learnhub.example", requestUrl);
        OkHttpUtils.post().tag(this).addParams("token", token).url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                GetUserIdentityInfoResponse getUserIdentityInfoResponse = parseJson(response, GetUserIdentityInfoResponse.class);
                if (getUserIdentityInfoResponse.getCode() == 200) {
                    if (getUserIdentityInfoResponse.getData().getTypeList().size() == 0) {
                        SharedPreferences sharedPreferences = HomeFragment.this.getActivity().getSharedPreferences("unicode", Activity.MODE_PRIVATE);
                        String type = sharedPreferences.getString("uniType", "");
                        //已登录且首次进入时，跳转设置偏好
                        if (!token.equals("") && type.equals("1")) {
                            SharedPreferences.Editor editor = HomeFragment.this.getActivity().getSharedPreferences("unicode", Activity.MODE_PRIVATE).edit();
                            editor.putString("uniType", "2");
                            editor.commit();
                            Intent intent = new Intent();
                            intent.setClass(getHoldingActivity(), SetPreferencesActivity.class);
                            startActivity(intent);
                        }
                        iv_interest.setVisibility(View.VISIBLE);
                    } else {
                        iv_interest.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Chosen recommendation tab: 1 left (hot push), 2 center (popularity), 3 right (preferred
     * courses). It starts at 1 to match the styling applied in onCreateView.
     */
    private int typenew = 1;//当前选中的标签：1 左 2 中 3 右
    /**
     * Last non-blank token copied by getUserIdentityList and read in its response callback. Tab
     * and list requests build their own token instead.
     */
    String token = "";

    //获取首页认证课程列表
    private void getHomeCertList() {
        String requestUrl = Urls.getHomeCertList();
        UserBean user = NeuEduApplication.getUser_2();
        String userToken = null != user && Tools.isNotBlank(user.getToken()) ? user.getToken() : "";
        Log.e("learnhub.example", requestUrl);
        OkHttpUtils.post().tag(this).addParams("token", userToken).url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("learnhub.example", response);
                // The field is assigned before the code is checked, so even a non-200 response
                // replaces the previous one. Later tab clicks then use its data whenever getData
                // is non-null.
                getHomeCertListResponse = parseJson(response, getHomeCertListResponse.class);
                Log.e("vxvvxvxvvxvxvx", String.valueOf(response));
                if (getHomeCertListResponse.getCode() == 200) {
                    // These branches mirror the three tab handlers. Any typenew other than 1 or 2
                    // falls into the right-tab branch.
                    if (typenew == 1) {
                        viewLeft.setVisibility(View.VISIBLE);
                        viewCenter.setVisibility(View.GONE);
                        viewRight.setVisibility(View.GONE);
                        leftTv.setTextSize(16);
                        centerTv.setTextSize(14);
                        rightTv.setTextSize(14);
                        leftTvPaint.setFakeBoldText(true);
                        centerTvPaint.setFakeBoldText(false);
                        rightTvPaint.setFakeBoldText(false);
                        rlCert.setBackgroundResource(R.drawable.shape_left);
                        leftRl.setBackgroundResource(R.mipmap.icon_left);
                        centerRl.setBackgroundResource(R.drawable.shape_null);
                        rightRl.setBackgroundResource(R.drawable.shape_null);
                        rlBg.setBackgroundResource(R.mipmap.icon_tab1);
                        rvPreleList.setLayoutManager(new GridLayoutManager(getContext(), 1));
                        homePreAdapter = new HomePreHotAdapter(getHoldingActivity(), getHomeCertListResponse.getData().getHotPushList());
                        rvPreleList.setAdapter(homePreAdapter);
                    } else if (typenew == 2) {
                        viewLeft.setVisibility(View.GONE);
                        viewCenter.setVisibility(View.VISIBLE);
                        viewRight.setVisibility(View.GONE);
                        leftTv.setTextSize(14);
                        centerTv.setTextSize(16);
                        rightTv.setTextSize(14);
                        leftTvPaint.setFakeBoldText(false);
                        centerTvPaint.setFakeBoldText(true);
                        rightTvPaint.setFakeBoldText(false);
                        rlCert.setBackgroundResource(R.drawable.shape_center);
                        leftRl.setBackgroundResource(R.drawable.shape_null);
                        centerRl.setBackgroundResource(R.mipmap.icon_conter);
                        rightRl.setBackgroundResource(R.drawable.shape_null);
                        rlBg.setBackgroundResource(R.mipmap.icon_tab2);
                        rvPreleList.setLayoutManager(new GridLayoutManager(getContext(), 1));
                        homePopAdapter = new HomePopAdapter(getHoldingActivity(), getHomeCertListResponse.getData().getPopularityList());
                        rvPreleList.setAdapter(homePopAdapter);
                    } else {
                        viewLeft.setVisibility(View.GONE);
                        viewCenter.setVisibility(View.GONE);
                        viewRight.setVisibility(View.VISIBLE);
                        leftTv.setTextSize(14);
                        centerTv.setTextSize(14);
                        rightTv.setTextSize(16);
                        leftTvPaint.setFakeBoldText(false);
                        centerTvPaint.setFakeBoldText(false);
                        rightTvPaint.setFakeBoldText(true);
                        rlCert.setBackgroundResource(R.drawable.shape_right);
                        leftRl.setBackgroundResource(R.drawable.shape_null);
                        centerRl.setBackgroundResource(R.drawable.shape_null);
                        rightRl.setBackgroundResource(R.mipmap.icon_right);
                        rlBg.setBackgroundResource(R.mipmap.icon_tab3);
                        rvPreleList.setLayoutManager(new GridLayoutManager(getContext(), 1));
                        homeNewAdapter = new HomeNewAdapter(getHoldingActivity(), getHomeCertListResponse.getData().getPreferredCourseList());
                        rvPreleList.setAdapter(homeNewAdapter);
                    }
                }
            }
        });
    }

    /**
     * Opens LectureSingleCourseListActivity for a course-type tab. It passes courseType 0, the
     * matching typeId and the tab text as the title.
     */
    private void gotoList(TabLayout.Tab tab) {
        // Position 0 is the fixed "精选" tab and has no entry in types.
        if (0 == tab.getPosition()) {//精选标签不跳转
            return;
        }

        Intent intent = new Intent();
        intent.setClass(getHoldingActivity(), LectureSingleCourseListActivity.class);

        intent.putExtra("courseType", 0);
        // Example: the tab at position 3 uses types.get(2), because showTabs put "精选" before the
        // first type.
        intent.putExtra("typeId", types.get(tab.getPosition() - 1).getTypeId());
        intent.putExtra("title", tab.getText().toString());
        startActivity(intent);

    }


    /**
     * Every cache is parsed inside its own try block. Any failure, such as a missing or malformed
     * cache, leaves that list empty instead of stopping the others. The lists are filled before
     * the requests start, so the error callbacks always have fallback data.
     */
    private void initAllData() {
        //先读取缓存
        try {
            // The stored string is parsed into a generic JSON value, turned back into text, and
            // then mapped onto the response class. The catch below handles a failure at any step
            // of this chain.
            HomeCourseTypeResponse homeCourseTypeResponse = JSON.parseObject(JSON.parse(NeuEduApplication.getAppConfig().getHomeCourseTypeCache()).toString(), HomeCourseTypeResponse.class);
            types = homeCourseTypeResponse.getData();
        } catch (Exception ex) {
            types = new ArrayList<>();
        }

        try {
            HomeBannerResponse homeBannerResponse = JSON.parseObject(JSON.parse(NeuEduApplication.getAppConfig().getHomeBannerCache()).toString(), HomeBannerResponse.class);
            banners = homeBannerResponse.getData();
        } catch (Exception ex) {
            banners = new ArrayList<>();
        }

        try {
            CourseListResponse courseListResponse = JSON.parseObject(JSON.parse(NeuEduApplication.getAppConfig().getHomeCourseCache()).toString(), CourseListResponse.class);
            courses = courseListResponse.getData();
        } catch (Exception ex) {
            courses = new ArrayList<>();
        }

        try {
            CourseListResponse courseListResponse = JSON.parseObject(JSON.parse(NeuEduApplication.getAppConfig().getHomeHotCourseCache()).toString(), CourseListResponse.class);
            hots = courseListResponse.getData();
        } catch (Exception ex) {
            hots = new ArrayList<>();
        }

        try {
            CourseListResponse courseListResponse = JSON.parseObject(JSON.parse(NeuEduApplication.getAppConfig().getHomeLikeCourseCache()).toString(), CourseListResponse.class);
            likes = courseListResponse.getData();
        } catch (Exception ex) {
            likes = new ArrayList<>();
        }

        try {
            CourseListResponse courseListResponse = JSON.parseObject(JSON.parse(NeuEduApplication.getAppConfig().getHomeLectureCache()).toString(), CourseListResponse.class);
            lectures = courseListResponse.getData();
        } catch (Exception ex) {
            lectures = new ArrayList<>();
        }

        try {
            CertCoursePublicResponse certCoursePublicResponse = JSON.parseObject(JSON.parse(NeuEduApplication.getAppConfig().getHomeCertCourseCache()).toString(), CertCoursePublicResponse.class);
            certs = certCoursePublicResponse.getData();
        } catch (Exception ex) {
            certs = new ArrayList<>();
        }


        // Each section loader below is independent and asynchronous. The order only decides which
        // requests are sent first, not which responses arrive first.
        advPagePresenter = new AdvPagePresenterImpl(this);
        initCourseTypeTab();
        initBanner();
        initHomeLecture();
        initHomeSingleCourse();
        initHomeLikeCourse();
        initHomeHotCourse();
        initHomeCert();
        getHomeCertList();
        initPerentital();
        // Stops the refresh spinner as soon as the requests have been sent, without waiting for
        // any of their callbacks.
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Free courses for the preferential row. There is no cache: only a 200 response updates the
     * adapter, and errors or other codes leave whatever it showed before.
     */
    private void initPerentital() {
        String url = Urls.doGetHomeFreeCourse();
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                HomeFreeCourseResponse homeFreeCourseResponse = parseJson(response, HomeFreeCourseResponse.class);
                if (homeFreeCourseResponse.getCode() == 200) {
                    homePreferentialCourseAdapter.setNewData(homeFreeCourseResponse.getData());
                }
            }
        });
    }


    /**
     * Reports the login to the server, with the token and login type placed in the URL. A blank or
     * missing token skips the request. Code 200 does nothing, 403 logs the user out, and any other
     * code shows the server's message.
     */
    private void userLoginLog() {
        final UserBean userBean = NeuEduApplication.getUser_2();
        if (userBean == null || Tools.isBlank(userBean.getToken())) {
            return;
        }

        final String requestUrl = Urls.doGetUserLoginLogUrl(userBean.getToken(), userBean.getLoginType());

        Log.e("learnhub.example", "login log request");
        OkHttpUtils.get().tag(this).url(requestUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                CommonResponse commonResponse = parseJson(response, CommonResponse.class);
                if (commonResponse.getCode() == 200) {
                } else if (commonResponse.getCode() == 403) {//token超时
                    showMsg("登录信息已过期，请重新登录");
                    userBean.clearUserInfo();
                    NeuEduApplication.clearUser();
                    Intent intent = new Intent();
                    intent.setClass(getHoldingActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    showMsg(commonResponse.getMsg());
                }
            }
        });
    }

    /**
     * Liked courses. A 200 response is cached and shown. Errors and other codes show the list
     * parsed from the cache in initAllData.
     */
    private void initHomeLikeCourse() {
        String url = Urls.doGetHomeLikeCourseUrl();
        Log.e("learnhub.example", url);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                homeLikeCourseAdapter.setNewData(likes);
            }

            @Override
            public void onResponse(String response, int id) {
                CourseListResponse courseListResponse = parseJson(response, CourseListResponse.class);
                if (courseListResponse.getCode() == 200) {
                    NeuEduApplication.getAppConfig().setHomeLikeCourseCache(JSON.toJSONString(courseListResponse));
                    homeLikeCourseAdapter.setNewData(courseListResponse.getData());
                } else {
                    homeLikeCourseAdapter.setNewData(likes);
                }
            }
        });
    }

    /**
     * Hot courses. On code 200 the whole response is cached, and at most the first three items go
     * to the adapter.
     */
    private void initHomeHotCourse() {
        String url = Urls.doGetHomeHotCourseUrl();
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                homeHotCourseAdapter.setNewData(hots);
            }

            @Override
            public void onResponse(String response, int id) {
                CourseListResponse courseListResponse = parseJson(response, CourseListResponse.class);
                if (courseListResponse.getCode() == 200) {
                    NeuEduApplication.getAppConfig().setHomeHotCourseCache(JSON.toJSONString(courseListResponse));
                    // Example: with five items, subList(0, 3) shows items 0, 1 and 2. With three
                    // or fewer, the list is shown as is.
                    if (courseListResponse.getData().size() > 3) {
                        homeHotCourseAdapter.setNewData(courseListResponse.getData().subList(0, 3));
                    } else {
                        homeHotCourseAdapter.setNewData(courseListResponse.getData());
                    }
                } else {
                    homeHotCourseAdapter.setNewData(hots);
                }
            }
        });
    }

    /**
     * Certification row. A 200 response replaces certs and the cache. Both the response path and
     * the error path then show certs, so a non-200 response falls back to the cached data.
     */
    private void initHomeCert() {
        String url = Urls.doGetHomeCertCourseUrl();
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                homeCertCourseAdapter.setNewData(certs);
            }

            @Override
            public void onResponse(String response, int id) {
                CertCoursePublicResponse certCoursePublicResponse = parseJson(response, CertCoursePublicResponse.class);
                if (certCoursePublicResponse.getCode() == 200) {
                    NeuEduApplication.getAppConfig().setHomeCertCourseCache(JSON.toJSONString(certCoursePublicResponse));
                    certs = certCoursePublicResponse.getData();
                }
                homeCertCourseAdapter.setNewData(certs);
            }

        });
    }

    /**
     * Lectures. A 200 response replaces lectures and the cache, and both paths then go through
     * showLectures to build the three-per-group items.
     */
    private void initHomeLecture() {
        String url = Urls.doGetHomeLecturesUrl();
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showLectures();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("learnhub.example", response);
                CourseListResponse courseListResponse = parseJson(response, CourseListResponse.class);
                if (courseListResponse.getCode() == 200) {
                    NeuEduApplication.getAppConfig().setHomeLectureCache(JSON.toJSONString(courseListResponse));
                    lectures = courseListResponse.getData();
                }
                showLectures();
            }
        });
    }

    // 每三个讲座分为一组
    private void showLectures() {
        if (null != lectures) {
            List<CourseListDealBean> courseListDealBeans = new ArrayList<>();
            // This placeholder is replaced when i is 0, before the else branch can run, so every
            // lecture lands in a group that was added to the result.
            CourseListDealBean courseListDealBean = new CourseListDealBean();
            for (int i = 0; i < lectures.size(); i++) {
                if (0 == i % 3) {
                    courseListDealBean = new CourseListDealBean();
                    List<CourseListResponse.DataBean> dataBeans = new ArrayList<>();
                    courseListDealBean.setDataBeanList(dataBeans);
                    courseListDealBeans.add(courseListDealBean);
                    dataBeans.add(lectures.get(i));
                } else {
                    courseListDealBean.getDataBeanList().add(lectures.get(i));
                }
            }
            homeLectureNewAdapter.setNewData(courseListDealBeans);
        }
    }


    //单品列表
    private void initHomeSingleCourse() {
        String url = Urls.doGetHomeSingleCourseUrl();
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                homeSingleCourseAdapter.setNewData(courses);
            }

            @Override
            public void onResponse(String response, int id) {
                CourseListResponse courseListResponse = parseJson(response, CourseListResponse.class);
                if (courseListResponse.getCode() == 200) {
                    NeuEduApplication.getAppConfig().setHomeCourseCache(JSON.toJSONString(courseListResponse));
                    courses = courseListResponse.getData();
                }
                homeSingleCourseAdapter.setNewData(courses);
            }
        });
    }

    /**
     * Both requests go through the presenter. Their results return through
     * showBanner(HomeBannerResponse) and showAlertAdv.
     */
    private void initBanner() {
        advPagePresenter.loadBanner(1, 1);
        //请求弹窗广告
        advPagePresenter.loadAlertAdv(2, 1);
    }

    /**
     * Builds the carousel from banners only when the list is non-null and non-empty. Otherwise the
     * banner keeps any earlier adapter. Images are loaded by Picasso, fitted, center-cropped and
     * passed through RoundTransform.
     */
    private void showBanner() {
        if (null != banners && banners.size() != 0) {

            banner.setAdapter(new BannerImageAdapter<HomeBannerResponse.DataBean>(banners) {
                @Override
                public void onBindView(BannerImageHolder holder, HomeBannerResponse.DataBean data, int position, int size) {
                    //图片加载自己实现
                    Picasso.with(getContext())
                            .load(data.getBannerImg())
                            .fit()
                            .centerCrop()
                            .transform(new RoundTransform(getContext()))
                            .into(holder.imageView);
                }
            }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity()));
            banner.setBannerGalleryMZ(15);

            banner.setBannerGalleryEffect(15, 6);
            // Banner taps are routed by urlType. 1 opens a web page, and is ignored when the URL
            // is empty. 2 opens an internal page chosen by jumpPage. 3 opens a lecture or single
            // course by courseType. 4 opens a job detail. 5 opens an assessment. 6 opens
            // certification pages. Any other urlType does nothing.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    HomeBannerResponse.DataBean dataBean = ((HomeBannerResponse.DataBean) data);
                    Intent intent = new Intent();
                    if (dataBean.getUrlType() == 1) {//网页链接
                        if (TextUtils.isEmpty(dataBean.getBannerUrl())) {
                            return;
                        }
                        intent.putExtra("title", dataBean.getBannerTitle());
                        intent.putExtra("url", dataBean.getBannerUrl());
                        intent.setClass(getContext(), WebViewActivity.class);
                        ActivityUtils.startActivity(intent);

                    } else if (dataBean.getUrlType() == 2) {//内部页面
                        int jumpPage = dataBean.getJumpPage();
                        // jumpPage 1 goes to job listings, 2 to the training camp with
                        // currentIndex 0, and 3 to the certification course square.
                        switch (jumpPage) {
                            case 1://跳招聘
                                intent.setClass(getContext(), JobListActivity.class);
                                break;
                            case 2://跳转训练营
                                intent.putExtra("currentIndex", 0);
                                intent.setClass(getContext(), CampHomeActivity.class);
                                break;
                            case 3://跳转认证课程
                                intent.setClass(getContext(), CertificationCourseSquareActivity.class);
                                break;
                        }
                        ActivityUtils.startActivity(intent);

                    } else if (dataBean.getUrlType() == 3) {//课程
                        intent.putExtra("courseId", dataBean.getCourseId());
                        if (dataBean.getCourseType() == 1) {//讲座
                            intent.setClass(getContext(), LectureDetailActivity.class);
                        } else if (dataBean.getCourseType() == 2) {//单品
                            intent.setClass(getContext(), SingleCourseDetailActivity.class);
                        }
                        ActivityUtils.startActivity(intent);

                    } else if (dataBean.getUrlType() == 4) {//招聘
                        // For job banners, the banner's courseId field carries the job card id
                        // passed to JobDetailActivity.
                        intent.putExtra("jobCardId", dataBean.getCourseId());
                        intent.setClass(getContext(), JobDetailActivity.class);
                        ActivityUtils.startActivity(intent);

                    } else if (dataBean.getUrlType() == 5) {//测评
                        // For assessment banners, courseId is passed as typeId, together with
                        // renarenTypeId.
                        intent.putExtra("typeId", dataBean.getCourseId());
                        intent.putExtra("renarenTypeId", dataBean.getRenarenTypeId());
                        intent.setClass(getContext(), AssessDetailNewActivity.class);
                        ActivityUtils.startActivity(intent);

                    } else if (dataBean.getUrlType() == 6) {
                        // certType 1 opens the special technical certification page, keyed by
                        // certCourseType. Any other certType opens a single public certification
                        // course by certCourseId.
                        if (dataBean.getCertType()==1){
                            intent.putExtra("typeId",dataBean.getCertCourseType());
                            intent.setClass(getContext(), SpecialTechnicalCertificationActivity.class);
                            ActivityUtils.startActivity(intent);
                        }else {
                            intent.putExtra("certCourseId",dataBean.getCertCourseId());
                            intent.setClass(getContext(), PublicCertCourseDetailActivity.class);
                            ActivityUtils.startActivity(intent);
                        }

                    }
                }
            });

        }
    }

    /**
     * Course-type tabs. A 200 response replaces types, rebuilds the tabs and then caches the
     * response. Errors and other codes rebuild the tabs from the cached types.
     */
    private void initCourseTypeTab() {
        String url = Urls.doGetHomeCourseTypeUrl();
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showTabs();
            }

            @Override
            public void onResponse(String response, int id) {
                HomeCourseTypeResponse homeCourseTypeResponse = parseJson(response, HomeCourseTypeResponse.class);
                if (homeCourseTypeResponse.getCode() == 200) {
                    types = homeCourseTypeResponse.getData();
                    showTabs();
                    NeuEduApplication.getAppConfig().setHomeCourseTypeCache(JSON.toJSONString(homeCourseTypeResponse));
                } else {
                    showTabs();
                }
            }
        });
    }

    /**
     * With null or empty types, the existing tabs are left as they are. Otherwise all tabs are
     * removed and rebuilt, so the tab count is always types.size() + 1, counting the fixed first
     * tab.
     */
    private void showTabs() {
        if (null != types && types.size() != 0) {
            homeCourseTypeTabLayout.removeAllTabs();
            homeCourseTypeTabLayout.addTab(homeCourseTypeTabLayout.newTab().setText("精选"));
            for (HomeCourseTypeResponse.DataBean item : types) {
                homeCourseTypeTabLayout.addTab(homeCourseTypeTabLayout.newTab().setText(item.getTypeName()));
            }
        }
    }

    /**
     * The custom view is created from item_home_course_type_tab the first time a tab is styled.
     * That layout must contain a TextView with the id android.R.id.text1, which then gets the
     * selected or default style.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean isSelect) {
        if (tab.getCustomView() == null) {
            // 给Tab设置布局
            tab.setCustomView(R.layout.item_home_course_type_tab);
        }

        // 获取Tab布局中的TextView控件
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);

        if (isSelect) {
            textView.setTextAppearance(R.style.home_course_type_tab_selected);
        } else {
            textView.setTextAppearance(R.style.home_course_type_tab_default);
        }
    }

    /**
     * Runs on every start, including returns from other screens. This refreshes the identity
     * check, which may trigger the one-time preferences redirect, and the recommendation panel for
     * the current typenew.
     */
    @Override
    public void onStart() {
        super.onStart();
        getUserIdentityList();
        getHomeCertList();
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

    /**
     * Pairs with registEventBus in onCreateView. Unregistering happens here rather than in
     * onDestroyView, so the subscriber stays registered while the view is destroyed but the
     * fragment is alive.
     */
    @Override
    public void onDestroy() {
        unRegistEnentBus();
        super.onDestroy();
    }


    /**
     * Long press on the shortcut icons plays a short shake animation. Returning true consumes the
     * long press, so Android does not also deliver a click for it.
     */
    @OnLongClick({R.id.tv_camp, R.id.tv_mine, R.id.tv_single_course, R.id.tv_cert_course, R.id.tv_lecture, R.id.tv_study})
    public boolean onIconLongClick(View v) {
        ShakeAnim.viewRotateShake(100, 1, v, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return true;
    }

    /**
     * Routes the shortcut and "more" buttons to their screens. The ClickUtil check runs first for
     * every id. Study and mine switch pages inside the hosting activity instead of starting a new
     * one.
     */
    @OnClick({R.id.tv_camp, R.id.tv_recruit, R.id.tv_mine,
            R.id.tv_assess, R.id.tv_study, R.id.tv_cert_more, R.id.tv_lecture_more,
            R.id.tv_preferential_more, R.id.tv_hot_course_more,
            R.id.tv_single_course_more, R.id.tv_lecture, R.id.tv_single_course, R.id.tv_cert_course, R.id.rl_serich,
            R.id.ll_more, R.id.tv_examine, R.id.iv_interest})
    public void onViewClicked(View view) {

        if (ClickUtil.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_interest:
                // Same login guard as iv_sys_pre: without a token, the user is sent to
                // LoginActivity and SetPreferencesActivity is not opened.
                UserBean user_3 = NeuEduApplication.getUser_2();
                if (null == user_3 || Tools.isBlank(user_3.getToken())) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), LoginActivity.class);
                    startActivity(intent);
                    showMsg("您还没有登录");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getHoldingActivity(), SetPreferencesActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_serich://搜索
                Intent intent_s = new Intent();
                intent_s.setClass(getHoldingActivity(), HomeSearchActivity.class);
                // Search opens HomeSearchActivity with courseType 0 and the fixed "搜索结果" title.
                intent_s.putExtra("courseType", 0);

                intent_s.putExtra("title", "搜索结果");
                startActivity(intent_s);
                break;
            case R.id.tv_camp://跳转训练营
                Intent intent_c = new Intent();
                intent_c.putExtra("currentIndex", 0);
                intent_c.setClass(getHoldingActivity(), CampHomeActivity.class);
                startActivity(intent_c);
                break;
            case R.id.tv_recruit://跳转招聘
                Intent intent_r = new Intent();
                intent_r.setClass(getHoldingActivity(), JobListActivity.class);
                startActivity(intent_r);
                break;
            // Casts the hosting activity to MainActivity to switch its pager to page 2. tv_mine
            // does the same for page 3, so both buttons require this fragment to be hosted by
            // MainActivity.
            case R.id.tv_study://跳转学习
                ((MainActivity) getHoldingActivity()).setCurrentPager(2);
                break;
            case R.id.tv_mine:
                ((MainActivity) getHoldingActivity()).setCurrentPager(3);
                break;
            case R.id.tv_assess://跳转测评
                Intent intent_a = new Intent();
                intent_a.setClass(getHoldingActivity(), AssessHomeNewActivity.class);
                startActivity(intent_a);
                break;
            // The "more" link for certification opens the square with currentIndex 0, while the
            // tv_cert_course shortcut and ll_more pass 1.
            case R.id.tv_cert_more:
                //跳转认证课程
                Intent intent_cm = new Intent();
                intent_cm.setClass(getHoldingActivity(), CertificationCourseSquareActivity.class);
                intent_cm.putExtra("currentIndex", 0);
                startActivity(intent_cm);
                break;
            // Lecture "more" and the tv_lecture shortcut both open the list with courseType 1.
            // Single-course "more" and tv_single_course both use courseType 2.
            case R.id.tv_lecture_more://更多讲座小课
                Intent intent_m = new Intent();
                intent_m.setClass(getHoldingActivity(), LectureSingleCourseListActivity.class);
                intent_m.putExtra("courseType", 1);
                startActivity(intent_m);
                break;
            case R.id.tv_preferential_more:
                //跳转优惠专区
                Intent intent_p = new Intent();
                intent_p.setClass(getHoldingActivity(), PreferentialActivity.class);
                startActivity(intent_p);
                break;
            case R.id.tv_hot_course_more:
                //跳转热门课程
                Intent intent_hc = new Intent();
                intent_hc.setClass(getHoldingActivity(), HotCourseActivity.class);
                startActivity(intent_hc);
                break;
            case R.id.tv_single_course_more:
                Intent intent_sc = new Intent();
                intent_sc.setClass(getHoldingActivity(), LectureSingleCourseListActivity.class);
                intent_sc.putExtra("courseType", 2);
                startActivity(intent_sc);
                break;
            case R.id.tv_lecture:
                Intent intent_l = new Intent();
                intent_l.setClass(getHoldingActivity(), LectureSingleCourseListActivity.class);
                intent_l.putExtra("courseType", 1);
                startActivity(intent_l);
                break;
            case R.id.tv_single_course:
                Intent intent_s_c = new Intent();
                intent_s_c.setClass(getHoldingActivity(), LectureSingleCourseListActivity.class);
                intent_s_c.putExtra("courseType", 2);
                startActivity(intent_s_c);
                break;
            case R.id.tv_cert_course:
                Intent intent_c_c = new Intent();
                intent_c_c.setClass(getHoldingActivity(), CertificationCourseSquareActivity.class);
                intent_c_c.putExtra("currentIndex", 1);
                startActivity(intent_c_c);
                break;
            // Depends on the chosen recommendation tab. With typenew 3 it opens the single-course
            // list with courseType 2, and with 1 or 2 it opens the certification square with
            // currentIndex 1.
            case R.id.ll_more:
                if (typenew==3){
                    Intent intent_c_m = new Intent();
                    intent_c_m.setClass(getHoldingActivity(), LectureSingleCourseListActivity.class);
                    intent_c_m.putExtra("courseType",2);
                    startActivity(intent_c_m);
                }else {
                    Intent intent_c_m = new Intent();
                    intent_c_m.setClass(getHoldingActivity(), CertificationCourseSquareActivity.class);
                    intent_c_m.putExtra("currentIndex", 1);
                    startActivity(intent_c_m);
                }

                break;
            case R.id.tv_examine://跳转题库
                Intent intent_e = new Intent();
                intent_e.setClass(getHoldingActivity(), ExaminationBankActivity.class);
                startActivity(intent_e);
                break;

        }
    }

    /**
     * Handles request code 1001. The check expects the storage permission at index 0 and the
     * camera permission at index 1. Fewer than two entries, any other order, or a denial of either
     * shows the permission dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001:
                //判断用户是否授予存储和相机权限
                if (permissions.length < 2 ||
                        !permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        grantResults[0] != PackageManager.PERMISSION_GRANTED ||
                        !permissions[1].equals(Manifest.permission.CAMERA) ||
                        grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    //未授权时弹窗提示用户
                    RequestPermissionDialog requestPermissionDialog = new RequestPermissionDialog(getHoldingActivity(), getHoldingActivity());
                    requestPermissionDialog.setContent("你好，使用扫描功能需要相机权限，存储权限");
                    requestPermissionDialog.show();
                }
                break;
        }
    }

    /**
     * Defers to the framework's answer without changing it.
     */
    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Presenter callback for the banner. On code 200, banners is replaced, and a null list returns
     * without showing or caching anything. Otherwise the carousel is shown and the response
     * cached. Other codes show whatever banners already holds.
     */
    @Override
    public void showBanner(HomeBannerResponse homeBannerResponse) {
        if (homeBannerResponse.getCode() == 200) {
            banners = homeBannerResponse.getData();
            if (null == banners) {
                return;
            }
            showBanner();
            NeuEduApplication.getAppConfig().setHomeBannerCache(JSON.toJSONString(homeBannerResponse));
        } else {
            showBanner();
        }
    }

    /**
     * Presenter callback for the pop-up ad. On code 200 it caches the response and considers only
     * the first item, showing it at most once per local calendar day. Other codes show the
     * server's message.
     */
    @Override
    public void showAlertAdv(HomeBannerResponse alertAdvResponse) {
        if (alertAdvResponse.getCode() == 200) {
            Log.e("learnhub", "" + (null == alertAdvResponse.getData() ? 0 : alertAdvResponse.getData().size()));
            NeuEduApplication.getAppConfig().setAlertAdvCache(JSON.toJSONString(alertAdvResponse));
            if (null == alertAdvResponse.getData() || alertAdvResponse.getData().size() == 0) {
                return;
            }
            HomeBannerResponse.DataBean dataBean = alertAdvResponse.getData().get(0);
            // The pattern keeps only year, month and day, so two times on the same local day
            // produce equal strings.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String today = simpleDateFormat.format(new Date());
            // 同一广告每天只弹一次
            if (NeuEduApplication.getAppConfig().getAdvAlertTime(dataBean.getBannerId()).equals(today)) {
                return;
            }
            // The date is saved before the dialog is shown, so the ad counts as shown for today as
            // soon as this line runs.
            NeuEduApplication.getAppConfig().setAdvAlertTime(dataBean.getBannerId(), today);
            DialogFactory.showAdvDialog(getContext(), dataBean);
        } else {
            showMsg(alertAdvResponse.getMsg());
        }

    }


    /**
     * Receives push-setting changes on the main thread, which is required because setLikeState
     * changes view visibility. Only mMethod 1 is handled, and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NeuPushChangeEvent neuPushChangeEvent) {
        if (neuPushChangeEvent.mMethod == 1) {
            setLikeState();
        }
    }

    /**
     * Push enabled hides the liked-course section, and push disabled shows it. It is called at
     * creation and after each matching push-change event.
     */
    public void setLikeState() {
        if (NeuEduApplication.getAppConfig().isPush()) {
            rl_like.setVisibility(View.GONE);
        } else {
            rl_like.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The isRegistered check keeps repeated onCreateView calls from registering this fragment
     * twice, which EventBus does not allow.
     */
    private void registEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters only when registered, so calling this when no registration happened is harmless.
     */
    private void unRegistEnentBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
