/*
 * Supplies the two pages of the course screen, detail at position 0 and chapters at position 1,
 * from one shared course data object. getItem builds each fragment with that data, and
 * instantiateItem also pushes the current data into whichever fragment the base class returns, new
 * or restored. clearFragments only stores new data and the finished flag. Because getItemPosition
 * always reports POSITION_NONE, a later notifyDataSetChanged makes the pager instantiate both
 * pages again, and they pick up the stored data.
 */
package com.velvinor.neuedu.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.entity.response.SingleCourseDetailResponse;
import com.velvinor.neuedu.fragment.SingleCourseChapterFragment;
import com.velvinor.neuedu.fragment.SingleCourseDetailFragment;

public class SingleCoursePagerAdapter extends FragmentStatePagerAdapter {
    private final int COURSE_DETAIL_FRAGMENT = 0;
    private final int COURSE_CHAPTER_FRAGMENT = 1;

    SingleCourseDetailResponse.DataBean courseData;
    SingleCourseDetailFragment singleCourseDetailFragment;
    SingleCourseChapterFragment singleCourseChapterFragment;
    /**
     * Passed only to the chapter fragment, on each instantiation.
     */
    private boolean isfinish1;

    public SingleCoursePagerAdapter(FragmentManager fm, SingleCourseDetailResponse.DataBean cd) {
        super(fm);
        this.courseData = cd;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case COURSE_DETAIL_FRAGMENT:
                return SingleCourseDetailFragment.newInstance(this.courseData);
            case COURSE_CHAPTER_FRAGMENT:
                return SingleCourseChapterFragment.newInstance(this.courseData);
            default:
                // Not reached while getCount returns 2.
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the activity's static title array by position, so that array needs at least two
        // entries.
        return SingleCourseDetailActivity.titles[position];
    }

    public void clearFragments(SingleCourseDetailResponse.DataBean cd,boolean isfinish) {
        this.courseData = cd;
        this.isfinish1=isfinish;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        switch (position) {
            case COURSE_DETAIL_FRAGMENT:
                SingleCourseDetailFragment detailFragment =
                        (SingleCourseDetailFragment) super.instantiateItem(container,
                                position);
                // Set on every instantiation, so a fragment returned from saved state also
                // receives the latest courseData.
                detailFragment.updateArguments(this.courseData);
                return detailFragment;
            case COURSE_CHAPTER_FRAGMENT:
                SingleCourseChapterFragment chapterFragment =
                        (SingleCourseChapterFragment) super.instantiateItem(container,
                                position);
                chapterFragment.updateArguments(this.courseData,isfinish1);
                return chapterFragment;
            default:
                return null;
        }

    }

    @Override
    public int getItemPosition(Object object) {
        // 在notifyDataSetChanged时强制更新
        return POSITION_NONE;
    }
}
