/*
 * Connects the ranking screen's view fields to the views in its layout and routes back-button
 * clicks to the activity's onClick; unbind undoes both. ButterKnife.bind in the activity creates
 * this object. Each required lookup throws, naming the quoted field, if the id is absent or the
 * view has another type. After unbind the instance is spent and cannot be bound again.
 */
package com.velvinor.neuedu.activities.examination;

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
 * 训练营排行榜
 */
public class ExaminationCampRankingListActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which then uses the null to refuse a second call.
     */
    private ExaminationCampRankingListActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View btnBackView;

    /**
     * Views are looked up from the window's decor view, so the activity's content view must be set
     * before this runs, as onCreate does.
     */
    public ExaminationCampRankingListActivity_ViewBinding(ExaminationCampRankingListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExaminationCampRankingListActivity_ViewBinding(final ExaminationCampRankingListActivity target, View source) {
        this.target = target;

        View view;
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
        // The back button is not stored in a field on the activity; it is looked up only to attach
        // the click listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        btnBackView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself after
        // handling the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through, and onClick switches on its id.
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ExaminationCampRankingListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first marks the binding as spent before the fields are released.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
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

        // Removing the listener releases the button's reference to the listener, which holds the
        // activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
