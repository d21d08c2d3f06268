/*
 * Both gestures feed the one loader, loadMyJobs(), which reads the shared pageNo. The first page
 * loads as soon as the screen is built. Pull-to-refresh sets pageNo back to 1 so its answer
 * replaces the list, and pull-up advances it so its answer is appended. Whether more pages exist
 * is decided by comparing the server's total with the rows held, and a failed later page undoes
 * the advance. Tapping a row opens the job detail.
 */
package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.JobListResponse;
import com.velvinor.neuedu.utils.Tools;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 投递记录: the jobs the signed-in user has sent a resume to (recruit/myJob, the token goes in the
 * common parameters), page by page. Callers open it only with a signed-in user.
 */
public class MyJobActivity extends BaseActivity {

    SmartRefreshLayout refreshLayout;
    TextView tvEmpty;

    BaseQuickAdapter<JobListResponse.DataBean, BaseViewHolder> mAdapter;

    /**
     * Next page to request: reset by refresh, advanced by load-more, and stepped back when a later
     * page fails.
     */
    Integer pageNo = 1;
    Integer pageSize = 10;

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_job);
        ((TextView) findViewById(R.id.tv_title)).setText("投递记录");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tv_empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Refresh restarts from page one; the list is replaced only when that answer arrives, so
        // the old rows stay visible meanwhile.
        refreshLayout.setOnRefreshListener(v -> {
            pageNo = 1;
            loadMyJobs();
        });
        refreshLayout.setOnLoadMoreListener(v -> {
            pageNo++;
            loadMyJobs();
        });

        NeuEduVerticalRecycleView rvJobList = findViewById(R.id.rv_job_list);
        mAdapter = new BaseQuickAdapter<JobListResponse.DataBean, BaseViewHolder>(R.layout.item_job_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, JobListResponse.DataBean item) {
                ((TextView) helper.getView(R.id.tv_job_name)).setText(item.getJobName());
                ((TextView) helper.getView(R.id.tv_company_name)).setText(item.getCompanyName());
                ((TextView) helper.getView(R.id.tv_recruit_address)).setText(item.getCityName());
                ((TextView) helper.getView(R.id.tv_recruit_exp)).setText(Tools.getExpString(item.getExperience()));
                ((TextView) helper.getView(R.id.tv_recruit_edu)).setText(Tools.getEduString(item.getAcademic()));
                ((TextView) helper.getView(R.id.tv_salary)).setText(Tools.getSalaryString(item.getSalary()));
                Glide.with(MyJobActivity.this).load(item.getLogoUrl()).into((ImageView) helper.getView(R.id.iv_job_logo));
            }
        };
        rvJobList.setAdapter(mAdapter);
        rvJobList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Only jobCardId is passed; no fair id goes with it here.
                intent.putExtra("jobCardId", mAdapter.getData().get(position).getJobCardId());
                intent.setClass(MyJobActivity.this, JobDetailActivity.class);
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
        // The first load runs after the adapter exists, since the response handler writes into
        // mAdapter.
        loadMyJobs();
    }

    private void loadMyJobs() {
        OkHttpUtils.get().tag(this).url(Urls.doGetMyJobListUrl(pageNo, pageSize)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both the refresh and the load-more indicators are finished, because either
                // gesture may have started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore(false);
                // A failed later page steps pageNo back so the next pull asks for it again; page 1
                // stays 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                showMsg("加载失败，请重新加载");
            }

            @Override
            public void onResponse(String response, int id) {
                // The refresh indicator stops on every answer, whether the code is 200 or not.
                refreshLayout.finishRefresh();
                JobListResponse res = parseJson(response, JobListResponse.class);
                if (res.getCode() == 200) {
                    if (pageNo == 1) {
                        mAdapter.setNewData(res.getData());
                    } else {
                        mAdapter.addData(res.getData());
                    }
                    tvEmpty.setVisibility(mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                    // Example with 15 rows in total and pages of 10: after page one the list holds
                    // 10 and load-more stays on. Page two brings it to 15 and load-more is
                    // switched off. setNoMoreData(false) turns it back on after a refresh that
                    // finds more rows.
                    if (res.getTotalrows() == mAdapter.getData().size()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore(true);
                    }
                } else {
                    // On a non-200 answer the rows already shown are kept, and only the indicator
                    // and page number are reset.
                    refreshLayout.finishLoadMore(false);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    showMsg(res.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels every request still tagged with this activity before it is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
