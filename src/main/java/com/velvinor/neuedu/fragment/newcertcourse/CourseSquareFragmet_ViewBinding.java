/*
 * Binds the views of CourseSquareFragmet's layout to the fragment's fields and sends clicks on
 * three containers to the fragment's single onClick. Each lookup is required, so a missing or
 * wrongly typed id makes the constructor throw. The clickable views are also kept in this object's
 * own fields, because unbind nulls the fragment's fields but still has to detach the listeners.
 * unbind works once; a second call throws.
 */
package com.velvinor.neuedu.fragment.newcertcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.RecyclerViewSlidingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CourseSquareFragmet_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. A null value means the bindings were already cleared.
   */
  private CourseSquareFragmet target;

  /**
   * Kept apart from target.rlHot so unbind can still reach the view after it has nulled the
   * fragment's field.
   */
  private View rlHotView;
  private View rlNewView;
  private View rlSerichView;

  public CourseSquareFragmet_ViewBinding(final CourseSquareFragmet target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class. The quoted text names the
    // field in the error if either step fails.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", RelativeLayout.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    // The description names both the field and the method, so a lookup failure points at both
    // places that need the view.
    view = Utils.findRequiredView(source, R.id.rl_hot, "field 'rlHot' and method 'onClick'");
    target.rlHot = Utils.castView(view, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    rlHotView = view;
    // The debouncing listener ignores a click that comes right after one already handled, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three containers call the same onClick, so the fragment must tell them apart by the
        // id of v.
        target.onClick(v);
      }
    });
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new, "field 'rlNew' and method 'onClick'");
    target.rlNew = Utils.castView(view, R.id.rl_new, "field 'rlNew'", RelativeLayout.class);
    rlNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", MultiStateLayout.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.rvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'rvIcon'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.rvsb_icon = Utils.findRequiredViewAsType(source, R.id.rvsb_icon, "field 'rvsb_icon'", RecyclerViewSlidingBar.class);
    target.iv_hot_new = Utils.findRequiredViewAsType(source, R.id.iv_hot_new, "field 'iv_hot_new'", ImageView.class);
    target.iv_top_new = Utils.findRequiredViewAsType(source, R.id.iv_top_new, "field 'iv_top_new'", ImageView.class);
    // rl_serich gets no field on the fragment. Only its click is wired, so rlSerichView is the
    // only reference kept to it.
    view = Utils.findRequiredView(source, R.id.rl_serich, "method 'onClick'");
    rlSerichView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseSquareFragmet target = this.target;
    // This guard makes a repeated unbind fail loudly instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later or nested unbind call hits the guard above.
    this.target = null;

    target.ivBg = null;
    target.llBg = null;
    target.ivHot = null;
    target.tvHot = null;
    target.rlHot = null;
    target.ivNew = null;
    target.tvNew = null;
    target.rlNew = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.rvTop = null;
    target.rvIcon = null;
    target.banner = null;
    target.ll_top = null;
    target.rvsb_icon = null;
    target.iv_hot_new = null;
    target.iv_top_new = null;

    // Removing the listeners drops the anonymous callbacks, which captured the fragment, from
    // views that may outlive it.
    rlHotView.setOnClickListener(null);
    rlHotView = null;
    rlNewView.setOnClickListener(null);
    rlNewView = null;
    rlSerichView.setOnClickListener(null);
    rlSerichView = null;
  }
}
