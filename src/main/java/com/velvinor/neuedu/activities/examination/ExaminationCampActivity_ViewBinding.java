/*
 * Binds ExaminationCampActivity's camp list field to its RecyclerView for ButterKnife and clears
 * it on unbind, which throws if called a second time.
 */
package com.velvinor.neuedu.activities.examination;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class ExaminationCampActivity_ViewBinding implements Unbinder {
  private ExaminationCampActivity target;

  public ExaminationCampActivity_ViewBinding(ExaminationCampActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationCampActivity_ViewBinding(ExaminationCampActivity target, View source) {
    this.target = target;

    // Binding throws here if rv_camp is missing from the layout or is not a RecyclerView.
    target.rvCamp = Utils.findRequiredViewAsType(source, R.id.rv_camp, "field 'rvCamp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExaminationCampActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCamp = null;
  }
}
