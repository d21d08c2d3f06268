/*
 * Hosts the app's five main pages in a NoScrollViewPager with a tab bar. handleIntent can set the
 * starting page from the "currentIndex" extra, onCreate builds all five fragments once, and
 * setCurrentPager moves the pager and recolours the tab labels together. onViewClicked maps each
 * bar layout to a page constant: rlVideo opens the study page and rlMe opens page 3. So the PAGE_
 * constants, initPager's add order and setCurrentPager must change together.
 */
package com.velvinor.neuedu.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.velvinor.neuedu.component.GrayLinearLayout;
import com.velvinor.neuedu.component.NoScrollViewPager;
import com.velvinor.neuedu.fragment.FindFragment;
import com.velvinor.neuedu.fragment.HomeFragment;
import com.velvinor.neuedu.fragment.JobListFragment;
import com.velvinor.neuedu.fragment.MineFragment;
import com.velvinor.neuedu.fragment.StudyFragment;
import com.velvinor.neuedu.utils.ColorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：底部五个 tab（首页、找课、学习、招聘、我的），页面放在不能滑动的 ViewPager 里，
 * 只能点 tab 或调用 setCurrentPager 切换。页序号：0 首页，1 找课，2 学习，3 我的，4 招聘。
 */
public class MainActivity extends BaseFragmentActivity {

    /**
     * Positions in the fragments list; initPager adds the fragments in exactly this order.
     */
    private static final int PAGE_HOME = 0;
    private static final int PAGE_FIND = 1;
    private static final int PAGE_STUDY = 2;
    private static final int PAGE_MINE = 3;
    private static final int PAGE_JOB = 4;

    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.tvHomeToast)
    TextView tvHomeToast;
    @BindView(R.id.rlHome)
    RelativeLayout rlHome;
    @BindView(R.id.tvVideo)
    TextView tvVideo;
    @BindView(R.id.tvVideoToast)
    TextView tvVideoToast;
    @BindView(R.id.rlVideo)
    RelativeLayout rlVideo;
    @BindView(R.id.tvMe)
    TextView tvMe;
    @BindView(R.id.tvMeToast)
    TextView tvMeToast;
    @BindView(R.id.rlMe)
    RelativeLayout rlMe;
    @BindView(R.id.llBottomBar)
    LinearLayout llBottomBar;
    @BindView(R.id.rlFind)
    RelativeLayout rlFind;
    @BindView(R.id.tvFind)
    TextView tvFind;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.gll_main_layout)
    GrayLinearLayout gll_main_layout;

    /**
     * 启动页传来的 tab 序号（"currentIndex"），默认首页
     */
    private int currentIndex = PAGE_HOME;

    /**
     * Filled once in initPager; the adapter hands out these same instances.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra keeps the home page. The value is used as given by setCurrentPager.
        currentIndex = intent.getIntExtra("currentIndex", PAGE_HOME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The adapter must be in place before setCurrentPager selects an item.
        initPager();
        setCurrentPager(currentIndex);
    }

    /**
     * 页面由 ViewPager 管理，不另加首个 fragment
     */
    @Override
    protected BaseFragment getFirstFragment() {
        return null;
    }

    private void initPager() {
        fragments.add(new HomeFragment());
        fragments.add(new FindFragment());
        fragments.add(new StudyFragment());
        fragments.add(new MineFragment());
        fragments.add(new JobListFragment());
        vpHome.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // The limit equals the page count, 5, so no page is torn down when switching tabs and each
        // fragment keeps its state.
        vpHome.setOffscreenPageLimit(fragments.size());
    }

    @OnClick({R.id.rlHome, R.id.rlVideo, R.id.rlMe, R.id.rlFind, R.id.rlJob})
    public void onViewClicked(View view) {
        // rlJob has a click binding only, with no @BindView field.
        switch (view.getId()) {
            case R.id.rlHome:
                setCurrentPager(PAGE_HOME);
                break;
            case R.id.rlFind:
                setCurrentPager(PAGE_FIND);
                break;
            case R.id.rlVideo:
                setCurrentPager(PAGE_STUDY);
                break;
            case R.id.rlJob:
                setCurrentPager(PAGE_JOB);
                break;
            case R.id.rlMe:
                setCurrentPager(PAGE_MINE);
                break;
        }
    }

    /**
     * 切到第 index 页并点亮对应的 tab
     */
    public void setCurrentPager(int index) {
        currentIndex = index;
        // false turns off the slide animation, so the page jumps straight to the selected tab.
        vpHome.setCurrentItem(index, false);
        // Each label is blue only when its page is current. For example, index 2 colours tvVideo
        // blue and the other four gray; an index outside 0–4 grays all five.
        tvHome.setTextColor(index == PAGE_HOME ? ColorUtil.NEUEDU_COLOR_BLUE : ColorUtil.NEUEDU_COLOR_GRAY);
        tvFind.setTextColor(index == PAGE_FIND ? ColorUtil.NEUEDU_COLOR_BLUE : ColorUtil.NEUEDU_COLOR_GRAY);
        tvVideo.setTextColor(index == PAGE_STUDY ? ColorUtil.NEUEDU_COLOR_BLUE : ColorUtil.NEUEDU_COLOR_GRAY);
        tvMe.setTextColor(index == PAGE_MINE ? ColorUtil.NEUEDU_COLOR_BLUE : ColorUtil.NEUEDU_COLOR_GRAY);
        tvJob.setTextColor(index == PAGE_JOB ? ColorUtil.NEUEDU_COLOR_BLUE : ColorUtil.NEUEDU_COLOR_GRAY);
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            // 旧的构造方式会调用 setUserVisibleHint，NeuEduLazyLoadFragment 靠它在页面可见时加载数据
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for this position rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
