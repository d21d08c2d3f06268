/*
 * The current query lives in three fields: keyword, pageNo and the fixed pageSize. Every request
 * is built from them by searchJob(). The search button resets to page one with the trimmed text.
 * Pulling up advances the page and reuses the stored keyword, so text typed since the last search
 * is ignored until the button is pressed again. Nothing is requested when the screen opens, so the
 * list stays empty until the first search. Answers replace the list on page one and are appended
 * otherwise. Requests are tagged with the activity so onDestroy can cancel them.
 */
package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
 * 职位搜索: searches jobs by name and lists them page by page. Started from a job fair it gets the
 * fair's "schoolCompanyId" (a String) and searches that fair's jobs only.
 */
public class JobSearchActivity extends BaseActivity {

    /**
     * Null or blank when not started from a job fair; searchJob() then uses the general job list
     * request.
     */
    String schoolCompanyId;

    EditText etSearch;
    SmartRefreshLayout refreshLayout;
    TextView tvEmpty;

    BaseQuickAdapter<JobListResponse.DataBean, BaseViewHolder> mAdapter;

    /**
     * Next page to request; stepped back by one when a later page fails, so the next pull asks for
     * the same page again.
     */
    Integer pageNo = 1;
    Integer pageSize = 10;
    String keyword = "";

    @Override
    protected void handleIntent(Intent intent) {
        schoolCompanyId = intent.getStringExtra("schoolCompanyId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_search);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        etSearch = findViewById(R.id.et_search);
        tvEmpty = findViewById(R.id.tv_empty);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Only loading more is enabled here; a fresh list comes from the search button.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(v -> {
            pageNo++;
            searchJob();
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            // The keyword is captured here and not in searchJob(), so later pages keep using the
            // term of the last search.
            keyword = etSearch.getText().toString().trim();
            pageNo = 1;
            searchJob();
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
                Glide.with(JobSearchActivity.this).load(item.getLogoUrl()).into((ImageView) helper.getView(R.id.iv_job_logo));
            }
        };
        rvJobList.setAdapter(mAdapter);
        rvJobList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The fair id goes with the job id, and is null when this screen was not opened
                // from a fair.
                intent.putExtra("jobCardId", mAdapter.getData().get(position).getJobCardId());
                intent.putExtra("schoolCompanyId", schoolCompanyId);
                intent.setClass(JobSearchActivity.this, JobDetailActivity.class);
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
    }

    private void searchJob() {
        String url;
        // Tools.isBlank chooses the request: without a fair id the general job list is searched,
        // and with one the fair's own jobs. In both calls every argument other than page, size,
        // keyword and the id is left empty, or 0 in the fair call.
        if (Tools.isBlank(schoolCompanyId)) {
            url = Urls.doGetJobListUrl(pageNo, pageSize, keyword, "", "", "", "", "", "", "", "", "");
        } else {
            url = Urls.schoolCompanySearch(pageNo, pageSize, keyword, "", "", "", "", "", "", "", 0, schoolCompanyId);
        }
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Example: loading page 3 fails, pageNo goes back to 2, and the next pull asks for
                // page 3 again; a failed first page stays at 1.
                if (pageNo > 1) pageNo--;
                refreshLayout.finishLoadMore(false);
                showMsg("加载失败，请重新加载");
            }

            @Override
            public void onResponse(String response, int id) {
                JobListResponse res = parseJson(response, JobListResponse.class);
                if (res.getCode() == 200) {
                    if (pageNo == 1) {
                        mAdapter.setNewData(res.getData());
                    } else {
                        mAdapter.addData(res.getData());
                    }
                    // The empty view follows the whole list, not the last page, so an empty later
                    // page leaves it hidden.
                    tvEmpty.setVisibility(mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                    // Loading more stops once the list holds as many rows as the server reports.
                    // For example, with 23 rows and pages of 10, the third page brings the list to
                    // 23. A later search on page one turns loading back on through
                    // setNoMoreData(false).
                    if (res.getTotalrows() == mAdapter.getData().size()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore(true);
                    }
                } else {
                    if (pageNo > 1) pageNo--;
                    refreshLayout.finishLoadMore(false);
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
