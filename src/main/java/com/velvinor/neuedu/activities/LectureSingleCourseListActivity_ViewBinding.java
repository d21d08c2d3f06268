/*
 * Connects LectureSingleCourseListActivity to its layout. The constructor looks up each required
 * view by id in source, which is the window's decor view by default, and assigns it to the
 * matching activity field. Clicks on the back and right buttons are routed to target.onClick
 * through DebouncingOnClickListener. unbind reverses this by nulling the fields and removing both
 * click listeners, and it may run only once.
 */
package com.velvinor.neuedu.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LectureSingleCourseListActivity_ViewBinding implements Unbinder {
  private LectureSingleCourseListActivity target;

  /**
   * Holds the back button so that unbind can remove its click listener.
   */
  private View view7f0900d4;

  /**
   * Holds the right button so that unbind can remove its click listener.
   */
  private View view7f090626;

  public LectureSingleCourseListActivity_ViewBinding(LectureSingleCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LectureSingleCourseListActivity_ViewBinding(final LectureSingleCourseListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has a different type, and the quoted text
    // names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvCourseList'", NeuEduVerticalRecycleView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "method 'onClick'");
    view7f090626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LectureSingleCourseListActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvCourseList = null;
    target.stateLayout = null;
    target.tvTitle = null;
    target.etSearch = null;

    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f090626.setOnClickListener(null);
    view7f090626 = null;
  }
}
