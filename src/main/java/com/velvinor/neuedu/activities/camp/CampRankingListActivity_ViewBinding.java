/*
 * Connects CampRankingListActivity's annotated fields and its back-button handler to the inflated
 * layout. The constructor looks up each view by id, requires it to exist and be the declared type,
 * and assigns it to the activity's field. The back button gets a debounced listener that forwards
 * to the activity's onClick. unbind clears every field and detaches that listener; it can run only
 * once per instance.
 */
package com.velvinor.neuedu.activities.camp;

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

/**
 * Keeps the activity and the back-button view so that unbind can release both.
 */
public class CampRankingListActivity_ViewBinding implements Unbinder {
  private CampRankingListActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view7f0900d4;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * runs, as onCreate does before ButterKnife.bind.
   */
  public CampRankingListActivity_ViewBinding(CampRankingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CampRankingListActivity_ViewBinding(final CampRankingListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.tvCampName = Utils.findRequiredViewAsType(source, R.id.tv_camp_name, "field 'tvCampName'", TextView.class);
    target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'rvUserList'", NeuEduVerticalRecycleView.class);
    target.rlRanking2 = Utils.findRequiredViewAsType(source, R.id.rl_ranking_2, "field 'rlRanking2'", RelativeLayout.class);
    target.rlRanking1 = Utils.findRequiredViewAsType(source, R.id.rl_ranking_1, "field 'rlRanking1'", RelativeLayout.class);
    target.rlRanking3 = Utils.findRequiredViewAsType(source, R.id.rl_ranking_3, "field 'rlRanking3'", RelativeLayout.class);
    target.ivAvatarRanking2 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_ranking_2, "field 'ivAvatarRanking2'", CircleImg.class);
    target.ivAvatarRanking1 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_ranking_1, "field 'ivAvatarRanking1'", CircleImg.class);
    target.ivAvatarRanking3 = Utils.findRequiredViewAsType(source, R.id.iv_avatar_ranking_3, "field 'ivAvatarRanking3'", CircleImg.class);
    target.tvRealNameRanking1 = Utils.findRequiredViewAsType(source, R.id.tv_real_name_ranking_1, "field 'tvRealNameRanking1'", TextView.class);
    target.tvRealNameRanking2 = Utils.findRequiredViewAsType(source, R.id.tv_real_name_ranking_2, "field 'tvRealNameRanking2'", TextView.class);
    target.tvRealNameRanking3 = Utils.findRequiredViewAsType(source, R.id.tv_real_name_ranking_3, "field 'tvRealNameRanking3'", TextView.class);
    target.tvStudyHourRanking1 = Utils.findRequiredViewAsType(source, R.id.tv_study_hour_ranking_1, "field 'tvStudyHourRanking1'", TextView.class);
    target.tvStudyHourRanking2 = Utils.findRequiredViewAsType(source, R.id.tv_study_hour_ranking_2, "field 'tvStudyHourRanking2'", TextView.class);
    target.tvStudyHourRanking3 = Utils.findRequiredViewAsType(source, R.id.tv_study_hour_ranking_3, "field 'tvStudyHourRanking3'", TextView.class);
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    target.tvStudyHourMine = Utils.findRequiredViewAsType(source, R.id.tv_study_hour_mine, "field 'tvStudyHourMine'", TextView.class);
    target.ivMyAvatar = Utils.findRequiredViewAsType(source, R.id.camp_my_avatar, "field 'ivMyAvatar'", CircleImg.class);
    target.tvUserNameMine = Utils.findRequiredViewAsType(source, R.id.tv_user_name_mine, "field 'tvUserNameMine'", TextView.class);
    target.tvRankingIndexMine = Utils.findRequiredViewAsType(source, R.id.tv_ranking_index_mine, "field 'tvRankingIndexMine'", TextView.class);
    // The back button is looked up without a cast because it is only used for its click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0900d4 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is cleared on the first call; the fields are nulled so the
   * activity no longer holds its views.
   */
  @Override
  public void unbind() {
    CampRankingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCampName = null;
    target.rvUserList = null;
    target.rlRanking2 = null;
    target.rlRanking1 = null;
    target.rlRanking3 = null;
    target.ivAvatarRanking2 = null;
    target.ivAvatarRanking1 = null;
    target.ivAvatarRanking3 = null;
    target.tvRealNameRanking1 = null;
    target.tvRealNameRanking2 = null;
    target.tvRealNameRanking3 = null;
    target.tvStudyHourRanking1 = null;
    target.tvStudyHourRanking2 = null;
    target.tvStudyHourRanking3 = null;
    target.llMine = null;
    target.tvStudyHourMine = null;
    target.ivMyAvatar = null;
    target.tvUserNameMine = null;
    target.tvRankingIndexMine = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
