/*
 * Builds a course square screen from four independent requests fired in onCreateView: a paged
 * certification course list, a horizontal strip of top courses, a horizontal strip of category
 * icons with a sliding bar, and a banner built only from entries with urlType 6. The paged list
 * shares state across listData, pageNo and type, where type picks the popular or the newest
 * endpoint. Refresh and the tab clicks reset that state to page 1, load-more advances pageNo
 * first, and the failure paths step it back. Each list response appends to listData, rebinds
 * rvList, and compares totalrows with the accumulated size to decide whether more pages remain.
 */
package com.velvinor.neuedu.fragment.newcertcourse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.WebViewActivity;
import com.velvinor.neuedu.activities.assess.AssessDetailNewActivity;
import com.velvinor.neuedu.activities.camp.CampHomeActivity;
import com.velvinor.neuedu.activities.certcourse.PublicCertCourseDetailActivity;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.CertificationCourseSquareActivity;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.SearchCertNewActivity;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.SpecialTechnicalCertificationActivity;
import com.velvinor.neuedu.activities.home.LectureDetailActivity;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.activities.recruit.JobDetailActivity;
import com.velvinor.neuedu.activities.recruit.JobListActivity;
import com.velvinor.neuedu.adapter.CourseSquare.HomeIconAdapter;
import com.velvinor.neuedu.adapter.CourseSquare.HomeTopAdapter;
import com.velvinor.neuedu.adapter.CourseSquare.SquareListAdapter;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.GetAllCertCourseTypeResonse;
import com.velvinor.neuedu.entity.response.GetTopCertCourseListResonse;
import com.velvinor.neuedu.entity.response.bannerResonse;
import com.velvinor.neuedu.entity.response.getPopularAdmissionsListRsponse;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.RecyclerViewSlidingBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CourseSquareFragmet extends NeuEduLazyLoadFragment {
    private Unbinder unbinder;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    List mlist = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page index sent as currentPage; loadMoreData raises it before the request and the
     * failure paths lower it again, but never below 1.
     */
    Integer pageNo = 1;
    /**
     * Rows asked for per page; with totalrows 23, pages 1, 2 and 3 bring listData to 10, 20 and 23
     * rows, and only the third equals totalrows.
     */
    Integer pageSize = 10;
    @BindView(R.id.iv_hot)
    ImageView ivHot;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.rl_new)
    RelativeLayout rlNew;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * Rows of the active tab accumulated over all pages loaded so far; refresh and tab switches
     * replace it with a new list instead of appending, so rows from the other tab or an older
     * refresh are not mixed in.
     */
    private List<getPopularAdmissionsListRsponse.DataDTO> listData = new ArrayList<>();
    /**
     * Read by refreshData and loadMoreData to choose the endpoint; only the tab clicks in onClick
     * change it.
     */
    private int type = 1;//1热门，2最新
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_icon)
    RecyclerView rvIcon;
    @BindView(R.id.iv_hot_new)
    ImageView iv_hot_new;
    @BindView(R.id.iv_top_new)
    ImageView iv_top_new;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_bg)
    RelativeLayout llBg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_course_square_fragmet, container, false);
        // Binding must come before the listener and visibility calls below, because every
        // @BindView field stays null until this returns.
        unbinder = ButterKnife.bind(this, view);
        // A pull-down reloads page 1 of the active tab, while a pull-up asks for the next page of
        // the same tab.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMoreData();
        });


        // Starts in the same visual state that the hot tab click sets, matching the initial type
        // of 1.
        ivHot.setVisibility(View.VISIBLE);
        tvHot.setVisibility(View.GONE);
        ivNew.setVisibility(View.GONE);
        tvNew.setVisibility(View.VISIBLE);
        iv_hot_new.setVisibility(View.VISIBLE);
        iv_top_new.setVisibility(View.GONE);
        ivBg.setBackgroundResource(R.mipmap.icon_square_bg);
        llBg.setBackgroundResource(R.drawable.shape_bg_course);


        // The progress indicator is hidden by the category request's callback, on its error path
        // and on a code 200 response.
        showProgress();
        // All four requests run asynchronously, so their callbacks can arrive in any order; each
        // one fills only its own views.
        getPopularAdmissionsList();
        getTopCertCourseList();
        getAllCertCourseTypeList();
        banner();
        return view;
    }

    /**
     * Installs an image adapter over bannerData that loads each slide with Picasso, fitted to the
     * holder's image view, ties the banner to the hosting activity's lifecycle, and adds a circle
     * indicator.
     */
    private void showBanner() {
        if(bannerData==null){
            return;
        }
        banner.setAdapter(new BannerImageAdapter<bannerResonse.DataDTO>(bannerData) {
            @Override
            public void onBindView(BannerImageHolder holder, bannerResonse.DataDTO data, int position, int size) {
                Picasso.with(getContext())
                        .load(data.getBannerImg())
                        .fit()
                        .into(holder.imageView);
            }
        })
                .addBannerLifecycleObserver(getActivity())
                .setIndicator(new CircleIndicator(getContext()));
        // Slide clicks are dispatched on urlType, and each branch fills the intent with the extras
        // its target screen reads.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The data argument is the bannerData item of the clicked slide, so the cast
                // matches the adapter's element type.
                bannerResonse.DataDTO dto = (bannerResonse.DataDTO) data;
                Intent intent =new Intent();
                if (dto.getUrlType()==1){//网页 不用传参
                    // An empty URL makes the click do nothing, so no web page is opened without an
                    // address.
                    if (TextUtils.isEmpty(dto.getBannerUrl())){
                        return;
                    }
                    intent.putExtra("title",dto.getBannerTitle());
                    intent.putExtra("url",dto.getBannerUrl());
                    intent.setClass(getContext(),WebViewActivity.class);
                    ActivityUtils.startActivity(intent);
                }else if (dto.getUrlType()==2){//跳转页面
                    // jumpPage picks the target screen; only the camp home screen gets an extra, a
                    // start index of 0.
                    switch (dto.getJumpPage())
                    {
                        case 1://岗位
                            intent.setClass(getContext(), JobListActivity.class);
                            break;
                        case 2://训练营
                            intent.putExtra("currentIndex",0);
                            intent.setClass(getContext(), CampHomeActivity.class);
                            break;
                        case 3://证书课程
                            intent.setClass(getContext(), CertificationCourseSquareActivity.class);
                            break;
                    }
                    ActivityUtils.startActivity(intent);
                }else if (dto.getUrlType()==3){//课程 跳转课程详情页面 传参 courseId:课程id courseType：1 讲座  2 单课课程
                    // The same courseId extra is passed whichever detail screen courseType
                    // selects.
                    intent.putExtra("courseId",dto.getCourseId());
                    if (dto.getCourseType()==1)
                    {
                        intent.setClass(getContext(), LectureDetailActivity.class);
                    }else if (dto.getCourseType()==2){
                        intent.setClass(getContext(), SingleCourseDetailActivity.class);
                    }
                    ActivityUtils.startActivity(intent);
                }else if (dto.getUrlType()==4){//招聘岗位  跳转岗位详情页面 传参 jobCardId
                    // The job detail screen receives the banner's courseId field under the
                    // jobCardId key.
                    intent.putExtra("jobCardId",dto.getCourseId());
                    intent.setClass(getContext(), JobDetailActivity.class);
                    ActivityUtils.startActivity(intent);
                }else if (dto.getUrlType()==5){//测评 跳转测评详情页面 传参 typeId renarenTypeId
                    intent.putExtra("typeId",dto.getCourseId());
                    // renarenTypeId is passed as a String, while typeId keeps whatever type
                    // getCourseId returns.
                    intent.putExtra("renarenTypeId",String.valueOf(dto.getRenarenTypeId()));
                    intent.setClass(getContext(), AssessDetailNewActivity.class);
                    ActivityUtils.startActivity(intent);
                }else if (dto.getUrlType()==6){//证书课程
                    // A certType of 1 opens the certification zone for certCourseType; any other
                    // value opens the detail page of a single course.
                    if (dto.getCertType()==1){//跳转证书专区  传参  typeId：证书类型id
                        intent.putExtra("typeId",dto.getCertCourseType());
                        intent.setClass(getContext(), SpecialTechnicalCertificationActivity.class);
                        ActivityUtils.startActivity(intent);
                    }else {//证书课程详情 传参  certCourseId:课程ID
                        // certCourseId arrives as a string and is parsed here; a non-numeric value
                        // makes Integer.parseInt throw NumberFormatException inside the click
                        // handler.
                        intent.putExtra("certCourseId", Integer.parseInt(dto.getCertCourseId()));
                        intent.setClass(getContext(), PublicCertCourseDetailActivity.class);
                        ActivityUtils.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * When offline, this only ends the pull-down animation through onLoad and keeps the rows
     * already shown; otherwise it resets paging and fetches page 1 of the active tab.
     */
    private void refreshData() {
        if (!NetworkUtils.isConnected()) {
            onLoad();
        } else {
            // A new list is assigned rather than the old one cleared, so the current adapter keeps
            // showing its rows until the response binds a new adapter over this list.
            listData = new ArrayList<>();
            pageNo = 1;
            if (type == 1) {
                getPopularAdmissionsList();
            } else {
                getNewCertCourseList();
            }
        }
    }

    /**
     * Raises the page before the request, so from pageNo 2 it asks for page 3; if that fails, the
     * callback brings pageNo back to 2 so the next pull retries the same page.
     */
    private void loadMoreData() {
        pageNo++;
        if (type == 1) {
            getPopularAdmissionsList();
        } else {
            getNewCertCourseList();
        }
    }

    /**
     * Guards against the view being gone, ends the refresh, and clears the no-more-data flag so
     * load-more works again after the pull.
     */
    private void onLoad() {
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    /**
     * Fetches the top courses and lays them out in a single horizontal row, passing the row's
     * width to the adapter.
     */
    private void getTopCertCourseList() {
        String url = Urls.getTopCertCourseList();
        Log.e("17doit.com", url);
        // tag(this) labels the request with this fragment, so OkHttpUtils can cancel all of this
        // fragment's requests by that tag.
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
                        Log.e("17doit.com", response);
                        GetTopCertCourseListResonse resonse = parseJson(response, GetTopCertCourseListResonse.class);
                        // Only a code of 200 fills the strip; other codes and the empty onError
                        // leave it without an adapter.
                        if (resonse.getCode() == 200) {
                            List<GetTopCertCourseListResonse.DataDTO> data = resonse.getData();
                            // A span count of 1 with a horizontal orientation gives one scrolling
                            // row, and vertical scrolling is switched off for it.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                            rvTop.setLayoutManager(gridLayoutManager);
                            // getWidth gives the width measured at response time, and it is 0 if
                            // ll_top has not been laid out yet.
                            long w = ll_top.getWidth();
                            HomeTopAdapter adapter = new HomeTopAdapter(getHoldingActivity(), data, w);
                            rvTop.setAdapter(adapter);
                        }
                    }

                });
    }
    /**
     * The full list of banners from the last response, before filtering.
     */
    private List<bannerResonse.DataDTO> bannerResonseData = new ArrayList<>();
    /**
     * Slides actually shown, copied from the response entries whose urlType is 6; showBanner binds
     * its adapter to this list.
     */
    private List<bannerResonse.DataDTO> bannerData = new ArrayList<>();
    /**
     * Fetches all banners and keeps only those with urlType 6; for example, 5 banners of which 2
     * have urlType 6 give a banner of 2 slides.
     */
    private void banner() {
        String url = Urls.banner();
        Log.e("17doit.com", url);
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
                        Log.e("17doit.com", response);
                        bannerResonse resonse = parseJson(response, bannerResonse.class);
                        if (resonse.getCode() == 200) {
                            bannerResonseData = resonse.getData();
                            // Each matching entry is copied field by field into a new DataDTO
                            // before it is added, rather than added as the same object.
                            for (int i =0;i<bannerResonseData.size();i++){
                                if (bannerResonseData.get(i).getUrlType()==6){
                                    bannerData.add(new bannerResonse.DataDTO(
                                            bannerResonseData.get(i).getBannerId(),
                                            bannerResonseData.get(i).getBannerUrl(),
                                            bannerResonseData.get(i).getBannerTitle(),
                                            bannerResonseData.get(i).getCertType(),
                                            bannerResonseData.get(i).getCourseType(),
                                            bannerResonseData.get(i).getUrlType(),
                                            bannerResonseData.get(i).getJumpPage(),
                                            bannerResonseData.get(i).getBannerImg(),
                                            bannerResonseData.get(i).getCourseId(),
                                            bannerResonseData.get(i).getCertCourseId(),
                                            bannerResonseData.get(i).getCertCourseType()
                                    ));
                                }
                            }
                            // With no matching entries the banner gets no adapter and no click
                            // listener at all.
                            if (bannerData.size()!=0){
                                showBanner();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the course categories into a horizontal icon row and links the sliding bar to it;
     * this callback is the one that closes the progress shown in onCreateView.
     */
    private void getAllCertCourseTypeList() {
        String url = Urls.getAllCertCourseTypeList();
        Log.e("17doit.com", url);
        OkHttpUtils
                .get()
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
                        Log.e("17doit.com", response);
                        GetAllCertCourseTypeResonse resonse = parseJson(response, GetAllCertCourseTypeResonse.class);
                        if (resonse.getCode() == 200) {
                            List<GetAllCertCourseTypeResonse.DataDTO> data = resonse.getData();
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                            rvIcon.setLayoutManager(gridLayoutManager);
                            DisplayMetrics metric = new DisplayMetrics();
                            HomeIconAdapter adapter = new HomeIconAdapter(getHoldingActivity(), data);
                            rvIcon.setAdapter(adapter);
                            // The sliding bar is bound only after the adapter is set, so it is
                            // linked to a list that already has its items; the field is declared
                            // below but is bound with the others in onCreateView.
                            rvsb_icon.bindRecyclerView(rvIcon);
                            hideProgress();
                        }
                    }
                });
    }
    @BindView(R.id.rvsb_icon)
    RecyclerViewSlidingBar rvsb_icon;

    /**
     * The lazy-load hooks are empty, so all loading starts in onCreateView.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    /**
     * Returns the same layout resource that onCreateView inflates itself.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_square_fragmet;
    }

    /**
     * The search tile opens the search screen. Each tab shows its own image, hides its own text,
     * and does the reverse for the other tab, swaps the backgrounds, and then reloads page 1 for
     * its type.
     */
    @OnClick({R.id.rl_hot, R.id.rl_new,R.id.rl_serich})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_serich:
                startActivity(new Intent(getContext(), SearchCertNewActivity.class));
                break;
            case R.id.rl_hot:
                ivHot.setVisibility(View.VISIBLE);
                tvHot.setVisibility(View.GONE);
                ivNew.setVisibility(View.GONE);
                tvNew.setVisibility(View.VISIBLE);
                iv_hot_new.setVisibility(View.VISIBLE);
                iv_top_new.setVisibility(View.GONE);
                ivBg.setBackgroundResource(R.mipmap.icon_square_bg);
                llBg.setBackgroundResource(R.drawable.shape_bg_course);
                // listData and pageNo are reset before the request, so the first response of the
                // new tab starts from an empty list.
                listData = new ArrayList<>();
                pageNo = 1;
                type = 1;
                getPopularAdmissionsList();
                break;
            case R.id.rl_new:
                llBg.setBackgroundResource(R.drawable.shape_bg_new);
                ivBg.setBackgroundResource(R.mipmap.icon_qsure_bg_new);
                ivHot.setVisibility(View.GONE);
                tvHot.setVisibility(View.VISIBLE);
                ivNew.setVisibility(View.VISIBLE);
                tvNew.setVisibility(View.GONE);
                iv_hot_new.setVisibility(View.GONE);
                iv_top_new.setVisibility(View.VISIBLE);
                listData = new ArrayList<>();
                pageNo = 1;
                type = 2;
                getNewCertCourseList();
                break;
        }
    }

    /**
     * Posts currentPage and pageSize as form parameters to the newest course endpoint. The reply
     * is parsed with the popular list's response class, so both tabs share one row type and one
     * list adapter.
     */
    private void getNewCertCourseList() {
        String url = Urls.getNewCertCourseList();
        Log.e("17doit.com", url);
        OkHttpUtils.post()
                .addParams("currentPage", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed load-more steps the page back; page 1 is never lowered. The
                        // null check covers a view that was torn down before the reply came.
                        if (pageNo > 1) pageNo--;
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);
                        getPopularAdmissionsListRsponse rsponse = parseJson(response, getPopularAdmissionsListRsponse.class);
                        if (rsponse.getCode() == 200) {
                            // Each row of the page is copied into a new DataDTO and appended, so
                            // listData grows by one page per successful call.
                            for (int i = 0; i < rsponse.getData().size(); i++) {
                                listData.add(new getPopularAdmissionsListRsponse.DataDTO(
                                        rsponse.getData().get(i).getCertCoursePrice(),
                                        rsponse.getData().get(i).getUserTotal(),
                                        rsponse.getData().get(i).getCertCourseName(),
                                        rsponse.getData().get(i).getImageUrl(),
                                        rsponse.getData().get(i).getCertCourseId(),
                                        rsponse.getData().get(i).getCertCourseLabel()
                                ));
                            }
                            // Scrolling is turned off on the list itself, so it does not scroll on
                            // its own and its container scrolls instead.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                            rvList.setLayoutManager(gridLayoutManager);
                            // A new adapter over the whole accumulated list is bound on every
                            // page, so after a load-more the list is redrawn from its first row.
                            SquareListAdapter adapter = new SquareListAdapter(getHoldingActivity(), listData);
                            rvList.setAdapter(adapter);
                            // An empty result hides the state layout and still ends both
                            // animations as successful.
                            if (listData.size() == 0) {
                                stateLayout.setVisibility(View.GONE);
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            } else {
                                stateLayout.setVisibility(View.VISIBLE);
                                if (listData.size() == 0) {
                                    stateLayout.setVisibility(View.GONE);
                                } else {
                                    stateLayout.setVisibility(View.VISIBLE);
                                }
                                // Paging stops only when totalrows equals the accumulated size
                                // exactly; with totalrows 23, 20 rows keep load-more on and 23
                                // rows switch it off.
                                if (rsponse.getTotalrows() == listData.size()) {
                                    refreshLayout.setNoMoreData(true);
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    refreshLayout.finishLoadMore(true);
                                    refreshLayout.finishRefresh(true);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    refreshLayout.finishLoadMore(true);
                                    refreshLayout.finishRefresh(true);
                                }
                            }
                        } else {
                            // A non-200 code is handled like a network failure: the page is
                            // stepped back and both animations end as failed.
                            if (pageNo > 1) pageNo--;
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    /**
     * Same request and update flow as getNewCertCourseList, but for the popular endpoint; it
     * serves type 1, which is the tab loaded at start, so changes to one flow usually belong in
     * both.
     */
    private void getPopularAdmissionsList() {
        String url = Urls.getPopularAdmissionsList();
        Log.e("17doit.com", url);
        OkHttpUtils.post()
                .addParams("currentPage", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Steps back the page that loadMoreData raised, so the next pull asks for
                        // the failed page again.
                        if (pageNo > 1) pageNo--;
                        if (refreshLayout == null) return;
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);
                        getPopularAdmissionsListRsponse rsponse = parseJson(response, getPopularAdmissionsListRsponse.class);
                        if (rsponse.getCode() == 200) {
                            // Appends this page to the popular rows, which stay in listData until
                            // the next refresh or tab switch replaces it.
                            for (int i = 0; i < rsponse.getData().size(); i++) {
                                listData.add(new getPopularAdmissionsListRsponse.DataDTO(
                                        rsponse.getData().get(i).getCertCoursePrice(),
                                        rsponse.getData().get(i).getUserTotal(),
                                        rsponse.getData().get(i).getCertCourseName(),
                                        rsponse.getData().get(i).getImageUrl(),
                                        rsponse.getData().get(i).getCertCourseId(),
                                        rsponse.getData().get(i).getCertCourseLabel()
                                ));
                            }
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                            rvList.setLayoutManager(gridLayoutManager);
                            // The adapter is rebuilt over the growing listData on each page, the
                            // same as in the newest tab.
                            SquareListAdapter adapter = new SquareListAdapter(getHoldingActivity(), listData);
                            rvList.setAdapter(adapter);
                            if (listData.size() == 0) {
                                stateLayout.setVisibility(View.GONE);
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            } else {
                                stateLayout.setVisibility(View.VISIBLE);
                                if (listData.size() == 0) {
                                    stateLayout.setVisibility(View.GONE);
                                } else {
                                    stateLayout.setVisibility(View.VISIBLE);
                                }
                                // Same end-of-data test as the newest tab: exact equality between
                                // totalrows and the rows held disables further loading.
                                if (rsponse.getTotalrows() == listData.size()) {
                                    refreshLayout.setNoMoreData(true);
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    refreshLayout.finishLoadMore(true);
                                    refreshLayout.finishRefresh(true);
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    refreshLayout.finishLoadMore(true);
                                    refreshLayout.finishRefresh(true);
                                }
                            }
                        } else {
                            // On a non-200 code, page 1 stays at 1 and a later page is stepped
                            // back, so a retry asks for the same page.
                            if (pageNo > 1) pageNo--;
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }
}
