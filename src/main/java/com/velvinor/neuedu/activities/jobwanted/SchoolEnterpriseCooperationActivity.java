/*
 * Lists school-enterprise job fairs and opens a tapped fair in
 * OnlineDoubleElectionMeetingActivity. initView builds an empty adapter. initSchoolCompanyList
 * then posts the user's token and replaces the adapter's data with the result, showing the empty
 * text when nothing came back. Each row shows a cover, the area, the time span and the counts of
 * companies and jobs.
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
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.SchoolEnterpriseCooperationResponse;
import com.velvinor.neuedu.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 校企合作: the list of school-enterprise job fairs. A row opens that fair in
 * OnlineDoubleElectionMeetingActivity, which reads its id from the String extra "SchoolCompanyId".
 */
public class SchoolEnterpriseCooperationActivity extends BaseActivity {

    private ImageView btnBack;
    private RecyclerView rvSchoolCompanyList;
    private TextView tvEmpty;
    /**
     * Starts empty in initView; only a 200 response from initSchoolCompanyList fills it.
     */
    BaseQuickAdapter<SchoolEnterpriseCooperationResponse.DataDTO, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_enterprise_cooperation);
        initView();
        initSchoolCompanyList();
    }

    private void initView() {
        btnBack = findViewById(R.id.btn_back);
        rvSchoolCompanyList = findViewById(R.id.rv_school_company_list);
        tvEmpty = findViewById(R.id.tv_empty);
        btnBack.setOnClickListener(v -> finish());

        mAdapter = new BaseQuickAdapter<SchoolEnterpriseCooperationResponse.DataDTO, BaseViewHolder>(R.layout.item_school_enterprise_cooperation, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, SchoolEnterpriseCooperationResponse.DataDTO item) {
                ImageView ivCover = helper.getView(R.id.iv_cover);
                RequestOptions options = new RequestOptions();
                // The placeholder shows while the cover loads and the fallback when its address is
                // null; both use the default course image.
                options.placeholder(R.mipmap.course_image_default);
                options.fallback(R.mipmap.course_image_default);
                Glide.with(mContext).load(item.getCoverUrl()).apply(options).into(ivCover);
                helper.setText(R.id.tv_area_name, item.getAreaName());
                // The two times are joined exactly as given with " - " between them, with no
                // formatting applied.
                helper.setText(R.id.tv_time, item.getStartTime() + " - " + item.getEndTime());
                // The counts are joined with labels, e.g. 3 companies and 12 jobs show 3家企业
                // 12个岗位.
                helper.setText(R.id.tv_num, item.getCompanyNum() + "家企业  " + item.getJobNum() + "个岗位");
                // Rebound on every convert, so a recycled row opens the fair it now shows.
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    // String.valueOf makes the extra a String whatever type getSchoolCompanyId
                    // returns.
                    intent.putExtra("SchoolCompanyId", String.valueOf(item.getSchoolCompanyId()));
                    intent.setClass(SchoolEnterpriseCooperationActivity.this, OnlineDoubleElectionMeetingActivity.class);
                    startActivity(intent);
                });
            }
        };
        rvSchoolCompanyList.setLayoutManager(new LinearLayoutManager(this));
        rvSchoolCompanyList.setAdapter(mAdapter);
    }

    /**
     * 功能: 校企合作列表加载
     **/
    private void initSchoolCompanyList() {
        UserBean user = NeuEduApplication.getUser_2();
        // The token defaults to an empty string, so a missing user or a blank token still sends
        // the request, with the token left empty.
        String token = "";
        if (user != null && Tools.isNotBlank(user.getToken())) {
            token = user.getToken();
        }
        String url = Urls.schoolCompanyList();
        Log.e("school.example", url);
        // A POST with the token as a form parameter, tagged so onDestroy can cancel it.
        OkHttpUtils.post()
                .tag(this)
                .url(url)
                .addParams("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("school.example", response);
                        SchoolEnterpriseCooperationResponse schoolResponse = parseJson(response, SchoolEnterpriseCooperationResponse.class);
                        // A 200 replaces the rows and toggles the empty text by the new size.
                        // Another code shows the server's message, and an unparsed or failed
                        // response changes nothing.
                        if (schoolResponse != null && schoolResponse.getCode() == 200) {
                            mAdapter.setNewData(schoolResponse.getData());
                            mAdapter.notifyDataSetChanged();
                            tvEmpty.setVisibility(mAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                        } else if (schoolResponse != null) {
                            showMsg(schoolResponse.getMsg());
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
