/*
 * Wires StudyFragment's views to its fields and to its click handler, and later undoes that
 * wiring. The constructor looks up fourteen views by id in the inflated source and assigns them to
 * the fragment's fields. It sends clicks on four views to the fragment's single onClick(View),
 * which must tell them apart by view id. unbind clears those fields and listeners, and can run
 * only once after the constructor.
 */
package com.velvinor.neuedu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.CircleImg;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null here means the bindings are already
   * cleared.
   */
  private StudyFragment target;

  /**
   * This field and the three below keep each view that was given a click listener, so that unbind
   * can detach those listeners.
   */
  private View userNameView;

  private View llTipView;

  private View shareBtnView;

  private View btnTipsView;

  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // type. A layout change that drops or retypes a view therefore fails here, at bind time.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImg.class);
    View view;
    // The view is fetched as a plain View first, so that the same instance can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onClick'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    userNameView = view;
    // The debouncing listener forwards the clicked view to target.onClick. It captures the final
    // constructor parameter, so it keeps forwarding until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTodayHour = Utils.findRequiredViewAsType(source, R.id.tv_today_hour, "field 'tvTodayHour'", TextView.class);
    target.tvTotalHour = Utils.findRequiredViewAsType(source, R.id.tv_total_hour, "field 'tvTotalHour'", TextView.class);
    target.tvCourseQuantity = Utils.findRequiredViewAsType(source, R.id.tv_course_quantity, "field 'tvCourseQuantity'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field rvCourseList is bound from the swipe_target id, not from an id that matches its
    // name.
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvCourseList'", NeuEduVerticalRecycleView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tip, "field 'llTip' and method 'onClick'");
    target.llTip = Utils.castView(view, R.id.ll_tip, "field 'llTip'", RelativeLayout.class);
    llTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlStudyData = Utils.findRequiredViewAsType(source, R.id.rl_study_data, "field 'rlStudyData'", RelativeLayout.class);
    target.rlStudyDataBg = Utils.findRequiredViewAsType(source, R.id.rl_study_data_bg, "field 'rlStudyDataBg'", RelativeLayout.class);
    target.rlStudyDataNoLogin = Utils.findRequiredViewAsType(source, R.id.rl_study_data_no_login, "field 'rlStudyDataNoLogin'", RelativeLayout.class);
    target.llTipContent = Utils.findRequiredViewAsType(source, R.id.ll_tip_content, "field 'llTipContent'", LinearLayout.class);
    // The fragment has no field for share_btn or btn_tips. Only their click listeners are bound,
    // and their views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tips, "method 'onClick'");
    btnTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // Reading and then nulling target first makes a second unbind throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the destroyed view tree.
    target.imgAvatar = null;
    target.tvUserName = null;
    target.tvTips = null;
    target.tvTodayHour = null;
    target.tvTotalHour = null;
    target.tvCourseQuantity = null;
    target.refreshLayout = null;
    target.rvCourseList = null;
    target.stateLayout = null;
    target.llTip = null;
    target.rlStudyData = null;
    target.rlStudyDataBg = null;
    target.rlStudyDataNoLogin = null;
    target.llTipContent = null;

    // Listeners are removed from the kept views so that those views no longer call into the
    // fragment.
    userNameView.setOnClickListener(null);
    userNameView = null;
    llTipView.setOnClickListener(null);
    llTipView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    btnTipsView.setOnClickListener(null);
    btnTipsView = null;
  }
}
