/*
 * Shows a paged list of job postings under a tab header, with an image banner and a scrolling
 * notice strip above it. onCreate binds views, wires the click and refresh handlers, builds the
 * tabs (selecting one through setCurrentIndex) and calls initJobList; it then starts separate
 * banner and notice requests through request(). Filters for job type, city, province, education,
 * experience and salary live in fields. The picker screens return new values through
 * onActivityResult, which resets jobList and sets pageNo to 1 before calling initJobList again.
 * initJobList appends each page to jobList and rebuilds list_Adapter over it; pull-to-refresh and
 * load-more change pageNo before making the same call.
 */
package com.velvinor.neuedu.activities.recruit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.velvinor.neuedu.adapter.JobListPagerAdapter;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.base.BasePresenterImpl;
import com.velvinor.neuedu.component.CircleImg;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.component.PersonalViewpager;
import com.velvinor.neuedu.config.Urls;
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

import java.util.ArrayList;
import java.util.List;

public class JobListActivity extends BaseActivity {

    /**
     * Notice strip, filled from the homeNotice response as ArticleListBean items of name and id;
     * tapping one opens DataDownloadActivity with that id.
     */
    @BindView(R.id.bannerto)
    RelativeSwitcherView bannerto;
    /**
     * Labels added as tabs in initFragmentView before the pager is attached.
     */
    public static String[] titles = new String[]{"名企招聘","名企实习"};
    @BindView(R.id.redruit_tv_address_selected)
    TextView redruit_tv_address_selected;
    private AdvPagePresenterImpl advPagePresenter;
    private JobListPagerAdapter jobListPagerAdapter;
    @BindView(R.id.job_tab_layout)
    TabLayout jobTabLayOut;
    @BindView(R.id.tv_job_selected)
    TextView tvJobSelected;
    @BindView(R.id.tv_other_selected)
    TextView tvOtherSelected;
    @BindView(R.id.iv_photo)
    CircleImg ivPhoto;
    @BindView(R.id.local_bannerhot)
    ImageView localBbannerhot;


    /**
     * Tab and pager index passed to setCurrentIndex when the tabs are built; handleIntent replaces
     * it with the "currentIndex" extra, defaulting to 0.
     */
    int currentIndex = 2;
    int openFrom = 0;
    int certCourseId = 0;
    /**
     * A value of 0 means no filter: initJobList sends an empty string for 0 and the number
     * otherwise, so selectCityId 35 is sent as "35".
     */
    int selectTypeId = 0;
    int selectCityId = 0;
    int selectProvinceId = 0;
    @BindView(R.id.job_view_pager)
    PersonalViewpager jobViewPager;

