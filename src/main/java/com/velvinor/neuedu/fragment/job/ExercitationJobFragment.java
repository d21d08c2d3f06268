/*
 * Shows a paged list of job postings from a GET request and lets the user narrow it by job type,
 * city and other criteria chosen in three picker activities. The first page loads when the view is
 * created. Pull-to-refresh and picker changes go through refreshData, which resets to page 1, and
 * load-more goes through loadMoreData. pageNo and isFresh, shared with the response callback,
 * decide whether a page replaces or extends the rows. Requests are tagged with the fragment and
 * cancelled in onDestroy, and the callbacks check for null views because unbinding clears them.
 */
package com.velvinor.neuedu.fragment.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.jobwanted.SchoolEnterpriseCooperationActivity;
import com.velvinor.neuedu.activities.recruit.JobDetailActivity;
import com.velvinor.neuedu.activities.recruit.RecruitSelectCityActivity;
import com.velvinor.neuedu.activities.recruit.RecruitSelectJobActivity;
import com.velvinor.neuedu.activities.recruit.RecruitSelectOtherActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.JobListResponse;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.Tools;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The view is inflated, bound and given its first request in onCreateView, not in the empty
 * initData and initView overrides.
 */
public class ExercitationJobFragment extends NeuEduLazyLoadFragment {


    /**
     * Shown or hidden by clicks on ll_other_selected2, with isselect tracking which.
     */
    @BindView(R.id.tab_all2)
    LinearLayout tabAll2;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exercitation_job;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    /**
     * One-based page sent with each request: loadMoreData advances it, refreshData resets it to 1,
     * and onLoadFailed steps it back after a failed later page.
     */
    Integer pageNo = 1;
    Integer pageSize = 10;

    /**
     * Starts true, so the first response replaces the adapter's empty list; refreshData sets it
     * again, and a successful response clears it so later pages append.
     */
    boolean isFresh = true;//是否是刷新

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;

    @BindView(R.id.rv_my_cert_course_list)
    NeuEduVerticalRecycleView rvMyCourseList;

    /**
     * Starts with an empty ArrayList; its data size is compared with the server's total row count
     * to decide whether more pages remain.
     */
    private BaseQuickAdapter<JobListResponse.DataBean, BaseViewHolder> mAdapter;



    /**
     * Ends the refresh animation and re-enables load-more; it does nothing once the views are
     * unbound.
     */
    private void onLoad() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    /**
     * A failed load-more gives its page back and keeps the listed rows; a failed first page shows
     * the failed view.
     */
    private void onLoadFailed() {
        onLoad();
        refreshLayout.finishLoadMore(false);
        // Example: load-more moves pageNo from 2 to 3, the request fails, and pageNo goes back to
        // 2. Page 1 has nothing to roll back to, so the failed state is shown instead.
        if (pageNo > 1)
            pageNo -= 1;
        else
            stateLayout.showLoadFailed();
    }

