/*
 * Runs the question screen against canned replies. The first test answers a one-question practice
 * in order: the list request, a tap on the second option, the save request on confirm, the
 * analysis panel, then the hand-in request and the start of the result screen. The second test
 * resumes a practice whose questions all carry answerFlag 1 and checks that the screen lands on
 * the last one. The path checks on awaitAnswer follow the order in which the screen sends its
 * requests.
 */
package com.velvinor.neuedu.activities.examination.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.config.Urls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExaminationTestQuestionActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void answersTheQuestionShowsItsAnalysisAndHandsThePracticeIn() throws Exception {
        ServerRule.signIn("7", "tok");
        // questionType 1 is expected to show as 单选题; the second option is the right one, and
        // choosing it gives the letter B used in the save path.
        server.answer("questionUserAnswer/startExerciseAnswerQuestion", "{\"code\":200,\"data\":{"
                + "\"questionBankUserPaperId\":77,\"questionVoList\":[{\"answerId\":501,\"questionType\":1,"
                + "\"questionContent\":\"1+1=?\",\"analysis\":\"一加一等于二\",\"answerFlag\":0,\"questionOptions\":["
                + "{\"optionContent\":\"1\",\"isRight\":0},{\"optionContent\":\"2\",\"isRight\":1}]}]}}");
        // The save and hand-in replies are queued up front, because both calls fire later from
        // button clicks.
        server.answer("questionUserAnswer/saveQuestionUserAnswer/501/2/B", "{\"code\":200}");
        server.answer("questionUserPaper/exerciseHandover", "{\"code\":200}");
        // As ExaminationTestHomeActivity starts a practice not yet begun.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationTestQuestionActivity.class)
                .putExtra("paperStatus", 0).putExtra("paperId", 21)
                .putExtra("url", Urls.doGetExamineTestQuestionListUrl(21, "tok", 0));
        ExaminationTestQuestionActivity activity = Robolectric.buildActivity(ExaminationTestQuestionActivity.class, intent)
                .setup().get();

        assertEquals("/questionUserAnswer/startExerciseAnswerQuestion?token=tok&paperId=21", server.awaitAnswer().getPath());
        assertEquals("1+1=?", text(activity, R.id.tv_question_title));
        assertEquals("单选题", text(activity, R.id.tv_question_type));
        // The count label shows only the total, 1 question, after a slash.
        assertEquals("/1", text(activity, R.id.tv_question_quantity));
        RecyclerView options = activity.findViewById(R.id.rv_options);
        // Clicks the option view at adapter position 1, the second option; the button then reads
        // 确定 to confirm the choice.
        options.getLayoutManager().findViewByPosition(1).findViewById(R.id.mul_test_option).performClick();
        assertEquals("确定", text(activity, R.id.btn_next));

        activity.findViewById(R.id.btn_next).performClick();
        // Confirming saves answer 501 with letter B, then shows the analysis text and the right
        // letter; on the last question the button becomes 完成测试.
        assertEquals("/questionUserAnswer/saveQuestionUserAnswer/501/2/B", server.awaitAnswer().getPath());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_question_analysis).getVisibility());
        assertEquals("一加一等于二", text(activity, R.id.tv_test_analysis));
        assertEquals("B", text(activity, R.id.tv_true_num));
        assertEquals("完成测试", text(activity, R.id.btn_next));

        // The hand-in request uses questionBankUserPaperId 77 from the list reply, since the
        // intent never carried it, and the result screen then receives both ids.
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("/questionUserPaper/exerciseHandover?token=tok&paperId=21&questionBankUserPaperId=77",
                server.awaitAnswer().getPath());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExamiationTestFinishedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(21, started.getIntExtra("paperId", 0));
        assertEquals(77, started.getIntExtra("questionBankUserPaperId", 0));
    }

    @Test
    public void resumingAPracticeWithEveryQuestionAnsweredShowsTheLastQuestion() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("questionUserAnswer/startExerciseAnswerQuestion", "{\"code\":200,\"data\":{"
                + "\"questionBankUserPaperId\":77,\"questionVoList\":["
                + "{\"answerId\":501,\"questionType\":1,\"questionContent\":\"1+1=?\",\"answerFlag\":1,\"answerContent\":\"B\","
                + "\"questionOptions\":[{\"optionContent\":\"1\",\"isRight\":0},{\"optionContent\":\"2\",\"isRight\":1}]},"
                + "{\"answerId\":502,\"questionType\":1,\"questionContent\":\"2+2=?\",\"answerFlag\":1,\"answerContent\":\"A\","
                + "\"questionOptions\":[{\"optionContent\":\"4\",\"isRight\":1},{\"optionContent\":\"5\",\"isRight\":0}]}]}}");
        // As ExaminationTestHomeActivity resumes a practice in progress.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationTestQuestionActivity.class)
                .putExtra("paperStatus", 1).putExtra("paperId", 21)
                .putExtra("url", Urls.doGetExamineTestQuestionListUrl(21, "tok", 77));
        // paperStatus 1 with user-paper id 77 in the URL resumes a practice already in progress.
        ExaminationTestQuestionActivity activity = Robolectric.buildActivity(ExaminationTestQuestionActivity.class, intent)
                .setup().get();

        // The path is not checked here; the call only waits until the screen has sent its list
        // request.
        server.awaitAnswer();
        // Both questions already carry answerFlag 1 and an answer, so the screen opens on the
        // second and last question and the count label reads /2.
        assertEquals("2+2=?", text(activity, R.id.tv_question_title));
        assertEquals("/2", text(activity, R.id.tv_question_quantity));
    }

    private static String text(ExaminationTestQuestionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
