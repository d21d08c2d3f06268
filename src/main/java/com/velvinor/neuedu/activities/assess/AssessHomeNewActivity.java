/*
 * Shows the assessment list under two tabs. onCreate finds the TabLayout and ViewPager, hooks up
 * the back button and requests the list with a GET. The tabs are built only after a 200 reply,
 * when initFragmentView hands the data to AssessListPagerAdapter and links the TabLayout to the
 * pager. changeTabTextView then restyles the tab text on each select and unselect, and onDestroy
 * cancels any request tagged with this activity.
 */
package com.velvinor.neuedu.activities.assess;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.AssessListPagerAdapter;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.AssessListResponse;
import com.google.android.material.tabs.TabLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 测评首页：取测评列表，按个人测评 / 团体测评两个标签分页显示（AssessListPagerAdapter 按 isPersonal 分组）。
 */
public class AssessHomeNewActivity extends BaseFragmentActivity {

    /**
     * Public and static, so other classes can read these titles without an instance.
     */
    public static String[] titles = {"个人测评", "团体测评"};

    TabLayout assessTabLayOut;
    ViewPager assessViewPager;
    AssessListPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess_home_new);
        assessTabLayOut = findViewById(R.id.assess_tab_layout);
        assessViewPager = findViewById(R.id.assess_view_pager);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        initAssessInfo();
    }

    /**
     * 获取测评列表
     */
    private void initAssessInfo() {
        String url = Urls.doGetAssessListUrl();
        Log.e("17doit.com", url);
        showProgress();
        // Tagged with this activity so that cancelTag in onDestroy can drop the request.
        OkHttpUtils.get().tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the dialog closes; the pager stays without an adapter
                        // and no tabs appear.
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideProgress();
                        AssessListResponse listResponse = parseJson(response, AssessListResponse.class);
                        // Any other code shows the server's message and leaves the screen without
                        // tabs.
                        if (listResponse.getCode() == 200) {
                            initFragmentView(listResponse);
                        } else {
                            showMsg(listResponse.getMsg());
                        }
                    }
                });
    }

    private void initFragmentView(AssessListResponse listResponse) {
        adapter = new AssessListPagerAdapter(getSupportFragmentManager(), listResponse.getData());
        assessViewPager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps both pages alive.
        assessViewPager.setOffscreenPageLimit(1);
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views and styles have
        // to be applied after this call.
        assessTabLayOut.setupWithViewPager(assessViewPager);
        assessTabLayOut.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener fires only on later changes, so the first look is set here: tab 0 selected,
        // tab 1 not. This assumes the adapter produced at least two tabs.
        changeTabTextView(assessTabLayOut.getTabAt(0), true);
        changeTabTextView(assessTabLayOut.getTabAt(1), false);
    }

    /**
     * Inflates item_assess_tab only when the tab has no custom view yet, so repeat calls reuse it.
     * The layout needs a TextView with id android.R.id.text1, which TabLayout fills with the tab
     * title.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean isSelect) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.item_assess_tab);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        if (isSelect) {
            // This one-argument setTextAppearance overload exists from API 23 on.
            textView.setTextAppearance(R.style.assess_tab_selected);
        } else {
            textView.setTextAppearance(R.style.assess_tab_default);
        }
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onDestroy() {
        // Drops any list request still tagged with this activity before the activity is torn down.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
