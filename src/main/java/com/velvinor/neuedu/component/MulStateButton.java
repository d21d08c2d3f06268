/*
 * Text view used as a button whose background and text color switch among five looks. Each look is
 * chosen by one index into two parallel resource arrays.
 */
package com.velvinor.neuedu.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvinor.neuedu.R;

public class MulStateButton extends AppCompatTextView {

    /**
     * These constants are the indexes into both arrays below, so the entries must stay in the same
     * order as the values.
     */
    public static final int BUTTON_STATE_COMMON = 0;
    public static final int BUTTON_STATE_PRIMARY = 1;
    public static final int BUTTON_STATE_SUCCESS = 2;
    public static final int BUTTON_STATE_WARNING = 3;
    public static final int BUTTON_STATE_DANGER = 4;
    private int[] courseTestStateDrawAbles = new int[]{
            R.drawable.bg_course_test_common,
            R.drawable.bg_course_test_primary,
            R.drawable.bg_course_test_success,
            R.drawable.bg_course_test_warning,
            R.drawable.bg_course_test_error
    };

    private int[] courseTestTextColors = new int[]{
            R.color.mul_button_text_color_common,
            R.color.mul_button_text_color_primary,
            R.color.mul_button_text_color_success,
            R.color.mul_button_text_color_warning,
            R.color.mul_button_text_color_danger
    };

    public MulStateButton(Context context) {
        super(context);
    }

    public MulStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MulStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies the look for state only when isLocked is exactly 1, and any other value leaves the
     * current background and color as they are. state must be 0 to 4, or the array lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setState(int state, int isLocked) {
        if (isLocked == 1) { // 如果是已解锁的
            setBackground(getResources().getDrawable(courseTestStateDrawAbles[state]));
            setTextColor(getResources().getColor(courseTestTextColors[state]));
        }
    }
}
