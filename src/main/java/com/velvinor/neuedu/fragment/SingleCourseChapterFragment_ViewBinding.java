/*
 * Binds the fragment's elVideoList field to the ExpandableListView with id el_video_list, throwing
 * if that view is absent or of another type. unbind nulls that field and the target, so a second
 * unbind throws.
 */
package com.velvinor.neuedu.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class SingleCourseChapterFragment_ViewBinding implements Unbinder {
    private SingleCourseChapterFragment target;

    public SingleCourseChapterFragment_ViewBinding(SingleCourseChapterFragment target, View source) {
        this.target = target;
        target.elVideoList = Utils.findRequiredViewAsType(source, R.id.el_video_list, "field 'elVideoList'", ExpandableListView.class);
    }

    public void unbind() {
        SingleCourseChapterFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.elVideoList = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
