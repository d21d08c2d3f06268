/*
 * Binds the fragment's four annotated view fields from the inflated layout by id and clears them
 * again on unbind. findRequiredViewAsType throws when a view with that id is missing or has
 * another type, and names the field in its message.
 */
package com.velvinor.neuedu.fragment.newcertcourse;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleCourseListFragment_ViewBinding implements Unbinder {
  private SingleCourseListFragment target;

  public SingleCourseListFragment_ViewBinding(SingleCourseListFragment target, View source) {
    this.target = target;

    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SingleCourseListFragment target = this.target;
    // A second unbind throws because target is already null; clearing the fields is what the
    // fragment's null checks on refreshLayout rely on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseList = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.llEmpty = null;
  }
}
