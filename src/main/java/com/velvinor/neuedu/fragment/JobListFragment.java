/*
 * Shows the job-seeking home screen: a banner carousel, a rotating notice strip, two tabs for
 * recruitment and internship postings, filter pickers for job type, city and other criteria, and a
 * paged job list inside a pull-to-refresh layout. onCreateView binds the views, wires listeners
 * and tabs, starts the first job-list load and fires the banner and notice requests. Filter
 * values, posttype and pageNo are shared fields. Each filter or tab change resets jobList and sets
 * pageNo to 1, then calls initJobList, which rebuilds the query URL from those fields. Filter
 * pickers are started for a result, and their choices come back through onActivityResult under
 * request codes 7701 to 7703.
 */
package com.velvinor.neuedu.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.WebViewActivity;
import com.velvinor.neuedu.activities.assess.AssessHomeNewActivity;
import com.velvinor.neuedu.activities.camp.CampHomeActivity;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.CertificationCourseSquareActivity;
import com.velvinor.neuedu.activities.home.LectureDetailActivity;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.activities.jobwanted.DataDownloadActivity;
import com.velvinor.neuedu.activities.jobwanted.MoreJobListActivity;
import com.velvinor.neuedu.activities.jobwanted.PolicyAdviceActivity;
import com.velvinor.neuedu.activities.jobwanted.SchoolEnterpriseCooperationActivity;
import com.velvinor.neuedu.activities.recruit.JobDetailActivity;
import com.velvinor.neuedu.activities.recruit.JobListActivity;
import com.velvinor.neuedu.activities.recruit.JobSearchActivity;
import com.velvinor.neuedu.activities.recruit.MyJobActivity;
import com.velvinor.neuedu.activities.recruit.RecruitMineActivity;
import com.velvinor.neuedu.activities.recruit.RecruitSelectCityActivity;
import com.velvinor.neuedu.activities.recruit.RecruitSelectJobActivity;
import com.velvinor.neuedu.activities.recruit.RecruitSelectOtherActivity;
import com.velvinor.neuedu.activities.recruit.ResumeDetailActivity;
import com.velvinor.neuedu.adapter.JobListPagerAdapter;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BannerViewInterface;
import com.velvinor.neuedu.base.BasePresenterImpl;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.CircleImg;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.component.PersonalViewpager;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.ArticleListBean;
import com.velvinor.neuedu.entity.response.HomeBannerResponse;
import com.velvinor.neuedu.entity.response.JobListResponse;
import com.velvinor.neuedu.entity.response.ResumeDetailResponse;
import com.velvinor.neuedu.entity.response.homeNoticeResponse;
import com.velvinor.neuedu.presenter.impl.AdvPagePresenterImpl;
import com.velvinor.neuedu.utils.RelativeSwitcherView;
import com.velvinor.neuedu.utils.Tools;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as a BannerViewInterface view: showAlertAdv is implemented, while the interface's
 * showBanner(HomeBannerResponse) is left empty.
 */
public class JobListFragment extends NeuEduLazyLoadFragment implements BannerViewInterface {

    /**
     * Vertical notice strip filled by the home-notice request in onCreateView; each item carries a
     * notice title and id.
     */
    @BindView(R.id.bannerto)
    RelativeSwitcherView bannerto;
    @BindView(R.id.vf)
    ViewFlipper viewFlipper;

    /**
     * School logo image; setCurrentIndex loads a bundled drawable into it during setup.
     */
    @BindView(R.id.iv_job_list_shcool)
    ImageView ivjoblistshcool;

    /**
     * Avatar; onResume loads the resume photo into it when a logged-in user is known, and tapping
     * it opens the user's recruitment page or the login screen.
     */
    @BindView(R.id.iv_photo)
    CircleImg ivPhoto;

    /**
     * Looked up in initView from the inflated view rather than bound by ButterKnife, and hidden
     * there.
     */
    private TextView btnBack;
    /**
     * Tab captions in order; the tab listener maps index 0 to posttype 1 and index 1 to posttype
     * 0.
     */
    public static String[] titles = new String[]{"名企招聘", "名企实习"};

    @BindView(R.id.job_tab_layout)
    TabLayout jobTabLayOut;

    @BindView(R.id.job_view_pager)
    PersonalViewpager jobViewPager;

    /**
     * Shows the job type name returned by the 7701 picker.
     */
    @BindView(R.id.tv_job_selected)
    TextView tvJobSelected;

    /**
     * Shows the city name returned by the 7702 picker.
     */
    @BindView(R.id.redruit_tv_address_selected)
    TextView redruit_tv_address_selected;