    @BindView(R.id.tv_other_selected2)
    TextView tv_other_selected2;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.vf)
    ViewFlipper viewFlipper;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Replaced by the banner response data; showBanner returns early while it is null.
     */
    List<HomeBannerResponse.DataBean> banners = new ArrayList<>();
    /**
     * Rows accumulated across pages. Handlers that start over assign a new list rather than
     * clearing this one, and each successful response builds a new list_Adapter over the current
     * list.
     */
    List<JobListResponse.DataBean> jobList = new ArrayList<>();

    //招聘数据
    Integer pageNo = 1;
    Integer pageSize = 10;
    boolean isFresh = true;
    @BindView(R.id.rv_my_cert_course_list)
    NeuEduVerticalRecycleView rv_my_cert_course_list;
    UserBean userBean;
    BaseQuickAdapter<JobListResponse.DataBean, BaseViewHolder> mAdapter;
    //筛选条件
    String academic = "";
    String experience = "";
    private String num,typeence;
    /**
     * 0 means no salary filter, like the id fields above.
     */
    int salary = 0;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and initFragmentView because both use the
        // bound views; with the bind step removed, those fields would still be null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_list);
        ButterKnife.bind(this);
        initView();
        initFragmentView();
        initJobList();


        // The banner and notice requests run independently, so their callbacks can arrive in
        // either order and also relative to the job list request.
        String banerUrl = Urls.doGetHomeBannerUrl(1, 2);
        String articleUrl = Urls.homeNotice();

        request(banerUrl, this, onResponse -> {
            Log.e("demo.example1212121", "banner" + onResponse);
            HomeBannerResponse data = parseJson(onResponse, HomeBannerResponse.class);
            // On code 200 the response is re-serialized and stored in the app config as the home
            // banner cache. A null data list returns before showBanner. A non-200 response shows
            // whatever banners held before, which is the initial empty list on first load.
            if (data.getCode() == 200) {
                banners = data.getData();
                if (banners == null) return;
                showBanner();
                NeuEduApplication.getAppConfig().setHomeBannerCache(JSON.toJSONString(data));
            } else {
                showBanner();
            }
        });
        request(articleUrl, this, onResponse -> {
            Log.e("demo.example1212121", "banner" + onResponse);
            homeNoticeResponse data = parseJson(onResponse, homeNoticeResponse.class);
            // Rebuilt on each notice response, with one ArticleListBean per notice holding its
            // name and id.
            articleList = new ArrayList<>();

            for (int i = 0; i < data.getData().size(); i++) {
                articleList.add(new ArticleListBean(data.getData().get(i).getNoticeName(),
                        data.getData().get(i).getNoticeId()));
            }


            bannerto.setArticleList(articleList);
            bannerto.setOnMyClickListener(new RelativeSwitcherView.OnMyClickListener() {
                @Override
                public void clickWhich(ArticleListBean bean) {
                    if (bean!=null){
                        Intent intent = new Intent();
                        // The notice id is passed as a String extra, not an int.
                        intent.putExtra("noticeId", String.valueOf(bean.getArticleid()));
                        intent.setClass(JobListActivity.this,DataDownloadActivity.class);
                        startActivity(intent);
                    }

                }
            });
        });

    }

    private void initView() {
        // initView depends on bound views, so it must be called after ButterKnife.bind.
        bt_more_job1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(JobListActivity.this, MoreJobListActivity.class);
                startActivity(intent);
            }
        });

        localBbannerhot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(JobListActivity.this,SchoolEnterpriseCooperationActivity.class);
                startActivity(intent);
            }
        });



        //        下拉刷新 框架
        refreshLayout.setNestedScrollingEnabled(false);
        // This sets both the refresh and load-more listeners. The setOnRefreshListener call below
        // then replaces the refresh half, so pulling down runs that handler and not the empty
        // onRefresh here.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with page 1 shown this requests page 2 and appends its rows after
                // the first ten. If the request fails, pageNo goes back to 1.
                pageNo++;
                initJobList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down starts over: a new empty list and page 1, so the response replaces the
                // rows instead of appending to them.
                pageNo = 1;
                jobList = new ArrayList<>();
                initJobList();
            }
        });



        // btn_back is also listed in the @OnClick set. This setOnClickListener replaces the
        // listener ButterKnife attached, and both only finish the screen.
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
/**
 * Created in the notice callback in onCreate and handed to bannerto.
 */