    /**
     * The page is bumped before the request. A failed load-more rolls it back, so the next
     * load-more asks for that page again.
     */
    private void loadMoreData() {
        pageNo += 1;

        initJobList();
    }






    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the same layout that getLayoutId returns.
        View view = inflater.inflate(R.layout.fragment_exercitation_job, container, false);
        // Binding must come before the listener setup below, because refreshLayout, stateLayout
        // and rvMyCourseList are null until it runs.
        unbinder = ButterKnife.bind(this,view);
        refreshLayout.setOnRefreshListener(v -> refreshData());
        refreshLayout.setOnLoadMoreListener(v -> loadMoreData());
        //状态布局点击回调监听
        stateLayout.setOnStateViewClickedListener(() -> refreshData());
        // Each row takes its job name, company and city straight from the DataBean; experience,
        // academic and salary values go through Tools helpers to get their display text.
        mAdapter = new BaseQuickAdapter<JobListResponse.DataBean, BaseViewHolder>(R.layout.item_job_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, JobListResponse.DataBean item) {
                TextView tvJobName = (TextView) helper.getView(R.id.tv_job_name);
                TextView tvCompanyName = (TextView) helper.getView(R.id.tv_company_name);
                TextView tvRecruitAddress = (TextView) helper.getView(R.id.tv_recruit_address);
                TextView tvExp = (TextView) helper.getView(R.id.tv_recruit_exp);
                TextView tvEdu = (TextView) helper.getView(R.id.tv_recruit_edu);
                TextView tvSalary = (TextView) helper.getView(R.id.tv_salary);
                ImageView ivLogo = (ImageView) helper.getView(R.id.iv_job_logo);
                tvJobName.setText(item.getJobName());
                tvCompanyName.setText(item.getCompanyName());
                tvRecruitAddress.setText(item.getCityName());
                tvExp.setText(Tools.getExpString(item.getExperience()));
                tvEdu.setText(Tools.getEduString(item.getAcademic()));
                tvSalary.setText(Tools.getSalaryString(item.getSalary()));
                // Loads the logo URL into the row's ImageView each time the row is bound.
                Glide.with(ExercitationJobFragment.this.getContext())
                        .load(item.getLogoUrl())
                        .into(ivLogo);
            }

        };
        rvMyCourseList.setAdapter(mAdapter);
        // Only onItemClick acts; the child-click and long-click callbacks are left empty.
        rvMyCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A position at or past the data size has no DataBean, so the click is ignored
                // rather than throwing IndexOutOfBoundsException.
                if (position >= mAdapter.getData().size())
                    return;
                Intent intent = new Intent();
                // The detail screen receives the tapped job's card id.
                intent.putExtra("jobCardId", mAdapter.getData().get(position).getJobCardId());
                intent.putExtra("rande", 0);
                intent.setClass(getContext(), JobDetailActivity.class);
                startActivity(intent);
            }
        });
        // First request: pageNo is 1 and isFresh is true, so the response fills the list.
        initJobList();

        // Read after the request has started.
        userBean = NeuEduApplication.getUser_2();
        return view;
    }

    private void initJobList() {

        // A zero type, salary or city means no filter and is sent as an empty string, while any
        // other value is sent as its decimal text, e.g. selectCityId 0 becomes "" and 35 becomes
        // "35". academic and experience are passed as they stand.
        String url = Urls.doGetJobListUrl(pageNo, pageSize, "", "", selectTypeId == 0 ? "" : "" + selectTypeId, academic, experience, salary == 0 ? "" : "" + salary, "", selectCityId == 0 ? "" : "" + selectCityId, String.valueOf(0), "");
        Log.e("app.example", "job list request");
        // Tagging with this fragment lets onDestroy cancel the request with cancelTag.
        OkHttpUtils
                .get()
                //请求数据标记tag
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failure ends the refresh and the load-more. A failed first page shows
                        // the failed state; a failed later page keeps the listed rows.
                        if (refreshLayout == null)
                            return;
                        onLoadFailed();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("app.example3333", s);
                        // A null stateLayout means onDestroyView has unbound the views, so the
                        // response is dropped.
                        if (stateLayout == null)
                            return;
                        JobListResponse jobListResponse = parseJson(s, JobListResponse.class);
                        // Any code other than 200 is handled like a network error by onLoadFailed.
                        if (jobListResponse.getCode() == 200) {
                            List<JobListResponse.DataBean> bannerBeanList = jobListResponse.getData();
                            // Example: a refresh replaces the rows with page 1 (10 rows), and a
                            // later load-more appends page 2, giving 20 rows.
                            if (isFresh) {
                                mAdapter.setNewData(bannerBeanList);
                                isFresh = false;
                            } else
                                mAdapter.addData(bannerBeanList);
                            // Success is shown first, so an empty result can switch the view to
                            // no-data right after.
                            stateLayout.showLoadSuccess();
                            refreshLayout.finishRefresh();
                            //没有数据，切换到空页面
                            if (mAdapter.getData().size() == 0)
                                stateLayout.showNoData();
                            // Uses exact equality with the server total. Example: totalrows 23 and
                            // 20 rows listed keeps load-more on; once page 3 brings the list to
                            // 23, load-more is finished with no more data.
                            if (jobListResponse.getTotalrows() == mAdapter.getData().size()) {
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setNoMoreData(false);
                                refreshLayout.finishLoadMore(true);
                            }
                        } else {
                            onLoadFailed();
                        }
                    }
                });
    }

    /**
     * When offline, no request is sent: an empty list shows the no-network state, and a list that
     * already has rows keeps them and shows a message. When online, the list goes back to page 1
     * and the rows are replaced.
     */
    private void refreshData() {
        if (!NetworkUtils.isConnected()) {
            onLoad();
            if (mAdapter.getData().size() == 0)
                stateLayout.showNoNetwork();
            else
                showMsg(getString(R.string.wifi_state_error));
        } else {
            isFresh = true;
            pageNo = 1;
            initJobList();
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
        // After this, the bound views are null. Callbacks that arrive later check for that and
        // return without touching the views.
        unbinder.unbind();
    }



    @Override
    public void onDestroy() {
        // Cancels any request still in flight for this fragment, so its callbacks do not run after
        // the fragment is gone.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();

    }

    /**
     * Filter labels, updated in onActivityResult from the names the pickers return.
     */
    @BindView(R.id.tv_job_selected)
    TextView tvJobSelected;

    @BindView(R.id.exercitation_tv_address_selected)
    TextView exercitationvAddressSelected;

    @BindView(R.id.tv_other_selected)
    TextView tvOtherSelected;

    /**
     * Set from NeuEduApplication.getUser_2 in onCreateView.
     */
    UserBean userBean;

    boolean showTypeAll = false;

    /**
     * Zero means no job-type filter.
     */
    int selectTypeId = 0;

    /**
     * Both ids are passed to the city picker and compared on return, but only selectCityId is sent
     * with the request.
     */
    int selectCityId = 0, selectProvinceId = 0;

    /**
     * Set from the "other" picker's result; they start empty, and a salary of 0 is left out of the
     * request.
     */
    String academic = "", experience = "";
    int salary = 0;

    /**
     * Flipped together with tabAll2's visibility on each ll_other_selected2 click; true after the
     * tab has been hidden.
     */
    boolean isselect = false;

    /**
     * Each picker is started with the current selection, and its request code (7701 job type, 7702
     * city, 7703 other) must match the cases in onActivityResult.
     */
    @OnClick({R.id.ll_other_selected, R.id.ll_other_selected2, R.id.ll_address_selected, R.id.ll_job_selected, R.id.local_banner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address_selected: {
                Intent intent = new Intent();
                intent.putExtra("cityId", selectCityId);
                intent.putExtra("provinceId", selectProvinceId);
                intent.setClass(getContext(), RecruitSelectCityActivity.class);
                ExercitationJobFragment.this.startActivityForResult(intent, 7702);
                break;
            }
            case R.id.ll_job_selected: {
                Intent intent = new Intent();
                intent.putExtra("typeId", selectTypeId);
                intent.setClass(getContext(), RecruitSelectJobActivity.class);
                ExercitationJobFragment.this.startActivityForResult(intent, 7701);
                break;
            }
            case R.id.ll_other_selected: {
                Intent intent = new Intent();
                intent.putExtra("academic", academic);
                intent.putExtra("salary", salary);
                intent.putExtra("experience", experience);
                intent.setClass(getContext(), RecruitSelectOtherActivity.class);
                ExercitationJobFragment.this.startActivityForResult(intent, 7703);
                break;
            }
            case R.id.ll_other_selected2:

                if (isselect) {

                    tabAll2.setVisibility(View.VISIBLE);
                    isselect = false;
                } else {
                    tabAll2.setVisibility(View.GONE);
                    isselect = true;

                }

                break;
            case R.id.local_banner:
                Intent intent = new Intent();
                intent.setClass(getContext(), SchoolEnterpriseCooperationActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The job and city results reload only when the chosen id changed; the "other" result
        // always reloads.
        switch (requestCode) {
            case 7701:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra counts as 0, the no-filter type.
                    int typeId = data.getIntExtra("typeId", 0);
                    if (typeId != selectTypeId) {
                        String typeName = data.getStringExtra("typeName");
                        tvJobSelected.setText(typeName);
                        selectTypeId = typeId;
                        refreshData();
                    }
                }
                break;
            case 7702:
                if (resultCode == Activity.RESULT_OK) {
                    int cityId = data.getIntExtra("cityId", 0);
                    int provinceId = data.getIntExtra("provinceId", 0);
                    // A change to either the city or the province updates the label and reloads.
                    if (cityId != selectCityId || provinceId != selectProvinceId) {
                        String cityName = data.getStringExtra("cityName");
                        exercitationvAddressSelected.setText(cityName);
                        selectCityId = cityId;
                        selectProvinceId = provinceId;
                        refreshData();
                    }


                }
                break;
            case 7703:
            if (resultCode == Activity.RESULT_OK) {
                int selectCount = data.getIntExtra("selectCount", 0);
                // Example: a selectCount of 2 gives the label "其他·2", and 0 gives plain "其他".
                if (selectCount == 0)
                    tvOtherSelected.setText("其他");
                else
                    tvOtherSelected.setText("其他" + "·" + selectCount);


                academic = data.getStringExtra("academic");
                salary = data.getIntExtra("salary", 0);
                experience = data.getStringExtra("experience");
                // Reloads from page 1 with the new academic, salary and experience values.
                refreshData();
            }
            break;
            default:
                break;
        }
    }
}
