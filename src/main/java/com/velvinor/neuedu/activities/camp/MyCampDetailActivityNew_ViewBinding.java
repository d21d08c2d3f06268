/*
 * Binds MyCampDetailActivityNew to its layout. The constructor finds each required view under a
 * root, writes it into the matching activity field, and attaches a debouncing click listener to
 * nine clickable views. Each listener forwards the click to the activity's single onClick. unbind
 * must be called once: it nulls every field it set, detaches each listener, and drops its own
 * references to the views and to the activity.
 */
package com.velvinor.neuedu.activities.camp;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduRecyclerView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;

public class MyCampDetailActivityNew_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null value afterwards marks the binding as spent.
   */
  private MyCampDetailActivityNew target;

  /**
   * These click-target views are kept only so that unbind can remove their listeners.
   */
  private View rlStateTileView;

  private View tvCourseTypeNView;

  private View tvShowTypeView;

  private View ivSearchView;

  private View ivTestView;

  private View tvDailogTypeSView;

  private View btnBackView;

  private View ivRankingListView;

  private View vDialogBgView;

  @UiThread
  public MyCampDetailActivityNew_ViewBinding(MyCampDetailActivityNew target) {
    // Uses the window's decor view as the search root, so it must run after the activity has set
    // its content view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCampDetailActivityNew_ViewBinding(final MyCampDetailActivityNew target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the named class; the
    // quoted text names the field or method in that error. A throw partway through leaves the
    // fields assigned before it in place.
    target.tvCampName = Utils.findRequiredViewAsType(source, R.id.tv_camp_name, "field 'tvCampName'", TextView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", NeuEduVerticalRecycleView.class);
    target.rv_stage = Utils.findRequiredViewAsType(source, R.id.rv_stage, "field 'rv_stage'", NeuEduVerticalRecycleView.class);
    target.rv_stage_course = Utils.findRequiredViewAsType(source, R.id.rv_stage_course, "field 'rv_stage_course'", NeuEduVerticalRecycleView.class);
    target.rv_dialog_course_type = Utils.findRequiredViewAsType(source, R.id.rv_dialog_course_type, "field 'rv_dialog_course_type'", NeuEduRecyclerView.class);
    View view;
    // A view that is both a field and a click target is looked up once, cast to the field type
    // with castView, and kept in a private field for later listener removal.
    view = Utils.findRequiredView(source, R.id.rl_state_tile, "field 'rl_state_tile' and method 'onClick'");
    target.rl_state_tile = Utils.castView(view, R.id.rl_state_tile, "field 'rl_state_tile'", RelativeLayout.class);
    rlStateTileView = view;
    // The debouncing listener collapses rapid repeated taps into one call. Every listener shares
    // onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMedalSamll = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedalSamll'", ImageView.class);
    target.ivMedalBig = Utils.findRequiredViewAsType(source, R.id.iv_medal_big, "field 'ivMedalBig'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_course_type_n, "field 'tv_course_type_n' and method 'onClick'");
    target.tv_course_type_n = Utils.castView(view, R.id.tv_course_type_n, "field 'tv_course_type_n'", TextView.class);
    tvCourseTypeNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_type is a plain field with no click handler.
    target.rl_type = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_type, "field 'tv_show_type' and method 'onClick'");
    target.tv_show_type = Utils.castView(view, R.id.tv_show_type, "field 'tv_show_type'", TextView.class);
    tvShowTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Progress widgets: a text label, a ProgressBar, a SeekBar and the four labels tv_p100,
    // tv_p75, tv_p50 and tv_p25, none of them clickable.
    target.tv_study_process = Utils.findRequiredViewAsType(source, R.id.tv_study_process, "field 'tv_study_process'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.sb_process = Utils.findRequiredViewAsType(source, R.id.sb_process, "field 'sb_process'", SeekBar.class);
    target.tv_p100 = Utils.findRequiredViewAsType(source, R.id.tv_p100, "field 'tv_p100'", TextView.class);
    target.tv_p75 = Utils.findRequiredViewAsType(source, R.id.tv_p75, "field 'tv_p75'", TextView.class);
    target.tv_p50 = Utils.findRequiredViewAsType(source, R.id.tv_p50, "field 'tv_p50'", TextView.class);
    target.tv_p25 = Utils.findRequiredViewAsType(source, R.id.tv_p25, "field 'tv_p25'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_test, "field 'iv_test' and method 'onClick'");
    target.iv_test = Utils.castView(view, R.id.iv_test, "field 'iv_test'", ImageView.class);
    ivTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_type_dialog = Utils.findRequiredViewAsType(source, R.id.rl_type_dialog, "field 'rl_type_dialog'", RelativeLayout.class);
    target.rl_dialog_type_s = Utils.findRequiredViewAsType(source, R.id.rl_dialog_type_s, "field 'rl_dialog_type_s'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dailog_type_s, "field 'tv_dailog_type_s' and method 'onClick'");
    target.tv_dailog_type_s = Utils.castView(view, R.id.tv_dailog_type_s, "field 'tv_dailog_type_s'", TextView.class);
    tvDailogTypeSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_state_pathname = Utils.findRequiredViewAsType(source, R.id.tv_state_pathname, "field 'tv_state_pathname'", TextView.class);
    target.ivAdv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'ivAdv'", ImageView.class);
    target.iv_process = Utils.findRequiredViewAsType(source, R.id.iv_process, "field 'iv_process'", ImageView.class);
    // The back button, ranking icon and dialog background are click-only, so no activity field is
    // set for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ranking_list, "method 'onClick'");
    ivRankingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps on v_dialog_bg reach the same onClick as the other controls.
    view = Utils.findRequiredView(source, R.id.v_dialog_bg, "method 'onClick'");
    vDialogBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCampDetailActivityNew target = this.target;
    // Reading target into a local before clearing it lets the fields be nulled after the binding
    // is already marked spent; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, code that reads these activity fields sees null instead of views from the old
    // layout.
    target.tvCampName = null;
    target.rvCourseList = null;
    target.rv_stage = null;
    target.rv_stage_course = null;
    target.rv_dialog_course_type = null;
    target.rl_state_tile = null;
    target.ivMedalSamll = null;
    target.ivMedalBig = null;
    target.tv_course_type_n = null;
    target.rl_type = null;
    target.tv_show_type = null;
    target.iv_search = null;
    target.tv_study_process = null;
    target.progressBar = null;
    target.sb_process = null;
    target.tv_p100 = null;
    target.tv_p75 = null;
    target.tv_p50 = null;
    target.tv_p25 = null;
    target.iv_test = null;
    target.rl_type_dialog = null;
    target.rl_dialog_type_s = null;
    target.tv_dailog_type_s = null;
    target.tv_state_pathname = null;
    target.ivAdv = null;
    target.iv_process = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    rlStateTileView.setOnClickListener(null);
    rlStateTileView = null;
    tvCourseTypeNView.setOnClickListener(null);
    tvCourseTypeNView = null;
    tvShowTypeView.setOnClickListener(null);
    tvShowTypeView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivTestView.setOnClickListener(null);
    ivTestView = null;
    tvDailogTypeSView.setOnClickListener(null);
    tvDailogTypeSView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivRankingListView.setOnClickListener(null);
    ivRankingListView = null;
    vDialogBgView.setOnClickListener(null);
    vDialogBgView = null;
  }
}
