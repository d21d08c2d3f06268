/*
 * Password field whose right-hand icon switches the text between hidden and visible. The icon is
 * shown only while the field has text, checked again on every edit and on each focus change. A
 * release on the icon's area swaps the icon and the input type. The override of
 * setCompoundDrawables remembers the last non-null icons, so passing null hides the icon without
 * losing it. The toggle state and the focus flag are static, so all instances share them.
 */
package com.velvinor.neuedu.component.base;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.velvinor.neuedu.R;

/**
 * 带显示密码功能的EditText控件
 */
public class NeuEduWithDelPwdEditText extends AppCompatEditText {
    private Drawable mLeftDrawable; //左边图标
    private Drawable mRightDrawable;  //右边图标
    private Handler uiHandler;
    private int beforeLen, afterLen;
    private OnTextChanged onTextChanged;
    private Rect rBounds;
    private NeuEduWithDelPwdEditText.OnTouchListener onTouchListener;
    /**
     * Static and written on every focus change, so the last field to gain or lose focus decides
     * whether taps in any instance can reach the icon.
     */
    public static boolean isDrawableVisable;//输入框是否获得焦点，获得焦点时右边图标才可点击

    /**
     * Static toggle flipped after each icon tap: while false the next tap sets hidden-password
     * input with ic_close_pwd, while true it sets visible input with ic_show_pwd.
     */
    public static boolean isChecked = false;

    public NeuEduWithDelPwdEditText(Context context) {
        super(context);
        initDWEditText();
    }

    public NeuEduWithDelPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDWEditText();
    }

    public NeuEduWithDelPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDWEditText();
    }

    public void setOnTextChanged(OnTextChanged onTextChanged) {
        this.onTextChanged = onTextChanged;
    }

    /**
     * The icon is set once before any listener exists, then kept in step with the text; a later
     * setOnFocusChangeListener call replaces the focus listener added here and stops the
     * focus-based icon updates.
     */
    private void initDWEditText() {
        setEditTextVisible();
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeLen = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChanged != null) {
                    onTextChanged.textChanging();
                }
                setEditTextVisible();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }


        });
        //焦点改变时自动调整右边图标的显示
        this.setOnFocusChangeListener((v, hasFocus) -> {
            // Both focus and text are needed, so losing focus hides the icon even when the field
            // still has text.
            if (hasFocus && getText().toString().length() != 0) {
                setCompoundDrawables(mLeftDrawable, null, mRightDrawable, null);
            } else {
                setCompoundDrawables(mLeftDrawable, null, null, null);
            }
            if (uiHandler != null) {
                Message message = new Message();
                message.what = 100;
                uiHandler.sendMessage(message);
            }
            isDrawableVisable = hasFocus;
        });
    }

    /**
     * Passing null for the right drawable hides the icon, and the override below keeps the cached
     * drawable for when text returns.
     */
    private void setEditTextVisible() {
        //根据内容改变图标
        if (this.getText().toString().length() != 0) {
            setCompoundDrawables(mLeftDrawable, null, mRightDrawable, null);
        } else {
            setCompoundDrawables(mLeftDrawable, null, null, null);
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Null arguments leave the caches unchanged, e.g. clearing the text hides the icon and
        // typing one character shows the same icon again.
        if (right != null)
            mRightDrawable = right;
        if (left != null)
            mLeftDrawable = left;
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The right drawable is kept on detach so the icon can show again after reattach.
        rBounds = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release toggles, so one tap flips the state once instead of on both down and
        // up.
        if (isDrawableVisable && mRightDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            rBounds = mRightDrawable.getBounds();
            // View-local X is compared with getWidth(), so the parent's position does not matter.
            // The hit area is twice the icon width, e.g. 48px icon, width 1000 gives taps past x 904.
            final int x = (int) event.getX();
            if (x > this.getWidth() - 2 * rBounds.width() && mRightDrawable.isVisible()) {
                if (isChecked == true) {
                    mRightDrawable = getResources().getDrawable(R.mipmap.ic_show_pwd);
                } else {
                    mRightDrawable = getResources().getDrawable(R.mipmap.ic_close_pwd);//选中状态
                }
                // A freshly loaded drawable has empty bounds; giving it its intrinsic size makes
                // it draw and gives the next hit test a real width.
                mRightDrawable.setBounds(0, 0, mRightDrawable.getIntrinsicWidth(), mRightDrawable.getIntrinsicHeight());
                setCompoundDrawables(mLeftDrawable, null, mRightDrawable, null);
                setInputType(isChecked == true ?
                        (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) :
                        (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                isChecked = !isChecked;
            }
        }
        // Runs for every touch action, not only release, before the base class handles the event.
        if (onTouchListener != null) {
            onTouchListener.onTouch();
        }
        return super.onTouchEvent(event);
    }



    /**
     * 设置输入框中改变值的监听器
     */
    public interface OnTextChanged {
        /**
         * Interface正在改变值的监听器
         */
        void textChanging();
    }

    public void setOnTouchListener(NeuEduWithDelPwdEditText.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }
    public interface OnTouchListener {
        void onTouch();
    }
}
