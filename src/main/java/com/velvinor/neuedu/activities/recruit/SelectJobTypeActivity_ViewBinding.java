/*
 * Binds SelectJobTypeActivity's four view fields to views looked up by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches the root it is given. findRequiredViewAsType fails if a view is
 * missing or has the wrong type, and its message names the affected field.
 */
package com.velvinor.neuedu.activities.recruit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;

public class SelectJobTypeActivity_ViewBinding implements Unbinder {
  private SelectJobTypeActivity target;

  public SelectJobTypeActivity_ViewBinding(SelectJobTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectJobTypeActivity_ViewBinding(SelectJobTypeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'rvDataList'", NeuEduVerticalRecycleView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectJobTypeActivity target = this.target;
    // unbind nulls target before clearing the fields, so a second call finds it null and throws.
    // Each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvDataList = null;
    target.refreshLayout = null;
    target.btn_back = null;
  }
}
