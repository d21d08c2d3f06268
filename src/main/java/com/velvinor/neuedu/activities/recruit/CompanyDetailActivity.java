/*
 * handleIntent turns the string extras into ints before onCreate builds the pager. The adapter
 * creates each page with a fresh Bundle: both pages get companyId, and only the job page also gets
 * schoolCompanyId. The tab strip takes its labels from the adapter's page titles.
 */
package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.fragment.recruit.CompanyDetailFragment;
import com.velvinor.neuedu.fragment.recruit.CompanyJobFragment;
import com.velvinor.neuedu.utils.Tools;

/**
 * 公司信息: two tabs over one company, 企业详情 (CompanyDetailFragment) and 在招职位
 * (CompanyJobFragment). Callers pass companyId as a String and, from a job fair, schoolCompanyId
 * as a String; both reach the fragments as int arguments (schoolCompanyId 0 when absent).
 */
public class CompanyDetailActivity extends BaseActivity {

    /**
     * Also fixes the page count: getCount returns its length, so position is 0 or 1 and
     * titles[position] stays in range.
     */
    private static final String[] titles = {"企业详情", "在招职位"};

    int companyId;
    int schoolCompanyId;

    @Override
    protected void handleIntent(Intent intent) {
        // companyId is required. A missing or non-numeric extra, such as null or "12a", makes
        // Integer.parseInt throw NumberFormatException.
        companyId = Integer.parseInt(intent.getStringExtra("companyId"));
        String school = intent.getStringExtra("schoolCompanyId");
        // A blank value becomes 0, while "35" becomes 35; a non-blank value that is not a number
        // still throws.
        schoolCompanyId = Tools.isBlank(school) ? 0 : Integer.parseInt(school);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        ((TextView) findViewById(R.id.tv_title)).setText("公司信息");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment reaches
        // onResume; the other tab's fragment stays started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // getItem runs only when the fragment manager holds no fragment for that position
                // yet, so each fragment's arguments are set once, when it is created.
                Bundle bundle = new Bundle();
                bundle.putInt("companyId", companyId);
                Fragment fragment;
                // Position 0 is the detail page; every other position gets the job list.
                if (position == 0) {
                    fragment = new CompanyDetailFragment();
                } else {
                    bundle.putInt("schoolCompanyId", schoolCompanyId);
                    fragment = new CompanyJobFragment();
                }
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }
}
