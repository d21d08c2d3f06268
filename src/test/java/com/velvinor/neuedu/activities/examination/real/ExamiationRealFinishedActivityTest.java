/*
 * Checks the exam result screen. It requests viewResult with the paperId and
 * questionBankUserPaperId extras and the user's token. From paperInfo it shows the score, the
 * right and wrong counts, the correct rate and the time taken. It builds a grid answer card with
 * one cell per entry in answerVoList. Tapping a cell opens the question screen in review mode at
 * that question, with the questions passed along as JSON.
 */
package com.velvinor.neuedu.activities.examination.real;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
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
public class ExamiationRealFinishedActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheExamResultAndReviewsATappedQuestion() throws Exception {
        ServerRule.signIn("7", "tok");
        // Of the two answers, one has isRight 2 and one has isRight 1, which gives one right, one
        // wrong and 50% below.
        server.answer("questionUserAnswer/viewResult", "{\"code\":200,\"data\":{\"paperInfo\":{\"answerTotal\":1,"
                + "\"wrongAnswerTotal\":1,\"giveUpTotal\":0,\"examScore\":\"50\",\"createTime\":\"2026-12-12 10:00:00\","
                + "\"answerEndTime\":\"2026-12-12 10:25:30\"},\"answerVoList\":["
                + "{\"answerId\":601,\"isRight\":2,\"questionType\":1,\"questionContent\":\"1+1=?\",\"answerContent\":\"B\"},"
                + "{\"answerId\":602,\"isRight\":1,\"questionType\":3,\"questionContent\":\"地球是圆的\",\"answerContent\":\"B\"}]}}");
        // As ExaminationRealQuestionActivity starts it after the paper is handed in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamiationRealFinishedActivity.class)
                .putExtra("paperId", 31).putExtra("questionBankUserPaperId", 77);
        ExamiationRealFinishedActivity activity = Robolectric.buildActivity(ExamiationRealFinishedActivity.class, intent)
                .setup().get();

        assertEquals("/questionUserAnswer/viewResult?token=tok&paperId=31&questionBankUserPaperId=77",
                server.awaitAnswer().getPath());
        assertEquals("50分", text(activity, R.id.tv_score));
        assertEquals("正确  1", text(activity, R.id.tv_true));
        assertEquals("错误  1", text(activity, R.id.tv_error));
        // 1 right out of 2 questions gives 50%.
        assertEquals("正确率\n50%", text(activity, R.id.tv_right));
        // 10:00:00 to 10:25:30 is 25 minutes 30 seconds, shown as 25'30''.
        assertEquals("答题时长\n25'30''", text(activity, R.id.tv_time));
        GridView card = activity.findViewById(R.id.gv_answer);
        assertEquals(2, card.getAdapter().getCount());

        // Grid position 1 is the second answer, id 602.
        card.performItemClick(null, 1, 1);
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExaminationRealQuestionActivity.class.getName(), review.getComponent().getClassName());
        // paperStatus 2 opens the question screen for review rather than for answering.
        assertEquals(2, review.getIntExtra("paperStatus", 0));
        assertEquals(1, review.getIntExtra("questionIndex", -1));
        String questions = review.getStringExtra("questions");
        // The passed question carries questionIndex 2, one above its zero-based grid position 1.
        assertTrue(questions, questions.contains("\"answerId\":602") && questions.contains("\"questionIndex\":2"));
    }

    private static String text(ExamiationRealFinishedActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
