/*
 * Wires WebViewActivity to its layout. It finds the title TextView and the ProgressWebView,
 * failing if either is missing or of the wrong type, and sends back-button clicks to onClick
 * through a debouncing listener. unbind() runs once: it nulls both fields and removes the
 * listener.
 */
package com.velvinor.neuedu.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.webview.ProgressWebView;

/**
 * Binds WebViewActivity's title and web view and its back button to onClick, in the form
 * butterknife-compiler generates.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second call then throws IllegalStateException.
   */
  private WebViewActivity target;

  /**
   * Held only so unbind() can remove its listener, since the activity has no field for this
   * button.
   */
  private View btnBackView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wvActivity, "field 'mWebView'", ProgressWebView.class);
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
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mWebView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
