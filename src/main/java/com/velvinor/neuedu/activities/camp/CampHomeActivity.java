/*
 * Hosts a two-page camp screen: a ViewPager with the first tab and the "my camps" tab at index 1,
 * linked to a TabLayout. On creation it registers with EventBus and picks a start page, fetching
 * the user's camp list when a token exists and opening index 1 only if some camp has state 1.
 * Events, scan results and intent extras later drive page switches and calls on the MyCampFragment
 * at index 1. The adapter is only built once initFragmentView runs, so anything that uses it must
 * come after that.
 */
package com.velvinor.neuedu.activities.camp;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.LearningCampListPagerAdapter;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.LearningCampMineResponse;
import com.velvinor.neuedu.entity.response.LearningCampMineResponsenew;
import com.velvinor.neuedu.event.NeuCampBackEvent;
import com.velvinor.neuedu.event.NeuCampPaySucessEvent;
import com.velvinor.neuedu.fragment.camp.MyCampFragment;
import com.velvinor.neuedu.utils.Tools;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CampHomeActivity extends BaseFragmentActivity {
    @BindView(R.id.camp_tab_layout)
    TabLayout campTabLayOut;
    @BindView(R.id.camp_view_pager)
    ViewPager campViewPager;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    LearningCampListPagerAdapter adapter;
    /**
     * Camp id read from the "campId" extra, -1 when absent; passed to the fragment's dialog when
     * open is "1".
     */
    public int campId = -1;
    /**
     * Page requested by the intent; a value other than 0 overrides the page chosen from the camp
     * list.
     */
    int currentIndex;
    public boolean isFirst = true;
    private UserBean userBean;
    /**
     * Raw "open" extra; only the exact string "1" triggers the dialog when the pager is built.
     */
    private String open;

    /**
     * Tab labels, in the same order as the pager pages: index 0 first, index 1 second.
     */
    public static String[] titles = new String[]{"学堂广场", "我的学堂"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camp_home);
        ButterKnife.bind(this);
        // Registration comes before initList so events posted while the camp list request is
        // pending still reach this activity.
        registEventBus();
        initList();
    }


    // 初始化界面
    public void initList() {
        int defaultIndex = 0;
        userBean = NeuEduApplication.getUser_2();
        // Without a user or token no request is made and the pager is built at once on page 0.
        if (userBean == null || Tools.isBlank(userBean.getToken())) {
            initFragmentView(defaultIndex);
        } else {
            String url = Urls.doGetMyCampListUrl(userBean.getToken(), 2, 1, 20);
            Log.e("app.example", "doGetMyCampListUrl");
            // Each callback path ends in exactly one initFragmentView call, so the pager and tabs
            // are set up once per initList.
            OkHttpUtils.get().tag(this)
                    .url(url)
                    .build()
                    .execute(new StringCallback() {
                        private List<LearningCampMineResponse.DataBean> campDataList1;

                        // On a network error the pager is set up on the square.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            initFragmentView(defaultIndex);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("app.example", response);
                            LearningCampMineResponsenew responsenew = parseJson(response, LearningCampMineResponsenew.class);
                            // A code other than 200 opens the square.
                            if (responsenew.getCode() == 200) {
                                campDataList1 = responsenew.getData();
                                int size = 0;
                                // Counts camps whose state is 1; e.g. states [1, 2, 2] give size 1
                                // and open page 1, while [2, 2] or an empty list give 0 and open
                                // page 0.
                                for (int i = 0; i < campDataList1.size(); i++) {
                                    if (campDataList1.get(i).getCampState() == 1) {
                                        size++;
                                    }
                                }
                                if (size != 0) {
                                    initFragmentView(1);
                                } else {
                                    initFragmentView(0);
                                }
                            } else {
                                initFragmentView(defaultIndex);
                            }
                        }
                    });

        }
    }

    /**
     * Builds a fresh adapter, attaches it, wires the tab and page listeners, then selects a start
     * page. The caller's index is used only when currentIndex is 0.
     */
    private void initFragmentView(int index) {
        adapter = new LearningCampListPagerAdapter(getSupportFragmentManager());
        campViewPager.setAdapter(adapter);
        // 循环注入标签
        for (String tab : titles) {
            campTabLayOut.addTab(campTabLayOut.newTab().setText(tab));
        }

        // Reaches the index-1 fragment straight after the adapter is attached, before any page is
        // selected.
        if (open != null && open.equals("1")) {
            ((MyCampFragment) adapter.getItem(1)).showDialog(campId);
        }
        campViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The search icon is shown only on page 0; INVISIBLE keeps its layout space on
                // other pages.
                if (position == 0) {
                    iv_search.setVisibility(View.VISIBLE);
                } else {
                    iv_search.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // 为TabLayout 设置ViewPager
        campTabLayOut.setupWithViewPager(campViewPager);

        // Restyles tab text on selection changes; added after setupWithViewPager, so it reacts to
        // every later selection.
        campTabLayOut.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // E.g. currentIndex 1 (the extra's default) opens page 1 even when no camp has state 1;
        // currentIndex 0 defers to the computed index.
        if (currentIndex == 0) {
            setCurrentIndex(index);
        } else {
            setCurrentIndex(currentIndex);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Inflates the custom tab layout on first use, then swaps the style of its android.R.id.text1
     * view. The layout must contain that id, or findViewById returns null.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean selected) {

        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.item_assess_tab);
        }

        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        if (selected) {
            textView.setTextAppearance(R.style.assess_tab_selected);
        } else {
            textView.setTextAppearance(R.style.assess_tab_default);
        }
    }

    /**
     * Moves the pager with animation and selects the matching tab so both stay in step; index must
     * name an existing tab.
     */
    private void setCurrentIndex(int index) {
        campViewPager.setCurrentItem(index, true);
        campTabLayOut.getTabAt(index).select();

    }


    @Override
    protected BaseFragment getFirstFragment() {
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Missing extras give currentIndex 1, campId -1 and open null.
        currentIndex = intent.getIntExtra("currentIndex", 1);
        campId = intent.getIntExtra("campId", -1);
        open = intent.getStringExtra("open");
    }

    @Override
    protected void onResume() {
        // Clears any progress indicator left from an earlier screen before the base resume logic
        // runs.
        hideProgress();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unRegistEnentBus();
        super.onDestroy();
    }

    @OnClick({R.id.btn_back, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent();
                intent.setClass(CampHomeActivity.this, CampGroupSearchActivity.class);
                startActivity(intent);
        }
    }

    /**
     * Asks for the camera permission and starts a ZXing scan in CampScanActivity only when every
     * requested permission is granted; the scan result returns through onActivityResult.
     */
    private void checkAPPCameraPermission() {
        XXPermissions.with(CampHomeActivity.this)
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only part of the request was granted, and the scan is
                        // not started.
                        if (all) {
                            IntentIntegrator integrator = new IntentIntegrator(CampHomeActivity.this);
                            integrator.setOrientationLocked(true);
                            integrator.setCaptureActivity(CampScanActivity.class);// 在启动器设置自定义的Activity
                            integrator.initiateScan();
                        } else {
                            Log.e("dev.example uri", "未获取权限无法使用");
                            showMsg("未获取权限无法使用");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never means the user chose not to be asked again, so the system settings
                        // page is opened for a manual grant.
                        if (never) {
                            Log.e("dev.example uri", "请手动授予存储权限");
                            showMsg("被永久拒绝授权，请手动授予相机权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(CampHomeActivity.this, permissions);
                        } else {
                            Log.e("dev.example uri", "获取存储相机失败");
                            showMsg("获取存储权限失败");
                        }
                    }
                });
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
        // parseActivityResult returns null for results that are not from a ZXing scan; those fall
        // to the else branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                Map<String, String> map = Tools.urlSplit(result.getContents());
                // Scanned contents are split into query-style parameters; only type 2 is handled.
                // For example type "2" with code "abc" selects page 1 and passes "abc" to the
                // fragment.
                if (Integer.parseInt(map.get("type")) == 2) {
                    showCheckCodeDialog(map.get("code"));
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Selects page 1 first so the fragment whose dialog opens is the visible one; needs the
     * adapter to exist.
     */
    public void showCheckCodeDialog(String code) {
        setCurrentIndex(1);
        MyCampFragment campFragment = (MyCampFragment) adapter.getItem(1);
        campFragment.showCheckCodeDialog(code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NeuCampBackEvent event) {
        // 1 shows page 1 and refreshes it, 3 returns to page 0, 4 refreshes page 1 without
        // switching pages; other values do nothing.
        int method = event.mMethod;
        switch (method) {
            case 1:
                setCurrentIndex(1);
                MyCampFragment campFragment = (MyCampFragment) adapter.getItem(1);
                campFragment.refreshData();
                break;
            case 3:
                setCurrentIndex(0);
                break;
            case 4:
                // An event that arrives before the async camp list request sets up the adapter
                // is ignored here.
                if (adapter != null) {
                    MyCampFragment campFragment1 = (MyCampFragment) adapter.getItem(1);
                    campFragment1.refreshData();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NeuCampPaySucessEvent event) {
        // Only method 1 is handled; it opens the index-1 fragment's dialog for the paid course id.
        if (event.method == 1) {
            MyCampFragment campFragment = (MyCampFragment) adapter.getItem(1);
            campFragment.showDialog(event.courseId);
        }
    }

    private void registEventBus() {
        // EventBus throws if a subscriber registers twice, so the check makes repeated calls
        // harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unRegistEnentBus() {
        // Checking first avoids EventBus's warning about unregistering a subscriber that was never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
