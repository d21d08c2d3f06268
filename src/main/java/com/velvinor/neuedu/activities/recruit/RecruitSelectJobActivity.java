/*
 * Shows the job types fetched from the server in one list and returns the tapped type to the
 * caller. The list starts empty and loadJobTypes fills it from the response. The inline adapter
 * colours the row whose id equals selectTypeId so the current choice stands out. Requests carry
 * the activity as their tag, so onDestroy can cancel them.
 */
package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.JobTypeResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 职位类型 filter of the job lists: callers pass the current "typeId" (0 for none), which is shown
 * highlighted; tapping a type returns RESULT_OK with "typeId" and "typeName".
 */
public class RecruitSelectJobActivity extends BaseActivity {

    /**
     * Id of the type the caller had chosen; a missing extra reads as 0.
     */
    int selectTypeId;

    BaseQuickAdapter<JobTypeResponse.DataBean, BaseViewHolder> mAdapter;

    @Override
    protected void handleIntent(Intent intent) {
        selectTypeId = intent.getIntExtra("typeId", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_select_job);
        ((TextView) findViewById(R.id.tv_title)).setText("职位类型");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        NeuEduVerticalRecycleView rvDataList = findViewById(R.id.rv_data_list);
        mAdapter = new BaseQuickAdapter<JobTypeResponse.DataBean, BaseViewHolder>(R.layout.item_job_type_info, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, JobTypeResponse.DataBean item) {
                TextView typeNameView = helper.getView(R.id.tv_type_name);
                typeNameView.setText(item.getTypeName());
                // Rows are blue when they match selectTypeId and dark grey otherwise. For example,
                // with selectTypeId 4 only the row for type 4 turns blue.
                typeNameView.setTextColor(item.getTypeId() == selectTypeId ? Color.parseColor("#057CFF") : Color.parseColor("#333333"));
            }
        };
        rvDataList.setAdapter(mAdapter);
        rvDataList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped type's id and name go back in a new intent. setResult runs before
                // finish so the caller receives them.
                Intent intent = new Intent();
                intent.putExtra("typeId", mAdapter.getData().get(position).getTypeId());
                intent.putExtra("typeName", mAdapter.getData().get(position).getTypeName());
                setResult(RESULT_OK, intent);
                finish();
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
        // The request is sent after the adapter and listener are in place, so the response always
        // has a list to fill.
        loadJobTypes();
    }

    private void loadJobTypes() {
        // On error or a non-200 code a message is shown and the list stays as it was.
        OkHttpUtils.get().tag(this).url(Urls.getJobTypeList()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showMsg("加载失败，请重新加载");
            }

            @Override
            public void onResponse(String response, int id) {
                JobTypeResponse res = parseJson(response, JobTypeResponse.class);
                if (res.getCode() == 200) {
                    mAdapter.setNewData(res.getData());
                } else {
                    showMsg(res.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending type request tagged with this activity.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
