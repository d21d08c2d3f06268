/*
 * Connects ResumeIntentionNewNextActivity's annotated fields to views in its layout, routes clicks
 * on four of those views to the activity's onClick, and undoes both in unbind. Each clickable view
 * is kept in a field of this class, so unbind can remove its listener after the activity's fields
 * are cleared.
 */
package com.velvinor.neuedu.activities.recruit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class ResumeIntentionNewNextActivity_ViewBinding implements Unbinder {
  private ResumeIntentionNewNextActivity target;

  private View view7f090186;
  private View view7f0901aa;
  private View view7f0900ec;
  private View view7f090697;

  public ResumeIntentionNewNextActivity_ViewBinding(ResumeIntentionNewNextActivity target) {
    // The one-argument form uses the window's decor view as the root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeIntentionNewNextActivity_ViewBinding(final ResumeIntentionNewNextActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has a different type, ButterKnife throws an
    // IllegalStateException naming the field, so layout mismatches fail at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_right_button = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tv_right_button'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_birth, "field 'etBirth' and method 'onClick'");
    target.etBirth = Utils.castView(view, R.id.et_birth, "field 'etBirth'", TextView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_next_name, "field 'etNextName' and method 'onClick'");
    target.etNextName = Utils.castView(view, R.id.et_next_name, "field 'etNextName'", EditText.class);
    view7f0901aa = view;
    // Clicks on the name field also reach onClick, but its switch has no case for that id, so
    // nothing happens beyond the EditText's own handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_next, "field 'btnNewNext' and method 'onClick'");
    target.btnNewNext = Utils.castView(view, R.id.btn_new_next, "field 'btnNewNext'", Button.class);
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_sex, "field 'tx_sex' and method 'onClick'");
    target.tx_sex = Utils.castView(view, R.id.tx_sex, "field 'tx_sex'", TextView.class);
    view7f090697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvUpload is bound without a listener, because the activity's initView attaches its own click
    // handler to it.
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeIntentionNewNextActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_right_button = null;
    target.etBirth = null;
    target.etNextName = null;
    target.btnNewNext = null;
    target.tx_sex = null;
    target.tvUpload = null;

    // The views kept here let the listeners be detached after the activity's fields were nulled.
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f090697.setOnClickListener(null);
    view7f090697 = null;
  }
}
