/*
 * Connects an AssessWebViewActivity's view fields and click handling to views found under a root
 * view, and releases them again. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the target. The download, refresh and back buttons also get a
 * debouncing click listener that forwards to target.onClick. Their views are kept in this object
 * so that unbind can detach those listeners. unbind works once: it clears the target reference
 * first, so a second call throws.
 */
package com.velvinor.neuedu.activities.assess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduRoundProgressBarWidthNumber;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.webview.ProgressWebView;

public class AssessWebViewActivity_ViewBinding implements Unbinder {
  private AssessWebViewActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; the back button has no field
   * on the activity, so btnBackView is its only reference here.
   */
  private View btnDownloadView;
  private View btnRefreshView;
  private View btnBackView;

  @UiThread
  public AssessWebViewActivity_ViewBinding(AssessWebViewActivity activity) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AssessWebViewActivity_ViewBinding(AssessWebViewActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field or method, if the id is missing or the
    // view has another type, so the layout must contain every id bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onClick'");
    target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", ImageView.class);
    btnDownloadView = view;
    // The debouncing listener suppresses a burst of repeated clicks; all three buttons call the
    // same target.onClick and pass along the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wvActivity, "field 'mWebView'", ProgressWebView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.progressBarWidthNumber = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBarWidthNumber'", NeuEduRoundProgressBarWidthNumber.class);
    // The back button is looked up only to attach its click listener; no activity field receives
    // it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    AssessWebViewActivity target = this.target;
    // A null target means unbind already ran. Clearing this.target before the fields makes any
    // repeated call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnDownload = null;
    target.btn_refresh = null;
    target.mWebView = null;
    target.stateLayout = null;
    target.progressBarWidthNumber = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // refers to the target.
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
