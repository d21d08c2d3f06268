/*
 * Connects ExaminetionCampDetailActivity's annotated fields and its back-button handler to views.
 * The constructors look up each required id in a source view, the window's decor view by default,
 * and assign the activity fields. unbind then clears those fields and the button listener.
 */
package com.velvinor.neuedu.activities.examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.view.ExaminationBankBuyView;

public class ExaminetionCampDetailActivity_ViewBinding implements Unbinder {
  private ExaminetionCampDetailActivity target;

  private View btnBackView;

  public ExaminetionCampDetailActivity_ViewBinding(ExaminetionCampDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExaminetionCampDetailActivity_ViewBinding(final ExaminetionCampDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rv_camp = Utils.findRequiredViewAsType(source, R.id.rv_camp, "field 'rv_camp'", RecyclerView.class);
    target.iv_examination_cover = Utils.findRequiredViewAsType(source, R.id.iv_examination_cover, "field 'iv_examination_cover'", ImageView.class);
    target.eb_bottom = Utils.findRequiredViewAsType(source, R.id.eb_bottom, "field 'eb_bottom'", ExaminationBankBuyView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // findRequiredView throws if btn_back is missing. The description string names the bound
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminetionCampDetailActivity target = this.target;
    // unbind works only once, because target is nulled right after; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_camp = null;
    target.iv_examination_cover = null;
    target.eb_bottom = null;
    target.tv_title = null;
    target.ll_empty = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