    @BindView(R.id.tv_other_selected)
    TextView tvOtherSelected;

    /**
     * Shows the num string returned by the 7703 picker.
     */
    @BindView(R.id.tv_other_selected2)
    TextView tv_other_selected2;

    @BindView(R.id.bt_more_job1)
    Button bt_more_job1;

    /**
     * Promotion image that is visible only on the second tab; tapping it opens the
     * school-enterprise cooperation screen.
     */
    @BindView(R.id.local_bannerhot)
    ImageView localBbannerhot;
    /**
     * Container that is visible on the first tab and hidden on the second.
     */
    @BindView(R.id.ll_list)
    RelativeLayout ll_list;

    private JobListPagerAdapter jobListPagerAdapter;
    /**
     * Empty-state view shown in place of the job RecyclerView when the server reports zero total
     * rows.
     */
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Pager position applied once by setCurrentIndex at setup.
     */
    int currentIndex = 1;
    int openFrom = 0;
    private View view;

    int certCourseId = 0;

    @BindView(R.id.banner)
    Banner banner;

    /**
     * Carousel data. It starts as an empty list, so showBanner still has a list to bind when the
     * banner request answers with a non-200 code.
     */
    List<HomeBannerResponse.DataBean> banners = new ArrayList<>();

    /**
     * Jobs from every page loaded so far for the current filters and tab. Resets assign a new list
     * rather than clearing this one, so an adapter built on the old list keeps showing the old
     * rows until initJobList sets a new adapter.
     */
    List<JobListResponse.DataBean> jobList = new ArrayList<>();
    /**
     * 1-based page number sent with pageSize in each job-list request; set back to 1 whenever the
     * filters, the tab or a pull-to-refresh restart the list.
     */
    Integer pageNo = 1;
    Integer pageSize = 10;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Job RecyclerView; initJobList sets its layout manager and adapter on each successful
     * response.
     */
    @BindView(R.id.rv_my_cert_course_list)
    NeuEduVerticalRecycleView rv_my_cert_course_list;

    /**
     * Starts true and is not reassigned here, so initJobList takes the branch that builds a new
     * adapter on every successful response.
     */
    boolean isFresh = true;

    private AdvPagePresenterImpl advPagePresenter;

    /**
     * 筛选的职务ID
     */
    int selectTypeId = 0;
    /**
     * 筛选的城市ID
     */
    int selectCityId = 0;


    /**
     * Province of the picked city. A city pick is skipped only when both city and province match
     * the current ones, but only the city id goes into the job-list URL.
     */
    int selectProvinceId = 0;
    /**
     * Education, experience and salary filters set by the 7703 picker; a salary of 0 is sent as an
     * empty string, and the two strings are sent as they are.
     */
    String academic = "";
    String experience = "";
    int salary = 0;

    // 1 = recruitment tab, 0 = internship tab
    private int posttype = 1;


    /**
     * Current user. It is refreshed from NeuEduApplication.getUser_2 only when one of the
     * login-guarded buttons is tapped, and onResume reads it to decide whether to load the avatar.
     */
    UserBean userBean;

