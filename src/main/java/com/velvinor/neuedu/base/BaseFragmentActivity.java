package com.velvinor.neuedu.base;

import android.os.Bundle;

/**
 * Base of the activities that host fragments. On a fresh start the fragment returned by
 * getFirstFragment(), if any, is added to the content area; screens that build their pages with
 * a pager return null.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a restore the fragment manager re-adds the saved fragment, so adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            BaseFragment firstFragment = getFirstFragment();
            if (firstFragment != null) {
                // Tagged with its simple class name, so findFragmentByTag can look it up.
                getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, firstFragment, firstFragment.getClass().getSimpleName())
                        .commit();
            }
        }
    }

    protected abstract BaseFragment getFirstFragment();
}
