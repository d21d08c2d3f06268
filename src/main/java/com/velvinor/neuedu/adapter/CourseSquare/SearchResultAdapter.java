/*
 * Supplies the two pages of a search-result pager, and each page is a course list fragment that
 * gets the same search text. Position 0 holds a CertificationCourseListFragment and position 1 a
 * SingleCourseListFragment. Each fragment is created on its first request and kept in a field. On
 * every getItem call it is given a fresh arguments bundle carrying the text under "StringSearch".
 * Page titles come from SearchResultActivity's static titles array.
 */
package com.velvinor.neuedu.adapter.CourseSquare;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvinor.neuedu.activities.certcourse.newcertcourse.SearchResultActivity;
import com.velvinor.neuedu.fragment.newcertcourse.CertificationCourseListFragment;
import com.velvinor.neuedu.fragment.newcertcourse.SingleCourseListFragment;

public class SearchResultAdapter extends FragmentPagerAdapter {

    /**
     * Case labels for getItem; the fixed count of 2 in getCount must match these two positions.
     */
    private final int MY_CERT_FRAGMENT = 1;
    private final int PUBLIC_CERT_FRAGMENT = 0;
    private String search1;

    CertificationCourseListFragment certificationCourseListFragment;
    SingleCourseListFragment myCertCourseFragment;

    private Bundle bundle;

    /**
     * The search string is stored as given, null included, and copied into each bundle that
     * getItem builds.
     */
    public SearchResultAdapter(FragmentManager fm, String search) {
        super(fm);
        search1=search;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case PUBLIC_CERT_FRAGMENT:
                if (null == certificationCourseListFragment) {
                    certificationCourseListFragment = new CertificationCourseListFragment();
                }
                bundle = new Bundle();
                bundle.putString("StringSearch", search1);
                certificationCourseListFragment.setArguments(bundle);
                return certificationCourseListFragment;
            case MY_CERT_FRAGMENT:
                if (null == myCertCourseFragment) {
                    myCertCourseFragment = new SingleCourseListFragment();
                }
                bundle = new Bundle();
                bundle.putString("StringSearch", search1);
                myCertCourseFragment.setArguments(bundle);
                return myCertCourseFragment;
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the shared array directly, so it needs entries for both positions 0 and 1.
        return SearchResultActivity.titles[position];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
