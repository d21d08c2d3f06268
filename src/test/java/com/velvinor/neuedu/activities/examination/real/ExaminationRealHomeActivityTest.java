/*
 * Checks the real-exam home screen. It is opened with the paper's extras and loads the paper's
 * answerTime and score. It shows the exam details, and its start button calls startAnswerQuestion
 * with paperId and campId. It then opens the question screen with the questions as JSON, the
 * user-paper id and the time limit in seconds, and finishes itself. When canRepeat is 0, a
 * confirmation dialog comes between the tap and the start.
 */
package com.velvinor.neuedu.activities.examination.real;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExaminationRealHomeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheExamAndStartsIt() throws Exception {
        ExaminationRealHomeActivity activity = open(1);
        assertEquals("期中考试", text(activity, R.id.tv_chapter_name));
        // answerTime 60 and score 100 come from the reply, while the 20 questions come from the
        // questionQuantity extra.
        assertEquals("考试时间60分钟\n满分100分  共20道题", text(activity, R.id.tv_question_quantity));
        assertEquals("开始考试", text(activity, R.id.btn_start_test));

        activity.findViewById(R.id.btn_start_test).performClick();
        assertStarted(activity);
    }

    @Test
    public void aOneTimeExamStartsOnlyOnceConfirmed() throws Exception {
        ExaminationRealHomeActivity activity = open(0);

        activity.findViewById(R.id.btn_start_test).performClick();
        // A one-time paper shows a dialog on the first tap, and its tv_start button goes on with
        // the start.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_start).performClick();
        assertStarted(activity);
    }

    /**
     * Both replies are queued up front: the paper info is fetched on create, and the start request
     * only on a later click.
     */
    private ExaminationRealHomeActivity open(int canRepeat) throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("question/getTestQuestionByPaperId", "{\"code\":200,\"data\":{\"answerTime\":60,\"score\":100}}");
        server.answer("questionUserAnswer/startAnswerQuestion", "{\"code\":200,\"data\":{\"questionBankUserPaperId\":77,"
                + "\"questionVoList\":[{\"answerId\":601,\"questionType\":1,\"questionContent\":\"1+1=?\",\"score\":50,"
                + "\"questionOptions\":[{\"optionContent\":\"1\",\"isRight\":0},{\"optionContent\":\"2\",\"isRight\":1}]}]}}");
        // As ExaminetionCampDetailActivity starts an unstarted paper ("canRepeat" is the paper's repeat flag).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationRealHomeActivity.class)
                .putExtra("canRepeat", canRepeat).putExtra("paperId", 31).putExtra("paperStatus", 0)
                .putExtra("chapterName", "期中考试").putExtra("questionQuantity", 20).putExtra("campld", "12");
        ExaminationRealHomeActivity activity = Robolectric.buildActivity(ExaminationRealHomeActivity.class, intent)
                .setup().get();
        assertEquals("/question/getTestQuestionByPaperId?token=tok&paperId=31", server.awaitAnswer().getPath());
        return activity;
    }

    private void assertStarted(ExaminationRealHomeActivity activity) throws Exception {
        // The campId=12 query parameter comes from the "campld" extra.
        assertEquals("/questionUserAnswer/startAnswerQuestion?token=tok&paperId=31&campId=12", server.awaitAnswer().getPath());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExaminationRealQuestionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(31, started.getIntExtra("paperId", 0));
        assertEquals(77, started.getIntExtra("questionBankUserPaperId", 0));
        // The 60-minute answerTime becomes 3600 seconds, passed as a long.
        assertEquals(3600L, started.getLongExtra("realTime", 0));
        String questions = started.getStringExtra("questions");
        assertTrue(questions, questions.contains("\"answerId\":601") && questions.contains("\"questionContent\":\"1+1=?\""));
        // The home screen is closed once the question screen is started.
        assertTrue(activity.isFinishing());
    }

    private static String text(ExaminationRealHomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
