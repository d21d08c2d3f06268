/*
 * Connects SearchResultActivity's six bound fields to views in its layout and sends clicks on the
 * cancel view and the clear-edit view to the activity's onClick. Lookups start at the activity
 * window's decor view unless another root view is given. Any missing or wrongly typed view throws
 * while the binding is being built. unbind clears the fields and both listeners, and a second call
 * throws.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.google.android.material.tabs.TabLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
    private SearchResultActivity target;
    /**
     * Kept so unbind can remove the click listeners separately from clearing the activity's
     * fields.
     */
    private View tvCancelSearchView;
    private View ivClearEditView;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // The decor view holds the layout only after setContentView, which is why the activity
        // binds after setting its content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // The lookup and the cast are separate steps because the view fills a field and also gets
        // a listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onClick'");
        target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
        tvCancelSearchView = view;
        // Clicks pass through the debouncing listener to doClick, and from there to the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        target.certViewPager = Utils.findRequiredViewAsType(source, R.id.cert_view_pager, "field 'certViewPager'", ViewPager.class);
        target.certTabLayOut = Utils.findRequiredViewAsType(source, R.id.cert_tab_layout, "field 'certTabLayOut'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_clear_edit, "field 'ivClearEdit' and method 'onClick'");
        target.ivClearEdit = Utils.castView(view, R.id.iv_clear_edit, "field 'ivClearEdit'", ImageView.class);
        ivClearEditView = view;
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
        SearchResultActivity target = this.target;
        // target is nulled right after this check, so any later unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvCancelSearch = null;
        target.titleRl = null;
        target.certViewPager = null;
        target.certTabLayOut = null;
        target.ivClearEdit = null;

        // Removing the listeners means these views stop holding a reference to the activity
        // through the anonymous listeners.
        tvCancelSearchView.setOnClickListener(null);
        tvCancelSearchView = null;
        ivClearEditView.setOnClickListener(null);
        ivClearEditView = null;
    }
}
