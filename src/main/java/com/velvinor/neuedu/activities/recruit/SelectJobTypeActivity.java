/*
 * Shows a pull-to-refresh list of job categories fetched over HTTP and hands the one the user taps
 * back to the calling activity. onCreate binds the views, builds an adapter that renders each
 * category's name, wires the back button and item taps, and then starts the first load.
 * Swipe-to-refresh calls the same loadAllJobType. The adapter's data list is the shared state: a
 * successful response replaces it, and the item click reads from it by position. The choice goes
 * back through setResult with RESULT_OK, carrying the id and name extras.
 */
package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.JobTypeResponse;
import com.velvinor.neuedu.utils.ColorUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class SelectJobTypeActivity extends BaseActivity {
    /**
     * Request code offered to callers that open this screen for a result.
     */
    public static final int SELECT_JOB_TYPE_REQUEST_CODE = 7107;
    /**
     * Extra keys for the chosen category's id and name. The key strings differ from the constant
     * names, so callers must read the result through these constants and not through literal keys.
     */
    public static final String JOB_TYPE_ID = "job_id";
    public static final String JOB_TYPE_NAME = "job_name";
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_data_list)
    NeuEduVerticalRecycleView rvDataList;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.btn_back)
    ImageView btn_back;

    /**
     * Holds the loaded categories. Its list is replaced on each successful load and is indexed by
     * click position.
     */
    BaseQuickAdapter<JobTypeResponse.DataBean, BaseViewHolder> mAdapter;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_job_type);
        // Every @BindView field stays null until this call, so binding must come before tvTitle,
        // refreshLayout and the rest are used.
        ButterKnife.bind(this);
        tvTitle.setText("职位类别");
        refreshLayout.setColorSchemeColors(ColorUtil.NEUEDU_COLOR_BLUE);
        // A manual pull reruns the full load. There is no paging, so each refresh fetches the
        // whole category list again.
        refreshLayout.setOnRefreshListener(() -> {
            loadAllJobType();
        });
        mAdapter = new BaseQuickAdapter<JobTypeResponse.DataBean, BaseViewHolder>(R.layout.item_job_type_info, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, JobTypeResponse.DataBean item) {
                TextView typeNameView = helper.getView(R.id.tv_type_name);
                typeNameView.setText(item.getTypeName());
            }
        };
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvDataList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped item from the adapter's current data by position, so the result
                // reflects whatever the latest successful load put there. Finishing right after
                // setResult returns the id and name to the caller.
                Intent intent = new Intent();
                intent.putExtra(JOB_TYPE_ID, mAdapter.getData().get(position).getTypeId());
                intent.putExtra(JOB_TYPE_NAME, mAdapter.getData().get(position).getTypeName());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rvDataList.setAdapter(mAdapter);
        // The first load starts only after the adapter is attached, so the response has a list to
        // fill.
        loadAllJobType();
    }

    private void loadAllJobType() {
        // Shows the spinner in code for both the first load and manual pulls. Each callback branch
        // clears it again.
        refreshLayout.setRefreshing(true);
        String url = Urls.getJobTypeList();
        // The request is tagged with this activity, so OkHttpUtils can cancel it by that tag.
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(getClass().getName(), e.toString());
                showMsg("加载失败，请重新加载");
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.setRefreshing(false);
                Log.e(getClass().getName(), response);
                JobTypeResponse respons = parseJson(response, JobTypeResponse.class);
                // Only a parsed code of 200 counts as success. Any other code shows the same retry
                // message as a network error and leaves the current list as it was.
                if (200 == respons.getCode()) {
                    mAdapter.setNewData(respons.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    showMsg("加载失败，请重新加载");
                }
            }
        });
    }
}
