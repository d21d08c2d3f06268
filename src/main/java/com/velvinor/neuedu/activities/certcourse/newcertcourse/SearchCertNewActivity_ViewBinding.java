/*
 * Binds the search screen's layout views to fields on SearchCertNewActivity and sends clicks on
 * three of them to the activity's single onClick, which tells them apart by view id. The
 * one-argument constructor starts its lookups at the activity window's decor view; the
 * two-argument one accepts any root view. Every lookup is required, so a missing id or a view of
 * the wrong class throws while the binding is being built. unbind may run only once: it clears the
 * target's fields, removes the three click listeners and drops the view references kept for that
 * purpose.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCertNewActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private SearchCertNewActivity target;
    /**
     * Views with click listeners are kept here so unbind can remove their listeners after the
     * target's fields are already cleared.
     */
    private View tvClearHistoryView;
    private View ivClearEditView;
    private View tvCancelSearchView;

    @UiThread
    public SearchCertNewActivity_ViewBinding(SearchCertNewActivity target) {
        // Lookups start from the decor view, so the activity's content view must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCertNewActivity_ViewBinding(final SearchCertNewActivity target,
                                             View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field description if the id is absent or the
        // view is not of the given class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvCourseList'", NeuEduVerticalRecycleView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_history, "field 'tvSearchHistory'", TextView.class);
        // The lookup and the cast are separate steps because this view fills a field and also
        // receives a listener.
        view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onClick'");
        target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
        tvClearHistoryView = view;
        // The debouncing listener calls doClick, which hands the clicked view to the activity's
        // id-based onClick.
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
        ivClearEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvHotlist = Utils.findRequiredViewAsType(source, R.id.rv_hotlist, "field 'rvHotlist'", RecyclerView.class);
        target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'll_hot'", LinearLayout.class);
        // This view only gets a click listener; no field on the activity receives it.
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
    @CallSuper
    public void unbind() {
        SearchCertNewActivity target = this.target;
        // The check comes before target is cleared, so a second unbind fails here instead of
        // hitting null fields.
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
        target.rvHotlist = null;
        target.ll_hot = null;

        // Removing the listeners means the views no longer hold the activity through the anonymous
        // listener classes.
        tvClearHistoryView.setOnClickListener(null);
        tvClearHistoryView = null;
        ivClearEditView.setOnClickListener(null);
        ivClearEditView = null;
        tvCancelSearchView.setOnClickListener(null);
        tvCancelSearchView = null;
    }
}
