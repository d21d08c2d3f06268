/*
 * Shows the user's assessments in two tabs, unfinished and finished, backed by a ViewPager.
 * onCreate binds the views and requests the assessment list over HTTP. A response with code 200
 * builds the pager adapter from the whole list and sets up the tabs. Each later onResume fetches
 * the list again. If no adapter exists yet, that fetch builds it as on first load. Otherwise it
 * splits the entries by module value below or at least 100 and passes each part to the fragment at
 * pager position 0 or 1. The isFirst flag stops the first onResume from repeating the request that
 * onCreate just made.
 */
package com.velvinor.neuedu.activities.assess;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.MyAssessListPagerAdapter;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.MyAssessListResponse;
import com.velvinor.neuedu.fragment.assess.MyAssessFragment;
import com.google.android.material.tabs.TabLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyAssessActivity extends BaseFragmentActivity {
    @BindView(R.id.assess_tab_layout)
    TabLayout assessTabLayOut;
    @BindView(R.id.assess_view_pager)
    ViewPager assessViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    MyAssessListPagerAdapter adapter;
    /**
     * Tab labels in page order: index 0 is the unfinished tab and index 1 the finished tab,
     * matching the adapter positions refreshed in resoumeAssessInfo.
     */
    public static String[] titles = {"未完成", "已完成"};
    /**
     * The list from the latest successful first-load response, handed whole to the adapter.
     */
    ArrayList<MyAssessListResponse.DataBean> assessListData;
    public boolean isFirst = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_assess);
        ButterKnife.bind(this);
        tvTitle.setText("我的测评");
        initAssessInfo();
    }

    /**
     * 获取测评列表
     */
    private void initAssessInfo() {
        String url = Urls.doGetMyAssessListUrl();
        Log.e("17doit.com", "my assess list request");
        // tag(this) marks the request with this activity so OkHttpUtils can match it by tag.
        OkHttpUtils.get().tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);
                        MyAssessListResponse listResponse = parseJson(response, MyAssessListResponse.class);
                        // Only code 200 fills the pager; any other code leaves the screen without
                        // pages until a later resume succeeds.
                        if (listResponse.getCode() == 200) {
                            assessListData = listResponse.getData();
                            initFragmentView();
                        }
                    }
                });

    }

    private void initFragmentView() {
        adapter = new MyAssessListPagerAdapter(getSupportFragmentManager(), assessListData);
        assessViewPager.setAdapter(adapter);
        // With only two pages, a limit of 1 keeps both fragments alive while either one is shown.
        assessViewPager.setOffscreenPageLimit(1);
        /**
         * 添加title
         */
        for (String title : titles) {
            assessTabLayOut.addTab(assessTabLayOut.newTab().setText(title));
        }
        // setupWithViewPager rebuilds the tab strip from the adapter's pages, so the tabs shown
        // follow the adapter rather than the loop above.
        assessTabLayOut.setupWithViewPager(assessViewPager);
        // Restyles the tab text whenever the selection moves: the newly selected tab gets the
        // selected style and the previous tab returns to the default.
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
        // Starts on the first page, the unfinished list.
        setCurrentIndex(0);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Inflates item_assess_tab as the tab's custom view the first time it is needed. That layout
     * must contain a TextView with id android.R.id.text1. The single-argument setTextAppearance
     * requires API 23 or later.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean isSelect) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.item_assess_tab);
        }
        //自定义样式的TextView
        TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
        if (isSelect) {
            //选中修改样式
            textView.setTextAppearance(R.style.assess_tab_selected);
        } else {
            //默认样式
            textView.setTextAppearance(R.style.assess_tab_default);
        }
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // Returns null because the pager supplies the fragments, not the base class.
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * The pager moves to position, but tab 0 is selected whatever position is passed; the only
     * caller passes 0.
     */
    private void setCurrentIndex(final int position) {
        assessViewPager.setCurrentItem(position, true);
        assessTabLayOut.getTabAt(0).select();
    }

    @Override
    protected void onResume() {
        // The first resume follows straight after onCreate, whose request is still in flight, so
        // only later resumes refetch.
        if (isFirst) {
            isFirst = false;
        } else {
            resoumeAssessInfo();
        }
        // Hides the base class's progress indicator on every resume.
        hideProgress();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        // Only the back button is wired to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        super.showMsg(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Refetches the list when the user returns to this screen, so entries finished elsewhere move
     * to the other tab.
     */
    private void resoumeAssessInfo() {
        String url = Urls.doGetMyAssessListUrl();
        Log.e("17doit.com", "my assess list request");
        OkHttpUtils.get().tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);
                        MyAssessListResponse listResponse = parseJson(response, MyAssessListResponse.class);
                        // The adapter is still null if the first load failed or returned a non-200
                        // code, so this falls back to the first-load path.
                        if (adapter == null) {
                            if (listResponse.getCode() == 200) {
                                assessListData = listResponse.getData();
                                initFragmentView();
                            }
                            return;
                        }

                        ArrayList<MyAssessListResponse.DataBean> uncompleteList = new ArrayList<>();
                        ArrayList<MyAssessListResponse.DataBean> completeList = new ArrayList<>();

                        List<MyAssessListResponse.DataBean> data = listResponse.getData();
                        for (MyAssessListResponse.DataBean bean : data) {
                            // Splits on module: for example, a value of 40 goes to the unfinished
                            // list, while 100 or 120 goes to the finished list. The response code
                            // is not checked on this path.
                            if (bean.getModule() < 100) {
                                uncompleteList.add(bean);
                            } else {
                                completeList.add(bean);
                            }
                        }
                        // Positions 0 and 1 match the titles order, and both items are expected to
                        // be MyAssessFragment instances.
                        MyAssessFragment uncompleteFragment = (MyAssessFragment) adapter.getItem(0);
                        MyAssessFragment completeFragment = (MyAssessFragment) adapter.getItem(1);
                        uncompleteFragment.refresh(uncompleteList);
                        completeFragment.refresh(completeList);
                    }
                });
    }
}
