/*
 * Connects SearchpPolicyAdviceActivity's annotated fields to its layout views and routes taps on
 * the clear-history link, the clear-text icon and the cancel button to its onClick. The
 * constructor looks up each view by id under the given root and fails through Utils when a
 * required one is absent. It keeps the three clickable views so unbind can detach their listeners
 * later. unbind nulls the activity's view fields and those listeners once; a second call throws
 * IllegalStateException.
 */
package com.velvinor.neuedu.activities.jobwanted;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchpPolicyAdviceActivity_ViewBinding implements Unbinder {
    private SearchpPolicyAdviceActivity target;

    /**
     * Clickable views held only so that unbind can remove their listeners.
     */
    private View view7f090224;
    private View view7f09054e;
    private View view7f09053e;

    /**
     * Uses the window's decor view as the root, so ids are looked up across the whole activity
     * layout.
     */
    public SearchpPolicyAdviceActivity_ViewBinding(SearchpPolicyAdviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchpPolicyAdviceActivity_ViewBinding(final SearchpPolicyAdviceActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvCourseList'", NeuEduVerticalRecycleView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_history, "field 'tvSearchHistory'", TextView.class);
        // The same view serves as the tvClearHistory field and as a click target, so it is found
        // once and then cast.
        View view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onClick'");
        target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
        view7f09054e = view;
        // Debounced taps go to the activity's onClick with the tapped view, whose id onClick
        // switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llSearchLog = Utils.findRequiredViewAsType(source, R.id.ll_search_log, "field 'llSearchLog'", LinearLayout.class);
        target.rvTopTag = Utils.findRequiredViewAsType(source, R.id.rv_top_tag, "field 'rvTopTag'", NeuEduHorizontalRecycleView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_edit, "field 'ivClearEdit' and method 'onClick'");
        target.ivClearEdit = Utils.castView(view, R.id.iv_clear_edit, "field 'ivClearEdit'", ImageView.class);
        view7f090224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_cancel_search has no field; it is looked up only to receive the click handler.
        view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onClick'");
        view7f09053e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchpPolicyAdviceActivity target = this.target;
        // target doubles as the bound flag. It is nulled before the fields are cleared, so a
        // repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvCourseList = null;
        target.stateLayout = null;
        target.etSearch = null;
        target.tvSearchHistory = null;
        target.tvClearHistory = null;
        target.llSearchLog = null;
        target.rvTopTag = null;
        target.ivClearEdit = null;

        // Detaches the click listeners so the views stop calling back into the activity.
        view7f09054e.setOnClickListener(null);
        view7f09054e = null;
        view7f090224.setOnClickListener(null);
        view7f090224 = null;
        view7f09053e.setOnClickListener(null);
        view7f09053e = null;
    }
}
