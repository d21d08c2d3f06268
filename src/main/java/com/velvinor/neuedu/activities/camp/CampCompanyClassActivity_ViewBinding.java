/*
 * Wires CampCompanyClassActivity's views from a root view into the activity's fields, and routes
 * clicks from five views to the activity's onClick. The constructor looks up every view once.
 * unbind then nulls those fields, drops the listeners and clears the target, so a second unbind
 * throws.
 */
package com.velvinor.neuedu.activities.camp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

/**
 * Binds CampCompanyClassActivity's views from the activity's window and forwards clicks to onClick;
 * unbind() clears the fields and detaches the listeners, and may run only once.
 */
public class CampCompanyClassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the marker that bindings were
   * already cleared.
   */
  private CampCompanyClassActivity target;

  /**
   * The clickable views are held apart from the activity's fields so unbind can still detach their
   * listeners after the fields are nulled.
   */
  private View ivBackView;

  private View tvSignUpView;

  private View tvStudyExchangeView;

  private View tvGoStudyView;

  private View rlClassWorkView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  public CampCompanyClassActivity_ViewBinding(CampCompanyClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CampCompanyClassActivity_ViewBinding(final CampCompanyClassActivity target, View source) {
    this.target = target;

    View view;
    // When the id is missing from the layout, findRequiredView throws an exception that names the
    // field and method, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread's next
    // loop, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onClick'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study_exchange, "field 'tvStudyExchange' and method 'onClick'");
    target.tvStudyExchange = Utils.castView(view, R.id.tv_study_exchange, "field 'tvStudyExchange'", TextView.class);
    tvStudyExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRightButton = Utils.findRequiredViewAsType(source, R.id.iv_right_button, "field 'ivRightButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_study, "field 'tvGoStudy' and method 'onClick'");
    target.tvGoStudy = Utils.castView(view, R.id.tv_go_study, "field 'tvGoStudy'", TextView.class);
    tvGoStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    // This view gets only a click listener and no field in the activity, which is why its
    // description names the method alone.
    view = Utils.findRequiredView(source, R.id.rl_class_work, "method 'onClick'");
    rlClassWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CampCompanyClassActivity target = this.target;
    // Checks and clears target first, so a repeated call fails before touching any view reference
    // that was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSymbol = null;
    target.tvSignUp = null;
    target.tvStudyExchange = null;
    target.ivRightButton = null;
    target.tvGoStudy = null;
    target.ivBanner = null;
    target.ivDetail = null;

    // Listeners are also removed from the held views, so after unbind those views no longer reach
    // the activity through a listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    tvStudyExchangeView.setOnClickListener(null);
    tvStudyExchangeView = null;
    tvGoStudyView.setOnClickListener(null);
    tvGoStudyView = null;
    rlClassWorkView.setOnClickListener(null);
    rlClassWorkView = null;
  }
}
