/*
 * Shows a paged list of companies with their job counts, fetched over HTTP, and opens a company
 * detail or job search screen on tap. onCreate binds the views and wires the refresh and load-more
 * callbacks, then requests page 1. Each callback adjusts pageNo and jobList before calling
 * initJobList again. initJobList appends the returned rows, rebinds the RecyclerView and uses the
 * server's total row count to decide whether more pages remain. The inner adapter draws each row
 * and opens CompanyDetailActivity with that row's company id.
 */
package com.velvinor.neuedu.activities.jobwanted;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.recruit.CompanyDetailActivity;
import com.velvinor.neuedu.activities.recruit.JobSearchActivity;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.component.RoundImageView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.EnterListResponse;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Paging state (pageNo, jobList) is shared between the refresh listeners, which change it, and
 * initJobList, which reads it to build the request and extend the list.
 */
public class MoreJobListActivity extends BaseActivity {
    private ImageView btnBack;
    private TextView tvTitle;
    private MultiStateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;

    private NeuEduVerticalRecycleView rvMyCertCourseList;
    private list_Adapter listAdapter;
    private ImageView tvSearch;


    UserBean userBean;

    /**
     * 1-based page index sent to the server. Load-more raises it, refresh resets it to 1, and a
     * failed request past page 1 lowers it again.
     */
    Integer pageNo = 1;
    /**
     * Fixed number of rows asked for per request.
     */
    Integer pageSize = 10;
    //是否是刷新数据
    boolean isFresh = true;

    boolean showTypeAll = false;
    int selectTypeId = 0;
    int selectCityId = 0;
    int selectProvinceId = 0;

    String academic = "";//学历
    String experience = "";//经验
    int salary = 0;//薪资
    boolean isselect = false;

    @Override
    protected void handleIntent(Intent intent) {
    }


