/*
 * Loads the school list once when the screen opens and returns the tapped school's id and name to
 * the caller. SchoolListAdapter reports a tap through its own listener with the row's data bean.
 * The result is built straight from that bean, so the screen needs no further request after the
 * list arrives.
 */
package com.velvinor.neuedu.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.SchoolListAdapter;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.SchoolListResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 选择学校：列出学校，点选后以 school_id、school_name 返回调用方（PersonalInfoActivity，请求码 2001）。
 */
public class SelectSchoolActivity extends BaseActivity {

    /**
     * Created in onCreate before the request starts, so the callback always has an adapter to
     * fill.
     */
    private SchoolListAdapter mAdapter;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_school);
        ((TextView) findViewById(R.id.tv_title)).setText("选择学校");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter = new SchoolListAdapter();
        // The chosen school goes back with RESULT_OK; leaving with back sets no result.
        mAdapter.setOnItemClickListener(new SchoolListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SchoolListResponse.DataBean bean) {
                Intent intent = new Intent();
                // The id and name both come from the tapped row's bean, under the keys the caller
                // reads back from the result intent.
                intent.putExtra("school_id", bean.getSchoolId());
                intent.putExtra("school_name", bean.getSchoolName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        NeuEduVerticalRecycleView rvSchoolList = findViewById(R.id.rv_school_list);
        rvSchoolList.setAdapter(mAdapter);

        loadSchoolList();
    }

    /**
     * Shows the progress indicator before the request and hides it in both callbacks, so neither
     * outcome leaves it on screen.
     */
    private void loadSchoolList() {
        showProgress();
        String url = Urls.getSchoolList();
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged; the list keeps its current rows, and the user
                // can leave with the back button.
                Log.e(TAG, e.toString());
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgress();
                SchoolListResponse schoolListResponse = parseJson(response, SchoolListResponse.class);
                // Only code 200 fills the list, and setNewData replaces the adapter's data rather
                // than adding to it. Any other code shows the server's message and leaves the list
                // as it was.
                if (schoolListResponse.getCode() == 200) {
                    mAdapter.setNewData(schoolListResponse.getData());
                } else {
                    showMsg(schoolListResponse.getMsg());
                }
            }
        });
    }
}
