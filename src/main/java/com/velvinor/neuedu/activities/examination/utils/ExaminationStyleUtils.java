package com.velvinor.neuedu.activities.examination.utils;

import android.graphics.Color;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.bean.ExaminationBankStyle;

/**
 * Styles of a paper's state button in the question-bank lists.
 * Types: 0 in progress (继续), 1 not started (去答题/开始考试), 2 finished and can be taken again (再测一次),
 * 3 locked (解锁), 4 finished, result only (查看结果).
 */
public class ExaminationStyleUtils {

    /**
     * Created on the first call and shared afterwards.
     */
    private static ExaminationStyleUtils instance;

    /**
     * Indexed by type.
     */
    private final ExaminationBankStyle[] styles = {
            new ExaminationBankStyle(Color.parseColor("#F08C00"), R.drawable.bg_examination_state_continue),
            new ExaminationBankStyle(Color.parseColor("#057CFF"), R.drawable.bg_examination_state_start),
            new ExaminationBankStyle(Color.parseColor("#22AD6B"), R.drawable.bg_examination_state_again),
            new ExaminationBankStyle(Color.parseColor("#E6A23C"), R.drawable.bg_examination_state_lock),
            new ExaminationBankStyle(Color.parseColor("#666666"), R.drawable.bg_examination_state_result)
    };

    public static ExaminationStyleUtils getInstance() {
        if (instance == null) {
            instance = new ExaminationStyleUtils();
        }
        return instance;
    }

    public ExaminationBankStyle getStyleByType(int type) {
        // A type outside 0..4 throws ArrayIndexOutOfBoundsException.
        return styles[type];
    }
}