    @Override
    protected int getLayoutId() {
        // onCreateView below is overridden and inflates its own layout without calling the base
        // version, so this value does not drive inflation here.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in the view field because initView looks up the back button from it.
        view = inflater.inflate(R.layout.activity_job_list, container, false);

        // Binding has to come before initView and the other setup calls, since they all use the
        // @BindView fields.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Tabs are added before their listener is attached, so selecting the first tab while it is
        // being added does not trigger a load; the initial load is the initJobList call that
        // follows, with posttype 1.
        initFragmentView();
        initJobList();

        // Both requests below go through request(), tagged with this fragment; a failed request
        // produces no callback, so neither the carousel nor the notice strip changes on error.
        String url = Urls.doGetHomeBannerUrl(1,2);
        String url1 = Urls.homeNotice();

        request(url, this, new BasePresenterImpl.OnStringResponse() {
            @Override
            public void onResponse(String response) {
                Log.e("jobs.example1212121", "banner"+ response);
                // A 200 code with data stores the data in banners, shows it and caches the whole
                // response as JSON in the app config. A 200 code with null data returns before
                // showing or caching anything. Any other code shows whatever banners already
                // holds.
                HomeBannerResponse homeBannerResponse = parseJson(response, HomeBannerResponse.class);
                if (homeBannerResponse.getCode() == 200){
                    banners = homeBannerResponse.getData();
                    if (banners == null) {
                        return;
                    }
                    showBanner();
                    NeuEduApplication.getAppConfig().setHomeBannerCache(JSON.toJSONString(homeBannerResponse));
                }else {
                    showBanner();
                }
            }
        });

        request(url1, this, new BasePresenterImpl.OnStringResponse() {
            @Override
            public void onResponse(String response) {
                Log.e("jobs.example1212121", "banner" + response);
                homeNoticeResponse homeNoticeResponse = parseJson(response, homeNoticeResponse.class);
                // The list is rebuilt on every response, but only a 200 code with non-null data
                // fills it and hands it to the switcher; otherwise the strip keeps its previous
                // content.
                articleList = new ArrayList<>();
                if (homeNoticeResponse.getCode() == 200 && homeNoticeResponse.getData() != null) {
                    for (int i = 0; i < homeNoticeResponse.getData().size(); i++) {
                        articleList.add(new ArticleListBean(homeNoticeResponse.getData().get(i).getNoticeName(), homeNoticeResponse.getData().get(i).getNoticeId()));
                    }
                    bannerto.setArticleList(articleList); //设置数据源其中包含文章id和文章标题
                    bannerto.setOnMyClickListener(new RelativeSwitcherView.OnMyClickListener() {
                        @Override
                        public void clickWhich(ArticleListBean articleListBean) {
                            // Opens the data download screen, passing the notice id as a string
                            // extra rather than an int.
                            if (articleListBean != null) {
                                Intent mIntent = new Intent();
                                mIntent.putExtra("noticeId", String.valueOf(articleListBean.getArticleid()));
                                mIntent.setClass(getContext(), DataDownloadActivity.class);
                                startActivity(mIntent);
                            }
                        }
                    });
                }
            }
        });
        return view;
    }

    private List<ArticleListBean> articleList;


