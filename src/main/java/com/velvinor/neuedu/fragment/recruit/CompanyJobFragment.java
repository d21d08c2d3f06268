/*
 * Lists a company's open jobs page by page, with pull-to-refresh, load-more, and a state layout
 * for no network, no data and load failure. onCreateView reads companyId and schoolCompanyId,
 * wires refresh, load-more and reload to refreshData or loadMoreData, and requests the first page.
 * Every load goes through initJobList. Its reply either replaces the list while isFresh is true or
 * appends to it, then compares the row count with the server total to switch load-more off.
 * Tapping a row opens JobDetailActivity for that job.
 */
package com.velvinor.neuedu.fragment.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.recruit.JobDetailActivity;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.HomeBannerResponse;
import com.velvinor.neuedu.entity.response.JobListResponse;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.Tools;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 在招职位
 */
public class CompanyJobFragment extends BaseFragment {

    public static final String TITLE = "title";
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.swipe_target)
    NeuEduVerticalRecycleView rvJobList;

    BaseQuickAdapter<JobListResponse.DataBean, BaseViewHolder> mAdapter;
    List<HomeBannerResponse.DataBean> banners = new ArrayList<>();
    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    /**
     * Page to request next: starts at 1, refreshData resets it to 1, loadMoreData raises it before
     * requesting, and a failed load-more lowers it again.
     */
    Integer pageNo = 1;
    /**
     * Rows per page sent with each request.
     */
    Integer pageSize = 10;
    /**
     * True while the next reply should replace the list instead of appending; refreshData sets it
     * and the first successful reply clears it.
     */
    boolean isFresh = true;
    /**
     * Rebuilt by initJobList on every call from the current page and ids.
     */
    private String url;
    /**
     * Both read with getInt, so absent keys give 0; a schoolCompanyId of 0 selects the general job
     * list URL in initJobList.
     */
    Integer companyId, schoolCompanyId;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_job, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        companyId = bundle.getInt("companyId");
        schoolCompanyId = bundle.getInt("schoolCompanyId");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreData();
            }
        });
        stateLayout.setOnStateViewClickedListener(new MultiStateLayout.OnStateViewClickedListener() {
            @Override
            public void onReload() {
                // The reload button on a state view restarts from page one.
                refreshData();
            }
        });

        // Experience, education and salary values go through Tools to become display text; the
        // company name fills both tv_company_name and tv_jobmame.
        mAdapter = new BaseQuickAdapter<JobListResponse.DataBean, BaseViewHolder>(R.layout.item_job_list3, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, JobListResponse.DataBean item) {
                ((TextView) helper.getView(R.id.tv_job_name)).setText(item.getJobName());
                ((TextView) helper.getView(R.id.tv_company_name)).setText(item.getCompanyName());
                ((TextView) helper.getView(R.id.tv_recruit_address)).setText(item.getCityName());
                ((TextView) helper.getView(R.id.tv_recruit_exp)).setText(Tools.getExpString(item.getExperience()));
                ((TextView) helper.getView(R.id.tv_recruit_edu)).setText(Tools.getEduString(item.getAcademic()));
                ((TextView) helper.getView(R.id.tv_salary)).setText(Tools.getSalaryString(item.getSalary()));
                ((TextView) helper.getView(R.id.tv_jobmame)).setText(item.getCompanyName());
            }
        };
        rvJobList.setAdapter(mAdapter);
        rvJobList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions beyond the data list, so get(position) below stays in range.
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("jobCardId", mAdapter.getData().get(position).getJobCardId());
                // schoolCompanyId is sent as a String and companyId as an Integer extra, so the
                // receiver has to read each with the matching getter.
                intent.putExtra("schoolCompanyId", String.valueOf(schoolCompanyId));
                intent.putExtra("companyId", companyId);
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

        // Loads page 1 directly with isFresh already true, without the network check that
        // refreshData makes.
        initJobList();
        return view;
    }

    /**
     * Offline, an empty list shows the no-network view and a filled list keeps its rows and shows
     * a message; no request is made. Online, it goes back to page 1 and replaces the list.
     */
    private void refreshData() {
        if (!NetworkUtils.isConnected()) {
            if (mAdapter.getData().size() == 0) {
                stateLayout.showNoNetwork();
            } else {
                showMsg(getString(R.string.wifi_state_error));
            }
            return;
        }
        isFresh = true;
        pageNo = 1;
        initJobList();
    }


    private void onLoad() {
        // Ends the refresh animation and turns load-more back on.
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
        if (!isFresh && pageNo > 1) {
            // A failed request for page 3 leaves pageNo at 2, so the next load-more asks for page
            // 3 again.
            pageNo--;
        } else {
            stateLayout.showLoadFailed();
        }
    }

    private void loadMoreData() {
        // Raised first because initJobList reads pageNo when it builds the URL.
        pageNo++;
        initJobList();
    }

    private void initJobList() {
        // A value of 0 uses the general list filtered by companyId; any other value uses the
        // school URL, which also carries schoolCompanyId. The empty strings leave the other
        // filters unset.
        if (schoolCompanyId == 0) {
            url = Urls.doGetJobListUrl(pageNo, pageSize, "", companyId + "", "", "", "", "", "", "", "", "");
        } else {
            url = Urls.doGetJobListSchoolUrl(pageNo, pageSize, "", companyId + "", "", "", "", "", "", "", String.valueOf(schoolCompanyId));
        }

        Log.e("17doit.com", "company job list request");
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request ends the refresh; a first page shows the load-failed
                        // state, a later page keeps the listed rows.
                        if (stateLayout == null) {
                            return;
                        }
                        onLoadFailed();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com12321", response);
                        // stateLayout is null once onDestroyView has unbound the views, so a reply
                        // arriving after that is dropped before any view is touched.
                        if (stateLayout == null) {
                            return;
                        }
                        JobListResponse res = parseJson(response, JobListResponse.class);
                        if (res.getCode() == 200) {
                            List<JobListResponse.DataBean> dataList = res.getData();
                            // A fresh load replaces the rows and clears isFresh, so later replies
                            // are appended.
                            if (isFresh) {
                                mAdapter.setNewData(dataList);
                                isFresh = false;
                            } else {
                                mAdapter.addData(dataList);
                            }

                            // Shows the success view first, then switches to the no-data view if
                            // the list is still empty after this reply.
                            stateLayout.showLoadSuccess();
                            refreshLayout.finishRefresh();
                            if (mAdapter.getData().size() == 0) {
                                stateLayout.showNoData();
                            }
                            // Load-more stops when the held rows equal the server total: with a
                            // total of 23 and pageSize 10, pages of 10, 10 and 3 reach 23 and end
                            // it.
                            if (res.getTotalrows() == mAdapter.getData().size()) {
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setNoMoreData(false);
                                refreshLayout.finishLoadMore(true);
                            }
                        } else {
                            // A non-200 code is handled the same as a failed request.
                            onLoadFailed();
                        }

                    }
                });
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
        // Nulls the three bound views, which is what the stateLayout null checks in the request
        // callbacks rely on.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        if (ClickUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Names the same layout that onCreateView inflates directly.
        return R.layout.fragment_company_job;
    }

}
