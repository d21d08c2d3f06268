/*
 * Connects ResumeDetailActivity to its layout under ButterKnife's Unbinder contract. The
 * constructor resolves each required view from the source and stores the typed ones on the
 * activity. It attaches a debouncing listener to each clickable view, and every listener forwards
 * to the activity's onClick. Clickable views are also remembered in private fields, which is all
 * unbind needs to detach them again. The one-argument form searches the window's decor view, so
 * the layout must already be set.
 */
package com.velvinor.neuedu.activities.recruit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;

/**
 * Binds ResumeDetailActivity's views from the activity's window and forwards clicks to onClick;
 * unbind() clears the fields and detaches the listeners, and may run only once.
 */
public class ResumeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a later unbind throw.
   */
  private ResumeDetailActivity target;

  /**
   * There is one field per clickable view, eighteen in all, each used only to clear its listener
   * in unbind.
   */
  private View llEditIntroduceView;

  private View tvIntroduceView;

  private View llEditJobView;

  private View llJobMsgView;

  private View btnResetResumeView;

  private View btnViewResumeView;

  private View imgPhotoView;

  private View etPlaceView;

  private View etSalaryView;

  private View swRecommondView;

  private View tvUploadView;

  private View btnBackView;

  private View cvResumeInfoView;

  private View tvRightButtonView;

  private View llAddEduView;

  private View llAddWorkView;

  private View llAddCertView;

  private View etPosition1View;

  public ResumeDetailActivity_ViewBinding(ResumeDetailActivity target) {
    // The decor view holds the whole content tree, so every id below is looked up across the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ResumeDetailActivity_ViewBinding(final ResumeDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here and names the field, so a mismatch with the
    // layout fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_introduce, "field 'llEditIntroduce' and method 'onClick'");
    // ll_edit_introduce is cast to TextView, so the layout must declare a TextView or a subclass
    // under that id.
    target.llEditIntroduce = Utils.castView(view, R.id.ll_edit_introduce, "field 'llEditIntroduce'", TextView.class);
    llEditIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The introduction text is tappable too, so both it and its edit row lead to onClick.
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onClick'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    tvIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_job, "field 'llEditJob' and method 'onClick'");
    target.llEditJob = Utils.castView(view, R.id.ll_edit_job, "field 'llEditJob'", LinearLayout.class);
    llEditJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Job name, salary and work address are display-only and get no listener.
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvWorkAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'tvWorkAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_job_msg, "field 'llJobMsg' and method 'onClick'");
    target.llJobMsg = Utils.castView(view, R.id.ll_job_msg, "field 'llJobMsg'", LinearLayout.class);
    llJobMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_resume, "field 'btnResetResume' and method 'onClick'");
    target.btnResetResume = Utils.castView(view, R.id.btn_reset_resume, "field 'btnResetResume'", Button.class);
    btnResetResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_resume, "field 'btnViewResume' and method 'onClick'");
    target.btnViewResume = Utils.castView(view, R.id.btn_view_resume, "field 'btnViewResume'", Button.class);
    btnViewResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onClick'");
    target.imgPhoto = Utils.castView(view, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    imgPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_place, "field 'etPlace' and method 'onClick'");
    // etPlace and etSalary are bound as TextView and each has a click listener.
    target.etPlace = Utils.castView(view, R.id.et_place, "field 'etPlace'", TextView.class);
    etPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_salary, "field 'etSalary' and method 'onClick'");
    target.etSalary = Utils.castView(view, R.id.et_salary, "field 'etSalary'", TextView.class);
    etSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_recommond, "field 'swRecommond' and method 'onClick'");
    // swRecommond gets an OnClickListener, not a checked-change listener. Only the user's taps
    // reach onClick; programmatic setChecked calls do not.
    target.swRecommond = Utils.castView(view, R.id.sw_recommond, "field 'swRecommond'", Switch.class);
    swRecommondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etPosition is display-only; the separate et_position1 view below is the one that receives
    // clicks.
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tv_upload' and method 'onClick'");
    target.tv_upload = Utils.castView(view, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three history lists are only bound here; this class sets no adapter or touch handling on
    // them.
    target.rvCertHistory = Utils.findRequiredViewAsType(source, R.id.rv_cert_history, "field 'rvCertHistory'", NeuEduVerticalRecycleView.class);
    target.rvEduHistory = Utils.findRequiredViewAsType(source, R.id.rv_edu_history, "field 'rvEduHistory'", NeuEduVerticalRecycleView.class);
    target.rvWorkHistory = Utils.findRequiredViewAsType(source, R.id.rv_work_history, "field 'rvWorkHistory'", NeuEduVerticalRecycleView.class);
    // From btn_back on, the views are click targets without an activity field, so the private
    // field is their only reference.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_resume_info, "method 'onClick'");
    cvResumeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "method 'onClick'");
    tvRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_edu, "method 'onClick'");
    llAddEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_work, "method 'onClick'");
    llAddWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_cert, "method 'onClick'");
    llAddCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_position1 is the last of the eighteen listeners attached.
    view = Utils.findRequiredView(source, R.id.et_position1, "method 'onClick'");
    etPosition1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeDetailActivity target = this.target;
    // The check comes before anything is cleared, so a second call fails without touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity stops holding its views.
    target.tvTitle = null;
    target.llEditIntroduce = null;
    target.tvIntroduce = null;
    target.llEditJob = null;
    target.tvJobName = null;
    target.tvSalary = null;
    target.tvWorkAddress = null;
    target.llJobMsg = null;
    target.btnResetResume = null;
    target.btnViewResume = null;
    target.imgPhoto = null;
    target.tvRealName = null;
    target.etPlace = null;
    target.etSalary = null;
    target.swRecommond = null;
    target.etPosition = null;
    target.tv_upload = null;
    target.rvCertHistory = null;
    target.rvEduHistory = null;
    target.rvWorkHistory = null;

    // Each listener captured target, so removing it drops the view's path back to the activity
    // before the view reference is released.
    llEditIntroduceView.setOnClickListener(null);
    llEditIntroduceView = null;
    tvIntroduceView.setOnClickListener(null);
    tvIntroduceView = null;
    llEditJobView.setOnClickListener(null);
    llEditJobView = null;
    llJobMsgView.setOnClickListener(null);
    llJobMsgView = null;
    btnResetResumeView.setOnClickListener(null);
    btnResetResumeView = null;
    btnViewResumeView.setOnClickListener(null);
    btnViewResumeView = null;
    imgPhotoView.setOnClickListener(null);
    imgPhotoView = null;
    etPlaceView.setOnClickListener(null);
    etPlaceView = null;
    etSalaryView.setOnClickListener(null);
    etSalaryView = null;
    swRecommondView.setOnClickListener(null);
    swRecommondView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    cvResumeInfoView.setOnClickListener(null);
    cvResumeInfoView = null;
    tvRightButtonView.setOnClickListener(null);
    tvRightButtonView = null;
    llAddEduView.setOnClickListener(null);
    llAddEduView = null;
    llAddWorkView.setOnClickListener(null);
    llAddWorkView = null;
    llAddCertView.setOnClickListener(null);
    llAddCertView = null;
    etPosition1View.setOnClickListener(null);
    etPosition1View = null;
  }
}
