/*
 * Fetches one company's learning-group info by the id the screen was opened with, and lists that
 * company's camps. handleIntent stores the id, and onCreate wires the list and sends the one
 * request. The response callback then refills campList, sets the title and switches between the
 * list and the empty view. Tapping a row opens CampCompanyClassActivity with that camp's id.
 */
package com.velvinor.neuedu.activities.camp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.CampCompanyClassAdapter;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.CampGroupInfoResponse;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.Tools;
import com.velvinor.neuedu.utils.UIHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 政企学堂（公司）页：学堂广场点击公司后进入，列出该公司的学堂，点击学堂进入 CampCompanyClassActivity 报名或学习。
 */
public class CampCompanyActivity extends BaseActivity {

    private TextView tvTitle;
    private ListView lvContent;
    private LinearLayout llEmpty;

    /**
     * 学堂广场传入的公司 id
     */
    private int learningGroupId;

    private CampCompanyClassAdapter campCompanyClassAdapter;
    /**
     * The adapter and the row click handler both use this list, so it is cleared and refilled in
     * place rather than replaced. Row positions index straight into it.
     */
    private List<CampGroupInfoResponse.DataDTO.LearningCampVosDTO> campList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camp_company);
        tvTitle = findViewById(R.id.tv_title);
        lvContent = findViewById(R.id.lv_content);
        llEmpty = findViewById(R.id.ll_empty);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        campCompanyClassAdapter = new CampCompanyClassAdapter(this, campList);
        lvContent.setAdapter(campCompanyClassAdapter);
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps for which ClickUtil.check returns true on this view id are dropped before
                // any intent is built.
                if (ClickUtil.check(view.getId())) return;
                Intent intent = new Intent();
                intent.putExtra("campId", campList.get(position).getCampId());
                intent.setClass(CampCompanyActivity.this, CampCompanyClassActivity.class);
                startActivity(intent);
            }
        });
        sendGroupInfoRequest();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Defaults to 0 when the extra is missing, and the request then uses 0 as the group id.
        learningGroupId = intent.getIntExtra("learningGroupId", 0);
    }

    /**
     * 加载公司信息及其学堂列表
     */
    private void sendGroupInfoRequest() {
        String url = Urls.doGetGroupInfo(learningGroupId, "");
        Log.e("17doit.com", "group info request");
        // The request is tagged with this activity. A network failure lands in the empty onError,
        // which leaves the list, title and empty view as they were and shows no message.
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("17doit.com", response);
                CampGroupInfoResponse groupInfoResponse = parseJson(response, CampGroupInfoResponse.class);
                if (groupInfoResponse.getCode() == 200) {
                    // The list is cleared on every 200 response, so a 200 reply with no data or no
                    // camps still empties it and leads to the empty view below.
                    campList.clear();
                    if (groupInfoResponse.getData() != null) {
                        // A blank or missing name leaves the title the layout already shows.
                        if (Tools.isNotBlank(groupInfoResponse.getData().getLearningGroupName())) {
                            tvTitle.setText(groupInfoResponse.getData().getLearningGroupName());
                        }
                        if (groupInfoResponse.getData().getLearningCampVos() != null) {
                            campList.addAll(groupInfoResponse.getData().getLearningCampVos());
                        }
                    }
                    // 没有学堂时显示空页面
                    if (UIHelper.isNullForList(campList)) {
                        llEmpty.setVisibility(View.VISIBLE);
                        lvContent.setVisibility(View.GONE);
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        lvContent.setVisibility(View.VISIBLE);
                    }
                    campCompanyClassAdapter.notifyDataSetChanged();
                } else {
                    // Any code other than 200 keeps the previous list and only shows the server's
                    // message.
                    showMsg(groupInfoResponse.getMsg());
                }
            }
        });
    }
}
