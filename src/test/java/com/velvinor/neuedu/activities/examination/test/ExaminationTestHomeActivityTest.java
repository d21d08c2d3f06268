/*
 * Opens the practice home screen as for a paper not yet begun, then checks that it shows the
 * chapter name, the question count and a start label. It then checks that pressing start hands the
 * paper on to the question screen and closes the home screen. The title and count come from the
 * intent extras alone, since no server reply is queued.
 */
package com.velvinor.neuedu.activities.examination.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExaminationTestHomeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsThePaperAndStartsThePractice() throws Exception {
        ServerRule.signIn("7", "tok");
        // As ExaminationBankActivity starts it for a paper not yet begun.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationTestHomeActivity.class)
                .putExtra("paperId", 21).putExtra("paperStatus", 0).putExtra("chapterName", "第一章 练习")
                .putExtra("questionQuantity", 5).putExtra("questionBankUserPaperId", 0);
        ExaminationTestHomeActivity activity = Robolectric.buildActivity(ExaminationTestHomeActivity.class, intent)
                .setup().get();

        assertEquals("第一章 练习", text(activity, R.id.tv_chapter_name));
        assertEquals("共5道题", text(activity, R.id.tv_question_quantity));
        assertEquals("开始答题", text(activity, R.id.btn_start_test));

        // With paperStatus 0 and questionBankUserPaperId 0, the start URL must end at paperId=21
        // with no user-paper id appended, and paperStatus 0 is passed on unchanged.
        activity.findViewById(R.id.btn_start_test).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExaminationTestQuestionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(21, started.getIntExtra("paperId", 0));
        assertEquals(0, started.getIntExtra("paperStatus", -1));
        String url = started.getStringExtra("url");
        assertTrue(url, url.endsWith("questionUserAnswer/startExerciseAnswerQuestion?token=tok&paperId=21"));
        // The home screen finishes after starting the question screen, so it is not left on the
        // back stack.
        assertTrue(activity.isFinishing());
    }

    private static String text(ExaminationTestHomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
