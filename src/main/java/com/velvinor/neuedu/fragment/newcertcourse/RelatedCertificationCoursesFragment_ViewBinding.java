/*
 * Binds the three views of RelatedCertificationCoursesFragment by id. A missing or wrongly typed
 * view throws while binding. view_list is taken as a plain View without a cast. No listeners are
 * set, so unbind only nulls the fields, and it throws if called a second time.
 */
package com.velvinor.neuedu.fragment.newcertcourse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class RelatedCertificationCoursesFragment_ViewBinding implements Unbinder {
  private RelatedCertificationCoursesFragment target;

  public RelatedCertificationCoursesFragment_ViewBinding(RelatedCertificationCoursesFragment target,
                                                         View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_List, "field 'rvList'", RecyclerView.class);
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'rvOther'", RecyclerView.class);
    target.view_list = Utils.findRequiredView(source, R.id.view_list, "field 'view_list'");
  }

  @Override
  public void unbind() {
    RelatedCertificationCoursesFragment target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rvOther = null;
    target.view_list = null;

  }
}
