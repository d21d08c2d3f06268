/*
 * Lists notices of type 0 in a RecyclerView and opens a tapped one in DataDownloadActivity.
 * initView builds the views and an adapter that starts empty. initNoticeList then fetches the list
 * once, replaces the adapter's data and toggles the empty text by the new size. Searching happens
 * on its own screen, started from the search text with no extras.
 */
package com.velvinor.neuedu.activities.jobwanted;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.NoticeListResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 政策咨询: the list of policy notices (noticeType 0). A row opens the notice in
 * DataDownloadActivity; the search bar opens SearchpPolicyAdviceActivity.
 */
public class PolicyAdviceActivity extends BaseActivity {

    private ImageView btnBack;
    private TextView tvSearch;
    private RecyclerView rvNoticeList;
    private TextView tvEmpty;
    /**
     * Created in initView and filled only by initNoticeList's response.
     */
    BaseQuickAdapter<NoticeListResponse.DataDTO, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_advice);
        initView();
        initNoticeList();
    }

    private void initView() {
        btnBack = findViewById(R.id.btn_back);
        tvSearch = findViewById(R.id.tv_search);
        rvNoticeList = findViewById(R.id.rv_notice_list);
        tvEmpty = findViewById(R.id.tv_empty);
        btnBack.setOnClickListener(v -> finish());
        tvSearch.setOnClickListener(v -> startActivity(new Intent(PolicyAdviceActivity.this, SearchpPolicyAdviceActivity.class)));

        // An anonymous adapter bound to item_notice_list; convert runs for each row shown and
        // fills it from one DataDTO.
        mAdapter = new BaseQuickAdapter<NoticeListResponse.DataDTO, BaseViewHolder>(R.layout.item_notice_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeListResponse.DataDTO item) {
                ImageView ivCourseImage = helper.getView(R.id.iv_course_image);
                TextView tvCourseName = helper.getView(R.id.tv_course_name);
                TextView tvNumber = helper.getView(R.id.tv_number);
                TextView tvPrice = helper.getView(R.id.tv_price);

                RequestOptions options = new RequestOptions();
                // The placeholder shows while the cover loads, and the fallback shows when the
                // cover address is null.
                options.placeholder(R.mipmap.course_image_default);
                options.fallback(R.mipmap.course_image_default);
                Glide.with(mContext).load(item.getNoticeCover()).apply(options).into(ivCourseImage);
                tvCourseName.setText(item.getNoticeName());
                // The hit count gets a suffix, e.g. 12 becomes 12人看过.
                tvNumber.setText(item.getNoticeHits() + "人看过");
                // A dayAgo of 0 shows 今日内; any other value shows the count followed by 天前, e.g. 3
                // becomes 3天前.
                if (item.getDayAgo() == 0) {
                    tvPrice.setText("今日内");
                } else {
                    tvPrice.setText(item.getDayAgo() + "天前");
                }
                // The listener is set on every bind, so a recycled row always opens the notice it
                // currently shows.
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    // The notice id goes as a String extra named "noticeId", as every notice list
                    // sends it.
                    intent.putExtra("noticeId", String.valueOf(item.getNoticeId()));
                    intent.setClass(PolicyAdviceActivity.this, DataDownloadActivity.class);
                    startActivity(intent);
                });
            }
        };
        // A vertical LinearLayoutManager lays the notices out one per row.
        rvNoticeList.setLayoutManager(new LinearLayoutManager(this));
        rvNoticeList.setAdapter(mAdapter);
    }

    /**
     * 功能: 政策通知列表加载
     **/
    private void initNoticeList() {
        String url = Urls.noticeList();
        Log.e("policy.example", url);
        // Asks only for noticeType 0, sent as a string query parameter, and tags the call with the
        // activity for onDestroy.
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .addParams("noticeType", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("policy.example", response);
                        NoticeListResponse noticeListResponse = parseJson(response, NoticeListResponse.class);
                        // A 200 replaces the rows and shows the empty text when none came back.
                        // Another code shows the server's message, and an unparsed or failed
                        // response leaves the list as it was.
                        if (noticeListResponse != null && noticeListResponse.getCode() == 200) {
                            mAdapter.setNewData(noticeListResponse.getData());
                            mAdapter.notifyDataSetChanged();
                            tvEmpty.setVisibility(mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                        } else if (noticeListResponse != null) {
                            showMsg(noticeListResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onDestroy() {
        // Cancels the list request if the screen closes before it answers.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
