/*
 * Loads the major list once when the screen opens and returns the tapped major's id and name to
 * the caller. MajorListAdapter reports a tap through its own listener with the row's data bean.
 * The result is built straight from that bean, with no position lookup and no second request.
 */
package com.velvinor.neuedu.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.MajorListAdapter;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.MajorListResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 选择专业：列出专业，点选后以 major_id、major_name 返回调用方（PersonalInfoActivity，请求码 3001）。
 */
public class SelectMajorActivity extends BaseActivity {

    /**
     * Created in onCreate before the request starts, so the callback always has an adapter to
     * fill.
     */
    private MajorListAdapter mAdapter;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_major);
        ((TextView) findViewById(R.id.tv_title)).setText("选择专业");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter = new MajorListAdapter();
        // The chosen major goes back with RESULT_OK; leaving with back sets no result.
        mAdapter.setOnItemClickListener(new MajorListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MajorListResponse.DataBean bean) {
                Intent intent = new Intent();
                // Both values come straight from the tapped row's bean, under the keys the caller
                // reads back from the result intent.
                intent.putExtra("major_id", bean.getMajorId());
                intent.putExtra("major_name", bean.getMajorName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        NeuEduVerticalRecycleView rvMajorList = findViewById(R.id.rv_major_list);
        rvMajorList.setAdapter(mAdapter);

        loadMajorList();
    }

    /**
     * Shows the progress indicator before the request and hides it in both callbacks, so neither a
     * network failure nor a server error leaves it on screen.
     */
    private void loadMajorList() {
        showProgress();
        String url = Urls.getMajorList();
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged; the list stays as it was, and the user can
                // leave with the back button.
                Log.e(TAG, e.toString());
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgress();
                MajorListResponse majorListResponse = parseJson(response, MajorListResponse.class);
                // Only code 200 fills the list, and setNewData replaces whatever the adapter held.
                // Any other code shows the server's message and leaves the list unchanged.
                if (majorListResponse.getCode() == 200) {
                    mAdapter.setNewData(majorListResponse.getData());
                } else {
                    showMsg(majorListResponse.getMsg());
                }
            }
        });
    }
}
