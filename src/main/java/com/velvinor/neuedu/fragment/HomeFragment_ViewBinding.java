/*
 * Looks up every view HomeFragment needs from one root view and stores typed references straight
 * into the fragment's fields. It also attaches click and long-press listeners that call back into
 * the fragment. Views that get listeners are also kept in this object's own View fields, so
 * unbind() can still reach them when the fragment has no field for them. The constructor needs the
 * inflated layout, because each lookup throws if its id is absent. unbind() first nulls the
 * fragment's fields and then detaches the listeners.
 */
package com.velvinor.neuedu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * Binds HomeFragment's views from the inflated root view and forwards long presses to
 * onIconLongClick and clicks to onViewClicked; unbind() clears the fields and detaches the
 * listeners, and may run only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. It is set in the constructor, and unbind() nulls it and
   * uses that null to spot a second call.
   */
  private HomeFragment target;

  /**
   * Each View field like this keeps a view that got listeners, so unbind() can detach them. Some
   * of these views, such as tv_camp, have no fragment field at all.
   */
  private View tvMineView;

  private View tvLectureView;

  private View tvSingleCourseView;

  private View tvStudyView;

  private View ivInterestView;

  private View tvCampView;

  private View tvRecruitView;

  private View tvAssessView;

  private View tvCertMoreView;

  private View tvLectureMoreView;

  private View tvPreferentialMoreView;

  private View tvHotCourseMoreView;

  private View tvSingleCourseMoreView;

  private View tvCertCourseView;

  private View rlSerichView;

  private View llMoreView;

  private View tvExamineView;

  /**
   * source is the inflated root. Every lookup is a required one, so a layout missing any of these
   * ids makes Utils throw, using the quoted text to name the field or method.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that gets listeners. The view is found untyped first, cast for the
    // fragment field where there is one, then stored here and given its listeners.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. A view of another class
    // throws instead of storing a wrong type.
    target.viewLeft = Utils.findRequiredViewAsType(source, R.id.view_left, "field 'viewLeft'", ImageView.class);
    target.viewCenter = Utils.findRequiredViewAsType(source, R.id.view_center, "field 'viewCenter'", ImageView.class);
    target.viewRight = Utils.findRequiredViewAsType(source, R.id.view_right, "field 'viewRight'", ImageView.class);
    // The description lists every binding on this view, so an error message names all of them.
    view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine', method 'onViewClicked', and method 'onIconLongClick'");
    // castView checks the class as well and throws on a mismatch.
    target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
    tvMineView = view;
    // DebouncingOnClickListener guards against rapid repeat clicks before it calls doClick. Every
    // click here goes to the one onViewClicked method, which must tell the views apart by the view
    // it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment's return value is passed straight back, so onIconLongClick decides whether the
    // long press is consumed. If it returns false, the normal click can fire as well.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onIconLongClick(p0);
      }
    });
    // Views without listeners are only looked up and stored. unbind() clears them but has nothing
    // to detach.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTv'", TextView.class);
    target.centerRl = Utils.findRequiredViewAsType(source, R.id.center_rl, "field 'centerRl'", RelativeLayout.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'leftTv'", TextView.class);
    target.leftRl = Utils.findRequiredViewAsType(source, R.id.left_rl, "field 'leftRl'", RelativeLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
    target.rl_like = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rl_like'", RelativeLayout.class);
    target.homeCourseTypeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_course_type_tab_layout, "field 'homeCourseTypeTabLayout'", TabLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_preferential = Utils.findRequiredViewAsType(source, R.id.rv_preferential, "field 'rv_preferential'", RecyclerView.class);
    target.rvLectureList = Utils.findRequiredViewAsType(source, R.id.rv_lecture_list, "field 'rvLectureList'", NeuEduHorizontalRecycleView.class);
    target.rvCertList = Utils.findRequiredViewAsType(source, R.id.rv_cert_list, "field 'rvCertList'", NeuEduHorizontalRecycleView.class);
    target.rvSingleList = Utils.findRequiredViewAsType(source, R.id.rv_single_list, "field 'rvSingleList'", NeuEduVerticalRecycleView.class);
    target.rvHotCourse = Utils.findRequiredViewAsType(source, R.id.rv_hot_course, "field 'rvHotCourse'", NeuEduVerticalRecycleView.class);
    target.rvLikeCourse = Utils.findRequiredViewAsType(source, R.id.rv_like_course, "field 'rvLikeCourse'", NeuEduVerticalRecycleView.class);
    target.rlCert = Utils.findRequiredViewAsType(source, R.id.rl_cert, "field 'rlCert'", RelativeLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // Same pattern as tv_mine: a fragment field, a kept View, and both click and long-press
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_lecture, "field 'tvLecture', method 'onViewClicked', and method 'onIconLongClick'");
    target.tvLecture = Utils.castView(view, R.id.tv_lecture, "field 'tvLecture'", TextView.class);
    tvLectureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onIconLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single_course, "field 'tvSingleCourse', method 'onViewClicked', and method 'onIconLongClick'");
    target.tvSingleCourse = Utils.castView(view, R.id.tv_single_course, "field 'tvSingleCourse'", TextView.class);
    tvSingleCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onIconLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study, "field 'tvStudy', method 'onViewClicked', and method 'onIconLongClick'");
    target.tvStudy = Utils.castView(view, R.id.tv_study, "field 'tvStudy'", TextView.class);
    tvStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onIconLongClick(p0);
      }
    });
    // The fragment field name differs from the id rv_pre_list. The description uses the field
    // name, so an error names the field.
    target.rvPreleList = Utils.findRequiredViewAsType(source, R.id.rv_pre_list, "field 'rvPreleList'", RecyclerView.class);
    // Bound for clicks only, so unbind() clears only its click listener.
    view = Utils.findRequiredView(source, R.id.iv_interest, "field 'iv_interest' and method 'onViewClicked'");
    target.iv_interest = Utils.castView(view, R.id.iv_interest, "field 'iv_interest'", ImageView.class);
    ivInterestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_sys_pre = Utils.findRequiredViewAsType(source, R.id.iv_sys_pre, "field 'iv_sys_pre'", ImageView.class);
    // No fragment field for tv_camp. The view is reachable only through tvCampView and as the
    // argument passed to the callbacks.
    view = Utils.findRequiredView(source, R.id.tv_camp, "method 'onViewClicked' and method 'onIconLongClick'");
    tvCampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onIconLongClick(p0);
      }
    });
    // Click only, with no long-press listener, so a long press here never reaches onIconLongClick.
    view = Utils.findRequiredView(source, R.id.tv_recruit, "method 'onViewClicked'");
    tvRecruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assess, "method 'onViewClicked'");
    tvAssessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cert_more, "method 'onViewClicked'");
    tvCertMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lecture_more, "method 'onViewClicked'");
    tvLectureMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preferential_more, "method 'onViewClicked'");
    tvPreferentialMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_course_more, "method 'onViewClicked'");
    tvHotCourseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single_course_more, "method 'onViewClicked'");
    tvSingleCourseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like tv_camp, it has no fragment field, and both click and long press go to the fragment.
    view = Utils.findRequiredView(source, R.id.tv_cert_course, "method 'onViewClicked' and method 'onIconLongClick'");
    tvCertCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onIconLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_serich, "method 'onViewClicked'");
    rlSerichView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last binding. Any new view must be added both here and in unbind(), or its listener
    // stays attached after unbinding.
    view = Utils.findRequiredView(source, R.id.tv_examine, "method 'onViewClicked'");
    tvExamineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the method keep using the fragment after the field has been nulled.
    HomeFragment target = this.target;
    // A second call finds null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any call that comes after this point is rejected.
    this.target = null;

    // Drops the fragment's view references, so the fragment no longer holds the old view tree.
    target.viewLeft = null;
    target.viewCenter = null;
    target.viewRight = null;
    target.tvMine = null;
    target.refreshLayout = null;
    target.centerTv = null;
    target.centerRl = null;
    target.leftTv = null;
    target.leftRl = null;
    target.rightTv = null;
    target.rightRl = null;
    target.rl_like = null;
    target.homeCourseTypeTabLayout = null;
    target.banner = null;
    target.rv_preferential = null;
    target.rvLectureList = null;
    target.rvCertList = null;
    target.rvSingleList = null;
    target.rvHotCourse = null;
    target.rvLikeCourse = null;
    target.rlCert = null;
    target.rlBg = null;
    target.tvSearch = null;
    target.tvLecture = null;
    target.tvSingleCourse = null;
    target.tvStudy = null;
    target.rvPreleList = null;
    target.iv_interest = null;
    target.iv_sys_pre = null;

    // The listener objects hold the fragment through target. Detaching them stops these views from
    // keeping the fragment reachable.
    tvMineView.setOnClickListener(null);
    tvMineView.setOnLongClickListener(null);
    tvMineView = null;
    tvLectureView.setOnClickListener(null);
    tvLectureView.setOnLongClickListener(null);
    tvLectureView = null;
    tvSingleCourseView.setOnClickListener(null);
    tvSingleCourseView.setOnLongClickListener(null);
    tvSingleCourseView = null;
    tvStudyView.setOnClickListener(null);
    tvStudyView.setOnLongClickListener(null);
    tvStudyView = null;
    // Only a click listener was set here, so there is no long-press listener to clear.
    ivInterestView.setOnClickListener(null);
    ivInterestView = null;
    tvCampView.setOnClickListener(null);
    tvCampView.setOnLongClickListener(null);
    tvCampView = null;
    // The views from here on had only click listeners, except tvCertCourseView, which also had a
    // long-press listener.
    tvRecruitView.setOnClickListener(null);
    tvRecruitView = null;
    tvAssessView.setOnClickListener(null);
    tvAssessView = null;
    tvCertMoreView.setOnClickListener(null);
    tvCertMoreView = null;
    tvLectureMoreView.setOnClickListener(null);
    tvLectureMoreView = null;
    tvPreferentialMoreView.setOnClickListener(null);
    tvPreferentialMoreView = null;
    tvHotCourseMoreView.setOnClickListener(null);
    tvHotCourseMoreView = null;
    tvSingleCourseMoreView.setOnClickListener(null);
    tvSingleCourseMoreView = null;
    tvCertCourseView.setOnClickListener(null);
    tvCertCourseView.setOnLongClickListener(null);
    tvCertCourseView = null;
    rlSerichView.setOnClickListener(null);
    rlSerichView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    tvExamineView.setOnClickListener(null);
    tvExamineView = null;
  }
}
