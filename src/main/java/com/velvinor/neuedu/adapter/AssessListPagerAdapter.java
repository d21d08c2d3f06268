/*
 * Splits one list of assessments into a personal list and a group list, and gives each to a
 * ViewPager as its own AssessHomeFragment page. The split happens once, in the constructor, so
 * later additions to or removals from the passed list are not seen. getItem puts the matching list
 * into the fragment's arguments under "assessDataList". Page titles come from
 * AssessHomeNewActivity.titles by position.
 */
package com.velvinor.neuedu.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvinor.neuedu.activities.assess.AssessHomeNewActivity;
import com.velvinor.neuedu.entity.response.AssessListResponse;
import com.velvinor.neuedu.fragment.assess.AssessHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class AssessListPagerAdapter extends FragmentPagerAdapter {
    ArrayList<AssessListResponse.DataBean> personalAssessData;
    ArrayList<AssessListResponse.DataBean> groupAssessData;
    private final int PERSONAL_ASSESS_FRAGMENT = 0;
    private final int GROUP_ASSESS_FRAGMENT = 1;

    public AssessListPagerAdapter(FragmentManager fm, List<AssessListResponse.DataBean> assessDataList) {
        super(fm);
        personalAssessData = new ArrayList<>();
        groupAssessData = new ArrayList<>();
        for (AssessListResponse.DataBean dataBean : assessDataList) {
            // Only an isPersonal value of exactly 1 marks a personal assessment. Every other
            // value, such as 0 or 2, goes to the group list.
            if (dataBean.getIsPersonal() == 1)
                personalAssessData.add(dataBean);
            else groupAssessData.add(dataBean);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new AssessHomeFragment();
        Bundle bundle = new Bundle();
        // Position 0 is the personal page and 1 is the group page. The whole ArrayList is stored
        // as one Serializable argument, so the fragment gets its list under a single key.
        switch (position) {
            case PERSONAL_ASSESS_FRAGMENT:
                bundle.putSerializable("assessDataList", personalAssessData);
                fragment.setArguments(bundle);
                break;

            case GROUP_ASSESS_FRAGMENT:
                bundle.putSerializable("assessDataList", groupAssessData);
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, so AssessHomeNewActivity.titles must hold at least two entries for
        // getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return AssessHomeNewActivity.titles[position];
    }
}
