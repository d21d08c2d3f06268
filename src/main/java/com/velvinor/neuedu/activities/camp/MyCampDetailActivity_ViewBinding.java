/*
 * Binds the six view fields of MyCampDetailActivity from its layout. It also routes the back
 * button and the ranking icon, which have no fields, to the activity's onClick through debouncing
 * listeners. unbind may run only once; it clears the six fields and removes both listeners.
 */
package com.velvinor.neuedu.activities.camp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;

public class MyCampDetailActivity_ViewBinding implements Unbinder {
  private MyCampDetailActivity target;

  private View btnBackView;

  private View ivRankingListView;

  @UiThread
  public MyCampDetailActivity_ViewBinding(MyCampDetailActivity target) {
    // Searches the window's decor view, so the content view must already be set;
    // MyCampDetailActivity calls ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCampDetailActivity_ViewBinding(final MyCampDetailActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, and the quoted field name appears in the
    // message.
    target.tvCampName = Utils.findRequiredViewAsType(source, R.id.tv_camp_name, "field 'tvCampName'", TextView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", NeuEduVerticalRecycleView.class);
    target.tvTotalStudyHour = Utils.findRequiredViewAsType(source, R.id.tv_total_study_hour, "field 'tvTotalStudyHour'", TextView.class);
    target.tvRequireStudyHour = Utils.findRequiredViewAsType(source, R.id.tv_require_study_hour, "field 'tvRequireStudyHour'", TextView.class);
    target.ivMedalSamll = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedalSamll'", ImageView.class);
    target.ivMedalBig = Utils.findRequiredViewAsType(source, R.id.iv_medal_big, "field 'ivMedalBig'", ImageView.class);
    View view;
    // Both click-only views forward to onClick, which switches on the id either to finish or to
    // open the ranking list.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCampDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCampName = null;
    target.rvCourseList = null;
    target.tvTotalStudyHour = null;
    target.tvRequireStudyHour = null;
    target.ivMedalSamll = null;
    target.ivMedalBig = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivRankingListView.setOnClickListener(null);
    ivRankingListView = null;
  }
}
