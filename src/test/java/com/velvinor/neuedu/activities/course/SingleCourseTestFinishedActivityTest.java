/*
 * Tests the test-finished screen. With paperId 40 it requests course/startCourseTest with the
 * signed-in token, then counts right and wrong answers by comparing each answerContent with the
 * options flagged isRight. It shows the counts and the rate, and the analysis link opens the
 * question screen in paperStatus 2 at question 0.
 */
package com.velvinor.neuedu.activities.course;

import static org.junit.Assert.assertEquals;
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
public class SingleCourseTestFinishedActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsHowManyAnswersWereRightAndOpensTheAnalysis() throws Exception {
        ServerRule.signIn("7", "tok");
        // The expected totals fit reading letters as option positions (A first, B second).
        // Question 1 answers B, the right option: right. Question 2 answers AC, both right ones:
        // right. Question 3 answers only A, though A and B are both right: wrong. Question 4
        // answers B, though A is the right one: wrong.
        server.answer("course/startCourseTest", "{\"code\":200,\"data\":["
                + "{\"answerId\":1,\"questionType\":1,\"answerContent\":\"B\","
                + "\"optionVoList\":[{\"isRight\":0},{\"isRight\":1}]},"
                + "{\"answerId\":2,\"questionType\":2,\"answerContent\":\"AC\","
                + "\"optionVoList\":[{\"isRight\":1},{\"isRight\":0},{\"isRight\":1}]},"
                + "{\"answerId\":3,\"questionType\":2,\"answerContent\":\"A\","
                + "\"optionVoList\":[{\"isRight\":1},{\"isRight\":1}]},"
                + "{\"answerId\":4,\"questionType\":3,\"answerContent\":\"B\","
                + "\"optionVoList\":[{\"isRight\":1},{\"isRight\":0}]}]}");
        // As the question screen starts it on "完成测试".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleCourseTestFinishedActivity.class)
                .putExtra("paperId", 40);
        SingleCourseTestFinishedActivity activity = Robolectric.buildActivity(SingleCourseTestFinishedActivity.class, intent)
                .setup().get();

        // The request is a GET with the token from signIn and the paperId extra in the query
        // string.
        assertEquals("/course/startCourseTest?token=tok&paperId=40", server.awaitAnswer().getPath());
        assertEquals("答对 2 题", text(activity, R.id.tv_true));
        assertEquals("答错 2 题", text(activity, R.id.tv_error));
        // 2 right out of 4 answers gives 50%.
        assertEquals("正确率 50%", text(activity, R.id.tv_right_rate));

        activity.findViewById(R.id.tv_analysis).performClick();
        Intent analysis = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleCourseTestQuestionActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals(2, analysis.getIntExtra("paperStatus", 0));
        // The default of -1 makes a missing questionIndex extra fail here rather than pass as 0.
        assertEquals(0, analysis.getIntExtra("questionIndex", -1));
        assertEquals(40, analysis.getIntExtra("paperId", 0));
    }

    private static String text(SingleCourseTestFinishedActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