    /**
     * 企业职位列表
     */
    private List<EnterListResponse.DataDTO> jobList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_job_list);
        initView();
        initJobList();
    }

    private void initJobList() {
        // The URL is built from the current pageNo, so callers must set pageNo before calling
        // this.
        String url = Urls.mqCompanyList(pageNo,pageSize);
        Log.e("17doit.com", url);
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // With no earlier page loaded, the whole screen switches to the failure
                        // state. Past page 1, rows already shown stay visible and only the page
                        // counter is rolled back.
                        if (pageNo > 1) {
                            pageNo--;
                        } else {
                            stateLayout.showLoadFailed();
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit", response);
                        EnterListResponse enterListResponse = parseJson(response, EnterListResponse.class);
                        // Only code 200 adds rows; any other code leaves jobList untouched and
                        // shows the failure state on the first page.
                        if (enterListResponse.getCode() == 200) {
                            // Each returned item is copied into a new DataDTO carrying six fields
                            // and appended, so rows from earlier pages stay and each new page
                            // extends the list.
                            for (int i = 0; i < enterListResponse.getData().size(); i++) {
                                jobList.add(new EnterListResponse.DataDTO(enterListResponse.getData().get(i).getJobName(),
                                        enterListResponse.getData().get(i).getCompanyId(),
                                        enterListResponse.getData().get(i).getCompanyName(),
                                        enterListResponse.getData().get(i).getCompanySize(),
                                        enterListResponse.getData().get(i).getJobNum(),
                                        enterListResponse.getData().get(i).getLogoUrl()
                                ));
                            }
                            // isFresh keeps its initial true here, so every successful response
                            // installs a new layout manager and adapter. This matters after a
                            // refresh, because onRefresh assigns a new jobList while the previous
                            // adapter still holds the old one.
                            if (isFresh) {
                                //设置布局类型
                                GridLayoutManager mGridLayoutManager = new GridLayoutManager(MoreJobListActivity.this, 1) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;//禁止纵向滑动
                                    }
                                };
                                //设置布局方向
                                mGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                                rvMyCertCourseList.setLayoutManager(mGridLayoutManager);
                                listAdapter = new list_Adapter(jobList);
                                rvMyCertCourseList.setAdapter(listAdapter);
                            }

                            stateLayout.showLoadSuccess();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // When the list size reaches the server's total, load-more is turned
                            // off. With pageSize 10 and a total of 23, pages 1 and 2 leave 10 and
                            // 20 rows and keep load-more on. Page 3 brings 23 rows, which matches
                            // the total and ends paging.
                            if (enterListResponse.getTotalrows() == jobList.size()) {
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setNoMoreData(false);
                                refreshLayout.finishLoadMore(true);
                            }
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                            if (pageNo > 1) {
                                pageNo--;
                            } else {
                                stateLayout.showLoadFailed();
                            }
                        }
                    }
                });
    }
    /**
     * Ends a refresh and re-enables load-more. It returns early if initView has not yet bound the
     * refresh layout.
     */
    private void onLoad() {
        if (refreshLayout == null)
            return;
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }


    private void initView() {
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        stateLayout = findViewById(R.id.state_layout);
        refreshLayout = findViewById(R.id.refreshLayout);
        rvMyCertCourseList = findViewById(R.id.rv_my_cert_course_list);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSearch = findViewById(R.id.tv_search);

        refreshLayout.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from page 1 with a new list.
                pageNo = 1;
                // A new list is assigned rather than clearing the old one, so the current adapter
                // keeps its rows until the response installs an adapter over this new list.
                jobList = new ArrayList<>();
                initJobList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is incremented before the request and rolled back when it fails, so
                // a failed load-more retries that page on the next attempt.
                pageNo++;
                // The request reuses the list kept so far, so the next page's rows are appended
                // after the existing ones.
                initJobList();

            }
        });
        // Opens the search screen with no extras. No filter state from this screen is passed on.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MoreJobListActivity.this, JobSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    //企业列表
    private class list_Adapter extends RecyclerView.Adapter<list_Adapter.ViewHolder> {
        private List<EnterListResponse.DataDTO> jobBean;

        //获取数据
        public list_Adapter(List<EnterListResponse.DataDTO> jobBean) {
            this.jobBean = jobBean;
        }

        /**
         * 创建ViewHolder
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated against the parent for correct layout params but not attached,
            // because RecyclerView attaches the holder's view itself.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enter, parent, false);
            ViewHolder holder = new ViewHolder(inflate);
            return holder;
        }

        /**
         * 绑定ViewHolder
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            //设置职位、公司名称及Logo
            holder.tvJobname.setText(jobBean.get(position).getJobName());
            holder.tvCourseName.setText(jobBean.get(position).getCompanyName());
            // The job count is wrapped in text, so a jobNum of 8 shows as 等8个职位.
            holder.tvJobNum.setText("等"+jobBean.get(position).getJobNum()+"个职位");
            Glide.with(MoreJobListActivity.this).load(jobBean.get(position).getLogoUrl()).into(holder.ivCourseImage);
            // A new listener is set on every bind, which replaces the one a recycled holder
            // carried from its previous row. It captures this position to look up the company.
            holder.ll_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The company id is passed as a String, together with a fixed courseType of 1
                    // and an empty title.
                    intent.putExtra("companyId",String.valueOf(jobBean.get(position).getCompanyId()));
                    intent.setClass(MoreJobListActivity.this, CompanyDetailActivity.class);
                    intent.putExtra("courseType",1);
                    intent.putExtra("title","");
                    startActivity(intent);
                }
            });
            // companySize is a code from 0 to 5, mapped to a headcount range; 2 shows 100-500人.
            // Any other value sets no text on this view.
            if (jobBean.get(position).getCompanySize() == 0) {
                holder.tvAreday.setText("0-50人");
            }else if (jobBean.get(position).getCompanySize() == 1) {
                holder.tvAreday.setText("50-100人");
            }else if (jobBean.get(position).getCompanySize() == 2) {
                holder.tvAreday.setText("100-500人");
            }else if (jobBean.get(position).getCompanySize() == 3) {
                holder.tvAreday.setText("500-1000人");
            }else if (jobBean.get(position).getCompanySize() == 4) {
                holder.tvAreday.setText("1000-5000人");
            }else if (jobBean.get(position).getCompanySize() == 5) {
                holder.tvAreday.setText("5000人以上");
            }

        }

        /**
         * 获取数据的数量
         */
        @Override
        public int getItemCount() {
            return jobBean.size();
        }

        /**
         * 自定义的ViewHolder，持有每个Item的的所有界面元素
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private final RoundImageView ivCourseImage;//公司Logo

            private final TextView tvCourseName;//公司名称

            private final TextView tvJobname;//职位名称
            private final TextView tvJobNum;//职位数量
            private final TextView tvAreday;//公司规模
            private final LinearLayout ll_bg;//onclick


            public ViewHolder(View view) {
                super(view);
                ivCourseImage = view.findViewById(R.id.iv_course_image);
                tvCourseName = view.findViewById(R.id.tv_course_name);
                tvJobname = view.findViewById(R.id.tv_jobname);
                tvJobNum = view.findViewById(R.id.tv_job_num);
                tvAreday = view.findViewById(R.id.tv_Areday);
                ll_bg = view.findViewById(R.id.ll_bg);
            }
        }

        private void initView() {
        }
    }
}
