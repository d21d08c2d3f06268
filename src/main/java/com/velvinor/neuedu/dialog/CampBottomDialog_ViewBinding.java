/*
 * Wires CampBottomDialog's three annotated views to it. The constructor looks up each required id
 * in the source view, stores the cast view in the dialog's field, keeps its own reference, and
 * installs a debouncing click listener that routes to onClick. unbind() reverses all of this
 * exactly once; a second call throws because target is already null.
 */
package com.velvinor.neuedu.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class CampBottomDialog_ViewBinding implements Unbinder {
  private CampBottomDialog target;

  private View viewEditRealName;

  private View viewQuiteCamp;

  private View viewClose;

  /**
   * Uses the dialog's own window decor view as the search root. ButterKnife.bind(this, view) in
   * show() instead passes the inflated sheet view through the two-argument constructor.
   */
  @UiThread
  public CampBottomDialog_ViewBinding(CampBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampBottomDialog_ViewBinding(final CampBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and this description names the
    // field and method in the message. A layout missing any of the three ids therefore fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.tv_edit_real_name, "field 'tvEditRealName' and method 'onClick'");
    target.tvEditRealName = Utils.castView(view, R.id.tv_edit_real_name, "field 'tvEditRealName'", TextView.class);
    viewEditRealName = view;
    // The debouncing wrapper collapses rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quite_camp, "field 'tvQuiteCamp' and method 'onClick'");
    target.tvQuiteCamp = Utils.castView(view, R.id.tv_quite_camp, "field 'tvQuiteCamp'", TextView.class);
    viewQuiteCamp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewClose = view;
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
    CampBottomDialog target = this.target;
    // Copying target to a local and then nulling the field makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditRealName = null;
    target.tvQuiteCamp = null;
    target.ivClose = null;

    // Listeners are detached through the retained view references, because the dialog's fields
    // were just set to null.
    viewEditRealName.setOnClickListener(null);
    viewEditRealName = null;
    viewQuiteCamp.setOnClickListener(null);
    viewQuiteCamp = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
