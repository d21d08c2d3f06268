/*
 * Hosts the two policy and news tabs. The pager takes its fragments and titles from
 * HotSpotConsultionAdapter, and the tab strip mirrors them. The back button only closes the
 * screen, and handleIntent reads no intent data.
 */
package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.HotSpotConsultionAdapter;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 政策资讯: two tabs through HotSpotConsultionAdapter, "地方政策" (LocalPoliciesFragment) and
 * "热点咨询" (MyHotSoptConsultionFragment).
 */
public class HotSpotConsultationActivity extends BaseFragmentActivity {

    /**
     * Page titles by adapter position: 0 local policies, 1 hotspot consultations.
     */
    public static String[] titles = new String[]{"地方政策", "热点咨询"};

    private ImageView btnBack;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_spot_consultation);
        btnBack = findViewById(R.id.btn_back);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter receives the activity's fragment manager, so the pages live as this
        // activity's fragments.
        viewPager.setAdapter(new HotSpotConsultionAdapter(getSupportFragmentManager()));
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the selected
        // tab in step with the pager.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected BaseFragment getFirstFragment() {
        // The pages come from the pager adapter.
        return null;
    }
}
