/*
 * Searches the courses of one camp by name and lists them in the row style of the camp detail
 * page. handleIntent keeps the campId, and onCreate reads the logged-in user and wires the search
 * button, the keyboard's search action and the list. Each search response replaces both campBean
 * and the adapter's data. Tapping a row goes through openCourse, which picks a web page or the
 * course detail screen and reads campBean for the camp type.
 */
package com.velvinor.neuedu.activities.camp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.WebViewActivity;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.LearningMyCampDetailResponse;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.Tools;
import com.velvinor.neuedu.utils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 我的学堂详情页的课程搜索：按课程名在该学堂（campId）的课程中搜索，点击结果进入课程，与学堂详情页的课程列表相同。
 */
public class CampCourseSearchActivity extends BaseActivity {

    private EditText etSearch;
    private NeuEduVerticalRecycleView rvCourseList;
    private LinearLayout llEmpty;

    /**
     * Defaults to 0 when the "campId" extra is missing.
     */
    int campId;
    /**
     * Read once in onCreate. A null user or a blank token makes search send an empty token.
     */
    UserBean userBean;
    /**
     * Set only by a 200 search response and read by openCourse. Rows exist only after such a
     * response, so a row tap always finds it set.
     */
    LearningMyCampDetailResponse.DataBean campBean;
    BaseQuickAdapter<LearningMyCampDetailResponse.DataBean.CourseBean, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camp_course_search);
        userBean = NeuEduApplication.getUser_2();
        etSearch = findViewById(R.id.et_search);
        rvCourseList = findViewById(R.id.rv_course_list);
        llEmpty = findViewById(R.id.ll_empty);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // The search button and the keyboard's search action run the same search. Returning true
        // consumes the search action, and other actions fall through to default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        mAdapter = new BaseQuickAdapter<LearningMyCampDetailResponse.DataBean.CourseBean, BaseViewHolder>(R.layout.item_my_camp_course_c, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LearningMyCampDetailResponse.DataBean.CourseBean bean) {
                ImageView iv_course_image = baseViewHolder.getView(R.id.iv_course_image);
                ImageView iv_compulsory = baseViewHolder.getView(R.id.iv_compulsory);
                // Only a required value of exactly 1 shows the compulsory badge. Any other value
                // hides it, which also resets recycled rows.
                if (bean.getRequired() == 1) {
                    iv_compulsory.setVisibility(View.VISIBLE);
                } else {
                    iv_compulsory.setVisibility(View.GONE);
                }
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.course_image_default);
                options.transforms(new RoundedCorners(6));
                // Corners are rounded by 6 pixels, and the default course image shows while the
                // picture loads.
                Glide.with(mContext).load(bean.getImageUrl()).apply(options).into(iv_course_image);

                baseViewHolder.setText(R.id.tv_course_name, bean.getCourseName() == null ? "" : bean.getCourseName());
                TextView tv_study_house = baseViewHolder.getView(R.id.tv_study_house);
                // 学时显示与学堂详情页一致：原始学时除以 0.9
                if (bean.getStudyFinish() == 0) {
                    if (bean.getStudyHour() == 0) {
                        tv_study_house.setText("未学习");
                        tv_study_house.setTextColor(Color.argb(50, 102, 102, 102));
                    } else {
                        tv_study_house.setTextColor(Color.parseColor("#ff3f75f4"));
                        // A raw value of 0.9 becomes 1.0 before Tools.formatDouble formats it,
                        // shown in the blue used for progress. Zero hours on an unfinished course
                        // show "未学习" at alpha 50 of 255 instead.
                        tv_study_house.setText("已学" + Tools.formatDouble(bean.getStudyHour() / 0.9) + "学时");
                    }
                } else {
                    // Any non-zero studyFinish counts as finished and hides the hour count.
                    tv_study_house.setTextColor(Color.parseColor("#ff3f75f4"));
                    tv_study_house.setText("已完成");
                }
            }
        };
        rvCourseList.setAdapter(mAdapter);
        rvCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Positions past the end of the data list are ignored, so get(i) cannot go out of
                // range.
                if (i >= mAdapter.getData().size()) {
                    return;
                }
                if (ClickUtil.check(view.getId())) {
                    return;
                }
                openCourse(mAdapter.getData().get(i));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        campId = intent.getIntExtra("campId", 0);
    }

    /**
     * 以输入的课程名请求该学堂的课程（不按类型筛选，typeId 为 0）
     */
    private void search() {
        // Leading and trailing spaces are trimmed. An empty box still sends a request with an
        // empty name.
        String name = etSearch.getText().toString().trim();
        String userToken = "";
        if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
            userToken = userBean.getToken();
        }
        String url = Urls.doGetMyCampDetailUrl(campId, userToken, name, 0);
        Log.e("17doit.com", "search campId=" + campId);
        // A network failure goes to the empty onError, so the previous results stay and no message
        // is shown.
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LearningMyCampDetailResponse resp = parseJson(response, LearningMyCampDetailResponse.class);
                if (resp.getCode() == 200) {
                    campBean = resp.getData();
                    // A 200 response with no courses shows the empty view but still passes that
                    // list to setNewData, so the earlier results are replaced.
                    if (UIHelper.isNullForList(campBean.getCourseVoList())) {
                        llEmpty.setVisibility(View.VISIBLE);
                        rvCourseList.setVisibility(View.GONE);
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        rvCourseList.setVisibility(View.VISIBLE);
                    }
                    mAdapter.setNewData(campBean.getCourseVoList());
                } else {
                    showMsg(resp.getMsg());
                }
            }
        });
    }

    /**
     * 与学堂详情页相同：华为版权课程（copyright 1、postCompanyId "4"）在网页中打开，其余进入课程详情
     */
    private void openCourse(LearningMyCampDetailResponse.DataBean.CourseBean dataBean) {
        if (dataBean.getCopyright() == 1 && "4".equals(dataBean.getPostCompanyId())) {
            Intent huaWeiIntent = new Intent(this, WebViewActivity.class);
            huaWeiIntent.putExtra("url", dataBean.getCourseUrl());
            huaWeiIntent.putExtra("title", dataBean.getCourseName());
            startActivity(huaWeiIntent);
            return;
        }
        // The detail screen gets fromCamp 1 and, as campType, the camp's authentication value from
        // the latest search response.
        Intent intent = new Intent();
        intent.setClass(this, SingleCourseDetailActivity.class);
        intent.putExtra("courseId", dataBean.getCourseId());
        intent.putExtra("fromCamp", 1);
        intent.putExtra("campType", campBean.getAuthentication());
        startActivity(intent);
    }
}
