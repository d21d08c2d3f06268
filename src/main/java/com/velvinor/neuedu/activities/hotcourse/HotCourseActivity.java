/*
 * Shows the hot-course list. onCreate sets up the title, the back button and the RecyclerView with
 * its adapter, then initHotCourse fetches the list once and hands it to the adapter. Item taps
 * read the tapped course from the adapter's data, so they act only on what the last successful
 * response put there. Each request is tagged with the activity, which lets onDestroy cancel
 * whatever is still pending.
 */
package com.velvinor.neuedu.activities.hotcourse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.home.LectureDetailActivity;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.adapter.HomeHotCourseNewAdapter;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.CourseListResponse;
import com.velvinor.neuedu.utils.ClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 热门课程: the whole hot-course ranking behind the home page's "more" link. A tap opens the
 * lecture detail for courseType 1 and the single-course detail for any other type.
 */
public class HotCourseActivity extends BaseActivity {

    NeuEduVerticalRecycleView rvHotCourse;
    HomeHotCourseNewAdapter hotCourseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_course);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("热门课程");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        rvHotCourse = findViewById(R.id.rv_hot_course);
        // The adapter starts empty; rows appear only after initHotCourse's response calls
        // setNewData.
        hotCourseAdapter = new HomeHotCourseNewAdapter(this);
        rvHotCourse.setAdapter(hotCourseAdapter);
        rvHotCourse.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position at or past the end of the data, such as 5 when 5 courses are loaded,
                // has no course behind it, so the tap is ignored.
                if (position >= hotCourseAdapter.getData().size()) {
                    return;
                }
                // When ClickUtil.check returns true for the tapped view's id, the tap is dropped
                // and nothing opens.
                if (ClickUtil.check(view.getId())) {
                    return;
                }
                // The courseId extra is set before the target class is chosen, so both detail
                // screens receive the same extra name.
                Intent intent = new Intent();
                intent.putExtra("courseId", hotCourseAdapter.getData().get(position).getCourseId());
                if (hotCourseAdapter.getData().get(position).getCourseType() == 1) {
                    intent.setClass(HotCourseActivity.this, LectureDetailActivity.class);
                } else {
                    intent.setClass(HotCourseActivity.this, SingleCourseDetailActivity.class);
                }
                startActivity(intent);
            }

            // The remaining callbacks are overridden empty, so long presses and child-view clicks
            // do nothing on this list.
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
        initHotCourse();
    }

    private void initHotCourse() {
        String url = Urls.doGetHotCourseUrl();
        Log.e("course.example", url);
        // A single GET. A 200 code replaces the whole list, any other code shows the server's
        // message, and a failed request changes nothing.
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                CourseListResponse courseListResponse = parseJson(response, CourseListResponse.class);
                if (courseListResponse.getCode() == 200) {
                    hotCourseAdapter.setNewData(courseListResponse.getData());
                } else {
                    showMsg(courseListResponse.getMsg());
                }
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity before it is torn down, so a late response is
        // not applied to its views.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
