/*
 * Supplies the two tabs of the certified-course home pager. Each fragment is made on its first
 * request and kept in a field, so later requests for the same position get the same instance. The
 * tab titles are read by position from CertCourseHomeActivity.titles, which needs at least two
 * entries.
 */
package com.velvinor.neuedu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvinor.neuedu.activities.certcourse.CertCourseHomeActivity;
import com.velvinor.neuedu.fragment.certcourse.MyCertCourseFragment;
import com.velvinor.neuedu.fragment.certcourse.PublicCertCourseFragment;

/**
 * 认证课首页标签：位置 0 为“广场”（公开认证课），位置 1 为“我的认证课”。
 */
public class CertCourseListPagerAdapter extends FragmentPagerAdapter {
    /*认证课广场*/
    private final int PUBLIC_CERT_FRAGMENT = 0;
    /*我的认证课*/
    private final int MY_CERT_FRAGMENT = 1;

    PublicCertCourseFragment publicCertCourseFragment;
    MyCertCourseFragment myCertCourseFragment;

    public CertCourseListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case PUBLIC_CERT_FRAGMENT:
                // Created once per adapter; later calls reuse it.
                if (publicCertCourseFragment == null) {
                    publicCertCourseFragment = new PublicCertCourseFragment();
                }
                fragment = publicCertCourseFragment;
                break;
            case MY_CERT_FRAGMENT:
                if (myCertCourseFragment == null) {
                    myCertCourseFragment = new MyCertCourseFragment();
                }
                fragment = myCertCourseFragment;
                break;
        }
        // Null for any position other than 0 or 1; the count of 2 keeps the pager to those two.
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return CertCourseHomeActivity.titles[position];
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and the number of titles.
        return 2;
    }
}
