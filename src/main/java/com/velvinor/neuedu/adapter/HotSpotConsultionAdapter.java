/*
 * Supplies the two pages of a ViewPager. Position 0 is a LocalPoliciesFragment and position 1 is a
 * MyHotSoptConsultionFragment. Each is created on first request and then reused. Page titles are
 * read by position from the static HotSpotConsultationActivity.titles array, so that array needs
 * entries at 0 and 1.
 */
package com.velvinor.neuedu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvinor.neuedu.activities.recruit.HotSpotConsultationActivity;
import com.velvinor.neuedu.fragment.job.LocalPoliciesFragment;
import com.velvinor.neuedu.fragment.job.MyHotSoptConsultionFragment;

public class HotSpotConsultionAdapter extends FragmentPagerAdapter {
    private final int PUBLIC_CERT_FRAGMENT = 0;
    private final int MY_CERT_FRAGMENT = 1;

    LocalPoliciesFragment localPoliciesFragment;
    MyHotSoptConsultionFragment myHotSoptConsultionFragment;

    public HotSpotConsultionAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position other than 0 or 1; getCount returning 2 keeps the pager to
        // those two.
        Fragment mFragment = null;
        switch (position) {
            case PUBLIC_CERT_FRAGMENT:
                // The fragment is built only the first time its page is requested, and the same
                // instance is returned after that.
                if (localPoliciesFragment == null) {
                    localPoliciesFragment = new LocalPoliciesFragment();
                }
                mFragment = localPoliciesFragment;
                break;

            case MY_CERT_FRAGMENT:
                if (myHotSoptConsultionFragment == null) {
                    myHotSoptConsultionFragment = new MyHotSoptConsultionFragment();
                }

                mFragment = myHotSoptConsultionFragment;
                break;
        }

        return mFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return HotSpotConsultationActivity.titles[position];
    }

    @Override
    public int getCount() {
        // Must match the cases handled in getItem and the entries read from titles.
        return 2;
    }
}
