/*
 * Binds the back button, title, list and header image of a SpecialTechnicalCertificationActivity
 * to its fields, and sends taps on the back button and the title to its onClick. The lookups and
 * listener wiring all happen in the constructor. unbind clears the fields, removes both listeners
 * and throws if it is called a second time.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class SpecialTechnicalCertificationActivity_ViewBinding implements Unbinder {
  private SpecialTechnicalCertificationActivity target;

  private View btnBackView;

  private View tvTitleView;

  public SpecialTechnicalCertificationActivity_ViewBinding(SpecialTechnicalCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialTechnicalCertificationActivity_ViewBinding(SpecialTechnicalCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without btn_back, or with a view that is not an ImageView under
    // that id, fails here rather than later.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is also clickable and reaches the same onClick as the back button, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the header image only need typed fields and get no listeners.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpecialTechnicalCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.rvList = null;
    target.ivTop = null;

    // Uses the saved views because the target's fields are already null by this point.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
