/*
 * Looks up PersonalInfoActivity's views by id, stores them in the activity's fields, and sends
 * clicks on the avatar, the back and update buttons, tv_secret and the editable rows to the
 * activity's onClick with the clicked view. Views that only take clicks are also kept in this
 * object's fields. This lets unbind detach their listeners after the activity's own references are
 * gone. Binding happens once in a constructor, and unbind undoes it once; a second unbind throws.
 */
package com.velvinor.neuedu.activities.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.CircleImg;

/**
 * Binds PersonalInfoActivity's views from the activity's window and forwards clicks to onClick;
 * unbind() clears the fields and detaches the listeners, and may run only once.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here means the bindings were already
   * released.
   */
  private PersonalInfoActivity target;

  /**
   * This field and the ones after it hold every view that got a click listener, so unbind can
   * remove each listener.
   */
  private View imgAvatarView;

  private View btnBackView;

  private View tvSecretView;

  private View llBirthdayView;

  private View llEducationView;

  private View llGenderView;

  private View llJoindateView;

  private View llAreaView;

  private View llMajorView;

  private View llNicknameView;

  private View llSchoolView;

  private View llSignView;

  private View llStarView;

  private View btnUpdateUserView;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout. It also throws when the view has a different type, so a layout change fails
    // at bind time instead of later through a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvJoindate = Utils.findRequiredViewAsType(source, R.id.tv_joindate, "field 'tvJoindate'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The avatar is both a field and a click target. It is found once as a plain View, cast to
    // CircleImg for the activity and kept as a View for unbind.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", CircleImg.class);
    imgAvatarView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs onClick only once. All listeners here forward the
    // clicked view to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox and btn_personal_to are bound as fields only and get no listener here, so any
    // click handling for them lies with the activity.
    target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
    target.btnPersonalTo = Utils.findRequiredViewAsType(source, R.id.btn_personal_to, "field 'btnPersonalTo'", Button.class);
    // From here on the views are click targets only. The description mentions only method
    // 'onClick', so a missing id reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onClick'");
    tvSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education, "method 'onClick'");
    llEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onClick'");
    llGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_joindate, "method 'onClick'");
    llJoindateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onClick'");
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_major, "method 'onClick'");
    llMajorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onClick'");
    llNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school, "method 'onClick'");
    llSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign, "method 'onClick'");
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_star, "method 'onClick'");
    llStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The update button is bound last and, like the rows above, only forwards its click to
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_update_user, "method 'onClick'");
    btnUpdateUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Reading and clearing target first makes a second unbind throw instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references into the view tree.
    target.tvTitle = null;
    target.tvUserName = null;
    target.tvNickName = null;
    target.tvBirthday = null;
    target.tvArea = null;
    target.tvEducation = null;
    target.tvGender = null;
    target.tvJoindate = null;
    target.tvMajor = null;
    target.tvSchool = null;
    target.tvSign = null;
    target.tvStar = null;
    target.tvPhone = null;
    target.imgAvatar = null;
    target.ckAgree = null;
    target.btnPersonalTo = null;

    // The listeners capture the activity, so each one is removed before its view reference is
    // dropped. Otherwise a view still holding a listener would keep the activity reachable.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSecretView.setOnClickListener(null);
    tvSecretView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    llEducationView.setOnClickListener(null);
    llEducationView = null;
    llGenderView.setOnClickListener(null);
    llGenderView = null;
    llJoindateView.setOnClickListener(null);
    llJoindateView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llMajorView.setOnClickListener(null);
    llMajorView = null;
    llNicknameView.setOnClickListener(null);
    llNicknameView = null;
    llSchoolView.setOnClickListener(null);
    llSchoolView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    llStarView.setOnClickListener(null);
    llStarView = null;
    btnUpdateUserView.setOnClickListener(null);
    btnUpdateUserView = null;
  }
}
