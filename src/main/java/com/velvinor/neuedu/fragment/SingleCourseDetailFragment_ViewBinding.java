/*
 * Connects SingleCourseDetailFragment to its inflated layout by finding each needed view by id and
 * assigning it to the fragment's field. It also routes clicks on the "more" view to onViewClicked
 * through a debouncing listener. unbind reverses all of this, and calling it a second time throws.
 */
package com.velvinor.neuedu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleCourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; the null is how a repeated unbind is detected.
   */
  private SingleCourseDetailFragment target;

  /**
   * Kept so unbind can remove the click listener that holds the fragment.
   */
  private View tvSingleMoreView;

  public SingleCourseDetailFragment_ViewBinding(final SingleCourseDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type, so
    // layout and fields must match.
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseDescription = Utils.findRequiredViewAsType(source, R.id.tv_course_description, "field 'tvCourseDescription'", TextView.class);
    target.tvCourseQuantity = Utils.findRequiredViewAsType(source, R.id.tv_course_quantity, "field 'tvCourseQuantity'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvCourseList'", NeuEduVerticalRecycleView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.imageViewDesc = Utils.findRequiredViewAsType(source, R.id.desc_image, "field 'imageViewDesc'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_single_more, "method 'onViewClicked'");
    tvSingleMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SingleCourseDetailFragment target = this.target;
    // A second unbind fails loudly instead of silently clearing fields that may belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseName = null;
    target.tvCourseDescription = null;
    target.tvCourseQuantity = null;
    target.refreshLayout = null;
    target.rvCourseList = null;
    target.stateLayout = null;
    target.imageViewDesc = null;

    tvSingleMoreView.setOnClickListener(null);
    tvSingleMoreView = null;
  }
}
