/*
 * Checks the question screen for a new attempt. It is given two questions as JSON, a time limit in
 * seconds, and the paper ids. Choosing an option and pressing next saves the answer through a path
 * built from the answer id and the chosen letter, then moves on to the next question. On the last
 * question the button turns into hand-in. That shows a dialog counting unanswered questions, and
 * confirming it calls examHandover and opens the result screen.
 */
package com.velvinor.neuedu.activities.examination.real;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExaminationRealQuestionActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void answersAQuestionThenHandsThePaperIn() throws Exception {
        ServerRule.signIn("7", "tok");
        // The save path holds answerId 601 and the letter B for the second option, as segments
        // rather than query parameters.
        server.answer("questionUserAnswer/saveQuestionUserAnswer/601/2/B", "{\"code\":200}");
        server.answer("questionUserPaper/examHandover", "{\"code\":200}");
        // As ExaminationRealHomeActivity starts a new attempt (its "paperStatus" extra reads as 0 here).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationRealQuestionActivity.class)
                .putExtra("questions", "[{\"answerId\":601,\"questionType\":1,\"questionContent\":\"1+1=?\",\"score\":50,"
                        + "\"questionOptions\":[{\"optionContent\":\"1\",\"isRight\":0},{\"optionContent\":\"2\",\"isRight\":1}]},"
                        + "{\"answerId\":602,\"questionType\":3,\"questionContent\":\"地球是圆的\",\"score\":50,"
                        + "\"questionOptions\":[{\"optionContent\":\"对\",\"isRight\":1},{\"optionContent\":\"错\",\"isRight\":0}]}]")
                .putExtra("paperStatus", 0).putExtra("questionBankUserPaperId", 77).putExtra("paperId", 31)
                .putExtra("realTime", 3600L);
        ExaminationRealQuestionActivity activity = Robolectric.buildActivity(ExaminationRealQuestionActivity.class, intent)
                .setup().get();

        // realTime 3600 seconds shows as 60'0''; unlike the record list, the seconds are not
        // padded here.
        assertEquals("60'0''", text(activity, R.id.tv_question_time));
        // questionType 1 gives the single-choice label, and the score 50 is printed as 50.0.
        assertEquals("单选题(50.0)分", text(activity, R.id.tv_question_type));
        RecyclerView options = activity.findViewById(R.id.rv_options);
        // Option position 1 is the second option, which maps to letter B in the save request.
        options.getLayoutManager().findViewByPosition(1).findViewById(R.id.mul_test_option).performClick();
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("/questionUserAnswer/saveQuestionUserAnswer/601/2/B", server.awaitAnswer().getPath());
        // After the save, the second question is shown.
        assertEquals("地球是圆的", text(activity, R.id.tv_question_title));
        // On the last question, the next button reads "交卷".
        assertEquals("交卷", text(activity, R.id.btn_next));

        activity.findViewById(R.id.btn_next).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the first question was answered, so one of the two is counted as unanswered.
        assertEquals("你有 1道题 尚未填写答案", ((TextView) dialog.findViewById(R.id.tv_des)).getText().toString());
        dialog.findViewById(R.id.tv_commit).performClick();
        assertEquals("/questionUserPaper/examHandover?token=tok&paperId=31&questionBankUserPaperId=77",
                server.awaitAnswer().getPath());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamiationRealFinishedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(31, started.getIntExtra("paperId", 0));
        assertEquals(77, started.getIntExtra("questionBankUserPaperId", 0));
    }

    private static String text(ExaminationRealQuestionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
