/*
 * Connects CampScanActivity to its layout. The constructor looks up the barcode scanner view and
 * the back button under a root view, stores the scanner in the activity, and sends back-button
 * clicks to the activity's onClick through a debouncing listener. unbind reverses this by clearing
 * the scanner field and detaching the listener, and it may run only once for each binding.
 */
package com.velvinor.neuedu.activities.camp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CampScanActivity_ViewBinding implements Unbinder {
  private CampScanActivity target;

  private View btnBackView;

  @UiThread
  public CampScanActivity_ViewBinding(CampScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampScanActivity_ViewBinding(final CampScanActivity target, View source) {
    this.target = target;

    target.scanner = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_scanner, "field 'scanner'", DecoratedBarcodeView.class);
    View view;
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
    CampScanActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanner = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
