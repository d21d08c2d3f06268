/*
 * Shows one online job fair: a header with the fair's area, time and counts, and below it a paged
 * list of the companies taking part, loaded by two independent POST requests fired from onCreate.
 * Pull-to-refresh resets the page to 1 and swaps in a new schooldata list, while load-more bumps
 * the page; every list response is appended to schooldata. The callback then either installs a new
 * adapter or notifies the current one, depending on whether the list reference changed. Tapping a
 * company opens its detail screen and the search icon opens job search, both passing the fair id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.recruit.CompanyDetailActivity;
import com.velvinor.neuedu.activities.recruit.JobSearchActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.RoundImageView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.OnlineDoubleElectionMeetingResponse;
import com.velvinor.neuedu.entity.response.schoolCompanyDateilResponse;
import com.velvinor.neuedu.utils.Tools;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 线上双选会
 */
public class OnlineDoubleElectionMeetingActivity extends BaseActivity {

    private ImageView btnBack;
    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvName;
    private TextView tvJobNum;
    private TextView tvPosition;
    private TextView tvSignIn;
    private RecyclerView rvJobList;
    private LinearLayout ll_empty;
    /**
     * Header response, null until schoolCompanyInfo's response arrives; the search button and item
     * clicks read the fair id from it, falling back to SchoolCompanyId while it is missing.
     */
    private OnlineDoubleElectionMeetingResponse responseObj;
    /**
     * Fair id taken from the launching intent under the key "SchoolCompanyId"; it is sent as
     * schoolCompanyId in both requests.
     */
    private String SchoolCompanyId;
    private schoolCompanyDateilResponse responseObj1;
    private SmartRefreshLayout swiprefresh;
    /**
     * One-based page number: load-more increments it before requesting, refresh resets it to 1,
     * and a failed request steps it back.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Accumulates the rows of every page loaded so far; refresh replaces the instance rather than
     * clearing it, which is what the adapter identity check relies on.
     */
    private ArrayList<schoolCompanyDateilResponse.DataDTO> schooldata = new ArrayList<schoolCompanyDateilResponse.DataDTO>();
    private ImageView tvSearch;
    private LinearLayout llEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_double_election_meeting);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        SchoolCompanyId = intent.getStringExtra("SchoolCompanyId");
        // Views must be looked up before either request starts, because both callbacks write to
        // them and to swiprefresh.
        initView();
        // The two requests run asynchronously and in no fixed order; the list does not wait for
        // the header.
        schoolCompanyInfo();
        schoolCompanyDateil();
    }

    /**
     * Fetches one page of companies for this fair, appends it to schooldata and shows it in the
     * list.
     */
    private void schoolCompanyDateil() {
        UserBean user = NeuEduApplication.getUser_2();
        String token = "";
        if (user != null && Tools.isNotBlank(user.getToken())) {
            token = user.getToken();
        }

        String url = Urls.schoolCompanyInList();

        // Page number and size are sent as strings; for example, the second load-more sends
        // currentPage "3" with pageSize "10".
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url)
                .addParams("currentPage", String.valueOf(page))
                .addParams("pageSize", String.valueOf(pagesize))
                .addParams("schoolCompanyId", SchoolCompanyId);


        builder.build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                // Undoes the increment made by onLoadMore so the next load-more asks for the same
                // page again; for example, page 3 fails, page returns to 2, and the next pull
                // requests 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page = page - 1;
                }
                // Both indicators are finished because this callback cannot tell whether a refresh
                // or a load-more started the request.
                swiprefresh.finishLoadMore();
                swiprefresh.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                swiprefresh.finishLoadMore();
                swiprefresh.finishRefresh();
                responseObj1 = parseJson(response, schoolCompanyDateilResponse.class);
                // Each parsed row is copied field by field into a new DataDTO and appended, so
                // earlier pages stay at the front of schooldata.
                for (int i = 0; i < responseObj1.getData().size(); i++) {
                    schooldata.add(new schoolCompanyDateilResponse.DataDTO(responseObj1.getData().get(i).getCompanyId(),
                            responseObj1.getData().get(i).getCompanyName(),
                            responseObj1.getData().get(i).getCompanySize(),
                            responseObj1.getData().get(i).getHotState(),
                            responseObj1.getData().get(i).getLogoUrl(),
                            responseObj1.getData().get(i).getDescription(),
                            responseObj1.getData().get(i).getJobNum(),
                            responseObj1.getData().get(i).getJobName()));
                }


                // An empty first page shows the empty view; an empty later page keeps the list
                // and ends load-more.
                if (responseObj1.getData().size() != 0) {
                    ll_empty.setVisibility(View.GONE);
                    // A new adapter is set only when schooldata has been replaced; later pages
                    // notify the existing adapter so the scroll position is kept.
                    if (rvJobList.getAdapter() == null || ((list_Adapter) rvJobList.getAdapter()).responseObj1 != schooldata) {
                        LinearLayoutManager manager = new LinearLayoutManager(OnlineDoubleElectionMeetingActivity.this);
                        rvJobList.setLayoutManager(manager);
                        list_Adapter adapter = new list_Adapter(schooldata);
                        rvJobList.setAdapter(adapter);
                    } else {
                        rvJobList.getAdapter().notifyDataSetChanged();
                    }
                    // Compares the accumulated row count with the server's total; with totalrows
                    // 23 and pagesize 10, the third page brings schooldata to 23 and load-more is
                    // switched off, while after page 2 (20 rows) it stays on.
                    if (schooldata.size() == responseObj1.getTotalrows()) {
                        swiprefresh.setNoMoreData(true);
                        swiprefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        swiprefresh.setNoMoreData(false);
                        swiprefresh.finishLoadMore(true);
                    }
                } else if (page > 1) {
                    swiprefresh.finishLoadMoreWithNoMoreData();
                } else {
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void schoolCompanyInfo() {

        //初始化的时候进行网络请求
        UserBean user = NeuEduApplication.getUser_2();
        String token = "";
        if (user != null && Tools.isNotBlank(user.getToken())) {
            token = user.getToken();
        }

        String url = Urls.schoolCompanyInfo();

        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(url)
                .addParams("token", token)
                .addParams("schoolCompanyId", SchoolCompanyId);

        builder.build().execute(new StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("dasdasdas", response);
                responseObj = parseJson(response, OnlineDoubleElectionMeetingResponse.class);
                // Counts are converted with String.valueOf, and the time line is built as start
                // time, " - ", end time.
                tvJobNum.setText(String.valueOf(responseObj.getData().getCompanyNum()));
                tvPosition.setText(String.valueOf(responseObj.getData().getJobNum()));
                tvSignIn.setText(String.valueOf(responseObj.getData().getSignQuantity()));
                tvName.setText(String.valueOf(responseObj.getData().getAreaName()));
                tvTime.setText(responseObj.getData().getStartTime() + " - " + responseObj.getData().getEndTime());

            }
        });
    }


    private void initView() {
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTime = findViewById(R.id.tv_time);
        tvName = findViewById(R.id.tv_name);
        tvJobNum = findViewById(R.id.tv_job_num);
        tvPosition = findViewById(R.id.tv_position);
        tvSignIn = findViewById(R.id.tv_sign_in);
        rvJobList = findViewById(R.id.rv_job_list);
        ll_empty = findViewById(R.id.ll_empty);
        tvSearch = findViewById(R.id.tv_search);
        swiprefresh = findViewById(R.id.swiprefresh);
        // The search icon and the empty view are looked up under the same ids already used above,
        // so the paired fields refer to the same views.
        tvSearch = findViewById(R.id.tv_search);
        llEmpty = findViewById(R.id.ll_empty);
        btnBack.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // This listener drives all paging after the first page; each callback adjusts page and
        // state, then reuses schoolCompanyDateil.
        swiprefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                // Replaced here, but the response callback overwrites responseObj1 with the newly
                // parsed object anyway.
                responseObj1 = new schoolCompanyDateilResponse();
                schoolCompanyDateil();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                responseObj1 = new schoolCompanyDateilResponse();
                // A fresh list instance makes the next successful response see a mismatch with the
                // adapter's list and install a new adapter; the old rows stay on screen until that
                // response arrives.
                schooldata = new ArrayList<>();
                schoolCompanyDateil();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(OnlineDoubleElectionMeetingActivity.this, JobSearchActivity.class);
                // Reads the fair id from the header response, or the id this screen was opened
                // with while that response is missing.
                intent.putExtra("schoolCompanyId", responseObj != null && responseObj.getData() != null ? String.valueOf(responseObj.getData().getSchoolCompanyId()) : SchoolCompanyId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
    }


    /**
     * Renders the list reference it was given without copying it, so rows appended to schooldata
     * appear after notifyDataSetChanged.
     */
    private class list_Adapter extends RecyclerView.Adapter<list_Adapter.ViewHolder> {
        /**
         * Despite the name, this holds the row list, and the activity compares it by reference
         * with schooldata.
         */
        private List<schoolCompanyDateilResponse.DataDTO> responseObj1;

        public list_Adapter(List<schoolCompanyDateilResponse.DataDTO> companyBeanList1) {
            responseObj1 = companyBeanList1;
        }

        @NonNull
        @Override
        public list_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onlinedoubleelection, parent, false);
            return new list_Adapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.tvJobName.setText(responseObj1.get(position).getCompanyName());
            holder.tvJobPostition.setText(responseObj1.get(position).getJobName());
            // The count label wraps the company's jobNum in fixed text before and after it.
            holder.tvJobNum.setText("等" + responseObj1.get(position).getJobNum() + "个职位");
            Glide.with(OnlineDoubleElectionMeetingActivity.this)
                    .load(responseObj1.get(position).getLogoUrl())
                    .into(holder.jobLogo);
            // The hot badge shows only when hotState equals 1; visibility is set in both branches
            // because recycled holders keep the previous row's state.
            if (responseObj1.get(position).getHotState() == 1) {
                holder.iv_hot.setVisibility(View.VISIBLE);
            } else {
                holder.iv_hot.setVisibility(View.GONE);
            }

            // Copies position into a local the click listener can capture; rebinding a recycled
            // holder sets a new listener with the new position.
            int bannerPosition = position;
            holder.rlBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // companyId comes from the tapped row, while courseType 1 and an empty title
                    // are always sent as fixed values.
                    intent.putExtra("companyId", responseObj1.get(bannerPosition).getCompanyId());
                    intent.setClass(OnlineDoubleElectionMeetingActivity.this, CompanyDetailActivity.class);
                    intent.putExtra("courseType", 1);
                    // The fair id comes from the header response, not the list, or the id this
                    // screen was opened with while that response is missing.
                    intent.putExtra("schoolCompanyId", responseObj != null && responseObj.getData() != null ? String.valueOf(responseObj.getData().getSchoolCompanyId()) : SchoolCompanyId);
                    intent.putExtra("title", "");
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so the rows shown grow as later pages are
            // appended.
            return responseObj1.size();
        }

        /**
         * Holds the views of one item_onlinedoubleelection row, looked up once when the holder is
         * created.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private final RelativeLayout rlBg;
            private final TextView tvJobName;
            private final ImageView iv_hot;
            private final TextView tvJobPostition;
            private final TextView tvJobNum;
            private final RoundImageView jobLogo;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                rlBg = itemView.findViewById(R.id.rl_bg);
                tvJobName = itemView.findViewById(R.id.tv_job_name);
                iv_hot = itemView.findViewById(R.id.iv_hot);
                tvJobPostition = itemView.findViewById(R.id.tv_job_postition);
                tvJobNum = itemView.findViewById(R.id.tv_job_num);
                jobLogo = itemView.findViewById(R.id.job_logo);
            }
        }
    }
}
