/*
 * Binds the five views of ExaminationComprehensiveActivity (back button, title, record list, right
 * button, bottom buy view) from a root view into its fields, without adding listeners. unbind
 * clears those fields and may be called only once.
 */
package com.velvinor.neuedu.activities.examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.view.ExaminationBankBuyView;

public class ExaminationComprehensiveActivity_ViewBinding implements Unbinder {
  private ExaminationComprehensiveActivity target;

  public ExaminationComprehensiveActivity_ViewBinding(ExaminationComprehensiveActivity target) {
    // The decor view is the lookup root, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationComprehensiveActivity_ViewBinding(ExaminationComprehensiveActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.tv_right_button = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tv_right_button'", TextView.class);
    target.eb_bottom = Utils.findRequiredViewAsType(source, R.id.eb_bottom, "field 'eb_bottom'", ExaminationBankBuyView.class);
  }

  @Override
  public void unbind() {
    ExaminationComprehensiveActivity target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.rvRecord = null;
    target.tv_right_button = null;
    target.eb_bottom = null;
  }
}
