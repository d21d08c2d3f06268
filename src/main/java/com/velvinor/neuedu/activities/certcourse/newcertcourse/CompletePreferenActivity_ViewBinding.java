/*
 * Binds CompletePreferenActivity's save button field and sends its taps, through a debouncing
 * listener, to the activity's onClick. unbind nulls the field, detaches the listener, and throws
 * if it is called a second time.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class CompletePreferenActivity_ViewBinding implements Unbinder {
  private CompletePreferenActivity target;

  private View btSaveView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when binding runs,
   * as onCreate does by calling setContentView first.
   */
  public CompletePreferenActivity_ViewBinding(CompletePreferenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompletePreferenActivity_ViewBinding(final CompletePreferenActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompletePreferenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSave = null;

    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
