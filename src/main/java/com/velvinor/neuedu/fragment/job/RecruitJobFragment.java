/*
 * Shows recruitment job postings from the server one page at a time and lets the user narrow them
 * by city, job type and other criteria. onCreateView finds the views and wires pull-to-refresh,
 * load-more, the state layout's retry and the filter clicks. It then builds the list adapter and
 * requests the first page. Each filter is picked in another activity started for a result, and
 * onActivityResult stores it and calls refreshData, which restarts at page 1. initJobList builds
 * the URL from pageNo and the filter fields, and its callback replaces or appends rows by isFresh;
 * onLoadFailed rolls back a failed page.
 */
package com.velvinor.neuedu.fragment.job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.recruit.JobDetailActivity;
import com.velvinor.neuedu.activities.recruit.RecruitSelectCityActivity;
import com.velvinor.neuedu.activities.recruit.RecruitSelectJobActivity;
import com.velvinor.neuedu.activities.recruit.RecruitSelectOtherActivity;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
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
 * 招聘职位: the recruitment tab of JobListPagerAdapter (postType 1), the twin of the internship tab
 * ExercitationJobFragment (postType 0). A paged job list filtered by city, job type and the
 * "other" criteria (academic, experience, salary).
 */
public class RecruitJobFragment extends NeuEduLazyLoadFragment {

    /**
     * pageNo is the 1-based page the next request asks for. loadMoreData advances it before the
     * request, and onLoadFailed steps it back when a later page fails.
     */
    Integer pageNo = 1;
    Integer pageSize = 10;
    /**
     * When true, the next successful response replaces the rows instead of appending them. It
     * starts true so the first load replaces the empty list, and it is cleared after one replace.
     */
    boolean isFresh = true;//是否是刷新

    SmartRefreshLayout refreshLayout;
    MultiStateLayout stateLayout;
    NeuEduVerticalRecycleView rvJobList;
    TextView tvAddressSelected;
    TextView tvJobSelected;
    TextView tvOtherSelected;

    private BaseQuickAdapter<JobListResponse.DataBean, BaseViewHolder> mAdapter;

