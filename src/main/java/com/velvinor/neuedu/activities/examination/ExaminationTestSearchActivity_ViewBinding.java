/*
 * Connects the search screen's views to ExaminationTestSearchActivity, which must expose
 * non-private fields under these exact names and a public onClick(View). The constructor looks up
 * each view in `source` by id and assigns it to a field. Four clickable views get a listener, and
 * all four call the same onClick, so that method has to tell them apart by the clicked view's id.
 * References to the clickable views are kept here because unbind() needs them to detach the
 * listeners. The activity must finish with this binding through unbind(), which can be called
 * once.
 */
package com.velvinor.neuedu.activities.examination;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.view.ExaminationBankBuyView;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ExaminationTestSearchActivity's views from the activity's window and forwards clicks to
 * onClick; unbind() clears the fields and detaches the listeners, and may run only once.
 */
public class ExaminationTestSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null by unbind(). Once it is null, any further unbind()
   * call fails.
   */
  private ExaminationTestSearchActivity target;

  /**
   * Held apart from target.ivClearEdit because unbind() nulls the activity's fields before it
   * detaches the listeners.
   */
  private View ivClearEditView;

  private View tvClearHistoryView;

  /**
   * The back and cancel-search views have no field in the activity. References kept here are the
   * only way unbind() can reach their listeners.
   */
  private View btnBackView;

  private View tvCancelSearchView;

  public ExaminationTestSearchActivity_ViewBinding(ExaminationTestSearchActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found.
    // The content view has to be set before this runs, or findRequiredView throws for the first id
    // it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationTestSearchActivity_ViewBinding(final ExaminationTestSearchActivity target, View source) {
    this.target = target;

    View view;
    // R.id.title and R.id.title_rl are two separate ids, bound to rlTitle and titleRl. Keep the
    // two apart when editing the layout.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'rlTitle'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // If the id is missing, findRequiredView throws and puts the quoted description in the
    // message. castView on the next line throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_clear_edit, "field 'ivClearEdit' and method 'onClick'");
    target.ivClearEdit = Utils.castView(view, R.id.iv_clear_edit, "field 'ivClearEdit'", ImageView.class);
    ivClearEditView = view;
    // DebouncingOnClickListener drops a click if another debounced click came earlier and the main
    // thread has not yet re-enabled clicks. This can suppress a double tap that would otherwise
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.rvTopTag = Utils.findRequiredViewAsType(source, R.id.rv_top_tag, "field 'rvTopTag'", NeuEduHorizontalRecycleView.class);
    // The list field is bound to the id swipe_target, not to an id named after the field.
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvCourseList'", NeuEduVerticalRecycleView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.eb_bottom = Utils.findRequiredViewAsType(source, R.id.eb_bottom, "field 'eb_bottom'", ExaminationBankBuyView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ExaminationTestSearchActivity target = this.target;
    // The target is copied to a local and the field is cleared at once. A second unbind() then
    // sees null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.etSearch = null;
    target.ivClearEdit = null;
    target.tvSearchHistory = null;
    target.tvClearHistory = null;
    target.titleRl = null;
    target.rvTopTag = null;
    target.rvCourseList = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.eb_bottom = null;

    // Setting each listener to null drops the anonymous listener, which holds a reference to the
    // activity.
    ivClearEditView.setOnClickListener(null);
    ivClearEditView = null;
    tvClearHistoryView.setOnClickListener(null);
    tvClearHistoryView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
  }
}
