/*
 * Binds ExaminationCertDetailActivity's views with ButterKnife. The constructor looks up four
 * views by id, failing if any is missing or has the wrong type, and stores them in the activity's
 * fields. It also routes back-button clicks through a debouncing listener to the activity's
 * onClick. unbind clears those fields and the listener and can succeed only once.
 */
package com.velvinor.neuedu.activities.examination;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.view.ExaminationBankBuyView;

public class ExaminationCertDetailActivity_ViewBinding implements Unbinder {
  private ExaminationCertDetailActivity target;

  private View btnBackView;

  public ExaminationCertDetailActivity_ViewBinding(ExaminationCertDetailActivity target) {
    // Binding against the window's decor view lets the lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationCertDetailActivity_ViewBinding(final ExaminationCertDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
    target.eb_bottom = Utils.findRequiredViewAsType(source, R.id.eb_bottom, "field 'eb_bottom'", ExaminationBankBuyView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationCertDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_banner = null;
    target.rv_record = null;
    target.eb_bottom = null;
    target.tv_title = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
