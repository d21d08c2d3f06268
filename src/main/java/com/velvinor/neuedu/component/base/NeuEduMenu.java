/*
 * A full-screen popup whose content is a vertical list built by chained item() calls. It dims the
 * host activity's window while it exists and restores it when dismissed. Tapping an entry sends
 * that view's child index to the listener and then closes the popup. The constructor casts its
 * context to Activity, so it must be given one.
 */
package com.velvinor.neuedu.component.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.utils.ColorUtil;

public class NeuEduMenu extends PopupWindow {

    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    private Context mContext;
    private OnMenuItemClickedListener onMenuItemClickedListener;
    private int selectedPostion = 0;

    public NeuEduMenu(Context context) {
        super(context);
        // initView needs the activity for its inflater and window; mContext is only set
        // afterwards, so item() must be called after construction.
        initView((Activity) context);
        mContext = context;

    }

    private void initView(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.dialog_neuedu_menu, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        // The popup fills the screen, so the dimmed area around the list is part of the popup, and
        // outside touches are turned off.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置背景颜色
        backgroundAlpha(activity, 0.6f);
        //设置PopupWindow退出监听
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹框消失时的背景恢复为透明
                backgroundAlpha(activity, 1f);
            }
        });
    }

    /**
     * 设置背景颜色
     *
     * @param bgAlpha 透明度
     */
    private void backgroundAlpha(Activity activity, float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.6 is applied while the popup is built,
        // not when it is shown, and the dismiss listener sets it back to 1. FLAG_DIM_BEHIND is
        // added on each call and never cleared here.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Appends one text entry, with a 1 px divider before every entry except the first, and returns
     * this so calls can be chained.
     */
    public NeuEduMenu item(NeuEduMenuItem item) {
        TextView textView = new TextView(mContext);
        textView.setText(item.getMenuText());
        textView.setTextColor(ColorUtil.NEUEDU_COLOR_BLUE);
        // An icon id of 0 means no icon; otherwise the drawable keeps its own size and sits left
        // of the text with 20 px padding.
        if (item.getMenuIcon() != 0) {
            Drawable drawable = mContext.getResources().getDrawable(item.getMenuIcon());
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(20);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        textView.setLayoutParams(lp);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);

        View line = new View(mContext);
        line.setBackgroundColor(Color.parseColor("#cccccc"));
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        // The divider is added only when the list already has children, so the list never starts
        // with a divider.
        if (llBg.getChildCount() > 0) {
            llBg.addView(line);
        }

        llBg.addView(textView);

        textView.setOnClickListener(v -> {
            // The index counts dividers as children, so entries report 0, 2, 4 and so on: the
            // third entry sends 4. The listener must be set before any entry is tapped.
            onMenuItemClickedListener.onItemClicked(llBg.indexOfChild(textView));
            dismiss();
        });
        return this;
    }

    public void setOnMenuItemClickedListener(OnMenuItemClickedListener onMenuItemClickedListener) {
        this.onMenuItemClickedListener = onMenuItemClickedListener;
    }

    public interface OnMenuItemClickedListener {
        public void onItemClicked(int pos);
    }
}
