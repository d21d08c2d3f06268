/*
 * Connects JobListActivity's layout to its fields and click handling. Sixteen views are only
 * stored in fields. These include a RelativeSwitcherView, a TabLayout, a PersonalViewpager, a
 * Banner, a ViewFlipper, a SmartRefreshLayout and a NeuEduVerticalRecycleView. The photo view is
 * stored and also clickable, and twelve more views get only a click listener. All thirteen
 * listeners call the activity's one onClick with the clicked view. The binding keeps its own
 * reference to each listened view, which unbind() uses to remove the listeners after clearing the
 * activity's fields.
 */
package com.velvinor.neuedu.activities.recruit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.CircleImg;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.component.PersonalViewpager;
import com.velvinor.neuedu.utils.RelativeSwitcherView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds JobListActivity's views from the activity's window and forwards clicks to onClick; unbind()
 * clears the fields and detaches the listeners, and may run only once.
 */
public class JobListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null first, so a second call is rejected.
   */
  private JobListActivity target;

  /**
   * References kept only for unbind(), one per view that got a listener, thirteen in all, whether
   * or not the activity also has a field for that view.
   */
  private View ivPhotoView;

  private View llJobSelectedView;

  private View llOtherSelectedView;

  private View tvResumeEditView;

  private View tvRecruitLogView;

  private View tvSearchView;

  private View btnBackView;

  private View llAddressSelectedView;

  private View tvResumeEdit2View;

  private View tvRecruitLog2View;

  private View llEvaluationView;

  private View llGuidanceView;

  private View llPoliticsView;

  /**
   * Uses the window's decor view as the root, which works only after the activity has set its
   * content view; a missing view makes this constructor throw.
   */
  public JobListActivity_ViewBinding(JobListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are required and typed. A missing id, or a view whose class does not match, makes
   * Butter Knife throw with the quoted field text; this includes the custom classes such as
   * RelativeSwitcherView, PersonalViewpager and CircleImg. Layout ids, view classes and these
   * casts must therefore be changed together.
   */
  public JobListActivity_ViewBinding(final JobListActivity target, View source) {
    this.target = target;

    View view;
    target.bannerto = Utils.findRequiredViewAsType(source, R.id.bannerto, "field 'bannerto'", RelativeSwitcherView.class);
    target.redruit_tv_address_selected = Utils.findRequiredViewAsType(source, R.id.redruit_tv_address_selected, "field 'redruit_tv_address_selected'", TextView.class);
    target.jobTabLayOut = Utils.findRequiredViewAsType(source, R.id.job_tab_layout, "field 'jobTabLayOut'", TabLayout.class);
    target.tvJobSelected = Utils.findRequiredViewAsType(source, R.id.tv_job_selected, "field 'tvJobSelected'", TextView.class);
    target.tvOtherSelected = Utils.findRequiredViewAsType(source, R.id.tv_other_selected, "field 'tvOtherSelected'", TextView.class);
    // The photo is the one view here that is both a field and a click target. It is found once as
    // a View and cast to CircleImg for the field, and the plain reference gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", CircleImg.class);
    ivPhotoView = view;
    // The debouncing listener lets through only the first of several taps that come before the
    // main thread has run the re-enable step it posts, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view unchanged, which is how the single onClick can tell the thirteen
        // views apart.
        target.onClick(p0);
      }
    });
    target.localBbannerhot = Utils.findRequiredViewAsType(source, R.id.local_bannerhot, "field 'localBbannerhot'", ImageView.class);
    target.jobViewPager = Utils.findRequiredViewAsType(source, R.id.job_view_pager, "field 'jobViewPager'", PersonalViewpager.class);
    target.tv_other_selected2 = Utils.findRequiredViewAsType(source, R.id.tv_other_selected2, "field 'tv_other_selected2'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.vf, "field 'viewFlipper'", ViewFlipper.class);
    // The refresh layout and the list inside it are only stored here; paging and refresh listeners
    // are not set by this binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_my_cert_course_list = Utils.findRequiredViewAsType(source, R.id.rv_my_cert_course_list, "field 'rv_my_cert_course_list'", NeuEduVerticalRecycleView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ivjoblistshcool = Utils.findRequiredViewAsType(source, R.id.iv_job_list_shcool, "field 'ivjoblistshcool'", ImageView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", RelativeLayout.class);
    target.bt_more_job1 = Utils.findRequiredViewAsType(source, R.id.bt_more_job1, "field 'bt_more_job1'", Button.class);
    // From here on each view gets only a listener and the activity has no field for it, so this
    // binding's reference is the only one kept to detach it.
    view = Utils.findRequiredView(source, R.id.ll_job_selected, "method 'onClick'");
    llJobSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_selected, "method 'onClick'");
    llOtherSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resume_edit, "method 'onClick'");
    tvResumeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recruit_log, "method 'onClick'");
    tvRecruitLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_selected, "method 'onClick'");
    llAddressSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_resume_edit2 and tv_recruit_log2 are separate views from tv_resume_edit and
    // tv_recruit_log, each with its own listener, and all four ids must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_resume_edit2, "method 'onClick'");
    tvResumeEdit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recruit_log2, "method 'onClick'");
    tvRecruitLog2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluation, "method 'onClick'");
    llEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guidance, "method 'onClick'");
    llGuidanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_politics, "method 'onClick'");
    llPoliticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobListActivity target = this.target;
    // A second unbind() fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above still rejects later calls even if a
    // following step throws.
    this.target = null;

    // Nulls each of the seventeen activity fields set in the constructor; activity code that reads
    // them after unbinding sees null.
    target.bannerto = null;
    target.redruit_tv_address_selected = null;
    target.jobTabLayOut = null;
    target.tvJobSelected = null;
    target.tvOtherSelected = null;
    target.ivPhoto = null;
    target.localBbannerhot = null;
    target.jobViewPager = null;
    target.tv_other_selected2 = null;
    target.banner = null;
    target.viewFlipper = null;
    target.refreshLayout = null;
    target.rv_my_cert_course_list = null;
    target.ll_empty = null;
    target.ivjoblistshcool = null;
    target.ll_list = null;
    target.bt_more_job1 = null;

    // Each anonymous listener holds the activity through target, so it is removed before the
    // binding drops its own reference; the views are handled in the order the constructor bound
    // them.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    llJobSelectedView.setOnClickListener(null);
    llJobSelectedView = null;
    llOtherSelectedView.setOnClickListener(null);
    llOtherSelectedView = null;
    tvResumeEditView.setOnClickListener(null);
    tvResumeEditView = null;
    tvRecruitLogView.setOnClickListener(null);
    tvRecruitLogView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llAddressSelectedView.setOnClickListener(null);
    llAddressSelectedView = null;
    tvResumeEdit2View.setOnClickListener(null);
    tvResumeEdit2View = null;
    tvRecruitLog2View.setOnClickListener(null);
    tvRecruitLog2View = null;
    llEvaluationView.setOnClickListener(null);
    llEvaluationView = null;
    llGuidanceView.setOnClickListener(null);
    llGuidanceView = null;
    llPoliticsView.setOnClickListener(null);
    llPoliticsView = null;
  }
}
