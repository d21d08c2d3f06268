/*
 * Looks up each required view of the search screen by id, stores it in the activity's fields, and
 * routes taps on the clear-text, clear-history and cancel views to the activity's single onClick
 * method. Those three views are also kept here so their listeners can be removed later.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds HomeSearchActivity's views from the activity's window and forwards clicks to onClick;
 * unbind() clears the fields and detaches the listeners, and may run only once.
 */
public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  /**
   * Kept only so unbind can detach the listener; the same view is also stored in
   * target.ivClearEdit.
   */
  private View ivClearEditView;

  private View tvClearHistoryView;

  /**
   * The cancel view is bound for its click only; the activity has no field for it.
   */
  private View tvCancelSearchView;

  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // the layout or the view is of another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvCourseList'", NeuEduVerticalRecycleView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_edit, "field 'ivClearEdit' and method 'onClick'");
    target.ivClearEdit = Utils.castView(view, R.id.iv_clear_edit, "field 'ivClearEdit'", ImageView.class);
    ivClearEditView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvTopTag = Utils.findRequiredViewAsType(source, R.id.rv_top_tag, "field 'rvTopTag'", RecyclerView.class);
    target.tvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_history, "field 'tvSearchHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onClick'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    tvClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onClick'");
    tvCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvCourseList = null;
    target.stateLayout = null;
    target.ivClearEdit = null;
    target.etSearch = null;
    target.rvTopTag = null;
    target.tvSearchHistory = null;
    target.tvClearHistory = null;
    target.titleRl = null;

    // Removing the listeners drops the views' references to the anonymous callbacks, which hold
    // the activity.
    ivClearEditView.setOnClickListener(null);
    ivClearEditView = null;
    tvClearHistoryView.setOnClickListener(null);
    tvClearHistoryView = null;
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
  }
}
