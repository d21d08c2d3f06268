/*
 * Shows one certification course: the course id comes from the launching intent, and the course
 * detail is requested with the signed-in user's token, or an empty one. The reply fills the cover,
 * name, description and a course-to-chapter expandable list. The list's height is set by hand from
 * measured rows, once data arrives and again on every expand or collapse. A related-courses
 * fragment is added on first creation only, and pending requests are tagged with the activity and
 * cancelled in onDestroy.
 */
package com.velvinor.neuedu.activities.certcourse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.CertCourseDetailExpandableListAdapter;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CertCoursePublicDetailResponse;
import com.velvinor.neuedu.fragment.newcertcourse.RelatedCertificationCoursesFragment;
import com.velvinor.neuedu.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 认证课详情：按 "certCourseId" 请求课程详情，展示简介和 课程-章-节 目录，下方为相关认证课推荐。
 */
public class PublicCertCourseDetailActivity extends BaseFragmentActivity {

    ImageView ivCertCover;
    TextView tvCertCourseName;
    TextView tvCertCourseDescription;
    ExpandableListView elvCourseList;

    CertCourseDetailExpandableListAdapter adapter;

    /**
     * Set by handleIntent from the "certCourseId" extra, 0 when the extra is absent; used for the
     * detail request and as the related fragment's argument.
     */
    int certCourseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_cert_course_detail);
        ivCertCover = findViewById(R.id.iv_cert_cover);
        tvCertCourseName = findViewById(R.id.tv_cert_course_name);
        tvCertCourseDescription = findViewById(R.id.tv_cert_course_description);
        elvCourseList = findViewById(R.id.elv_course_list);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        // Starts with empty course and chapter lists so the list has an adapter before the
        // response arrives; setNewData replaces both later.
        adapter = new CertCourseDetailExpandableListAdapter(this, new ArrayList<>(), new ArrayList<>());
        elvCourseList.setAdapter(adapter);
        // Expanding or collapsing a group changes which rows are visible, so the fixed height must
        // be measured again.
        elvCourseList.setOnGroupExpandListener(groupPosition -> fitCourseListHeight());
        elvCourseList.setOnGroupCollapseListener(groupPosition -> fitCourseListHeight());

        // On recreation the fragment manager restores the earlier fragment itself; adding one here
        // as well would stack a second copy in fl_related.
        if (savedInstanceState == null) {
            // 相关认证课：按本课程 id 推荐
            RelatedCertificationCoursesFragment relatedFragment = new RelatedCertificationCoursesFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("certCourseId", certCourseId);
            relatedFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_related, relatedFragment)
                    .commit();
        }
        initCourseDetail();
    }

    /**
     * 获取认证课详情
     */
    private void initCourseDetail() {
        UserBean userBean = NeuEduApplication.getUser_2();
        // Stays empty when no user or a blank token is stored, so the request is still sent
        // without a login.
        String token = "";
        if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
            token = userBean.getToken();
        }
        String url = Urls.doGetCertCourseDetailUrl(certCourseId, token);
        Log.e("17doit.com", "cert course detail request");
        showProgress();
        // tag(this) lets onDestroy cancel this request by the activity.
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
                        CertCoursePublicDetailResponse detailResponse = parseJson(response, CertCoursePublicDetailResponse.class);
                        // Only code 200 counts as success; any other code shows the server's
                        // message instead.
                        if (detailResponse.getCode() == 200) {
                            showCourseDetail(detailResponse.getData());
                        } else {
                            showMsg(detailResponse.getMsg());
                        }
                    }
                });
    }

    private void showCourseDetail(CertCoursePublicDetailResponse.DataBean data) {
        tvCertCourseName.setText(data.getCertCourseName());
        tvCertCourseDescription.setText(data.getCertCourseDescription());
        RequestOptions options = new RequestOptions();
        // The default image shows while loading, and fallback shows it when the url is null.
        options.placeholder(R.mipmap.course_image_default);
        options.fallback(R.mipmap.course_image_default);
        Glide.with(this).load(data.getImageUrl()).apply(options).into(ivCertCover);

        List<CertCoursePublicDetailResponse.DataBean.CourseBean> courseList = data.getCourse();
        // Filled in the same order as courseList, so index i of chapterList holds the chapters of
        // group i, as the adapter pairs them.
        List<List<CertCoursePublicDetailResponse.DataBean.CourseBean.ChapterVosBean>> chapterList = new ArrayList<>();
        for (CertCoursePublicDetailResponse.DataBean.CourseBean courseBean : courseList) {
            chapterList.add(courseBean.getChapterVos());
        }
        adapter.setNewData(courseList, chapterList);
        fitCourseListHeight();
    }

    /**
     * 目录放在滚动页中，列表高度按当前展开的分组和章节逐行量出
     */
    private void fitCourseListHeight() {
        // Each row is measured at the full screen width with unbounded height, so it reports the
        // height its wrapped content needs.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        // Sums every group header, plus child rows only of expanded groups; e.g. two groups with
        // the first expanded over 3 chapters give header1 + 3 chapter rows + header2.
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            boolean expanded = elvCourseList.isGroupExpanded(group);
            // A null convertView makes the adapter build a new row view, used here only for
            // measuring and never attached to the list.
            View groupView = adapter.getGroupView(group, expanded, null, elvCourseList);
            groupView.measure(widthSpec, heightSpec);
            height += groupView.getMeasuredHeight();
            if (expanded) {
                int childCount = adapter.getChildrenCount(group);
                for (int child = 0; child < childCount; child++) {
                    // isLastChild is passed as the list itself would pass it, so a last row drawn
                    // differently is measured the same way.
                    View childView = adapter.getChildView(group, child, child == childCount - 1, null, elvCourseList);
                    childView.measure(widthSpec, heightSpec);
                    height += childView.getMeasuredHeight();
                }
            }
        }
        ViewGroup.LayoutParams params = elvCourseList.getLayoutParams();
        params.height = height;
        elvCourseList.setLayoutParams(params);
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // Gives the base class no first fragment to place; the related fragment is added in
        // onCreate instead.
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) {
        certCourseId = intent.getIntExtra("certCourseId", 0);
    }

    @Override
    protected void onDestroy() {
        // Stops a detail request still in flight so its callback does not update views of a
        // destroyed activity.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
