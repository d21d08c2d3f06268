/*
 * Supplies the two pages of the certification course square pager: position 0 is the public course
 * square and position 1 is the user's certification courses. Each fragment is created on its first
 * request and reused afterwards. Page titles come from the activity's static titles array, which
 * must hold at least two entries.
 */
package com.velvinor.neuedu.adapter.CourseSquare;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvinor.neuedu.activities.certcourse.newcertcourse.CertificationCourseSquareActivity;
import com.velvinor.neuedu.fragment.certcourse.MyCertCourseFragment;
import com.velvinor.neuedu.fragment.newcertcourse.CourseSquareFragmet;

public class CourseSquareAdapter extends FragmentPagerAdapter {
    MyCertCourseFragment myCourseFragment;
    CourseSquareFragmet courseSquareFragmet;
    private  String search1;
    private  Bundle bundle;


    public CourseSquareAdapter(FragmentManager fm) {
        super(fm);
    }

    /*课程广场*/
    private final int PUBLIC_CERT_FRAGMENT = 0;
    /*我的认证课程*/
    private final int MY_CERT_FRAGMENT = 1;

    @Override
    public CharSequence getPageTitle(int position) {
        return CertificationCourseSquareActivity.titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 fall through and return null; getCount limits the pager to
        // those two. Both pages are handed the same bundle field every time they are requested.
        Fragment fragment = null;
        switch (position) {
            case PUBLIC_CERT_FRAGMENT:
                if (courseSquareFragmet == null) {
                    courseSquareFragmet = new  CourseSquareFragmet();
                }
                courseSquareFragmet.setArguments(bundle);
                fragment = courseSquareFragmet;
                break;
            case MY_CERT_FRAGMENT:
                if (myCourseFragment == null) {
                    myCourseFragment = new MyCertCourseFragment();
                }
                myCourseFragment.setArguments(bundle);
                fragment = myCourseFragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
