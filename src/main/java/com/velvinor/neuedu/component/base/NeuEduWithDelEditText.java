/*
 * An edit text whose right compound drawable acts as a clear icon: it shows only while there is
 * text, and a touch that lifts near the right edge clears the text. A text watcher and a focus
 * listener add or remove the right drawable, and the overridden setCompoundDrawables remembers the
 * last non-null left and right drawables so they can be put back. A static flag set on focus
 * changes decides whether touches may clear. Optional callbacks report text changes and touches,
 * and warnning switches to an error background and shakes the field.
 */
package com.velvinor.neuedu.component.base;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.anim.ShakeAnim;

public class NeuEduWithDelEditText extends AppCompatEditText {
    /**
     * Filled only through the overridden setCompoundDrawables, including drawables the superclass
     * applies while it is being constructed; these fields have no initializer, so such values are
     * kept.
     */
    private Drawable mRightDrawable;
    private Drawable mLeftDrawable;
    private Rect rBounds;
    private Handler uiHandler;
    private OnTouchListener onTouchListener;
    /**
     * 记录输入框之前输入的长度
     **/
    private int afterLen, beforeLen;

    private OnTextChanged onTextChanged;
    /**
     * true: 右侧图标可见
     ***/
    public static boolean isDrawableVisable;

    public interface OnTouchListener {
        /**
         * 触摸输入框时调用
         **/
        public void onTouch();
    }

    /**
     * Takes this class's own listener type, so it overloads rather than replaces the View method;
     * the callback runs on every touch event, not only on taps.
     */
    public void setOnTouchListener(OnTouchListener listener) {
        onTouchListener = listener;
    }

    public interface OnTextChanged {
        public void textChanging();

    }

    public void setOnTextChanged(OnTextChanged onTextChanged) {
        this.onTextChanged = onTextChanged;
    }

    public NeuEduWithDelEditText(Context context) {
        super(context);
        initDWEditText();
    }

    public NeuEduWithDelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDWEditText();
    }

    public NeuEduWithDelEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDWEditText();
    }

    /**
     * The icon is set from the starting text first, then kept up to date by the watcher on every
     * edit.
     */
    private void initDWEditText() {
        setEditTextVisible();
        this.addTextChangedListener(new TextWatcher() {
            // 改变时回调
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                // The callback fires on each change before the icon is recomputed for the new
                // text.
                if (onTextChanged != null)
                    onTextChanged.textChanging();
                setEditTextVisible();
            }

            // 改变之前回调
            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                beforeLen = s.length();
            }

            // 改变之后回调
            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });


        // On focus the icon shows only if there is text; on blur it is removed. A handler, if one
        // is set, gets message 100, and the static flag follows the focus.
        this.setOnFocusChangeListener((v, hasFocus) -> {

            String value = NeuEduWithDelEditText.this.getText().toString();
            if (hasFocus && value.length() != 0) {
                setCompoundDrawables(mLeftDrawable, null, mRightDrawable, null);

            } else {
                setCompoundDrawables(mLeftDrawable, null, null, null);
            }

            if (uiHandler != null) {
                Message msg = new Message();
                msg.what = 100;
                uiHandler.sendMessage(msg);
            }

            isDrawableVisable = hasFocus;
        });
    }

    /**
     * Runs the same steps as the focus listener, for callers that want to apply a focus state
     * themselves.
     */
    public void onFocusChange(boolean b) {
        String value = NeuEduWithDelEditText.this.getText().toString();
        if (b && value.length() != 0) {
            setCompoundDrawables(mLeftDrawable, null, mRightDrawable, null);

        } else {
            setCompoundDrawables(mLeftDrawable, null, null, null);
        }

        if (uiHandler != null) {
            Message msg = new Message();
            msg.what = 100;
            uiHandler.sendMessage(msg);
        }

        isDrawableVisable = b;
    }

    /**
     * Only sets the error background and starts the shake; nothing here puts the old background
     * back.
     */
    public void warnning(){
        setBackground(getResources().getDrawable(R.drawable.bg_edit_text_wrong));
        ShakeAnim shakeAnim = new ShakeAnim();
        shakeAnim.viewShake(getContext(), this, null);

    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为其设置左右图标
     **/
    private void setEditTextVisible() {
        String value = NeuEduWithDelEditText.this.getText().toString();
        if (value.length() != 0) {
            setCompoundDrawables(mLeftDrawable, null, mRightDrawable, null);

        } else {
            setCompoundDrawables(mLeftDrawable, null, null, null);
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Null arguments never clear the remembered drawables, so removing the icon with a null
        // right drawable keeps it ready to show again.
        if (right != null) {
            mRightDrawable = right;
        }
        if (left != null) {
            mLeftDrawable = left;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The right drawable is kept on detach so the clear icon can show again after reattach.
        rBounds = null;
    }

    /**
     * 手指抬起的位置落在右侧清除图标附近时，清空输入内容并取消本次点击
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clearing is possible only while the shared flag is set and a right drawable has been
        // remembered.
        if (isDrawableVisable && mRightDrawable != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                rBounds = mRightDrawable.getBounds();
                // This is an x coordinate local to the view, compared with the view's own width.
                final int x = (int) event.getX();
                //判断点击位置是否处于drawableRight中
                if (x > getWidth() - 2 * rBounds.width() && mRightDrawable.isVisible()) {
                    setText("");
                    // Turning the lift into a cancel makes the default handling treat the gesture
                    // as aborted, so it does not also count as a click.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        if (onTouchListener != null) {
            // The touch callback runs for every event, whether or not the text was cleared.
            onTouchListener.onTouch();
        }
        return super.onTouchEvent(event);
    }
}
