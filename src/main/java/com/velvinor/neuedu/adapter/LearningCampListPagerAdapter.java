/*
 * Supplies the two pages of the camp ViewPager. A PublicCampFragmentNew is at position 0 and a
 * MyCampFragment at position 1. Each is created on the first getItem call for its position and
 * reused afterwards. Titles come from CampHomeActivity.titles by position.
 */
package com.velvinor.neuedu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvinor.neuedu.activities.camp.CampHomeActivity;
import com.velvinor.neuedu.fragment.camp.MyCampFragment;
import com.velvinor.neuedu.fragment.camp.PublicCampFragmentNew;

public class LearningCampListPagerAdapter extends FragmentPagerAdapter {
    private final int PUBLIC_CAMP_FRAGMENT = 0;
    private final int MY_CAMP_FRAGMENT = 1;

    MyCampFragment myCampFragment;
    PublicCampFragmentNew publicCampFragmentNew;

    public LearningCampListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside the two cases leaves this null.
        Fragment mFragment = null;
        switch (position) {
            // Position 0 uses PublicCampFragmentNew.
            case PUBLIC_CAMP_FRAGMENT:
                if (publicCampFragmentNew == null) {
                    publicCampFragmentNew = new PublicCampFragmentNew();
                }
                mFragment = publicCampFragmentNew;
                break;

            case MY_CAMP_FRAGMENT:
                // Built once; later requests for position 1 return the same instance.
                if (myCampFragment == null) {
                    myCampFragment = new MyCampFragment();
                }

                mFragment = myCampFragment;
                break;
        }

        return mFragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Position indexes the static titles array directly, so it must hold entries for 0 and 1.
        return CampHomeActivity.titles[position];
    }

    @Override
    public int getCount() {
        // Must agree with the two cases in getItem.
        return 2;
    }
}
