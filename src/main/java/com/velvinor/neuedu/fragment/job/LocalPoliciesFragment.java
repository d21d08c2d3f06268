/*
 * Shows a paged, city-filtered list of notices under a banner carousel, with a city picker shown
 * both as a horizontal strip and as an expandable three-column grid. onCreateView binds the views,
 * wires pull-to-refresh and load-more to refreshData and loadMoreData, requests the banners,
 * builds the adapters and then starts the city request and the first notice page. The shared
 * fields pageNo, isFresh and noticeType steer initCourse: a refresh or a city tap resets pageNo to
 * 1 and sets isFresh so the next page replaces the list, while load-more raises pageNo and
 * appends. Both city adapters are handed the same courseTypeList, so a selection flag set on one
 * item shows in both views. Requests are tagged with the fragment and cancelled together in
 * onDestroy.
 */
package com.velvinor.neuedu.fragment.job;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.WebViewActivity;
import com.velvinor.neuedu.activities.camp.CampHomeActivity;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.CertificationCourseSquareActivity;
import com.velvinor.neuedu.activities.home.LectureDetailActivity;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.activities.jobwanted.DataDownloadActivity;
import com.velvinor.neuedu.activities.recruit.JobDetailActivity;
import com.velvinor.neuedu.activities.recruit.JobListActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BasePresenterImpl;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CityListResponse;
import com.velvinor.neuedu.entity.response.HomeBannerResponse;
import com.velvinor.neuedu.entity.response.NoticeListResponse;
import com.velvinor.neuedu.entity.response.RecuitProvinceUrlResponse;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.ClickUtil;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

/**
 * The bound view fields are filled by ButterKnife in onCreateView and become usable only after
 * that call.
 */
public class LocalPoliciesFragment extends NeuEduLazyLoadFragment {

