/*
 * Supplies the two pages of a job ViewPager. Position 0 is a RecruitJobFragment held in
 * publicCertFragment, and position 1 is an ExercitationJobFragment held in myCertCourseFragment.
 * Each is created on first request and reused afterwards. Titles come from JobListActivity.titles
 * by position.
 */
package com.velvinor.neuedu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvinor.neuedu.activities.recruit.JobListActivity;
import com.velvinor.neuedu.fragment.job.ExercitationJobFragment;
import com.velvinor.neuedu.fragment.job.RecruitJobFragment;

public class JobListPagerAdapter extends FragmentPagerAdapter {
    private final int PUBLIC_CERT_FRAGMENT = 0;
    private final int MY_CERT_FRAGMENT = 1;

    RecruitJobFragment publicCertFragment;
    ExercitationJobFragment myCertCourseFragment;

    public JobListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Returned as null for any position other than 0 or 1.
        Fragment mFragment = null;
        switch (position) {
            case PUBLIC_CERT_FRAGMENT:
                // Lazy creation keeps a single instance per page across repeated getItem calls.
                if (publicCertFragment == null) {
                    publicCertFragment = new RecruitJobFragment();
                }
                mFragment = publicCertFragment;
                break;

            case MY_CERT_FRAGMENT:
                if (myCertCourseFragment == null) {
                    myCertCourseFragment = new ExercitationJobFragment();
                }

                mFragment = myCertCourseFragment;
                break;
        }

        return mFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return JobListActivity.titles[position];
    }

    @Override
    public int getCount() {
        // Must agree with the two cases in getItem and with the titles array.
        return 2;
    }
}