private List<ArticleListBean> articleList;



    @Override
    public void showMsg(String msg) {
        super.showMsg(msg);
    }

    /**
     * Fetches the user's resume with the stored token and uses only its photo, loading it into
     * ivPhoto with the default head image as placeholder and fallback. In the shown code userBean
     * is assigned only in onClick, so onResume calls this only after one of the login-checked
     * buttons has been tapped.
     */
    private void initResumeInfo() {
        String ResumeUrl = Urls.doGetUserResumeUrl(userBean.getToken());
        Log.e("demo.example", "resume detail request");
        OkHttpUtils.get().tag(this).url(ResumeUrl).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("demo.example", response);
                ResumeDetailResponse data = parseJson(response, ResumeDetailResponse.class);
                // An unparseable response returns without any message; a non-200 code shows the
                // server's msg.
                if (data == null) return;
                if (data.getCode() == 200) {
                    // With a missing or blank photo, ivPhoto keeps whatever it already shows.
                    if (data.getData() != null && Tools.isNotBlank(data.getData().getPhoto())) {
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.ic_default_head)
                                .fallback(R.mipmap.ic_default_head);
                        Glide.with(JobListActivity.this).load(Uri.parse(data.getData().getPhoto())).apply(options).into(ivPhoto);
                    }
                } else {
                 showMsg(data.getMsg());

                }
            }
        });
    }

    /**
     * Generic GET with a 60-second connect timeout, tagged with the given object. Errors are
     * ignored, and the callback runs only when a response string arrives, so on failure the banner
     * and notice views stay unchanged.
     */
    public void request(String url, Object tag, BasePresenterImpl.OnStringResponse onStringResponse) {
        OkHttpUtils.get().tag(tag).url(url).build().connTimeOut(60000).execute(new StringCallback() {

            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                if (e != null) {
                    String message = e.getMessage();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (onStringResponse != null) {
                    onStringResponse.onResponse(response);
                }
            }
        });
    }

    /**
     * Binds the current banners list to the Banner view. Each image is drawn with 30-pixel rounded
     * corners, and addBannerLifecycleObserver ties the banner to this activity's lifecycle.
     */
    private void showBanner() {
        if (banners == null) return;
        banner.setAdapter(new BannerImageAdapter<HomeBannerResponse.DataBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerResponse.DataBean data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.getBannerImg())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The cast holds because the adapter above is built over
                // HomeBannerResponse.DataBean items.
                HomeBannerResponse.DataBean bean = (HomeBannerResponse.DataBean) data;
                Intent intent = new Intent();
                // urlType 1 opens a web page with the banner's title and url, and a tap is ignored
                // when the url is empty.
                if (bean.getUrlType() == 1) {
                    if (TextUtils.isEmpty(bean.getBannerUrl())) return;
                    intent.putExtra("title", bean.getBannerTitle());
                    intent.putExtra("url", bean.getBannerUrl());
                    intent.setClass(JobListActivity.this, WebViewActivity.class);
                    ActivityUtils.startActivity(intent);
                } else if (bean.getUrlType() == 2) {
                    // urlType 2 picks an in-app screen by jumpPage: 1 opens another
                    // JobListActivity, 2 opens CampHomeActivity at index 0, and 3 opens the
                    // certification course square.
                    switch (bean.getJumpPage()) {
                        case 1:
                            intent.setClass(JobListActivity.this, JobListActivity.class);
                            break;
                        case 2:
                            intent.putExtra("currentIndex", 0);
                            intent.setClass(JobListActivity.this, CampHomeActivity.class);
                            break;
                        case 3:
                            intent.setClass(JobListActivity.this, CertificationCourseSquareActivity.class);
                            break;
                    }
                    ActivityUtils.startActivity(intent);
                } else if (bean.getUrlType() == 3) {
                    // urlType 3 opens a course by courseId: courseType 1 goes to the lecture
                    // detail and 2 to the single course detail.
                    intent.putExtra("courseId", bean.getCourseId());
                    if (bean.getCourseType() == 1) {
                        intent.setClass(JobListActivity.this, LectureDetailActivity.class);
                    } else if (bean.getCourseType() == 2) {
                        intent.setClass(JobListActivity.this, SingleCourseDetailActivity.class);
                    }
                    ActivityUtils.startActivity(intent);
                } else if (bean.getUrlType() == 4) {
                    // urlType 4 reuses the banner's courseId as the job card id; any other urlType
                    // does nothing on tap.
                    intent.putExtra("jobCardId", bean.getCourseId());
                    intent.setClass(JobListActivity.this, JobDetailActivity.class);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs only when a user with a non-blank token has been stored in userBean, so the avatar
        // is refreshed each time the screen returns to the front.
        if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
            initResumeInfo();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @OnClick({R.id.ll_job_selected, R.id.ll_other_selected, R.id.tv_resume_edit, R.id.tv_recruit_log, R.id.tv_search, R.id.btn_back, R.id.iv_photo, R.id.ll_address_selected,
            R.id.tv_resume_edit2, R.id.tv_recruit_log2, R.id.ll_evaluation, R.id.ll_guidance, R.id.ll_politics})
    public void onClick(View view) {
        // The login-checked cases read the current user from NeuEduApplication on every tap. A
        // missing user or a blank token shows a message and opens LoginActivity instead. Each of
        // these taps also updates the userBean field that onResume checks.
        switch (view.getId()) {
            case R.id.btn_back: //返回按钮
                finish();
                break;

            case R.id.iv_photo:     //个人中心
                userBean = NeuEduApplication.getUser_2();
                Intent intent = new Intent();
                if (userBean != null && !Tools.isBlank(userBean.getToken())) {
                    intent.setClass(this, RecruitMineActivity.class);
                } else {
                    showMsg("您还没有登录");
                    intent.setClass(this, LoginActivity.class);
                }
                startActivity(intent);
                break;

            // Opens the city picker with the current ids so it can show them as selected; request
            // code 7702 is handled in onActivityResult.
            case R.id.ll_address_selected:  //获取地址
                intent = new Intent();
                intent.putExtra("cityId", selectCityId);
                intent.putExtra("provinceId", selectProvinceId);
                intent.setClass(this, RecruitSelectCityActivity.class);
                startActivityForResult(intent, 7702);
                break;

            // Request code 7701; the picker receives the current type id and returns typeId and
            // typeName.
            case R.id.ll_job_selected:  //获取工种
                intent = new Intent();
                intent.putExtra("typeId", selectTypeId);
                intent.setClass(this, RecruitSelectJobActivity.class);
                startActivityForResult(intent, 7701);
                break;
            // Request code 7703. The current type id goes out as the "typeence" string, and the
            // picker can change it along with education, salary and experience.
            case R.id.ll_other_selected://其他筛选条件
                intent = new Intent();
                intent.putExtra("academic", academic);
                intent.putExtra("salary", salary);
                intent.putExtra("experience", experience);
                intent.putExtra("typeence", String.valueOf(selectTypeId));
                intent.setClass(this, RecruitSelectOtherActivity.class);
                startActivityForResult(intent, 7703);
                break;

            case R.id.tv_search:
                intent = new Intent();
                intent.setClass(this, JobSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_resume_edit:
                userBean = NeuEduApplication.getUser_2();
                intent = new Intent();
                if (userBean != null && !Tools.isBlank(userBean.getToken())) {
                    intent.setClass(this, ResumeDetailActivity.class);
                } else {
                    showMsg("您还没有登录");
                    intent.setClass(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.tv_recruit_log:
                userBean = NeuEduApplication.getUser_2();
                intent = new Intent();
                if (userBean != null && !Tools.isBlank(userBean.getToken())) {
                    intent.setClass(this, MyJobActivity.class);
                } else {
                    showMsg("您还没有登录");
                    intent.setClass(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.tv_resume_edit2:
                userBean = NeuEduApplication.getUser_2();
                intent = new Intent();
                if (userBean != null && !Tools.isBlank(userBean.getToken())) {
                    intent.setClass(this, ResumeDetailActivity.class);
                } else {
                    showMsg("您还没有登录");
                    intent.setClass(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.tv_recruit_log2:
                userBean = NeuEduApplication.getUser_2();
                intent = new Intent();
                if (userBean != null && !Tools.isBlank(userBean.getToken())) {
                    intent.setClass(this, MyJobActivity.class);
                } else {
                    showMsg("您还没有登录");
                    intent.setClass(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.ll_evaluation:
                intent = new Intent();
                intent.setClass(JobListActivity.this, AssessHomeNewActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_guidance:
                intent = new Intent();
                intent.setClass(JobListActivity.this, PolicyAdviceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_politics:
                intent = new Intent();
                intent.setClass(JobListActivity.this, SchoolEnterpriseCooperationActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down finishes the screen and consumes the event, so the superclass never
        // sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match those used in onClick, and results are applied only when resultCode
        // is RESULT_OK. The type and city branches refetch only when the selection changed, so
        // choosing the same city again makes no request. The 7703 branch always refetches.
        switch (requestCode) {
            case 7701:
                if (resultCode == Activity.RESULT_OK) {
                    int typeId = data.getIntExtra("typeId", 0);
                    if (typeId != selectTypeId) {
                        String typeName = data.getStringExtra("typeName");
                        tvJobSelected.setText(typeName);
                        selectTypeId = typeId;
                        jobList = new ArrayList<>();
                        pageNo = 1;
                        initJobList();
                    }
                }
                break;
            case 7702:
                if (resultCode == Activity.RESULT_OK) {
                    int cityId = data.getIntExtra("cityId", 0);
                    int provinceId = data.getIntExtra("provinceId", 0);
                    if (cityId != selectCityId || provinceId != selectProvinceId) {
                        String cityName = data.getStringExtra("cityName");
                        redruit_tv_address_selected.setText(cityName);
                        selectCityId = cityId;
                        selectProvinceId = provinceId;
                        jobList = new ArrayList<>();
                        pageNo = 1;
                        initJobList();
                    }
                }
                break;
            case 7703:
                if (resultCode == Activity.RESULT_OK) {
                    // The label shows the number of chosen filters, so a selectCount of 3 is shown
                    // after the label as "·3"; 0 shows the bare label.
                    int other = data.getIntExtra("selectCount", 0);
                    if (other == 0) {
                        tvOtherSelected.setText("筛选");
                    } else {
                        tvOtherSelected.setText("筛选·" + other);
                    }
                    academic =data.getStringExtra("academic");
                    salary = data.getIntExtra("salary", 0);

                    experience = data.getStringExtra("experience");
                    num = data.getStringExtra("num");
                    tv_other_selected2.setText(num);
                    // A non-empty "typeence" is parsed back into selectTypeId and must be a
                    // decimal integer for Integer.parseInt. A null or empty value clears the type
                    // filter to 0.
                    if(data.getStringExtra("typeence") !=null &&!data.getStringExtra("typeence").equals("")){
                        selectTypeId =  Integer.parseInt(data.getStringExtra("typeence"));
                    }else {
                        selectTypeId = 0;

                    }

                    // Starts the list over with the new filters, as the type and city branches do.
                    jobList = new ArrayList<>();
                    pageNo = 1;
                    initJobList();
                }
                break;
        }

    }


    private void initFragmentView() {
        // The pager is hidden and kept only for the tab binding. Tab changes here switch the job
        // list's post type instead of showing pager pages.
        jobListPagerAdapter = new JobListPagerAdapter(getSupportFragmentManager());
        jobViewPager.setAdapter(jobListPagerAdapter);
        jobViewPager.setOffscreenPageLimit(2);
        jobViewPager.setVisibility(View.GONE);

        for (String title : titles) {
            jobTabLayOut.addTab(jobTabLayOut.newTab().setText(title));
        }
        // TabLayout.setupWithViewPager repopulates the tabs from the pager adapter's pages, so
        // JobListPagerAdapter decides the tabs that remain.
        jobTabLayOut.setupWithViewPager(jobViewPager);

        jobTabLayOut.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.d("dadasdasdas",String.valueOf(tab.getPosition()));
                // Tab 0 queries posttype 1 and shows ll_list while hiding localBbannerhot. Tab 1
                // queries posttype 0, shows the image and hides ll_list. Both restart from page 1
                // with a new list.
                if (tab.getPosition()==0){
                    localBbannerhot.setVisibility(View.GONE);
                    ll_list.setVisibility(View.VISIBLE);

                    posttype =1;
                    jobList = new ArrayList<>();
                    pageNo = 1;
                    initJobList();
                }else if (tab.getPosition()==1){
                    localBbannerhot.setVisibility(View.VISIBLE);
                    ll_list.setVisibility(View.GONE);
                    posttype =0;
                    jobList = new ArrayList<>();
                    pageNo = 1;
                    initJobList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Selecting a tab that differs from the current one fires onTabSelected above, which
        // starts a job list request.
        setCurrentIndex(currentIndex);
    }

    /**
     * Inflates item_assess_tab as the tab's custom view the first time, then styles its text1 view
     * as selected or default.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean isSelected) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.item_assess_tab);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        if (isSelected) {
            textView.setTextAppearance(R.style.assess_tab_selected);
        } else {
            textView.setTextAppearance(R.style.assess_tab_default);
        }
    }

    private void setCurrentIndex(int index) {
        // Selects the pager page and the tab at the same index, then loads the school logo
        // drawable into its image view.
        jobViewPager.setCurrentItem(index, true);
        jobTabLayOut.getTabAt(index).select();

        Glide.with(this).load(R.drawable.schoollogo).into(ivjoblistshcool);


    }

    @BindView(R.id.iv_job_list_shcool)
    ImageView ivjoblistshcool;
    /**
     * Post type sent with every job list request: 1 for the first tab and 0 for the second,
     * starting at 1.
     */
    private int posttype = 1;
    /**
     * Reads the launch extras into fields, with 0 as the default for each missing extra.
     */
    @Override
    protected void handleIntent(Intent intent) {
        currentIndex = intent.getIntExtra("currentIndex", 0);
        openFrom = intent.getIntExtra("openFrom", 0);
        certCourseId = intent.getIntExtra("certCourseId", 0);
    }

    /**
     * Fetches one page of jobs for the current filters and appends it to jobList. Callers that
     * want a fresh list must first set jobList to a new list and pageNo to 1, as the tab, filter
     * and refresh handlers do. Load-more only increments pageNo, so its results are added after
     * the existing rows; a failed request rolls it back.
     */
    private void initJobList() {
        showProgress();




        // Numeric filters of 0 become empty strings so the query leaves them unset; for example
        // selectTypeId 12 is sent as "12" while salary 0 is sent as "". academic and experience
        // pass through unchanged.
        String url = Urls.doGetJobListUrl(pageNo,
                pageSize,
                "",
                "",
                selectTypeId == 0 ? "" : "" + selectTypeId,
                academic,
                experience,
                salary == 0 ? "" : "" + salary,
                "",
                selectCityId == 0 ? "" : "" + selectCityId,
                String.valueOf(posttype), "");
        Log.e("demo.example", "job list request");
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                hideProgress();
                // Rolls back the load-more increment, for example pageNo 3 back to 2, so the next
                // pull-up asks for the same page again.
                if (pageNo > 1) {
                    pageNo--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("demo", response);
                JobListResponse jobListResponse = parseJson(response, JobListResponse.class);
                // The progress indicator is hidden on this path, on the non-200 branch and in
                // onError, which also stops the refresh and load-more animations.
                if (jobListResponse.getCode() == 200) {
                    hideProgress();
                    // Each returned row is copied field by field into a new DataBean and appended
                    // after the rows already in jobList.
                    for (int i = 0; i < jobListResponse.getData().size(); i++) {
                        jobList.add(new JobListResponse.DataBean(jobListResponse.getData().get(i).getJobName(),
                                jobListResponse.getData().get(i).getCompanyName(),
                                jobListResponse.getData().get(i).getCityName(),
                                jobListResponse.getData().get(i).getExperience(),
                                jobListResponse.getData().get(i).getAcademic(),
                                jobListResponse.getData().get(i).getSalary(),
                                jobListResponse.getData().get(i).getLogoUrl(),
                                jobListResponse.getData().get(i).getJobCardId()));
                    }


                    // A totalrows of 0 shows the empty view in place of the list.
                    if (jobListResponse.getTotalrows() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                        rv_my_cert_course_list.setVisibility(View.GONE);
                    } else {
                        ll_empty.setVisibility(View.GONE);
                        rv_my_cert_course_list.setVisibility(View.VISIBLE);
                        //设置列表展示为1列
                        GridLayoutManager layoutManager = new GridLayoutManager(JobListActivity.this, 1) {
                            @Override
                            public boolean canScrollVertically() {
                                //禁止滑动
                                return false;
                            }
                        };
                        layoutManager.setOrientation(RecyclerView.VERTICAL);
                        rv_my_cert_course_list.setLayoutManager(layoutManager);
                        // A new adapter over jobList on every response, so all rows are rebound,
                        // not only the new ones.
                        list_Adapter mapter = new list_Adapter(jobList);
                        rv_my_cert_course_list.setAdapter(mapter);
                    }

                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    // Load-more is closed once every row has arrived. With totalrows 23 and
                    // pageSize 10, jobList reaches 10, 20 and then 23, and only the third page
                    // ends loading; fewer rows than the total re-enables pull-up.
                    if (jobListResponse.getTotalrows() == jobList.size()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();//数据全部加载完毕后调用此方法state= noMoreData
                    } else {
                        refreshLayout.setNoMoreData(false);//恢复上拉状态 RefreshState.None
                    }
                } else {


                    hideProgress();
                    // Same rollback and animation stop as onError, so a server error leaves pageNo
                    // at the last page that loaded.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
            }

        });
    }

    @BindView(R.id.ll_list)
    RelativeLayout ll_list;
    @BindView(R.id.bt_more_job1)
    Button bt_more_job1;
    private TextView btnBack;



    /**
     * Keeps a reference to the list it is given, so getItemCount reflects rows added to that same
     * list afterwards.
     */
    private class list_Adapter extends RecyclerView.Adapter<list_Adapter.ViewHolder> {

        private List<JobListResponse.DataBean> jobBean;

        /**
         * 构造器
         */
        public list_Adapter(List<JobListResponse.DataBean> jobBean) {
            this.jobBean = jobBean;

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent
                            .getContext())
                    .inflate(R.layout.item_job_list, parent, false);
            // 返回ViewHolder对象
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            //设置监听器 点击绑定
            holder.ll_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent();
                    intent.putExtra("jobCardId", jobBean.get(position).getJobCardId());
                    intent.putExtra("rande", 0);
                    intent.setClass(JobListActivity.this, JobDetailActivity.class);
                    startActivity(intent);
                }
            });
// Only the row at position 7, the eighth, shows iv_image_text. Every other row sets it to GONE
// explicitly because holders are recycled, and a reused holder would otherwise keep the visible
// image.
if (position == 7){
    holder.iv_image_text.setVisibility(View.VISIBLE);
}else {
    holder.iv_image_text.setVisibility(View.GONE);
}

            // The image opens AssessHomeNewActivity, and only the one visible row can receive the
            // tap.
            holder.iv_image_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(JobListActivity.this, AssessHomeNewActivity.class);
                    startActivity(intent);
                }
            });
            holder.tvJobName.setText(jobBean.get(position).getJobName());
            holder.tvCompanyName.setText(jobBean.get(position).getCompanyName());
            holder.tvRecruitAddress.setText(jobBean.get(position).getCityName());
            // Tools converts the stored experience, education and salary values into display text.
            holder.tvRecruitExp.setText(Tools.getExpString(jobBean.get(position).getExperience()));
            holder.tvRecruitEdu.setText(Tools.getEduString(jobBean.get(position).getAcademic()));
            holder.tvSalary.setText(Tools.getSalaryString(jobBean.get(position).getSalary()));
            // The company logo loads from the row's logo URL through Glide, which handles loads
            // into recycled holders.
            Glide.with(JobListActivity.this).load(jobBean.get(position).getLogoUrl()).into(holder.iv_job_logo);

        }

        @Override
        public int getItemCount() {
            return jobBean.size();
        }

        //定义自己的item布局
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

            /**
             * Looks up each child view once per inflated item, so binding does no view searches.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                tvJobName = itemView.findViewById(R.id.tv_job_name);
                tvSalary = itemView.findViewById(R.id.tv_salary);
                tvCompanyName = itemView.findViewById(R.id.tv_company_name);
                tvRecruitExp = itemView.findViewById(R.id.tv_recruit_exp);
                tvRecruitEdu = itemView.findViewById(R.id.tv_recruit_edu);
                tvRecruitAddress = itemView.findViewById(R.id.tv_recruit_address);
                iv_job_logo = itemView.findViewById(R.id.iv_job_logo);
                line = itemView.findViewById(R.id.line);
                ll_bg = itemView.findViewById(R.id.ll_bg);
                iv_image_text = itemView.findViewById(R.id.iv_image_text);
            }
        }
    }
}
