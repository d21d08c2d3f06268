/*
 * Connects MainActivity's layout views to its fields and sends clicks on five tab containers to
 * its onViewClicked method. The constructor looks up each view by id under a root view, which is
 * the window's decor view by default. ButterKnife's Utils throws if a required id is missing or
 * the view has the wrong type. The five clicked views are also kept in this object so that unbind
 * can detach their listeners. unbind clears the activity fields and those listeners, and throws if
 * it is called a second time.
 */
package com.velvinor.neuedu.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.GrayLinearLayout;
import com.velvinor.neuedu.component.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The clicked views are held here, not only on the activity, so unbind can remove their
   * listeners even though rlJob has no activity field.
   */
  private View rlHomeView;

  private View rlVideoView;

  private View rlMeView;

  private View rlFindView;

  private View rlJobView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if R.id.vp_home is absent or
    // is not a NoScrollViewPager.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", NoScrollViewPager.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    target.tvHomeToast = Utils.findRequiredViewAsType(source, R.id.tvHomeToast, "field 'tvHomeToast'", TextView.class);
    // The view is fetched once and then used twice: castView checks its type for the rlHome field,
    // and the same instance gets the click listener.
    view = Utils.findRequiredView(source, R.id.rlHome, "field 'rlHome' and method 'onViewClicked'");
    target.rlHome = Utils.castView(view, R.id.rlHome, "field 'rlHome'", RelativeLayout.class);
    rlHomeView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so onViewClicked does not run
    // twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", TextView.class);
    target.tvVideoToast = Utils.findRequiredViewAsType(source, R.id.tvVideoToast, "field 'tvVideoToast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlVideo, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tvMe, "field 'tvMe'", TextView.class);
    target.tvMeToast = Utils.findRequiredViewAsType(source, R.id.tvMeToast, "field 'tvMeToast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMe, "field 'rlMe' and method 'onViewClicked'");
    target.rlMe = Utils.castView(view, R.id.rlMe, "field 'rlMe'", RelativeLayout.class);
    rlMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.llBottomBar, "field 'llBottomBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlFind, "field 'rlFind' and method 'onViewClicked'");
    target.rlFind = Utils.castView(view, R.id.rlFind, "field 'rlFind'", RelativeLayout.class);
    rlFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tvFind, "field 'tvFind'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.gll_main_layout = Utils.findRequiredViewAsType(source, R.id.gll_main_layout, "field 'gll_main_layout'", GrayLinearLayout.class);
    // rlJob is only bound to the click method and has no field on MainActivity, so only rlJobView
    // keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.rlJob, "method 'onViewClicked'");
    rlJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are nulled, so any later unbind call hits
    // the guard above.
    this.target = null;

    target.vpHome = null;
    target.tvHome = null;
    target.tvHomeToast = null;
    target.rlHome = null;
    target.tvVideo = null;
    target.tvVideoToast = null;
    target.rlVideo = null;
    target.tvMe = null;
    target.tvMeToast = null;
    target.rlMe = null;
    target.llBottomBar = null;
    target.rlFind = null;
    target.tvFind = null;
    target.tvJob = null;
    target.gll_main_layout = null;

    // Removing the listeners drops the anonymous callbacks, which capture the activity, from views
    // that may outlive the binding.
    rlHomeView.setOnClickListener(null);
    rlHomeView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    rlMeView.setOnClickListener(null);
    rlMeView = null;
    rlFindView.setOnClickListener(null);
    rlFindView = null;
    rlJobView.setOnClickListener(null);
    rlJobView = null;
  }
}
