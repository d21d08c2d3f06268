/*
 * Binds the four views of CompanyDetailFragment from an inflated layout and clears them again. The
 * constructor looks up each id in source and fails if one is missing or of another type. After
 * that, unbind nulls the fields and may be called only once.
 */
package com.velvinor.neuedu.fragment.recruit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;

public class CompanyDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private CompanyDetailFragment target;

  public CompanyDetailFragment_ViewBinding(CompanyDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted field name goes into that error.
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyDesc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tvCompanyDesc'", TextView.class);
    target.rvPicList = Utils.findRequiredViewAsType(source, R.id.rv_pic_list, "field 'rvPicList'", NeuEduHorizontalRecycleView.class);
    target.rvSuperList = Utils.findRequiredViewAsType(source, R.id.rv_super_list, "field 'rvSuperList'", NeuEduHorizontalRecycleView.class);
  }

  @Override
  public void unbind() {
    CompanyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyAddress = null;
    target.tvCompanyDesc = null;
    target.rvPicList = null;
    target.rvSuperList = null;
  }
}
