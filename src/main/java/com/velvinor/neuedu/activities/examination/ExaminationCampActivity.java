/*
 * Lists the user's learning camps and opens a camp's detail screen when a row is tapped. onCreate
 * sets a vertical layout, builds an empty adapter and sends one GET request. A response with code
 * 200 replaces the list, any other code shows the response message, and a network error leaves the
 * list unchanged. Unlike the bank screen, the list loads once per creation and is not refreshed on
 * resume.
 */
package com.velvinor.neuedu.activities.examination;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.LearningCampMineResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * describe：考训营主界面
 */
public class ExaminationCampActivity extends BaseActivity {

    @BindView(R.id.rv_camp)
    RecyclerView rvCamp;

    /**
     * Typed adapter for camp entries. sendCampRequest is the only thing that fills it.
     */
    BaseQuickAdapter<LearningCampMineResponse.DataBean, BaseViewHolder> mAdapter;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_camp);
        ButterKnife.bind(this);
        // A RecyclerView needs a layout manager to place rows. This one gives a single vertical
        // column.
        rvCamp.setLayoutManager(new LinearLayoutManager(this));
        // 每行一个学习营，点击进入该营的考试列表
        mAdapter = new BaseQuickAdapter<LearningCampMineResponse.DataBean, BaseViewHolder>(R.layout.item_examination_camp, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, LearningCampMineResponse.DataBean item) {
                helper.setText(R.id.tv_camp_name, item.getCampName());
                // The listener is set on every bind and captures the current item, so a reused row
                // always opens the camp it is showing. The camp id, name and image URL go along as
                // extras.
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(ExaminationCampActivity.this, ExaminetionCampDetailActivity.class);
                    intent.putExtra("campId", item.getCampId());
                    intent.putExtra("campName", item.getCampName());
                    intent.putExtra("imageUrl", item.getImageUrl());
                    startActivity(intent);
                });
            }
        };
        rvCamp.setAdapter(mAdapter);
        sendCampRequest();
    }

    /**
     * 我的学习营列表（与学习营首页同一请求）
     */
    private void sendCampRequest() {
        // The token and the fixed arguments 2, 1 and 20 go into the URL. No further pages are
        // requested here.
        String url = Urls.doGetMyCampListUrl(NeuEduApplication.getUser_2().getToken(), 2, 1, 20);
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LearningCampMineResponse campResponse = parseJson(response, LearningCampMineResponse.class);
                        // Only code 200 counts as success. Any other code shows the server's
                        // message through showMsg.
                        if (campResponse.getCode() == 200) {
                            mAdapter.setNewData(campResponse.getData());
                        } else {
                            showMsg(campResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
