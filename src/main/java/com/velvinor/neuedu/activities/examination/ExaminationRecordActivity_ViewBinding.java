/*
 * Fills and clears the five @BindView fields of ExaminationRecordActivity. It looks each id up in
 * a root view and casts the view to the field's type.
 */
package com.velvinor.neuedu.activities.examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class ExaminationRecordActivity_ViewBinding implements Unbinder {
  private ExaminationRecordActivity target;

  public ExaminationRecordActivity_ViewBinding(ExaminationRecordActivity target) {
    // The one-argument form uses the window's decor view as the root, so it only works after the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationRecordActivity_ViewBinding(ExaminationRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is of another type, and the
    // quoted text names the field in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tvButton'", TextView.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExaminationRecordActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.rvRecord = null;
    target.llEmpty = null;
  }
}
