/*
 * Connects CertCourseRightRateFragment's annotated fields to the views of its inflated layout. The
 * constructor looks up each required id in the source view through Utils.findRequiredViewAsType
 * and assigns the typed view to the fragment's package-private field, failing if a view is missing
 * or has the wrong type. unbind releases the target and sets every one of those fields to null.
 */
package com.velvinor.neuedu.fragment.certcourse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.CircleImg;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;

/**
 * Created by ButterKnife.bind in the fragment's onCreateView and returned as its Unbinder.
 */
public class CertCourseRightRateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active; it is set to null at the start of unbind.
   */
  private CertCourseRightRateFragment target;

  /**
   * source is the root view inflated in onCreateView. The quoted field text is used in the error
   * message when a lookup fails.
   */
  public CertCourseRightRateFragment_ViewBinding(CertCourseRightRateFragment target, View source) {
    this.target = target;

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
    // The header's camp_my_avatar is bound here, while the adapter looks up the view with the same
    // id separately inside each row.
    target.ivMyAvatar = Utils.findRequiredViewAsType(source, R.id.camp_my_avatar, "field 'ivMyAvatar'", CircleImg.class);
    target.tvUserNameMine = Utils.findRequiredViewAsType(source, R.id.tv_user_name_mine, "field 'tvUserNameMine'", TextView.class);
    target.tvRankingIndexMine = Utils.findRequiredViewAsType(source, R.id.tv_ranking_index_mine, "field 'tvRankingIndexMine'", TextView.class);
  }

  @Override
  public void unbind() {
    CertCourseRightRateFragment target = this.target;
    // A second unbind call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field means the fragment holds no reference to the destroyed view hierarchy
    // after onDestroyView.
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
  }
}
