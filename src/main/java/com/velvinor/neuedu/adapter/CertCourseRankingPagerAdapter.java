/*
 * Supplies the two ranking tabs for one certified course. The course id is fixed when the adapter
 * is built. Each fragment is made on its first request, given a fresh bundle holding that id under
 * "certCourseId", and cached in a field, so its arguments are set only once. Tab titles come by
 * position from CertCourseRankingHomeActivity.titles.
 */
package com.velvinor.neuedu.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvinor.neuedu.activities.certcourse.CertCourseRankingHomeActivity;
import com.velvinor.neuedu.fragment.certcourse.CertCourseRightRateFragment;
import com.velvinor.neuedu.fragment.certcourse.CertCourseStudyHourFragment;

/**
 * 认证课排行榜标签：位置 0 为“学习时长”，位置 1 为“答题正确率”。两页都从参数 "certCourseId" 读取认证课 Id。
 */
public class CertCourseRankingPagerAdapter extends FragmentPagerAdapter {
    /*学习时长排行*/
    private final int STUDY_HOUR_FRAGMENT = 0;
    /*答题正确率排行*/
    private final int RIGHT_RATE_FRAGMENT = 1;

    CertCourseStudyHourFragment studyHourFragment;
    CertCourseRightRateFragment rightRateFragment;
    private int certCourseId;

    public CertCourseRankingPagerAdapter(FragmentManager fm, int certCourseId) {
        super(fm);
        this.certCourseId = certCourseId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case STUDY_HOUR_FRAGMENT:
                if (studyHourFragment == null) {
                    studyHourFragment = new CertCourseStudyHourFragment();
                    // The arguments are set right after construction, before the fragment is
                    // handed to the pager.
                    studyHourFragment.setArguments(certCourseArguments());
                }
                fragment = studyHourFragment;
                break;
            case RIGHT_RATE_FRAGMENT:
                if (rightRateFragment == null) {
                    rightRateFragment = new CertCourseRightRateFragment();
                    rightRateFragment.setArguments(certCourseArguments());
                }
                fragment = rightRateFragment;
                break;
        }
        // Null for positions other than 0 and 1.
        return fragment;
    }

    /**
     * Builds a new bundle on each call so the two fragments never share one, e.g. id 42 gives
     * {certCourseId: 42} to each.
     */
    private Bundle certCourseArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("certCourseId", certCourseId);
        return bundle;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return CertCourseRankingHomeActivity.titles[position];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
