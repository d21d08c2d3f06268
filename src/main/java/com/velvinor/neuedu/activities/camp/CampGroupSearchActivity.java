/*
 * Searches learning groups (companies) by name across all group types and lists the matches with
 * the camp-square adapter. Nothing loads when the page opens: the search button and the keyboard's
 * search action both call search. Its response refills campDataList in place and switches between
 * the list and the empty view. Tapping a result opens CampCompanyActivity with the group's id.
 */
package com.velvinor.neuedu.activities.camp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.CampGroupListResponse;
import com.velvinor.neuedu.fragment.camp.adapter.PublicCampContentAdapter;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.UIHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 学堂广场的搜索页：按名称搜索政企学堂（公司），点击结果进入 CampCompanyActivity。
 */
public class CampGroupSearchActivity extends BaseActivity {

    private EditText etSearch;
    private ListView lvContent;
    private LinearLayout llEmpty;

    private PublicCampContentAdapter publicCampContentAdapter;
    /**
     * The adapter and the click handler both use this list, so it is refilled in place rather than
     * replaced.
     */
    private ArrayList<CampGroupListResponse.DataDTO> campDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camp_group_search);
        etSearch = findViewById(R.id.et_search);
        lvContent = findViewById(R.id.lv_content);
        llEmpty = findViewById(R.id.ll_empty);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // Returning true consumes the keyboard's search action; any other action is left to
        // default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        publicCampContentAdapter = new PublicCampContentAdapter(this, campDataList);
        lvContent.setAdapter(publicCampContentAdapter);
        lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that ClickUtil.check flags for this view id are ignored.
                if (ClickUtil.check(view.getId())) return;
                Intent intent = new Intent();
                // CampCompanyActivity reads this id in its handleIntent and defaults to 0 there if
                // it is absent.
                intent.putExtra("learningGroupId", campDataList.get(position).getLearningGroupId());
                intent.setClass(CampGroupSearchActivity.this, CampCompanyActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * No extras are used; the page stays empty until the first search.
     */
    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * 按输入的名称在全部类别（groupTypeId 为 0）中搜索
     */
    private void search() {
        // Leading and trailing spaces are trimmed. An empty box still sends a request with an
        // empty name.
        String name = etSearch.getText().toString().trim();
        String url = Urls.doGetCampGroupList(0, name);
        Log.e("17doit.com", "camp group search request");
        // A network failure reaches the empty onError, so the previous results remain and no
        // message appears.
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("17doit.com", response);
                CampGroupListResponse campGroupListResponse = parseJson(response, CampGroupListResponse.class);
                if (campGroupListResponse.getCode() == 200) {
                    // Every 200 response clears the old results first, so a search with no matches
                    // leaves only the empty view.
                    campDataList.clear();
                    if (UIHelper.isNullForList(campGroupListResponse.getData())) {
                        llEmpty.setVisibility(View.VISIBLE);
                        lvContent.setVisibility(View.GONE);
                    } else {
                        campDataList.addAll(campGroupListResponse.getData());
                        llEmpty.setVisibility(View.GONE);
                        lvContent.setVisibility(View.VISIBLE);
                    }
                    publicCampContentAdapter.notifyDataSetChanged();
                } else {
                    // Any other code keeps the previous results and shows the server's message.
                    showMsg(campGroupListResponse.getMsg());
                }
            }
        });
    }
}
