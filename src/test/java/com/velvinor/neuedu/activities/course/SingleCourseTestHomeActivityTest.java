/*
 * Drives the chapter test landing screen under Robolectric with a stub server. The tests check how
 * the paper status passed in the intent picks the start button's label, which request a click
 * sends, and which screen opens next with what extras. Both tests sign in, give the stub server a
 * two-question paper, build the screen through start and then click. Status 1 continues an open
 * test, and status 2 offers a retake or the result.
 */
package com.velvinor.neuedu.activities.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.entity.response.SingleCourseStartTestResponse;
import com.alibaba.fastjson.JSON;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class SingleCourseTestHomeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Two single-choice questions where only the first carries answerContent. This lets the
     * forwarded list be checked for an answer already given, "B" on answerId 101.
     */
    private static final String PAPER = "{\"code\":200,\"data\":["
            + "{\"answerId\":101,\"questionType\":1,\"questionContent\":\"1+1=?\",\"answerContent\":\"B\","
            + "\"optionVoList\":[{\"optionContent\":\"1\",\"isRight\":0},{\"optionContent\":\"2\",\"isRight\":1}]},"
            + "{\"answerId\":102,\"questionType\":1,\"questionContent\":\"2+2=?\","
            + "\"optionVoList\":[{\"optionContent\":\"4\",\"isRight\":1},{\"optionContent\":\"5\",\"isRight\":0}]}]}";

    @Test
    public void continuingATestLoadsThePaperAndOpensItsQuestions() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("course/startCourseTest", PAPER);
        // Status 1 is an unfinished paper, so the button shows the continue label. The count label
        // is built from the questionQuantity extra, 2.
        SingleCourseTestHomeActivity activity = start(1);
        assertEquals("第一章测试", ((TextView) activity.findViewById(R.id.tv_chapter_name)).getText().toString());
        assertEquals("共2道题", ((TextView) activity.findViewById(R.id.tv_question_quantity)).getText().toString());
        TextView start = activity.findViewById(R.id.btn_start_test);
        assertEquals("继续测试", start.getText().toString());

        // The click loads the paper. The recorded request shows the token from signIn and paperId
        // 40 from the intent in its query.
        start.performClick();
        HttpUrl url = server.awaitAnswer().getRequestUrl();

        assertEquals("/course/startCourseTest", url.encodedPath());
        assertEquals("tok", url.queryParameter("token"));
        assertEquals("40", url.queryParameter("paperId"));
        // The loaded questions go on as a JSON string extra, and the status and paperId pass
        // through unchanged.
        Intent questions = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleCourseTestQuestionActivity.class.getName(), questions.getComponent().getClassName());
        assertEquals(1, questions.getIntExtra("paperStatus", 0));
        assertEquals(40, questions.getIntExtra("paperId", 0));
        List<SingleCourseStartTestResponse.DataBean> sent =
                JSON.parseArray(questions.getStringExtra("questions"), SingleCourseStartTestResponse.DataBean.class);
        assertEquals(2, sent.size());
        assertEquals("B", sent.get(0).getAnswerContent());
        // The home screen closes itself once it has started the questions screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFinishedPaperIsRetakenOrItsResultOpened() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("course/startCourseTest", PAPER);
        // Status 2 is a finished paper: the button switches to the retake label and the analysis
        // button shows.
        SingleCourseTestHomeActivity activity = start(2);
        TextView start = activity.findViewById(R.id.btn_start_test);
        assertEquals("重新测试", start.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_see_analysis).getVisibility());

        start.performClick();
        server.awaitAnswer();
        // A retake forwards status 3, not the 2 the screen was started with.
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("paperStatus", 0));

        // A new screen is built because the first one has already started the questions screen.
        SingleCourseTestHomeActivity again = start(2);
        again.findViewById(R.id.btn_see_analysis).performClick();
        Intent result = shadowOf(again).getNextStartedActivity();
        assertEquals(SingleCourseTestFinishedActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(40, result.getIntExtra("paperId", 0));
    }

    /** As the course chapter list starts it for a section's test paper. */
    private static SingleCourseTestHomeActivity start(int paperStatus) {
        // These extras mirror what the chapter list passes. The chapter name and the question
        // count feed the two header labels.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleCourseTestHomeActivity.class)
                .putExtra("questionQuantity", 2)
                .putExtra("paperId", 40)
                .putExtra("chapterName", "第一章测试")
                .putExtra("paperStatus", paperStatus);
        // setup() runs the activity through create, start and resume, so views are bound and any
        // load begun in onCreate has fired before the test reads them.
        return Robolectric.buildActivity(SingleCourseTestHomeActivity.class, intent).setup().get();
    }
}
