/*
 * Binds the many views of a SingleCourseDetailActivity layout into the activity's fields and sends
 * clicks from six views to the activity's onClick. The constructor fetches each view by id with a
 * required, typed lookup. For clickable views it casts the fetched view into the field where there
 * is one, keeps its own reference and attaches a debouncing listener. unbind reverses this: it
 * drops the target, nulls every field the constructor set and detaches all six listeners. It must
 * run at most once, after a constructor that completed.
 */
package com.velvinor.neuedu.activities.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.google.android.material.tabs.TabLayout;

public class SingleCourseDetailActivity_ViewBinding implements Unbinder {
  private SingleCourseDetailActivity target;

  /**
   * Each of these six View fields keeps a clickable view so unbind can remove its listener. Back
   * and buy have no matching activity field, so these are their only references.
   */
  private View ivVideoPlayView;

  private View btnToStudyView;

  private View rlShareTopView;

  private View btnShareView;

  private View btnBackView;

  private View tvBuyButtonView;

  public SingleCourseDetailActivity_ViewBinding(SingleCourseDetailActivity target) {
    // Searching from the decor view means the content layout must already be set, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SingleCourseDetailActivity_ViewBinding(final SingleCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Every findRequiredViewAsType call throws if the id is absent or the view is not the
    // requested class, naming the field in the message. A layout edit that removes or retypes one
    // of these views therefore fails at bind time.
    target.singleCourseTabLayOut = Utils.findRequiredViewAsType(source, R.id.single_course_tab_layout, "field 'singleCourseTabLayOut'", TabLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'rlTitle'", RelativeLayout.class);
    target.singleCourseViewPager = Utils.findRequiredViewAsType(source, R.id.single_course_view_pager, "field 'singleCourseViewPager'", ViewPager.class);
    // This steps through the pattern for clickable views: fetch as View, cast into the field, keep
    // a reference here, then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_video_play, "field 'ivVideoPlay' and method 'onClick'");
    target.ivVideoPlay = Utils.castView(view, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    ivVideoPlayView = view;
    // All six listeners call the same target.onClick with the clicked view, so the activity must
    // tell its sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliyunVodPlayerView.class);
    target.ivCourseImage = Utils.findRequiredViewAsType(source, R.id.iv_course_image, "field 'ivCourseImage'", ImageView.class);
    target.ivShareCourseImage = Utils.findRequiredViewAsType(source, R.id.iv_course_image_share, "field 'ivShareCourseImage'", ImageView.class);
    target.imageViewDesc = Utils.findRequiredViewAsType(source, R.id.desc_image, "field 'imageViewDesc'", ImageView.class);
    target.tvCourseQuantity = Utils.findRequiredViewAsType(source, R.id.tv_course_quantity, "field 'tvCourseQuantity'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.rlCourseImage = Utils.findRequiredViewAsType(source, R.id.rl_course_image, "field 'rlCourseImage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_to_study, "field 'btnToStudy' and method 'onClick'");
    target.btnToStudy = Utils.castView(view, R.id.btn_to_study, "field 'btnToStudy'", Button.class);
    btnToStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The requested class must match the layout: ll_to_study is bound as a RelativeLayout and
    // ll_blank as a TextView. Changing either element in the layout without changing the class
    // here makes the lookup throw.
    target.llToStudy = Utils.findRequiredViewAsType(source, R.id.ll_to_study, "field 'llToStudy'", RelativeLayout.class);
    target.blankView = Utils.findRequiredViewAsType(source, R.id.ll_blank, "field 'blankView'", TextView.class);
    target.llShareArea = Utils.findRequiredViewAsType(source, R.id.ll_share_area, "field 'llShareArea'", ScrollView.class);
    target.llCourseTop = Utils.findRequiredViewAsType(source, R.id.ll_course_top, "field 'llCourseTop'", LinearLayout.class);
    // The id btn_share_top fills rlShareTop as a RelativeLayout, so the whole container is the
    // click target.
    view = Utils.findRequiredView(source, R.id.btn_share_top, "field 'rlShareTop' and method 'onClick'");
    target.rlShareTop = Utils.castView(view, R.id.btn_share_top, "field 'rlShareTop'", RelativeLayout.class);
    rlShareTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.tv_real_price = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tv_real_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_special = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tv_special'", TextView.class);
    target.rl_dialog_pause = Utils.findRequiredViewAsType(source, R.id.rl_dialog_pause, "field 'rl_dialog_pause'", RelativeLayout.class);
    target.tv_dialog_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_dialog_cancel'", TextView.class);
    target.tv_dialog_contine = Utils.findRequiredViewAsType(source, R.id.tv_contine, "field 'tv_dialog_contine'", TextView.class);
    target.ivAdv = Utils.findRequiredViewAsType(source, R.id.iv_ad_test, "field 'ivAdv'", ImageView.class);
    // Back and buy only receive listeners; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_button, "method 'onClick'");
    tvBuyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleCourseDetailActivity target = this.target;
    // A second unbind fails here, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that runs later sees null in each of these fields instead of a
    // view from the bound layout.
    target.singleCourseTabLayOut = null;
    target.rlTitle = null;
    target.singleCourseViewPager = null;
    target.ivVideoPlay = null;
    target.videoView = null;
    target.ivCourseImage = null;
    target.ivShareCourseImage = null;
    target.imageViewDesc = null;
    target.tvCourseQuantity = null;
    target.tvCourseName = null;
    target.rlCourseImage = null;
    target.btnToStudy = null;
    target.llToStudy = null;
    target.blankView = null;
    target.llShareArea = null;
    target.llCourseTop = null;
    target.rlShareTop = null;
    target.btnShare = null;
    target.llBuy = null;
    target.tvYuan = null;
    target.tv_real_price = null;
    target.tv_price = null;
    target.tv_special = null;
    target.rl_dialog_pause = null;
    target.tv_dialog_cancel = null;
    target.tv_dialog_contine = null;
    target.ivAdv = null;

    // The six references set in the constructor are non-null here, so each listener can be removed
    // without a check. This stops the views from calling onClick on the released activity.
    ivVideoPlayView.setOnClickListener(null);
    ivVideoPlayView = null;
    btnToStudyView.setOnClickListener(null);
    btnToStudyView = null;
    rlShareTopView.setOnClickListener(null);
    rlShareTopView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvBuyButtonView.setOnClickListener(null);
    tvBuyButtonView = null;
  }
}
