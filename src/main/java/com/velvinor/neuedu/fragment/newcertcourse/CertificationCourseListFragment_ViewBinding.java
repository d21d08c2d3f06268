/*
 * Fills the fragment's view fields for ButterKnife: the constructor looks up four views by id in
 * the inflated root and stores them in the fragment, and throws if one is missing or has the wrong
 * type. unbind sets those fields and its own target to null. The fragment creates this object
 * through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.velvinor.neuedu.fragment.newcertcourse;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CertificationCourseListFragment_ViewBinding implements Unbinder {
  private CertificationCourseListFragment target;

  @UiThread
  public CertificationCourseListFragment_ViewBinding(CertificationCourseListFragment target, View source) {
    this.target = target;

    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationCourseListFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the fragment.
    this.target = null;

    target.rvCourseList = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.llEmpty = null;
  }
}
