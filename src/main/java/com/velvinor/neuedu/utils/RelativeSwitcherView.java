/*
 * Shows article titles one at a time in a TextSwitcher and moves to the next title every 3
 * seconds. Each new title slides up from below while the old one slides out upward. setArticleList
 * resets to the first title and posts switchTask, which advances currentIndex, wraps to 0 after
 * the last title and reposts itself. The attach and detach callbacks restart and stop the same
 * task. A click passes the article at currentIndex to the registered OnMyClickListener.
 */
package com.velvinor.neuedu.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.velvinor.neuedu.entity.response.ArticleListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告轮播：逐条向上滚动显示文章标题，每 3 秒切换一条；点击时回调当前显示的文章
 */
public class RelativeSwitcherView extends RelativeLayout {

    private static final long SWITCH_INTERVAL = 3000;
    private static final long ANIM_DURATION = 500;

    private final TextSwitcher textSwitcher;
    private List<ArticleListBean> articleList = new ArrayList<>();
    /**
     * Index of the title now shown. switchTask and the click listener both read it, and each new
     * list resets it to 0.
     */
    private int currentIndex = 0;
    private OnMyClickListener onMyClickListener;

    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            // With one title or none there is nothing to rotate, so the task ends without
            // reposting itself, which stops the loop.
            if (articleList.size() > 1) {
                // With 3 articles the index runs 0, 1, 2, 0, and so on.
                currentIndex = (currentIndex + 1) % articleList.size();
                textSwitcher.setText(articleList.get(currentIndex).getTitle());
                postDelayed(this, SWITCH_INTERVAL);
            }
        }
    };

    public RelativeSwitcherView(Context context) {
        this(context, null);
    }

    public RelativeSwitcherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelativeSwitcherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSwitcher = new TextSwitcher(context);
        // The TextSwitcher calls this factory for its two child views and alternates between them,
        // so both get the same single-line, ellipsized style.
        textSwitcher.setFactory(() -> {
            TextView textView = new TextView(context);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            return textView;
        });
        // The Y deltas are fractions of the view's own height: the incoming title moves from one
        // height below into place, and the outgoing one moves from its place to one height above,
        // each over 500 ms.
        textSwitcher.setInAnimation(createAnimation(1f, 0f));
        textSwitcher.setOutAnimation(createAnimation(0f, -1f));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_VERTICAL);
        addView(textSwitcher, lp);
        setOnClickListener(v -> {
            // The bounds check keeps an empty list from being indexed.
            if (onMyClickListener != null && currentIndex < articleList.size()) {
                onMyClickListener.clickWhich(articleList.get(currentIndex));
            }
        });
    }

    private Animation createAnimation(float fromYDelta, float toYDelta) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * 设置数据源（文章 id 和标题），从第一条开始轮播
     */
    public void setArticleList(List<ArticleListBean> articleList) {
        // Removing any pending task first keeps repeated calls from starting a second rotation
        // loop.
        removeCallbacks(switchTask);
        this.articleList = articleList == null ? new ArrayList<>() : articleList;
        currentIndex = 0;
        if (this.articleList.isEmpty()) {
            // setCurrentText shows the text without running the slide animations.
            textSwitcher.setCurrentText("");
            return;
        }
        textSwitcher.setCurrentText(this.articleList.get(0).getTitle());
        if (this.articleList.size() > 1) {
            postDelayed(switchTask, SWITCH_INTERVAL);
        }
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        this.onMyClickListener = onMyClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting leaves a single pending task when setArticleList already posted
        // one before the view was attached.
        removeCallbacks(switchTask);
        if (articleList.size() > 1) {
            postDelayed(switchTask, SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the rotation, so the task does not keep reposting while the view is off the
        // window.
        removeCallbacks(switchTask);
        super.onDetachedFromWindow();
    }

    public interface OnMyClickListener {
        void clickWhich(ArticleListBean articleListBean);
    }
}
