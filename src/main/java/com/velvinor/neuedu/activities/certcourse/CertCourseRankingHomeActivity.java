/*
 * Shows a two-page ranking screen for one certified course, with pages from
 * CertCourseRankingPagerAdapter built for certCourseId and a TabLayout linked to the pager. The
 * selected tab gets the order_tab_selected style and the others order_tab_default. handleIntent
 * takes only certCourseId from the intent, and the first page is always opened at start. Only the
 * back button is handled; it closes the screen.
 */
package com.velvinor.neuedu.activities.certcourse;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.CertCourseRankingPagerAdapter;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.google.android.material.tabs.TabLayout;

public class CertCourseRankingHomeActivity extends BaseFragmentActivity {
    public static String[] titles = new String[]{"学习时长", "答题正确率"};

    @BindView(R.id.cert_view_pager)
    ViewPager certViewPager;

    @BindView(R.id.cert_tab_layout)
    TabLayout certTabLayOut;

    CertCourseRankingPagerAdapter adapter;

    int currentIndex = 0; //当前选中的标签号，默认为“学习时长”

    /**
     * Read from the certCourseId extra, with 0 when absent; it reaches the pages only through the
     * adapter constructor, so it must be set before initFragmentView runs.
     */
    int certCourseId = 0; //认证课程Id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the layout of CertCourseHomeActivity, so the same cert_view_pager,
        // cert_tab_layout and btn_back ids are bound here.
        setContentView(R.layout.activity_certcourse_home);
        ButterKnife.bind(this);
        initFragmentView();
    }

    private void initFragmentView() {
        adapter = new CertCourseRankingPagerAdapter(getSupportFragmentManager(), certCourseId);

        certViewPager.setAdapter(adapter);
        // With two pages and a limit of 1, both pages stay created.
        certViewPager.setOffscreenPageLimit(1);

        for (String title : titles) {
            certTabLayOut.addTab(certTabLayOut.newTab().setText(title));
        }

        certTabLayOut.setupWithViewPager(certViewPager);
        certTabLayOut.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // If tab 0 is already selected, select() goes to onTabReselected, which does nothing, so
        // this call changes no style.
        setCurrentIndex(currentIndex);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected BaseFragment getFirstFragment() {
        return null;
    }

    /**
     * Creates the custom view from item_assess_tab on the first call and reuses it after; unlike
     * the home screen it applies the order_tab styles.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean bCheck) {//true：选中样式   false：默认样式
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.item_assess_tab);
        }
        View tabView = tab.getCustomView();
        TextView tabTextView = tabView.findViewById(android.R.id.text1);
        if (bCheck)
            tabTextView.setTextAppearance(R.style.order_tab_selected);
        else
            tabTextView.setTextAppearance(R.style.order_tab_default);
    }

    /**
     * index must be within the tab count, since getTabAt returns null otherwise and select() would
     * throw.
     */
    private void setCurrentIndex(int index) {
        certViewPager.setCurrentItem(index, true);
        certTabLayOut.getTabAt(index).select();
    }

    @Override
    protected void handleIntent(Intent intent) {
        certCourseId = intent.getIntExtra("certCourseId", 0);
    }

    @Override
    protected void onResume() {
        hideProgress();
        super.onResume();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * Bound to the back view only; any other id falls through the switch.
     */
    @OnClick({R.id.btn_back})
    public void onClick(View view) {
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
}