    /**
     * Receives picker results. The request codes match the startActivityForResult calls in
     * onClick: 7701 for job type, 7702 for city, 7703 for the other filters. Only RESULT_OK is
     * acted on, and every reload resets jobList and pageNo before calling initJobList.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 7701:
                if(resultCode == AppCompatActivity.RESULT_OK){
                    // An unchanged type id returns early, so picking the same job type again does
                    // not refetch the list.
                    int typeId = data.getIntExtra("typeId", 0);
                    if(typeId == selectTypeId){
                        return;
                    }

                    String typeName = data.getStringExtra("typeName");
                    tvJobSelected.setText(typeName);
                    selectTypeId = typeId;
                    jobList = new ArrayList<>();
                    pageNo = 1;
                    initJobList();
                }
                break;
            case 7702:
                if(resultCode == AppCompatActivity.RESULT_OK){
                    int cityId = data.getIntExtra("cityId", 0);
                    int provinceId = data.getIntExtra("provinceId", 0);
                    // The reload is skipped only when both ids are unchanged; the same city id
                    // with a different province id still reloads.
                    if(cityId == selectCityId && provinceId==selectProvinceId){
                        return;
                    }

                    String cityName = data.getStringExtra("cityName");
                    redruit_tv_address_selected.setText(cityName);
                    selectCityId = cityId;
                    selectProvinceId  =provinceId;
                    jobList = new ArrayList<>();
                    pageNo = 1;
                    initJobList();
                }
                break;
            case 7703:
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    data.getIntExtra("selectCount",0);
                    // typeence arrives as a string. Null or empty sets the job type back to 0;
                    // otherwise it is parsed with Integer.parseInt, so a non-numeric value throws
                    // NumberFormatException. This writes the same selectTypeId as the 7701 picker,
                    // so the latest result from either picker decides the type filter.
                    if(data.getStringExtra("typeence")!=null&&!data.getStringExtra("typeence").equals("")){
                        selectTypeId = Integer.parseInt(data.getStringExtra("typeence"));
                    }else {
                        selectTypeId =0;
                    }
                    academic = data.getStringExtra("academic");
                    // A missing salary extra falls back to 0, which initJobList sends as an empty
                    // string.
                    salary = data.getIntExtra("salary",0);
                    experience = data.getStringExtra("experience");

                    Log.e("dasdsadsadsa",data.getStringExtra("experience"));
                    // num is only displayed; it is not part of the job-list query.
                    num = data.getStringExtra("num");
                    tv_other_selected2.setText(num);
                    jobList = new ArrayList<>();
                    pageNo = 1;
                    // Unlike the other two codes, this branch reloads even when nothing changed.
                    initJobList();
                }
                break;
        }
    }
    private String num;
    /**
     * Wires the fixed click targets and the refresh layout, then hides the back button. It depends
     * on the ButterKnife fields and the view field, so onCreateView calls it after both are set.
     */
    private void initView(){
        bt_more_job1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent();
                mIntent.setClass(getContext(), MoreJobListActivity.class);
                startActivity(mIntent);
            }
        });
        localBbannerhot.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent();
                mIntent.setClass(getContext(), SchoolEnterpriseCooperationActivity.class);
                startActivity(mIntent);
            }
        });

        refreshLayout.setNestedScrollingEnabled(false);

        // Registers both callbacks, but the refresh half here is empty; the setOnRefreshListener
        // call below replaces the refresh callback with the one that reloads.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo advances before the request. A failed load-more rolls it back, so the
                // next attempt asks for the same page again.
                pageNo++;
                initJobList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 with a new list and keeps the current
                // filters and tab.
                pageNo = 1;
                jobList = new ArrayList<>();
                initJobList();
            }
        });


        btnBack = view.findViewById(R.id.btn_back);
        btnBack.setVisibility(View.GONE);
    }

    /**
     * Fetches the user's resume with the stored token and loads its photo into the avatar. A null
     * parse result, null data or a blank photo leaves the avatar unchanged, request errors are
     * ignored, and a non-200 code shows the server message. It needs a non-null userBean, which
     * onResume checks before calling.
     */
    private void initResumeInfo(){
        String url = Urls.doGetUserResumeUrl(userBean.getToken());

        OkHttpUtils.get().tag(getContext()).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("jobs.example", response);
                ResumeDetailResponse resumeDetailResponse = parseJson(response, ResumeDetailResponse.class);
                if(resumeDetailResponse == null){
                    return;
                }
                if(resumeDetailResponse.getCode() == 200){
                    if(resumeDetailResponse.getData()!=null  && Tools.isNotBlank(resumeDetailResponse.getData().getPhoto())){
                        // The default head image is shown while loading, and as the fallback when
                        // the model given to Glide is null.
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.mipmap.ic_default_head)
                                .fallback(R.mipmap.ic_default_head);
                        Glide.with(getContext()).load(Uri.parse(resumeDetailResponse.getData().getPhoto())).apply(requestOptions).into(ivPhoto);
                    }
                }else{
                    showMsg(resumeDetailResponse.getMsg());
                }
            }
        });
    }


    /**
     * GET helper: tags the call with the given object, allows up to 60 seconds to connect (1000 *
     * 60 ms) and forwards the body to onStringResponse only on success. Failures end in onError
     * without any callback to the caller.
     */
    public void request(String url, Object tag, final BasePresenterImpl.OnStringResponse onStringResponse) {
        OkHttpUtils
                .get()
                .tag(tag)
                .url(url)
                .build()
                .connTimeOut(1000 * 60)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(e != null){
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null callback is accepted and the response is then dropped.
                        if(onStringResponse!=null){
                            onStringResponse.onResponse(response);
                        }
                    }

                });
    }

    /**
     * Binds banners to the carousel, drawing each image with rounded corners of radius 30 px. It
     * ties the carousel to the host activity's lifecycle and adds a circle indicator, then
     * installs the click routing.
     */
    private void showBanner() {
        // Returns without touching the carousel when banners is null.
        if (banners == null) {
            return;
        }
        banner.setAdapter(new BannerImageAdapter<HomeBannerResponse.DataBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerResponse.DataBean data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.getBannerImg())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(getActivity()).setIndicator(new CircleIndicator(getContext()));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The carousel hands back the item it was bound with from banners, which is why
                // the cast to DataBean is used.
                HomeBannerResponse.DataBean dataBean = (HomeBannerResponse.DataBean) data;

                Intent mIntent = new Intent();
                // urlType picks the target: 1 is a web page, 2 an app screen chosen by jumpPage, 3
                // a course chosen by courseType, and 4 a job detail. Any other value does nothing.
                // For example, urlType 2 with jumpPage 2 opens the camp home with currentIndex 0.
                if (dataBean.getUrlType() == 1) {
                    // A web banner with an empty or null URL is ignored.
                    if(TextUtils.isEmpty(dataBean.getBannerUrl())){
                        return;
                    }
                    // h5类
                    mIntent.putExtra("title", dataBean.getBannerTitle());
                    mIntent.putExtra("url", dataBean.getBannerUrl());
                    mIntent.setClass(getContext(), WebViewActivity.class);
                    ActivityUtils.startActivity(mIntent);

                } else if (dataBean.getUrlType() == 2) {
                    // 跳转页面
                    switch (dataBean.getJumpPage()){
                        // jumpPage 1 opens the job list, 2 the camp home and 3 the certification
                        // course square.
                        case 1:
                            mIntent.setClass(getContext(), JobListActivity.class);
                            break;
                        case 2:
                            mIntent.putExtra("currentIndex", 0);
                            mIntent.setClass(getContext(), CampHomeActivity.class);

                            break;
                        case 3:
                            mIntent.setClass(getContext(), CertificationCourseSquareActivity.class);
                            break;
                    }
                    ActivityUtils.startActivity(mIntent);

                } else if (dataBean.getUrlType() == 3) {
                    // 课程
                    mIntent.putExtra("courseId", dataBean.getCourseId());
                    // courseType 1 opens the lecture detail and 2 the single course detail; both
                    // receive the same courseId extra.
                    if(dataBean.getCourseType()==1){
                        mIntent.setClass(getContext(), LectureDetailActivity.class);
                    }else if(dataBean.getCourseType()==2){
                        mIntent.setClass(getContext(), SingleCourseDetailActivity.class);
                    }

                    ActivityUtils.startActivity(mIntent);
                }else if(dataBean.getUrlType()==4){
                    // 岗位详情
                    mIntent.putExtra("jobCardId", dataBean.getCourseId());
                    // The extra set just above takes the job card id from the banner's courseId
                    // field.
                    mIntent.setClass(getContext(), JobDetailActivity.class);
                    ActivityUtils.startActivity(mIntent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Runs before super.onResume. Once a click handler has set a logged-in userBean, the
        // avatar is reloaded on every resume.
        if(userBean!=null && Tools.isNotBlank(userBean.getToken())){
            initResumeInfo();
        }
        super.onResume();
    }

    /**
     * Base-class hook left empty; all view setup happens in onCreateView.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    /**
     * Left empty; the first job, banner and notice requests start from onCreateView instead.
     */
    @Override
    public void initData() {

    }

    /**
     * Single handler for the bound click targets. Policy advice, school-enterprise cooperation,
     * assessment and search open directly. The avatar, both resume buttons and both recruit-log
     * buttons re-read the user first; without a user or with a blank token they show a
     * not-logged-in message and open the login screen instead. The three filter rows start pickers
     * for a result and pass the current selection along.
     */
    @OnClick({R.id.iv_photo, R.id.ll_address_selected,
        R.id.ll_other_selected, R.id.ll_job_selected,R.id.tv_resume_edit2,R.id.tv_resume_edit,R.id.tv_recruit_log,R.id.tv_recruit_log2,R.id.tv_search,
        R.id.ll_politics,R.id.ll_guidance,R.id.ll_evaluation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_guidance:
                Intent mIntent = new Intent();
                mIntent.setClass(getContext(), PolicyAdviceActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_politics:
                mIntent = new Intent();
                mIntent.setClass(getContext(), SchoolEnterpriseCooperationActivity.class);
                startActivity(mIntent);
                break;
            case R.id.ll_evaluation:
                mIntent = new Intent();
                mIntent.setClass(getContext(), AssessHomeNewActivity.class);
                startActivity(mIntent);
                break;
            case R.id.iv_photo:
                // userBean is refreshed here, which also lets the next onResume load the avatar.
                userBean = NeuEduApplication.getUser_2();
                Intent mIntent2 = new Intent();
                if(userBean!=null&&!Tools.isBlank(userBean.getToken())){
                    mIntent2.setClass(getContext(), RecruitMineActivity.class);
                }else {
                    showMsg("您还没有登录");
                    mIntent2.setClass(getContext(), LoginActivity.class);
                }
                startActivity(mIntent2);
                break;

            case R.id.tv_search:
                Intent mIntent3 = new Intent();
                mIntent3.setClass(getContext(), JobSearchActivity.class);
                startActivity(mIntent3);
                break;

            case R.id.ll_job_selected:
                Intent mIntent4 = new Intent();
                // The current type id goes to the picker, and the choice comes back under request
                // code 7701.
                mIntent4.putExtra("typeId", selectTypeId);
                mIntent4.setClass(getContext(), RecruitSelectJobActivity.class);
                startActivityForResult(mIntent4, 7701);
                break;
            case R.id.tv_resume_edit2:
                userBean = NeuEduApplication.getUser_2();
                Intent mIntent5  = new Intent();
                if(userBean!=null&&!Tools.isBlank(userBean.getToken())){
                    mIntent5.setClass(getContext(), ResumeDetailActivity.class);
                }else {
                    showMsg("您还没有登录");
                    mIntent5.setClass(getContext(), LoginActivity.class);
                }
                startActivity(mIntent5);
                break;
            case R.id.tv_resume_edit:
                userBean = NeuEduApplication.getUser_2();
                Intent mIntent6 = new Intent();
                if(userBean!=null&&!Tools.isBlank(userBean.getToken())){
                    mIntent6.setClass(getContext(), ResumeDetailActivity.class);
                }else {
                    showMsg("您还没有登录");
                    mIntent6.setClass(getContext(), LoginActivity.class);
                }
                startActivity(mIntent6);
                break;
            case R.id.tv_recruit_log2:
                userBean = NeuEduApplication.getUser_2();
                Intent mIntent7 = new Intent();
                if(userBean!=null&&!Tools.isBlank(userBean.getToken())){
                    mIntent7.setClass(getContext(), MyJobActivity.class);
                }else {
                    showMsg("您还没有登录");
                    mIntent7.setClass(getContext(), LoginActivity.class);
                }
                startActivity(mIntent7);
                break;
            case R.id.tv_recruit_log:
                userBean = NeuEduApplication.getUser_2();
                Intent mIntent8 = new Intent();
                if(userBean!=null&&!Tools.isBlank(userBean.getToken())){
                    mIntent8.setClass(getContext(), MyJobActivity.class);
                }else {
                    showMsg("您还没有登录");
                    mIntent8.setClass(getContext(), LoginActivity.class);
                }
                startActivity(mIntent8);
                break;
            case R.id.ll_address_selected:
                Intent mIntent9 = new Intent();
                // Both current ids go to the picker, and the choice comes back under request code
                // 7702.
                mIntent9.putExtra("cityId", selectCityId);
                mIntent9.putExtra("provinceId", selectProvinceId);
                mIntent9.setClass(getContext(), RecruitSelectCityActivity.class);
                startActivityForResult(mIntent9, 7702);
                break;

            case R.id.ll_other_selected:
                Intent mIntent10 = new Intent();
                mIntent10.putExtra("academic", academic);
                mIntent10.putExtra("salary", salary);
                mIntent10.putExtra("experience", experience);
                // The type id is sent as a string under typeence, the same key and form that the
                // 7703 result is read with.
                mIntent10.putExtra("typeence", String.valueOf(selectTypeId));
                mIntent10.setClass(getContext(), RecruitSelectOtherActivity.class);
                startActivityForResult(mIntent10, 7703);
                break;
        }
    }


    @Override
    public void showMsg(String msg) {
        super.showMsg(msg);
    }

    /**
     * ButterKnife binding handle assigned in onCreateView.
     */
    Unbinder unbinder;


    /**
     * Adds one tab per title, attaches the selection listener, then moves the pager and loads the
     * school logo through setCurrentIndex.
     */
    private void initFragmentView() {
        for (String title : titles) {
            jobTabLayOut.addTab(jobTabLayOut.newTab().setText(title));
        }
        jobTabLayOut.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("dadasdasdas", String.valueOf(tab.getPosition()));

                // Tab 0 shows the list container and hides the promotion image, and tab 1 does the
                // reverse. Either way posttype changes and the list restarts from page 1 with the
                // current filters.
                if(tab.getPosition()==0){
                    localBbannerhot.setVisibility(View.GONE);
                    ll_list.setVisibility(View.VISIBLE);
                    posttype=1;
                    jobList = new ArrayList<>();
                    pageNo = 1;
                    initJobList();
                }else if(tab.getPosition()==1){
                    localBbannerhot.setVisibility(View.VISIBLE);
                    ll_list.setVisibility(View.GONE);
                    posttype=0;
                    jobList = new ArrayList<>();
                    pageNo = 1;
                    initJobList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        setCurrentIndex(currentIndex);
    }

    /**
     * Gives the tab a custom view inflated from item_assess_tab if it has none, then styles its
     * text1 label as selected or default. setTextAppearance with only a style id needs API level
     * 23 or higher.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean isSelected){
        if(tab.getCustomView()==null){
            tab.setCustomView(R.layout.item_assess_tab);
        }
        TextView textView =   tab.getCustomView().findViewById(android.R.id.text1);
        if(isSelected){
            textView.setTextAppearance(R.style.assess_tab_selected);
        }else{
            textView.setTextAppearance(R.style.assess_tab_default);
        }
    }


    /**
     * Smoothly moves the pager to the given index (1 at setup) and loads the bundled school logo
     * drawable.
     */
    private void setCurrentIndex(int index){
        jobViewPager.setCurrentItem(index, true);

        Glide.with(getContext())
                .load(R.drawable.schoollogo)
                .into(ivjoblistshcool);
    }


    /**
     * 弹窗提示广告
     */
    @Override
    public void showAlertAdv(HomeBannerResponse homeBannerResponse) {
        // A 200 response is cached as JSON in the app config before any check, even when its data
        // is null or empty. Only the first entry can become a dialog, and it shows at most once
        // per day per banner id. Today's date is compared with the date stored for that banner id:
        // an equal value returns, otherwise the date is stored and the dialog shown. Non-200 codes
        // show the server message.
        if(homeBannerResponse.getCode() == 200){
            Log.e("neuedu", "" + (homeBannerResponse.getData() == null ? null : homeBannerResponse.getData().size()));
            NeuEduApplication.getAppConfig().setAlertAdvCache(JSON.toJSONString(homeBannerResponse));

            if (homeBannerResponse.getData() == null) {
                return;
            }

            if(homeBannerResponse.getData().size() == 0){
                return;
            }

            HomeBannerResponse.DataBean dataBean = homeBannerResponse.getData().get(0);


            // The pattern has no time part, so any two moments on the same local day give equal
            // strings.
            Format f = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = f.format(new Date());

            String cacheAdvTime = NeuEduApplication.getAppConfig().getAdvAlertTime(dataBean.getBannerId());
            if(cacheAdvTime.equals(dateStr)){
                return;
            }
            // The date is stored before the dialog is shown, so the dialog counts as shown for
            // today as soon as this line runs.
            NeuEduApplication.getAppConfig().setAdvAlertTime(dataBean.getBannerId(), dateStr);
            DialogFactory.showAdvDialog(getContext(), dataBean);

        }else{
            showMsg(homeBannerResponse.getMsg());
        }
    }

    /**
     * Builds the job-list URL from pageNo, pageSize, the type, education, experience, salary and
     * city filters and posttype, then fetches one page. On success the page's rows are appended to
     * jobList, and the empty view is toggled from the total row count. The RecyclerView then gets
     * a new adapter over the whole list, and the refresh layout is told whether more pages remain.
     * On error or a non-200 code, pageNo steps back unless it is 1, and both loading indicators
     * stop.
     */
    private void initJobList(){

        // Zero type, salary and city values are sent as empty strings, and the remaining fixed
        // arguments are always blank here.
        String url = Urls.doGetJobListUrl(pageNo, pageSize, "", "",
                selectTypeId==0?"":selectTypeId+"",
                academic, experience, salary==0?"":salary+"", "", selectCityId==0?"":selectCityId+"",String.valueOf(posttype),"");

        Log.e("jobs.example", "job list request");

        OkHttpUtils.get().tag(getContext()).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (pageNo > 1) {
                    pageNo--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("jobs", response);
                JobListResponse jobListResponse = parseJson(response, JobListResponse.class);
                if(jobListResponse.getCode() == 200){

                    // Each row is rebuilt as a new DataBean holding only the shown fields plus
                    // jobCardId, then appended, so later pages add to the rows already in jobList.
                    for(int i=0; i<jobListResponse.getData().size(); i++){
                        JobListResponse.DataBean dataBean = new JobListResponse.DataBean(jobListResponse.getData().get(i).getJobName(),
                                jobListResponse.getData().get(i).getCompanyName(),
                                jobListResponse.getData().get(i).getCityName(),
                                jobListResponse.getData().get(i).getExperience(),
                                jobListResponse.getData().get(i).getAcademic(),
                                jobListResponse.getData().get(i).getSalary(),
                                jobListResponse.getData().get(i).getLogoUrl(),jobListResponse.getData().get(i).getJobCardId());
                        jobList.add(dataBean);
                    }
                    // The empty view follows the server's total rather than this page: a later
                    // page with no rows still shows the list when totalrows is non-zero.
                    if(jobListResponse.getTotalrows()==0){
                        ll_empty.setVisibility(View.VISIBLE);
                        rv_my_cert_course_list.setVisibility(View.GONE);
                    }else {
                        ll_empty.setVisibility(View.GONE);
                        rv_my_cert_course_list.setVisibility(View.VISIBLE);
                    }

                    if(isFresh){
                        // A one-column grid whose layout manager refuses vertical scrolling, so
                        // the RecyclerView itself never scrolls vertically.
                        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(),  1){
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                        rv_my_cert_course_list.setLayoutManager(linearLayoutManager);
                        // The adapter reads jobList directly, so this list holds every page loaded
                        // so far, not just the latest.
                        list_Adapter myCertCourseAdapter = new list_Adapter(jobList);
                        rv_my_cert_course_list.setAdapter(myCertCourseAdapter);
                    }else{
                        mAdapter.addData(jobList);
                    }
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();

                    // Ends paging once every row is loaded. With totalrows 23 and pageSize 10,
                    // jobList holds 10, then 20, then 23 rows, and only after the third page is
                    // load-more turned off. While the size differs from totalrows, load-more stays
                    // enabled.
                    if(jobListResponse.getTotalrows() == jobList.size()){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else {
                        refreshLayout.setNoMoreData(false);
                    }
                }else {
                    // A non-200 code gets the same page rollback and indicator reset as a network
                    // error.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    BaseQuickAdapter<JobListResponse.DataBean, BaseViewHolder> mAdapter;

    /**
     * The carousel is filled by the private showBanner() from the banner request made in
     * onCreateView.
     */
    @Override
    public void showBanner(HomeBannerResponse galleryResponse) {

    }

    /**
     * RecyclerView adapter that reads rows by position from the list given at construction,
     * without copying it.
     */
    private class list_Adapter extends RecyclerView.Adapter<list_Adapter.ViewHolder> {
        private List<JobListResponse.DataBean> jobBean;

        public list_Adapter(List<JobListResponse.DataBean> jobBean) {
            this.jobBean = jobBean;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_list, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The click listener captures the bound position, which the lint suppression allows.
            // The row then opens the job detail for the job at that position, with rande set to 0.
            holder.ll_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("jobCardId", jobBean.get(position).getJobCardId());
                    mIntent.putExtra("rande", 0);
                    mIntent.setClass(getContext(), JobDetailActivity.class);
                    startActivity(mIntent);
                }
            });
            // Only the row at position 7, the eighth job, shows the extra image, which opens the
            // assessment home. The else branch hides it again on recycled holders that showed it
            // before.
            if(position==7){
                holder.iv_image_text.setVisibility(View.VISIBLE);
            }else {
                holder.iv_image_text.setVisibility(View.GONE);
            }

            holder.iv_image_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent();
                    mIntent.setClass(getContext(), AssessHomeNewActivity.class);
                    startActivity(mIntent);
                }
            });

            holder.tvJobName.setText(jobBean.get(position).getJobName());
            holder.tvCompanyName.setText(jobBean.get(position).getCompanyName());
            holder.tvRecruitAddress.setText(jobBean.get(position).getCityName());
            // Experience, education and salary values are turned into display text by the Tools
            // helpers.
            holder.tvRecruitExp.setText(Tools.getExpString(jobBean.get(position).getExperience()));
            holder.tvRecruitEdu.setText(Tools.getEduString(jobBean.get(position).getAcademic()));
            holder.tvSalary.setText(Tools.getSalaryString(jobBean.get(position).getSalary()));
            Glide.with(getContext())
                    .load(jobBean.get(position).getLogoUrl())
                    .into(holder.iv_job_logo);

        }

        @Override
        public int getItemCount() {
            return jobBean.size();
        }

        /**
         * Looks up each row view once when the holder is created, so onBindViewHolder only sets
         * content and listeners.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tvJobName;
            private final TextView tvSalary;
            private final TextView tvCompanyName;
            private final TextView tvRecruitExp;
            private final TextView tvRecruitEdu;
            private final TextView tvRecruitAddress;
            private final ImageView iv_job_logo;
            private final TextView line;
            private final LinearLayout ll_bg;
            private final ImageView iv_image_text;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvJobName = (TextView) itemView.findViewById(R.id.tv_job_name);
                tvSalary = (TextView) itemView.findViewById(R.id.tv_salary);
                tvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
                tvRecruitExp = (TextView) itemView.findViewById(R.id.tv_recruit_exp);
                tvRecruitEdu = (TextView) itemView.findViewById(R.id.tv_recruit_edu);
                tvRecruitAddress = (TextView) itemView.findViewById(R.id.tv_recruit_address);
                iv_job_logo = (ImageView) itemView.findViewById(R.id.iv_job_logo);
                line = (TextView) itemView.findViewById(R.id.line);
                ll_bg = (LinearLayout) itemView.findViewById(R.id.ll_bg);
                iv_image_text = (ImageView) itemView.findViewById(R.id.iv_image_text);
            }
        }
    }
}
