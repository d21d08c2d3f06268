/*
 * Backs a five-page ViewPager. Each page is an OrderTypeGroupFragment created in the constructor,
 * with an int argument "position" equal to its page index, 0 to 4. getItem returns the prebuilt
 * fragment at that index, and titles come from OrderListActivity.titles.
 */
package com.velvinor.neuedu.adapter;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvinor.neuedu.activities.order.OrderListActivity;
import com.velvinor.neuedu.fragment.order.OrderTypeGroupFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListPagerAdapter extends FragmentPagerAdapter {
    List<OrderTypeGroupFragment> orderTypeGroupFragments = new ArrayList<>();

    public OrderListPagerAdapter(FragmentManager fm) {
        super(fm);

        // The bound 5 keeps the list the same size as getCount; a larger count would make get in
        // getItem throw.
        for(int i=0; i<5; i++) {
            Bundle bundle = new Bundle();
            // Tells each fragment which page it is; for example, the third page gets position 2.
            bundle.putInt("position", i);
            OrderTypeGroupFragment f = new OrderTypeGroupFragment();
            f.setArguments(bundle);

            orderTypeGroupFragments.add(f);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Logs each requested page index at error level.
        Log.e("17doit.com p", "" + position);
        return orderTypeGroupFragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return OrderListActivity.titles[position];
    }


    @Override
    public int getCount() {
        // Must equal the number of fragments built in the constructor and the entries read from
        // titles.
        return 5;
    }
}
