/*
 * Fragment that shows the activity_my_course_fragment layout. It does no lazy-load work: initView
 * and initData are empty. onCreateView inflates the layout itself and binds its views, keeping the
 * Unbinder.
 */
package com.velvinor.neuedu.fragment.newcertcourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;

public class MyCourseFragment extends NeuEduLazyLoadFragment {
    private Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the view to the container to the fragment
        // system.
        View rootView = inflater.inflate(R.layout.activity_my_course_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

}