    /**
     * Filter state sent with each request. For the ints in the URL, 0 means no filter.
     * selectProvinceId is never sent; it is only passed to the city picker and compared with its
     * result.
     */
    int selectTypeId = 0;
    int selectCityId = 0, selectProvinceId = 0;
    String academic = "", experience = "";
    int salary = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recruit_job;
    }

    /**
     * Left empty: the views are found and the first request is made in onCreateView below.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up by hand here. The three filter bars share onClick, which switches on
        // the view id.
        View view = inflater.inflate(R.layout.fragment_recruit_job, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        stateLayout = view.findViewById(R.id.state_layout);
        rvJobList = view.findViewById(R.id.rv_job_list);
        tvAddressSelected = view.findViewById(R.id.tv_address_selected);
        tvJobSelected = view.findViewById(R.id.tv_job_selected);
        tvOtherSelected = view.findViewById(R.id.tv_other_selected);
        view.findViewById(R.id.ll_address_selected).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_job_selected).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_other_selected).setOnClickListener(this::onClick);

        // Pull-to-refresh restarts from page 1, and load-more fetches the next page. The state
        // layout's retry does the same as a pull.
        refreshLayout.setOnRefreshListener(v -> refreshData());
        refreshLayout.setOnLoadMoreListener(v -> loadMoreData());
        //状态布局点击回调监听
        stateLayout.setOnStateViewClickedListener(() -> refreshData());
        // The adapter starts with an empty list that the first response replaces. Each row turns
        // the job's experience, education and salary codes into display text through Tools.
        mAdapter = new BaseQuickAdapter<JobListResponse.DataBean, BaseViewHolder>(R.layout.item_job_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, JobListResponse.DataBean item) {
                ((TextView) helper.getView(R.id.tv_job_name)).setText(item.getJobName());
                ((TextView) helper.getView(R.id.tv_company_name)).setText(item.getCompanyName());
                ((TextView) helper.getView(R.id.tv_recruit_address)).setText(item.getCityName());
                ((TextView) helper.getView(R.id.tv_recruit_exp)).setText(Tools.getExpString(item.getExperience()));
                ((TextView) helper.getView(R.id.tv_recruit_edu)).setText(Tools.getEduString(item.getAcademic()));
                ((TextView) helper.getView(R.id.tv_salary)).setText(Tools.getSalaryString(item.getSalary()));
                Glide.with(RecruitJobFragment.this.getContext())
                        .load(item.getLogoUrl())
                        .into((ImageView) helper.getView(R.id.iv_job_logo));
            }
        };
        rvJobList.setAdapter(mAdapter);
        rvJobList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or past the data size carry no job and are ignored, so
                // get(position) cannot go out of range.
                if (position >= mAdapter.getData().size())
                    return;
                Intent intent = new Intent();
                // The detail screen gets the job's card id, and rande is always 0 from this list.
                intent.putExtra("jobCardId", mAdapter.getData().get(position).getJobCardId());
                intent.putExtra("rande", 0);
                intent.setClass(getContext(), JobDetailActivity.class);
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
        // On first creation pageNo is 1 and isFresh is true, so this unfiltered request fills the
        // empty list.
        initJobList();
        return view;
    }

    /**
     * Stops the refresh spinner and re-enables load-more. Both the failure path and the offline
     * path use it.
     */
    private void onLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    /**
     * A failed load-more gives its page back and keeps the listed rows; a failed first page shows
     * the failed view.
     */
    private void onLoadFailed() {
        // Example: a load-more from page 2 to page 3 fails, so pageNo goes back to 2 and the next
        // load-more asks for page 3 again. The rows already listed stay.
        onLoad();
        refreshLayout.finishLoadMore(false);
        if (pageNo > 1)
            pageNo -= 1;
        else
            stateLayout.showLoadFailed();
    }

    /**
     * isFresh is false after the first success, so this page's rows are appended.
     */
    private void loadMoreData() {
        pageNo += 1;
        initJobList();
    }

    /**
     * Builds the request URL from the current page and filters and fetches it. Success and failure
     * are both handled in the callback on the shown list and refresh state.
     */
    private void initJobList() {
        // postType 1: 招聘职位 (the internship tab sends 0). A filter of 0 is sent as "".
        String url = Urls.doGetJobListUrl(pageNo, pageSize, "", "", selectTypeId == 0 ? "" : "" + selectTypeId,
                academic, experience, salary == 0 ? "" : "" + salary, "", selectCityId == 0 ? "" : "" + selectCityId,
                String.valueOf(1), "");
        // Tagging the request with this fragment is what lets onDestroy cancel it.
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        onLoadFailed();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Only code 200 counts as success; any other code goes down the same path
                        // as a network error.
                        JobListResponse jobListResponse = parseJson(s, JobListResponse.class);
                        if (jobListResponse.getCode() == 200) {
                            List<JobListResponse.DataBean> dataList = jobListResponse.getData();
                            // Example: after a refresh gives 10 rows, a load-more page adds up to
                            // 10 more, for 20.
                            if (isFresh) {
                                mAdapter.setNewData(dataList);
                                isFresh = false;
                            } else
                                mAdapter.addData(dataList);
                            // The success view is shown first and then swapped for the no-data
                            // view if the list ended up empty.
                            stateLayout.showLoadSuccess();
                            refreshLayout.finishRefresh();
                            //没有数据，切换到空页面
                            if (mAdapter.getData().size() == 0)
                                stateLayout.showNoData();
                            // Load-more turns off when the listed rows equal the server's total
                            // row count. Example: with a total of 23 and 10 per page, it stays on
                            // after pages 1 and 2 (20 rows) and turns off once page 3 brings the
                            // count to 23.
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

    private void refreshData() {
        // Offline: the spinner stops, and the no-network view shows only if nothing is listed yet.
        // Otherwise the rows stay and a message is shown.
        if (!NetworkUtils.isConnected()) {
            onLoad();
            if (mAdapter.getData().size() == 0)
                stateLayout.showNoNetwork();
            else
                showMsg(getString(R.string.wifi_state_error));
        } else {
            // Online: the next success replaces the rows, starting again from page 1.
            isFresh = true;
            pageNo = 1;
            initJobList();
        }
    }

    /**
     * Request codes as in ExercitationJobFragment: 7701 job type, 7702 city, 7703 other filters.
     */
    public void onClick(View view) {
        // Each bar opens its picker with the current selection. The choice comes back through
        // onActivityResult under the request code used here.
        switch (view.getId()) {
            case R.id.ll_address_selected: {
                Intent intent = new Intent();
                intent.putExtra("cityId", selectCityId);
                intent.putExtra("provinceId", selectProvinceId);
                intent.setClass(getContext(), RecruitSelectCityActivity.class);
                startActivityForResult(intent, 7702);
                break;
            }
            case R.id.ll_job_selected: {
                Intent intent = new Intent();
                intent.putExtra("typeId", selectTypeId);
                intent.setClass(getContext(), RecruitSelectJobActivity.class);
                startActivityForResult(intent, 7701);
                break;
            }
            case R.id.ll_other_selected: {
                Intent intent = new Intent();
                intent.putExtra("academic", academic);
                intent.putExtra("salary", salary);
                intent.putExtra("experience", experience);
                intent.setClass(getContext(), RecruitSelectOtherActivity.class);
                startActivityForResult(intent, 7703);
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the filters and the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 7701: {
                // Type and city reload only when the choice differs from the current one, so
                // picking the same value changes nothing. The label takes the name the picker
                // returns.
                int typeId = data.getIntExtra("typeId", 0);
                if (typeId != selectTypeId) {
                    tvJobSelected.setText(data.getStringExtra("typeName"));
                    selectTypeId = typeId;
                    refreshData();
                }
                break;
            }
            case 7702: {
                int cityId = data.getIntExtra("cityId", 0);
                int provinceId = data.getIntExtra("provinceId", 0);
                // A change in either id counts, so the same city id under another province still
                // reloads.
                if (cityId != selectCityId || provinceId != selectProvinceId) {
                    tvAddressSelected.setText(data.getStringExtra("cityName"));
                    selectCityId = cityId;
                    selectProvinceId = provinceId;
                    refreshData();
                }
                break;
            }
            case 7703: {
                // The other filters always reload, even when nothing changed. The label shows how
                // many criteria were chosen: for example, 2 gives 其他·2 and 0 gives plain 其他.
                int selectCount = data.getIntExtra("selectCount", 0);
                if (selectCount == 0)
                    tvOtherSelected.setText("其他");
                else
                    tvOtherSelected.setText("其他" + "·" + selectCount);
                academic = data.getStringExtra("academic");
                salary = data.getIntExtra("salary", 0);
                experience = data.getStringExtra("experience");
                refreshData();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any request still tagged with this fragment by initJobList.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
