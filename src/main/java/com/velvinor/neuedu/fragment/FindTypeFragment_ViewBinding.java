/*
 * Connects FindTypeFragment's three view fields by id and routes clicks on the search label to its
 * onClick through a DebouncingOnClickListener; unbind undoes both.
 */
package com.velvinor.neuedu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class FindTypeFragment_ViewBinding implements Unbinder {
  private FindTypeFragment target;

  private View view7f090630;

  public FindTypeFragment_ViewBinding(final FindTypeFragment target, View source) {
    this.target = target;

    target.rvLeftType = Utils.findRequiredViewAsType(source, R.id.rv_left_type, "field 'rvLeftType'", NeuEduVerticalRecycleView.class);
    target.rvRightType = Utils.findRequiredViewAsType(source, R.id.rv_right_tag, "field 'rvRightType'", StickyListHeadersListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The view is kept so unbind can remove its click listener after the fragment's field is
    // cleared.
    view7f090630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FindTypeFragment target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeftType = null;
    target.rvRightType = null;
    target.tvSearch = null;

    // Removing the listener stops further clicks from reaching the fragment once it is unbound.
    view7f090630.setOnClickListener(null);
    view7f090630 = null;
  }
}
