/*
 * A ViewPager subclass that adds no behavior; its two constructors only forward to the base class.
 */
package com.velvinor.neuedu.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 招聘页的 ViewPager（与 TabLayout 联动）
 */
public class PersonalViewpager extends ViewPager {

    public PersonalViewpager(Context context) {
        super(context);
    }

    public PersonalViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
