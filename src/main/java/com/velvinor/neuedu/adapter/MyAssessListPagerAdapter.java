/*
 * Feeds a two-page ViewPager with assessment lists. The constructor splits the given items by
 * getModule() into a not-complete list (below 100) and a completed list (100 or above). Each page
 * is a MyAssessFragment that receives its list under the argument key "assessDataList" when
 * getItem is called. setNewData appends more items into the same two lists. Titles come from
 * MyAssessActivity.titles by position.
 */
package com.velvinor.neuedu.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvinor.neuedu.activities.assess.MyAssessActivity;
import com.velvinor.neuedu.entity.response.MyAssessListResponse;
import com.velvinor.neuedu.fragment.assess.MyAssessFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAssessListPagerAdapter extends FragmentPagerAdapter {
    private final int NOT_COMPLETE_ASSESS_FRAGMENT = 0;
    private final int COMPLETED_ASSESS_FRAGMENT = 1;
    /**
     * Items whose getModule() is below 100; handed to page 0.
     */
    ArrayList<MyAssessListResponse.DataBean>notCompleteAssessData=new ArrayList<>();
    /**
     * Items whose getModule() is 100 or more; handed to page 1.
     */
    ArrayList<MyAssessListResponse.DataBean>completedAssessData=new ArrayList<>();
    private Fragment notfragment;
    private Fragment complefragment;
    public MyAssessListPagerAdapter(FragmentManager fm, List<MyAssessListResponse.DataBean> data) {
        super(fm);
        for(int i=0;i<data.size();i++){
            // Split threshold: a module of 99 goes to the not-complete list, while 100 or 120 goes
            // to the completed list.
            if (data.get(i).getModule()<100){
                notCompleteAssessData.add(data.get(i));
            }else {
                completedAssessData.add(data.get(i));
            }
        }
        // Both pages are created up front; getItem only attaches their arguments and returns them.
        notfragment = new MyAssessFragment();
        complefragment = new MyAssessFragment();
    }

    @Override
    public Fragment getItem(int position) {

        Fragment mFragment = null;
        // A fresh Bundle is built on each call; ArrayList is Serializable, so a whole list fits
        // under one key.
        Bundle bundle = new Bundle();
        switch (position) {
            case NOT_COMPLETE_ASSESS_FRAGMENT:
                mFragment = notfragment;
                bundle.putSerializable("assessDataList",notCompleteAssessData);
                notfragment.setArguments(bundle);
                break;
            case COMPLETED_ASSESS_FRAGMENT :
                mFragment = complefragment;
                bundle.putSerializable("assessDataList",completedAssessData);
                complefragment.setArguments(bundle);
                break;
            default:
                break;
        }
        return mFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MyAssessActivity.titles[position];
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Uses the same below-100 split as the constructor and adds to the existing lists rather than
     * replacing them, then notifies the pager.
     */
    public void setNewData(List<MyAssessListResponse.DataBean> datas) {
        for (MyAssessListResponse.DataBean data : datas) {
            if (data.getModule()<100){
                notCompleteAssessData.add(data);
            }else {
                completedAssessData.add(data);
            }
            notifyDataSetChanged();
        }

    }
}