    Unbinder unbinder;
    UserBean userBean;
    /**
     * A 1-based page index, sent as currentPage. loadMoreData raises it before requesting, and the
     * failure paths in initCourse lower it again so the same page is asked for on the next try.
     */
    Integer pageNo = 1;
    Integer pageSize = 10;
    /**
     * While true, the next non-empty notice page replaces the adapter data instead of being
     * appended. It is cleared right after such a replace, and set again by refreshData and by both
     * city click handlers.
     */
    boolean isFresh = true;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    @BindView(R.id.rv_my_cert_course_list)
    NeuEduVerticalRecycleView rvMyCourseList;
    @BindView(R.id.rv_course_type_all)
    NeuEduVerticalRecycleView rvCourseTypeAll;
    @BindView(R.id.local_banner)
    Banner LocalBanner;
    @BindView(R.id.ll_type_all)
    LinearLayout llTypeAll;
    @BindView(R.id.local_type)
    NeuEduHorizontalRecycleView localType;
    /**
     * Holds every notice shown so far across pages; its size is what the total-row check in
     * initCourse compares against.
     */
    BaseQuickAdapter<NoticeListResponse.DataDTO, BaseViewHolder> mAdapter;
    @BindView(R.id.ll_type_ani)
    LinearLayout llTypeAni;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Two adapters over one city list: certTypeAdapter feeds the horizontal strip localType, and
     * certTypeAdapterAll feeds the grid inside llTypeAll.
     */
    BaseQuickAdapter<CityListResponse.DataBean, BaseViewHolder> certTypeAdapterAll, certTypeAdapter;
    /**
     * Tracks whether the grid panel llTypeAll is open; onClick and the grid click handler keep it
     * in step with the panel's visibility.
     */
    boolean showTypeAll = false;
    int typeId = 0;
    /**
     * Holds only the most recent page returned by the server, not the accumulated list, which
     * lives in mAdapter.
     */
    List<NoticeListResponse.DataDTO> courseDataList = new ArrayList<>();
    /**
     * City list with a synthetic "全部" entry at index 0. Adapter positions from both city views
     * index straight into this list, so it must stay in the same order as the adapters' data.
     */
    List<CityListResponse.DataBean> courseTypeList = new ArrayList<>();
    /**
     * Sent as the noticeCity parameter: an empty string when "全部" is selected, otherwise the
     * selected city id as text, for example "5".
     */
    private String noticeType = "";
    /**
     * Starts empty rather than null, so showBanner can run before any banner response and build an
     * adapter with no pages.
     */
    List<HomeBannerResponse.DataBean> banners = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 功能: 类型加载
     **/
    private void initType() {
        // Loads the city list once, from the onCreateView startup; its errors are not reported.
        String requestUrl = Urls.noticeCityList();
        Log.e("demo.example", requestUrl);
        OkHttpUtils.get()
                .tag(this)
                .url(requestUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("demo.example2222", response);
                        // A city entry with id 0, named "全部" and marked selected, is built before
                        // the code check so it can be put at the head of the list; this matches
                        // the empty noticeType the first notice request is sent with.
                        RecuitProvinceUrlResponse recuitProvinceUrlResponse0 = parseJson(response, RecuitProvinceUrlResponse.class);
                        CityListResponse.DataBean dataBean = new CityListResponse.DataBean();
                        dataBean.setCityId(0);
                        dataBean.setCityName("全部");
                        dataBean.setSelected(true);
                        typeId = 0;
                        // On success the server list becomes courseTypeList and both adapters get
                        // it with the synthetic entry at position 0; on any other code the city
                        // views stay empty and only the server message is shown.
                        if (recuitProvinceUrlResponse0.getCode() == 200) {
                            courseTypeList = recuitProvinceUrlResponse0.getData();
                            courseTypeList.add(0, dataBean);
                            certTypeAdapter.setNewData(courseTypeList);
                            certTypeAdapter.notifyDataSetChanged();
                            certTypeAdapterAll.setNewData(courseTypeList);
                            certTypeAdapterAll.notifyDataSetChanged();
                        } else {
                            showMsg(recuitProvinceUrlResponse0.getMsg());
                        }
                    }
                });
    }

    /**
     * 功能: 通知列表加载
     **/
    private void initCourse() {
        // Requests one notice page and merges it into mAdapter according to isFresh, while ending
        // the refresh and load-more animations of refreshLayout.
        String requestUrl = Urls.noticeList();
        Log.e("TAG", "page == " + pageNo);
        Log.e("demo.example", requestUrl);
        // Sends noticeType fixed at "0", currentPage from pageNo, pageSize 10 and noticeCity from
        // noticeType. For example, a second load-more with city 5 selected sends currentPage=3,
        // pageSize=10, noticeCity=5.
        OkHttpUtils.get()
                .tag(this)
                .url(requestUrl)
                .addParams("noticeType", "0")
                .addParams("currentPage", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("noticeCity", noticeType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error ends the refresh and load-more animations and does not
                        // change the list. A failed load-more page is requested again next time.
                        onLoad();
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("demo.example111", response);
                        NoticeListResponse courseListResponse = parseJson(response, NoticeListResponse.class);
                        if (courseListResponse.getCode() == 200) {
                            // The page replaces courseDataList each time; accumulation across
                            // pages happens only through mAdapter.addData below.
                            courseDataList = courseListResponse.getData();
                            // An empty first page swaps the list area for the empty view; an empty
                            // later page keeps the shown items. The adapter's data stays as it was.
                            if (courseDataList.size() == 0) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                if (isFresh || mAdapter.getData().size() == 0) {
                                    llEmpty.setVisibility(View.VISIBLE);
                                    stateLayout.setVisibility(View.GONE);
                                }
                            } else {
                                llEmpty.setVisibility(View.GONE);
                                stateLayout.setVisibility(View.VISIBLE);
                                // A first page after a refresh or city change replaces everything;
                                // any later page is appended after the items already shown.
                                if (isFresh) {
                                    mAdapter.setNewData(courseDataList);
                                    mAdapter.notifyDataSetChanged();
                                    isFresh = false;
                                } else {
                                    mAdapter.addData(courseDataList);
                                    mAdapter.notifyDataSetChanged();
                                }
                                stateLayout.showLoadSuccess();
                                refreshLayout.finishRefresh();
                                if (mAdapter.getData().size() == 0) {
                                    stateLayout.showNoData();
                                }
                                Log.e("tag", "------" + courseListResponse.getTotalrows());
                                // Paging stops when the total row count equals the number of items
                                // held. With 23 rows and pages of 10, the adapter holds 10 and
                                // then 20, so load-more stays enabled; the third page adds 3,
                                // making 23, and load-more is closed with no more data.
                                if (courseListResponse.getTotalrows() == mAdapter.getData().size()) {
                                    refreshLayout.setNoMoreData(true);
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    refreshLayout.finishLoadMore(true);
                                }
                            }
                        } else {
                            // On a non-200 code the server message is shown; a first page switches
                            // the state layout to its failed view, a later page keeps the list.
                            onLoad();
                            refreshLayout.finishLoadMore(false);
                            if (pageNo > 1) {
                                pageNo--;
                            } else {
                                stateLayout.showLoadFailed();
                            }
                            showMsg(courseListResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 功能: 加载完成
     **/
    private void onLoad() {
        // refreshLayout is set to null by unbinder.unbind() in onDestroyView, so a callback
        // arriving after the view is gone returns here.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        // Turning off the no-more-data state lets load-more fire again after a refresh or a
        // failure.
        refreshLayout.setNoMoreData(false);
    }

    /**
     * 功能: 数据刷新
     **/
    private void refreshData() {
        // Refreshes only when a network connection is reported; otherwise nothing is requested.
        if (NetworkUtils.isConnected()) {
            isFresh = true;
            pageNo = 1;
            // A new empty list is assigned and isFresh is set, so the next response replaces the
            // adapter data instead of appending to it.
            courseDataList = new ArrayList<>();
            initCourse();
        } else {
            onLoad();
            // Offline with nothing shown, the state layout switches to its no-network view, and a
            // tap on it calls refreshData again through the listener set in onCreateView; with
            // items already shown, only a message appears and the list stays.
            if (mAdapter.getData().size() == 0) {
                stateLayout.showNoNetwork();
            } else {
                showMsg(getString(R.string.wifi_state_error));
            }
        }
    }

    /**
     * 功能: 数据加载
     **/
    private void loadMoreData() {
        // The page number goes up before the request, so initCourse asks for the next page; if
        // that request fails it drops back, for example 2 to 3 and back to 2.
        pageNo++;
        initCourse();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the same layout that getLayoutId returns, and binding must happen before any
        // listener below touches the bound fields.
        View view = inflater.inflate(R.layout.fragment_local_policies, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 刷线和加载更多
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
        //网络错误的时候点击刷新
        stateLayout.setOnStateViewClickedListener(() -> refreshData());

        // 轮播图
        String requestUrl = Urls.doGetHomeBannerUrl(1, 2);

        Urls.homeNotice();
        // On a 200 code with data, the banners are replaced, shown, and the whole response is
        // stored as JSON through setHomeBannerCache. Null data returns before showing anything,
        // and any other code shows whatever banners are already held, which at first is the empty
        // list.
        request(requestUrl, this, new BasePresenterImpl.OnStringResponse() {
            @Override
            public void onResponse(String response) {
                Log.e("demo.example1212121", "banner" + response);
                HomeBannerResponse homeBannerResponse0 = parseJson(response, HomeBannerResponse.class);
                if (homeBannerResponse0.getCode() == 200) {
                    banners = homeBannerResponse0.getData();
                    if (banners == null) {
                        return;
                    }
                    showBanner();
                    NeuEduApplication.getAppConfig().setHomeBannerCache(JSON.toJSONString(homeBannerResponse0));
                } else {
                    showBanner();
                }
            }
        });
        // 通知列表
        mAdapter = new BaseQuickAdapter<NoticeListResponse.DataDTO, BaseViewHolder>(R.layout.item_notice_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeListResponse.DataDTO item) {
                // Each notice row shows its cover through Glide, using the default course image as
                // placeholder and as the image for a null source, plus its name, age and hit
                // count.
                ImageView ivCourseImage = (ImageView) helper.getView(R.id.iv_course_image);
                TextView tvCourseName = (TextView) helper.getView(R.id.tv_course_name);
                TextView tvTvNumberImage = (TextView) helper.getView(R.id.tv_number);
                TextView tvNumber = (TextView) helper.getView(R.id.tv_yuan);
                TextView tvPrice = (TextView) helper.getView(R.id.tv_price);

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.course_image_default);
                requestOptions.fallback(R.mipmap.course_image_default);
                RequestOptions.circleCropTransform();
                Glide.with(mContext).load(item.getNoticeCover()).apply(requestOptions).into(ivCourseImage);
                tvCourseName.setText(item.getNoticeName());
                // An age of 0 days shows "今日内"; any other value is shown with a day suffix, so 3
                // becomes "3天前".
                if(item.getDayAgo()==0){
                    tvPrice.setText("今日内");
                }else{
                    tvPrice.setText(item.getDayAgo()+"天前");
                }
                tvTvNumberImage.setText(item.getNoticeHits() + "人看过");
            }
        };
        rvMyCourseList.setAdapter(mAdapter);
        rvMyCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or past the end of the notice data, such as a row after the last
                // item, are ignored so get(position) stays in range.
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                // Uses the same rapid-click check as onClick, keyed by the clicked view's id.
                if (ClickUtil.check(view.getId())) {
                    return;
                }
                Intent intent = new Intent();
                // The notice id is passed as a String extra named noticeId to
                // DataDownloadActivity.
                intent.putExtra("noticeId", String.valueOf(mAdapter.getData().get(position).getNoticeId()));
                intent.setClass(getHoldingActivity(), DataDownloadActivity.class);
                startActivity(intent);
            }
        });


        // 类型
        certTypeAdapter = new BaseQuickAdapter<CityListResponse.DataBean, BaseViewHolder>(R.layout.item_cert_course_type, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CityListResponse.DataBean item) {
                // A selected city gets the selected background and the highlight text colour;
                // every other city gets the plain background and the muted colour, so exactly the
                // flagged item stands out.
                TextView textView = helper.getView(R.id.tv_type_name);
                LinearLayout llBackground = helper.getView(R.id.ll_background);
                textView.setText(item.getCityName());
                if (item.isSelected()) {
                    llBackground.setBackground(LocalPoliciesFragment.this.getContext().getDrawable(R.drawable.bg_cert_course_type_item_selected));
                    textView.setTextColor(Color.rgb(0x2C, 0x91, 0xFF));
                } else {
                    llBackground.setBackground(LocalPoliciesFragment.this.getContext().getDrawable(R.drawable.bg_cert_course_type_item));
                    textView.setTextColor(Color.rgb(0x7C, 0x89, 0xA7));
                }
            }
        };
        // The strip and the grid render the same list, so a position in one matches the same city
        // in the other.
        localType.setAdapter(certTypeAdapter);

        // 全部类型
        certTypeAdapterAll = new BaseQuickAdapter<CityListResponse.DataBean, BaseViewHolder>(R.layout.item_cert_course_type_all, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CityListResponse.DataBean item) {
                // The grid items use the same selection styling as the strip, with their own item
                // layout.
                TextView textView = helper.getView(R.id.tv_type_name);
                LinearLayout llBackground = helper.getView(R.id.ll_background);
                textView.setText(item.getCityName());
                if (item.isSelected()) {
                    llBackground.setBackground(LocalPoliciesFragment.this.getContext().getDrawable(R.drawable.bg_cert_course_type_item_selected));
                    textView.setTextColor(Color.rgb(0x2C, 0x91, 0xFF));
                } else {
                    llBackground.setBackground(LocalPoliciesFragment.this.getContext().getDrawable(R.drawable.bg_cert_course_type_item));
                    textView.setTextColor(Color.rgb(0x7C, 0x89, 0xA7));
                }
            }
        };
        rvCourseTypeAll.setAdapter(certTypeAdapterAll);

        rvCourseTypeAll.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every selection flag first, so only the tapped city ends up selected.
                for (CityListResponse.DataBean dataBean : courseTypeList) {
                    dataBean.setSelected(false);
                }
                // The synthetic entry is recognised by its name and maps to an empty noticeType;
                // any other city maps to its id as text.
                if (courseTypeList.get(position).getCityName().equals("全部")) {
                    noticeType = "";
                } else {
                    noticeType = String.valueOf(courseTypeList.get(position).getCityId());
                }
                courseTypeList.get(position).setSelected(true);
                certTypeAdapter.setNewData(courseTypeList);
                certTypeAdapter.notifyDataSetChanged();
                certTypeAdapterAll.setNewData(courseTypeList);
                certTypeAdapterAll.notifyDataSetChanged();
                // Selecting from the grid also closes the panel and scrolls the strip to the same
                // position, which works because both adapters hold the same list.
                showTypeAll = false;
                llTypeAll.setVisibility(View.GONE);
                localType.smoothScrollToPosition(position);
                // Resets paging so the new city's first page replaces the list instead of being
                // appended to the previous city's items.
                isFresh = true;
                pageNo = 1;
                initCourse();
            }
        });
        // The grid lays out the cities three per row.
        rvCourseTypeAll.setLayoutManager(new GridLayoutManager(getContext(), 3));

        localType.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Does the same selection work as the grid handler but leaves the panel state and
                // scroll position alone.
                for (CityListResponse.DataBean dataBean : courseTypeList) {
                    dataBean.setSelected(false);
                }

                if (courseTypeList.get(position).getCityName().equals("全部")) {
                    noticeType = "";
                } else {
                    noticeType = String.valueOf(courseTypeList.get(position).getCityId());
                }
                courseTypeList.get(position).setSelected(true);
                certTypeAdapter.setNewData(courseTypeList);
                certTypeAdapter.notifyDataSetChanged();
                certTypeAdapterAll.setNewData(courseTypeList);
                certTypeAdapterAll.notifyDataSetChanged();
                isFresh = true;
                pageNo = 1;
                initCourse();
            }
        });
        // Both requests start at once, so the first notice page is requested with an empty
        // noticeType before the city list has arrived.
        initType();
        initCourse();
        return view;
    }

    /**
     * 功能: 头部banner
     **/
    private void showBanner() {
        // Banners may be null only if a response set them so; the 200 path returns before getting
        // here with null, and the initial value is an empty list.
        if (banners == null) {
            return;
        }
        // Each page loads its banner image with Glide and rounds its corners with a radius of 30
        // pixels. The banner is tied to this fragment's lifecycle and shows a circle indicator.
        LocalBanner.setAdapter(new BannerImageAdapter<HomeBannerResponse.DataBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerResponse.DataBean data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.getBannerImg())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()));

        // Banner taps are routed by urlType: 1 opens the banner URL in WebViewActivity with its
        // title, 2 opens a page chosen by jumpPage, 3 opens a course detail chosen by courseType,
        // and 4 opens a job detail. Any other urlType does nothing.
        LocalBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                HomeBannerResponse.DataBean dataBean = (HomeBannerResponse.DataBean) data;
                Intent intent = new Intent();
                if (dataBean.getUrlType() == 1) {
                    // A web banner with an empty URL is ignored instead of opening an empty page.
                    if (TextUtils.isEmpty(dataBean.getBannerUrl())) {
                        return;
                    } else {
                        intent.putExtra("title", dataBean.getBannerTitle());
                        intent.putExtra("url", dataBean.getBannerUrl());
                        intent.setClass(getContext(), WebViewActivity.class);
                        ActivityUtils.startActivity(intent);
                    }
                } else if (dataBean.getUrlType() == 2) {
                    // jumpPage 1 opens the job list, 2 opens the camp home at index 0, and 3 opens
                    // the certification course square.
                    switch (dataBean.getJumpPage()) {
                        case 1:
                            // 跳转招聘列表页面
                            intent.setClass(getContext(), JobListActivity.class);
                            break;
                        case 2:
                            // 跳转训练营页面
                            intent.putExtra("currentIndex", 0);
                            intent.setClass(getContext(), CampHomeActivity.class);
                            break;
                        case 3:
                            // 跳转证书课程页面
                            intent.setClass(getContext(), CertificationCourseSquareActivity.class);
                            break;
                    }
                    ActivityUtils.startActivity(intent);
                    return;
                } else if (dataBean.getUrlType() == 3) {
                    // The banner's course id is passed as courseId; courseType 1 picks the lecture
                    // detail and 2 picks the single course detail.
                    intent.putExtra("courseId", dataBean.getCourseId());
                    if (dataBean.getCourseType() == 1) {
                        //跳转讲座详情
                        intent.setClass(getContext(), LectureDetailActivity.class);
                    } else if (dataBean.getCourseType() == 2) {
                        //跳转单课详情
                        intent.setClass(getContext(), SingleCourseDetailActivity.class);
                    }
                    ActivityUtils.startActivity(intent);
                    return;
                } else if (dataBean.getUrlType() == 4) {
                    // For job banners the same course id field is sent under the jobCardId extra.
                    intent.putExtra("jobCardId", dataBean.getCourseId());
                    intent.setClass(getContext(), JobDetailActivity.class);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }

    /**
     * 功能：按钮点击
     **/
    @OnClick({R.id.job_course_more, R.id.iv_close_all, R.id.ll_bg_disabled})
    public void onClick(View view) {
        // 防止快速点击
        if (ClickUtil.check(view.getId())) {
            return;
        }
        // job_course_more opens the city grid only when it is closed; iv_close_all and
        // ll_bg_disabled both close it and clear showTypeAll.
        switch (view.getId()) {
            case R.id.job_course_more:
                if (!showTypeAll) {
                    llTypeAll.setVisibility(View.VISIBLE);
                    showTypeAll = true;
                }
                break;
            case R.id.iv_close_all:
                llTypeAll.setVisibility(View.GONE);
                showTypeAll = false;
                break;
            case R.id.ll_bg_disabled:
                llTypeAll.setVisibility(View.GONE);
                showTypeAll = false;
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
        // Unbinding clears the bound view fields, which is why onLoad and the error callback check
        // refreshLayout for null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Cancels every request tagged with this fragment: the city list, the notice pages and the
        // banner call, since request is given this as its tag.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_policies;
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    /**
     * 功能: 接口加载
     **/
    public void request(String url, Object tag, BasePresenterImpl.OnStringResponse onStringResponse) {
        // Runs a GET under the given tag with a 60-second connect timeout and passes the body to
        // onStringResponse when one is given; a failed request never calls onStringResponse.
        OkHttpUtils.get()
                .tag(tag)
                .url(url)
                .build()
                .connTimeOut(60 * 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e != null) {
                            e.getMessage();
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

}
