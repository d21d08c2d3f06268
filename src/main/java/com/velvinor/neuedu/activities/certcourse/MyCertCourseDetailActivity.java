/*
 * Shows one certification course the user has joined: its name, date range, total hours studied
 * and the list of its courses. The id comes from handleIntent, and onCreate wires the ranking
 * button and the list adapter. onResume requests the details every time the screen comes to the
 * front, refreshing the header and the list together. Tapping a course opens
 * SingleCourseDetailActivity, and onDestroy cancels requests still tagged with this activity.
 */
package com.velvinor.neuedu.activities.certcourse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CertCourseMyDetailResponse;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 我的认证课详情：按 "certCourseId" 请求，展示开课时间、已学学时和课程列表，点课程进入课程详情学习。
 */
public class MyCertCourseDetailActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvCertDate;
    TextView tvTotalStudyHour;
    NeuEduVerticalRecycleView rvCourseList;

    BaseQuickAdapter<CertCourseMyDetailResponse.DataBean.CourseBean, BaseViewHolder> mAdapter;

    /**
     * Defaults to 0 when the extra is missing. The detail request and the ranking screen both
     * receive this same value.
     */
    int certCourseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cert_course_detail);
        tvTitle = findViewById(R.id.tv_title);
        tvCertDate = findViewById(R.id.tv_cert_date);
        tvTotalStudyHour = findViewById(R.id.tv_total_study_hour);
        rvCourseList = findViewById(R.id.rv_course_list);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // The ranking screen gets the same "certCourseId" extra name that this activity reads.
        findViewById(R.id.tv_ranking_list).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(MyCertCourseDetailActivity.this, CertCourseRankingHomeActivity.class);
            intent.putExtra("certCourseId", certCourseId);
            startActivity(intent);
        });

        mAdapter = new BaseQuickAdapter<CertCourseMyDetailResponse.DataBean.CourseBean, BaseViewHolder>(R.layout.item_my_cert_course_detail, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CertCourseMyDetailResponse.DataBean.CourseBean item) {
                helper.setText(R.id.tv_course_name, item.getCourseName());
                // Hours are shown as given, with "小时" as the unit and without the 0.9 scaling the
                // camp course lists use. A value of exactly 0 shows "未学习".
                if (item.getStudyHour() == 0) {
                    helper.setText(R.id.tv_study_hour, "未学习");
                } else {
                    helper.setText(R.id.tv_study_hour, "已学" + Tools.formatDouble(item.getStudyHour()) + "小时");
                }
                // The listener is set on every bind, so a recycled row's listener is replaced with
                // one for its new item.
                helper.itemView.setOnClickListener(v -> {
                    if (ClickUtil.check(v.getId())) return;
                    Intent intent = new Intent();
                    intent.setClass(MyCertCourseDetailActivity.this, SingleCourseDetailActivity.class);
                    // Only the course id is passed; no camp extras such as fromCamp are added.
                    intent.putExtra("courseId", item.getCourseId());
                    startActivity(intent);
                });
            }
        };
        rvCourseList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从课程学习返回时刷新学时
        initCertCourseInfo();
    }

    /**
     * Sends the request with the user's token, or with an empty token when no user or only a blank
     * token is stored. Progress stays on screen until either callback runs.
     */
    private void initCertCourseInfo() {
        UserBean userBean = NeuEduApplication.getUser_2();
        String token = "";
        if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
            token = userBean.getToken();
        }
        String url = Urls.doGetMyCertCourseDetailUrl(certCourseId, token);
        Log.e("17doit.com", "my cert course detail request");
        showProgress();
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideProgress();
                        CertCourseMyDetailResponse result = parseJson(response, CertCourseMyDetailResponse.class);
                        // On 200 the header and the list are set from the same data object. Every
                        // hyphen in the start and end times becomes a dot, and the two are joined
                        // with " - ".
                        if (result.getCode() == 200) {
                            CertCourseMyDetailResponse.DataBean data = result.getData();
                            tvTitle.setText(data.getCertCourseName());
                            tvCertDate.setText(data.getStartTime().replace('-', '.')
                                    + " - " + data.getEndTime().replace('-', '.'));
                            tvTotalStudyHour.setText("已学学时：" + Tools.formatDouble(data.getStudyHour()));
                            // setNewData replaces the whole list, so a refresh in onResume shows
                            // current hours instead of adding rows.
                            mAdapter.setNewData(data.getCourseVoList());
                        } else {
                            // Other codes leave the previous screen contents and show the server's
                            // message.
                            showMsg(result.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void handleIntent(Intent intent) {
        certCourseId = intent.getIntExtra("certCourseId", 0);
    }

    @Override
    protected void onDestroy() {
        // Cancels every request still tagged with this activity, which is the tag each detail
        // request uses, before the activity is torn down.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
