/*
 * Binds the panel field of ResumeGuidanceActivity and wires the purchase and close controls to its
 * onClick. Those two views are kept so unbind can remove their listeners. unbind nulls the panel
 * field and throws if called a second time.
 */
package com.velvinor.neuedu.activities.recruit;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class ResumeGuidanceActivity_ViewBinding implements Unbinder {
  private ResumeGuidanceActivity target;

  private View btnPurchaseView;
  private View dialogTitleDeleView;

  public ResumeGuidanceActivity_ViewBinding(ResumeGuidanceActivity target) {
    // Looks views up from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeGuidanceActivity_ViewBinding(final ResumeGuidanceActivity target, View source) {
    this.target = target;

    View view;
    // The panel is bound before the listeners are attached, so the field is set by the time any
    // click reaches onClick.
    target.resumeDialog = Utils.findRequiredViewAsType(source, R.id.resume_dialog, "field 'resumeDialog'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_purchase, "method 'onClick'");
    btnPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_title_dele, "method 'onClick'");
    dialogTitleDeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeGuidanceActivity target = this.target;
    // target doubles as the bound flag: it is null only after unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resumeDialog = null;

    btnPurchaseView.setOnClickListener(null);
    btnPurchaseView = null;
    dialogTitleDeleView.setOnClickListener(null);
    dialogTitleDeleView = null;
  }
}
