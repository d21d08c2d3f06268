/*
 * Binds and unbinds the fragment's views by id. The constructor looks up each required view in the
 * inflated layout and assigns it to the matching field, throwing if a view is missing or has the
 * wrong type. unbind nulls the same fields so the fragment stops holding the views.
 * ButterKnife.bind in onCreateView creates this binding and returns it as the Unbinder.
 */
package com.velvinor.neuedu.fragment.camp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.component.NeuEduScrollView;
import com.youth.banner.Banner;

/**
 * 公开课首页的布局绑定
 */
public class PublicCampFragmentNew_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private PublicCampFragmentNew target;

    @UiThread
    public PublicCampFragmentNew_ViewBinding(PublicCampFragmentNew target, View source) {
        this.target = target;

        // Each lookup uses the view id, and the field name only feeds the error message.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NeuEduScrollView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);


        target.inside_fixed_bar = Utils.findRequiredViewAsType(source, R.id.ll_inside_fixed_bar, "field 'inside_fixed_bar'", LinearLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", ListView.class);

        target.ll_outside_fixed = Utils.findRequiredViewAsType(source, R.id.ll_outside_fixed, "field 'll_outside_fixed'", LinearLayout.class);
        target.reCourseType = Utils.findRequiredViewAsType(source, R.id.rv_course_type, "field 'reCourseType'", NeuEduHorizontalRecycleView.class);

        target.rv_course_type_bar = Utils.findRequiredViewAsType(source, R.id.rv_course_type_bar, "field 'rv_course_type_bar'", NeuEduHorizontalRecycleView.class);
        target.ivAdv = Utils.findRequiredViewAsType(source, R.id.iv_adv, "field 'ivAdv'",ImageView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'",LinearLayout.class);
    }

    @Override
    public void unbind() {
        PublicCampFragmentNew target = this.target;
        // A second unbind throws rather than silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
        target.banner = null;

        target.inside_fixed_bar = null;
        target.lv_content = null;

        target.ll_outside_fixed = null;
        target.reCourseType = null;
        target.rv_course_type_bar = null;
        target.ivAdv = null;
        target.ll_empty = null;

    }
}
