/*
 * Loads one public camp's course outline by campId and shows it in an expandable list, with one
 * group per course and that course's chapters as children. onCreate sets up an empty adapter and
 * sends the one request. The response callback builds a chapter list that matches the course list
 * index by index and hands both lists to the adapter.
 */
package com.velvinor.neuedu.activities.camp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ExpandableListView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.CourseSquare.CampDetailExpandableListAdapter;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.LearningCampPublicDetailResponse;
import com.velvinor.neuedu.utils.Tools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 公开学堂详情：按 campId 加载学堂的课程表，每门课程可展开查看其章节和小节。
 */
public class PublicCampDetailActivity extends BaseActivity {

    private ExpandableListView elvCourse;

    /**
     * Defaults to 0 when the "campId" extra is missing.
     */
    int campId;
    private CampDetailExpandableListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_camp_detail);
        elvCourse = findViewById(R.id.elv_course);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // Removes the platform's default expand arrow from the group rows.
        elvCourse.setGroupIndicator(null);
        // Starts with two empty lists so the view can be attached before any data arrives;
        // setNewData supplies both later.
        adapter = new CampDetailExpandableListAdapter(this, new ArrayList<>(), new ArrayList<>(), this);
        elvCourse.setAdapter(adapter);
        sendCampDetailRequest();
    }

    @Override
    protected void handleIntent(Intent intent) {
        campId = intent.getIntExtra("campId", 0);
    }

    private void sendCampDetailRequest() {
        // A missing user or a blank token sends an empty token.
        String token = "";
        UserBean userBean = NeuEduApplication.getUser_2();
        if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
            token = userBean.getToken();
        }
        String url = Urls.doGetCampDetailUrl(campId, token);
        Log.e("17doit.com", "camp detail request");
        // The progress indicator is hidden in both callbacks, so it goes away whether the request
        // fails or returns.
        showProgress();
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgress();
                LearningCampPublicDetailResponse resp = parseJson(response, LearningCampPublicDetailResponse.class);
                if (resp.getCode() == 200) {
                    List<LearningCampPublicDetailResponse.DataBean.CourseBean> courseList = resp.getData().getCourse();
                    // 第 i 组课程对应第 i 行章节
                    List<List<LearningCampPublicDetailResponse.DataBean.CourseBean.ChapterVosBean>> chapterList = new ArrayList<>();
                    for (LearningCampPublicDetailResponse.DataBean.CourseBean courseBean : courseList) {
                        // Each course adds exactly one entry, even when its chapter list is empty
                        // or null, so the two lists stay the same length.
                        chapterList.add(courseBean.getChapterVos());
                    }
                    adapter.setNewData(courseList, chapterList);
                } else {
                    // A non-200 code leaves the adapter's current data in place and shows the
                    // server's message.
                    showMsg(resp.getMsg());
                }
            }
        });
    }
}
