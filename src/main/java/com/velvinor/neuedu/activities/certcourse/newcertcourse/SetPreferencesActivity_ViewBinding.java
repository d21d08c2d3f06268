/*
 * Binds the views of a SetPreferencesActivity to its fields and routes taps on four of them to its
 * onClick, then undoes both in unbind. The constructor looks up each view by resource id under a
 * source view. It fails when a required view is absent or has the wrong type. It keeps a private
 * reference to each clickable view so unbind can detach that view's listener. unbind may run only
 * once: a second call finds target null and throws.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;

public class SetPreferencesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null value afterwards marks the bindings as cleared.
   */
  private SetPreferencesActivity target;

  /**
   * Kept apart from the target's field so the listener can still be removed after unbind has
   * nulled that field.
   */
  private View rlWorkBgView;

  private View rlStudentBgView;

  private View btSaveView;

  private View tvNoView;

  public SetPreferencesActivity_ViewBinding(SetPreferencesActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public SetPreferencesActivity_ViewBinding(SetPreferencesActivity target, View source) {
    this.target = target;

    View view;
    target.ivWork = Utils.findRequiredViewAsType(source, R.id.iv_work, "field 'ivWork'", ImageView.class);
    target.ivWorkChose = Utils.findRequiredViewAsType(source, R.id.iv_work_chose, "field 'ivWorkChose'", ImageView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    // The view is fetched untyped first because it serves both the typed field and the click
    // listener. The description names both for any error message.
    view = Utils.findRequiredView(source, R.id.rl_work_bg, "field 'rlWorkBg' and method 'onClick'");
    target.rlWorkBg = Utils.castView(view, R.id.rl_work_bg, "field 'rlWorkBg'", RelativeLayout.class);
    rlWorkBgView = view;
    // Debounces rapid repeated taps, then passes the tapped view to the target's single onClick,
    // which has to tell the four clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivStudent = Utils.findRequiredViewAsType(source, R.id.iv_student, "field 'ivStudent'", ImageView.class);
    target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tvStudent'", TextView.class);
    target.ivStudentChose = Utils.findRequiredViewAsType(source, R.id.iv_student_chose, "field 'ivStudentChose'", ImageView.class);
    // Same pattern as the work background: a typed field, a saved view for unbind and a listener
    // forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.rl_student_bg, "field 'rlStudentBg' and method 'onClick'");
    target.rlStudentBg = Utils.castView(view, R.id.rl_student_bg, "field 'rlStudentBg'", RelativeLayout.class);
    rlStudentBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The save button and the tv_no text also share that onClick handler.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onClick'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetPreferencesActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled saved views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWork = null;
    target.ivWorkChose = null;
    target.tvWork = null;
    target.rlWorkBg = null;
    target.ivStudent = null;
    target.tvStudent = null;
    target.ivStudentChose = null;
    target.rlStudentBg = null;
    target.rvType = null;
    target.tvNum = null;
    target.btSave = null;
    target.tvNo = null;
    target.rvWork = null;
    target.llTop = null;

    // Removing the listeners drops the anonymous classes' captured reference to the target, so a
    // view that outlives the activity does not keep it reachable.
    rlWorkBgView.setOnClickListener(null);
    rlWorkBgView = null;
    rlStudentBgView.setOnClickListener(null);
    rlStudentBgView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
  }
}
