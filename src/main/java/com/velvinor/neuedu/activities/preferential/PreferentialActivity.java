/*
 * Lists the special-price courses in a vertical list. onCreate sets up the adapter, attaches a
 * touch listener to the list and then calls initSpecialCourse. That method fetches the courses and
 * replaces the adapter's data on code 200, or shows the server's message otherwise. The request is
 * tagged with the activity and cancelled in onDestroy.
 */
package com.velvinor.neuedu.activities.preferential;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.adapter.HomePreferentialCourseAdapter;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.HomeFreeCourseResponse;
import com.velvinor.neuedu.utils.ClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 优惠专区: every special-price course, behind the home page's "more" link of the discount
 * section. A tap opens the single-course detail, as on the home page.
 */
public class PreferentialActivity extends BaseActivity {

    NeuEduVerticalRecycleView rvPreferential;
    /**
     * The list's data lives only in this adapter; taps read courseId from its items by position.
     */
    HomePreferentialCourseAdapter preferentialCourseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("优惠专区");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        rvPreferential = findViewById(R.id.rv_preferential);
        preferentialCourseAdapter = new HomePreferentialCourseAdapter(this);
        rvPreferential.setAdapter(preferentialCourseAdapter);
        // The listener sits on the RecyclerView. Only plain item clicks are acted on; long clicks
        // and child clicks do nothing.
        rvPreferential.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or past the data size return early, so get(position) below never
                // goes out of range.
                if (position >= preferentialCourseAdapter.getData().size()) {
                    return;
                }
                // Returns without opening anything whenever ClickUtil.check reports true for the
                // tapped view's id.
                if (ClickUtil.check(view.getId())) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("courseId", preferentialCourseAdapter.getData().get(position).getCourseId());
                intent.setClass(PreferentialActivity.this, SingleCourseDetailActivity.class);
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
        initSpecialCourse();
    }

    private void initSpecialCourse() {
        String url = Urls.doGetSpecialCourse();
        Log.e("course.example", url);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            // A failed request does nothing, so the list keeps what it had, which is empty on
            // first load.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                HomeFreeCourseResponse specialCourseResponse = parseJson(response, HomeFreeCourseResponse.class);
                if (specialCourseResponse.getCode() == 200) {
                    // setNewData replaces the whole list, so a reload never appends duplicates.
                    preferentialCourseAdapter.setNewData(specialCourseResponse.getData());
                } else {
                    showMsg(specialCourseResponse.getMsg());
                }
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onDestroy() {
        // Cancels the pending course request, tagged in initSpecialCourse, when the screen is
        // destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
