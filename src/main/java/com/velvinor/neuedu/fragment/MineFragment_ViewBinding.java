/*
 * Connects MineFragment to the views of its layout. The constructor looks up each required view by
 * id, stores fifteen of them in the fragment's fields, and attaches click or long-click listeners
 * that forward to the fragment's onClick and OnLongClick. Every view that gets a listener is also
 * kept in one of the twenty fields here. unbind undoes this by nulling the fragment's fields,
 * detaching each listener and dropping the kept views, and it can succeed only once per
 * construction.
 */
package com.velvinor.neuedu.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.CircleImg;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released, which makes a second unbind throw.
     */
    private MineFragment target;
    /**
     * Holds the ll_secret row, and view2 to view20 hold the other views that received listeners.
     * The field names do not follow the view ids, so check the constructor to see which id each
     * field holds.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;
    private View view9;
    private View view10;
    private View view11;
    private View view12;
    private View view13;
    private View view14;
    private View view15;
    private View view16;
    private View view17;
    private View view18;
    private View view19;
    private View view20;

    /**
     * Looks up views in the order written. The first id missing from source ends the constructor
     * with an exception and leaves the fragment partly bound, so the layout passed as source must
     * contain every id used here.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;
        // The description string only feeds the error message raised when the id is absent or the
        // view has the wrong type; it names the field and both handler methods tied to this avatar
        // view.
        View view2 = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar', method 'onClick', and method 'OnLongClick'");
        // castView checks that the found view is a CircleImg and throws otherwise, so the layout's
        // avatar element must be that class or a subclass.
        target.imgAvatar = Utils.castView(view2, R.id.img_avatar, "field 'imgAvatar'", CircleImg.class);
        this.view2 = view2;
        // The debouncing listener drops clicks that arrive before it re-enables itself on the next
        // main-thread pass, so a rapid double tap calls onClick once. The single onClick shared by
        // all these views receives the tapped view as its argument.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The boolean from OnLongClick is passed back to Android. Returning true consumes the long
        // press, so the click listener above does not also fire when the finger lifts.
        view2.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.OnLongClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onClick'");
        target.tvUserName = Utils.castView(view3, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        this.view3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Looks up and casts in one step. Views that only fill a field get no listener and are not
        // kept in this class, since unbind has nothing to detach from them.
        target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'OnLongClick'");
        target.tvVersion = Utils.castView(view4, R.id.tv_version, "field 'tvVersion'", TextView.class);
        this.view4 = view4;
        view4.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.OnLongClick(v);
            }
        });
        // A Switch flips its checked state before its click listener runs, so onClick sees the
        // state the user just chose.
        View view5 = Utils.findRequiredView(source, R.id.sw_back_play, "field 'swBackPlay' and method 'onClick'");
        target.swBackPlay = Utils.castView(view5, R.id.sw_back_play, "field 'swBackPlay'", Switch.class);
        this.view5 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.sw_push, "field 'sw_push' and method 'onClick'");
        target.sw_push = Utils.castView(view6, R.id.sw_push, "field 'sw_push'", Switch.class);
        this.view6 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No refresh listener is attached here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        View view7 = Utils.findRequiredView(source, R.id.btn_log_out, "field 'btnLogOut' and method 'onClick'");
        target.btnLogOut = Utils.castView(view7, R.id.btn_log_out, "field 'btnLogOut'", Button.class);
        this.view7 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivPersonal = Utils.findRequiredViewAsType(source, R.id.iv_persenal, "field 'ivPersonal'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        View view8 = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onClick'");
        target.llVip = Utils.castView(view8, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        this.view8 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.ll_qualifications, "field 'll_qualifications' and method 'onClick'");
        target.ll_qualifications = Utils.castView(view9, R.id.ll_qualifications, "field 'll_qualifications'", LinearLayout.class);
        this.view9 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgTopBg = Utils.findRequiredViewAsType(source, R.id.img_top_bg, "field 'imgTopBg'", ImageView.class);
        // This row binds only the click handler, with no field on the fragment; the view is still
        // kept in a field so that unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.ll_secret, "method 'onClick'");
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.ll_history, "method 'onClick'");
        this.view10 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.ll_personnal, "method 'onClick'");
        this.view11 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
        this.view12 = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.ll_user_agreement, "method 'onClick'");
        this.view13 = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.ll_settings, "method 'onClick'");
        this.view14 = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.ll_recommon_code, "method 'onClick'");
        this.view15 = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view16 = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
        this.view16 = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view17 = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
        this.view17 = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view18 = Utils.findRequiredView(source, R.id.ll_account, "method 'onClick'");
        this.view18 = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view19 = Utils.findRequiredView(source, R.id.ll_my_prefen, "method 'onClick'");
        this.view19 = view19;
        view19.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view20 = Utils.findRequiredView(source, R.id.ll_filings, "method 'onClick'");
        this.view20 = view20;
        view20.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the bindings: the fragment's view fields are nulled first, then every listener is
     * removed and each kept view is dropped.
     */
    public void unbind() {
        MineFragment target = this.target;
        if (target != null) {
            // Clearing target before the rest means a second call reaches the else branch and
            // throws, instead of calling methods on the now-null view fields.
            this.target = null;
            target.imgAvatar = null;
            target.tvUserName = null;
            target.tvClearCache = null;
            target.tvVersion = null;
            target.swBackPlay = null;
            target.sw_push = null;
            target.refreshLayout = null;
            target.btnLogOut = null;
            target.ivPersonal = null;
            target.ivLogo = null;
            target.ivVip = null;
            target.tvVip = null;
            target.llVip = null;
            target.ll_qualifications = null;
            target.imgTopBg = null;
            // Each anonymous listener captures the fragment, so a view left with its listener
            // would keep the fragment reachable. view2 and view4 also drop their long-click
            // listeners.
            this.view2.setOnClickListener(null);
            this.view2.setOnLongClickListener(null);
            this.view2 = null;
            this.view3.setOnClickListener(null);
            this.view3 = null;
            this.view4.setOnLongClickListener(null);
            this.view4 = null;
            this.view5.setOnClickListener(null);
            this.view5 = null;
            this.view6.setOnClickListener(null);
            this.view6 = null;
            this.view7.setOnClickListener(null);
            this.view7 = null;
            this.view8.setOnClickListener(null);
            this.view8 = null;
            this.view9.setOnClickListener(null);
            this.view9 = null;
            this.view.setOnClickListener(null);
            this.view = null;
            this.view10.setOnClickListener(null);
            this.view10 = null;
            this.view11.setOnClickListener(null);
            this.view11 = null;
            this.view12.setOnClickListener(null);
            this.view12 = null;
            this.view13.setOnClickListener(null);
            this.view13 = null;
            this.view14.setOnClickListener(null);
            this.view14 = null;
            this.view15.setOnClickListener(null);
            this.view15 = null;
            this.view16.setOnClickListener(null);
            this.view16 = null;
            this.view17.setOnClickListener(null);
            this.view17 = null;
            this.view18.setOnClickListener(null);
            this.view18 = null;
            this.view19.setOnClickListener(null);
            this.view19 = null;
            this.view20.setOnClickListener(null);
            this.view20 = null;
        } else {
            // Reached when unbind is called again after a successful call.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
