/*
 * Hosts a two-page course screen: a ViewPager fed by CertCourseListPagerAdapter and linked to a
 * TabLayout that styles the selected tab and shows the scan button only on the first page.
 * handleIntent fills currentIndex, openFrom and certCourseId, and onCreate then binds views and
 * builds the pager from those fields, so they must be set before initFragmentView runs. When
 * openFrom is 1 a start dialog appears, and submitting it opens MyCertCourseDetailActivity for the
 * same course id. The back button closes the screen and the scan button opens
 * SearchCertNewActivity.
 */
package com.velvinor.neuedu.activities.certcourse;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.certcourse.newcertcourse.SearchCertNewActivity;
import com.velvinor.neuedu.adapter.CertCourseListPagerAdapter;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.listener.CampComfirmListener;
import com.google.android.material.tabs.TabLayout;

public class CertCourseHomeActivity extends BaseFragmentActivity {
    /**
     * Tab labels in page order; the first entry is also the literal onTabSelected compares against
     * to decide whether the scan button shows.
     */
    public static String[] titles = new String[]{"广场", "我的认证课"};

    @BindView(R.id.cert_view_pager)
    ViewPager certViewPager;

    @BindView(R.id.cert_tab_layout)
    TabLayout certTabLayOut;

    @BindView(R.id.tv_scan)
    ImageView tvScan;

    CertCourseListPagerAdapter adapter;

    /**
     * Page selected on start; handleIntent overwrites it with the currentIndex extra, which falls
     * back to 0 when absent, so 1 holds only if handleIntent never runs.
     */
    int currentIndex = 1; //当前选中的标签号，默认为“我的认证课”

    int openFrom = 0;
    int certCourseId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certcourse_home);
        ButterKnife.bind(this);
        initFragmentView();
    }

    private void initFragmentView() {
        adapter = new CertCourseListPagerAdapter(getSupportFragmentManager());

        certViewPager.setAdapter(adapter);
        // With a limit of 1 and two pages, both pages stay created while the user switches between
        // them.
        certViewPager.setOffscreenPageLimit(1);

        for (String title : titles) {
            certTabLayOut.addTab(certTabLayOut.newTab().setText(title));
        }

        certTabLayOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.square_tab:
                        tvScan.setVisibility(View.VISIBLE);
                        break;
                    case R.id.authentication_tab:
                        tvScan.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });

        // setupWithViewPager fills the tabs from the adapter's pages and keeps tab and page
        // selection in step both ways.
        certTabLayOut.setupWithViewPager(certViewPager);
        certTabLayOut.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabTextView(tab, true);
                if (tab.getText().equals("广场")) {
                    tvScan.setVisibility(View.VISIBLE);
                } else
                    tvScan.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Selecting the start tab fires onTabSelected, which sets its style and scan visibility;
        // if that tab is already selected, only onTabReselected is called and nothing changes
        // here.
        setCurrentIndex(currentIndex);

        if (openFrom == 1) //openFrom为1时弹出开课对话框
        {
            // Submit hands on certCourseId as the certCourseId extra; the entered content is not
            // used, and cancel does nothing.
            DialogFactory.showCertCourseStartDialog(this, certCourseId, new CampComfirmListener() {
                @Override
                public void onSubmit(String content) {
                    Intent intent = new Intent();
                    intent.setClass(CertCourseHomeActivity.this, MyCertCourseDetailActivity.class);
                    intent.putExtra("certCourseId", certCourseId);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
        }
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
     * Builds the tab's custom view from item_assess_tab on first use, then reuses it; that layout
     * must contain a TextView with id android.R.id.text1, and setTextAppearance(int) needs API 23.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean bCheck) {//true：选中样式   false：默认样式
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.item_assess_tab);
        }
        View tabView = tab.getCustomView();
        TextView tabTextView = tabView.findViewById(android.R.id.text1);
        if (bCheck)
            tabTextView.setTextAppearance(R.style.assess_tab_selected);
        else
            tabTextView.setTextAppearance(R.style.assess_tab_default);
    }

    /**
     * index must match an existing tab: getTabAt returns null beyond the tab count, so 2 with two
     * tabs would throw on select().
     */
    private void setCurrentIndex(int index) {
        certViewPager.setCurrentItem(index, true);
        certTabLayOut.getTabAt(index).select();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Missing extras give 0, so an intent with no extras opens the first page and shows no
        // dialog.
        currentIndex = intent.getIntExtra("currentIndex", 0);
        openFrom = intent.getIntExtra("openFrom", 0);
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
     * Both ids reach this method through the debounced listeners set in the view binding.
     */
    @OnClick({R.id.btn_back, R.id.tv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.tv_scan:
                Intent intent = new Intent(this, SearchCertNewActivity.class);
                startActivity(intent);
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
