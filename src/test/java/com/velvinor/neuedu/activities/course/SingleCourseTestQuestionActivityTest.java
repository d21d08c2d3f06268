/*
 * Exercises the question screen of a chapter test with a paper passed in as a JSON string extra.
 * The tests tap option rows through real touch events and then check the enable state and label of
 * the next button. They also check the answer-save request and the analysis panel shown
 * afterwards, and how the screen ends the test. The screen opens on the first question without
 * answerContent, and on the last question when every question has one. A single-choice question
 * needs one pick and a multiple-choice question needs at least two.
 */
package com.velvinor.neuedu.activities.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class SingleCourseTestQuestionActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void answeringTheLastOpenQuestionSavesItShowsTheRightAnswerAndFinishesTheTest() throws Exception {
        // The path segments are answerId 102, questionType 1 and the chosen letter A, matching the
        // tap on the first option of question 102 below.
        server.answer("course/saveAnswer/102/1/A", "{\"code\":200}");
        // As SingleCourseTestHomeActivity starts it with the paper's questions; the first was answered before.
        String questions = "[{\"answerId\":101,\"questionType\":1,\"questionContent\":\"第一题\",\"answerContent\":\"A\","
                + "\"optionVoList\":[{\"optionContent\":\"对\",\"isRight\":1},{\"optionContent\":\"错\",\"isRight\":0}]},"
                + "{\"answerId\":102,\"questionType\":1,\"questionContent\":\"Java 的入口方法是？\",\"analysis\":\"main 方法\","
                + "\"optionVoList\":[{\"optionContent\":\"start\",\"isRight\":0},{\"optionContent\":\"main\",\"isRight\":1}]}]";
        // questionIndex is 0, yet the screen opens on the second question, because the first
        // already has answerContent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleCourseTestQuestionActivity.class)
                .putExtra("questions", questions).putExtra("paperStatus", 1).putExtra("questionIndex", 0).putExtra("paperId", 9);
        SingleCourseTestQuestionActivity activity = Robolectric.buildActivity(SingleCourseTestQuestionActivity.class, intent).setup().get();

        // The shown index is 1-based, so list position 1 displays "2".
        assertEquals("2", text(activity, R.id.tv_question_index));
        assertEquals("Java 的入口方法是？", text(activity, R.id.tv_question_title));
        assertEquals("单选题", text(activity, R.id.tv_question_type));
        TextView next = activity.findViewById(R.id.btn_next);
        // Nothing is chosen yet, so the next button starts disabled.
        assertFalse(next.isEnabled());

        RecyclerView options = activity.findViewById(R.id.rv_options);
        // Row 0 corresponds to letter A.
        tap(options, options.getLayoutManager().findViewByPosition(0));
        // Choosing an option enables the button and gives it the confirm label.
        assertEquals("确定", next.getText().toString());
        assertTrue(next.isEnabled());
        // Confirming sends the save request built from the answerId, the type and the letter.
        next.performClick();
        assertEquals("/course/saveAnswer/102/1/A", server.awaitAnswer().getPath());

        // After the save the analysis panel opens. The right letter B comes from isRight 1 at
        // position 1, and the chosen letter A is from the tap.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_question_analysis).getVisibility());
        assertEquals("main 方法", text(activity, R.id.tv_test_analysis));
        assertEquals("B", text(activity, R.id.tv_true_num));
        assertEquals("A", text(activity, R.id.tv_true_chose));
        // Question 102 is the last, so the button now offers to finish the test.
        assertEquals("完成测试", next.getText().toString());
        next.performClick();
        // Idling the main looper runs any posted work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Finishing opens the result screen with paperId 9 from the intent and closes this screen.
        Intent finished = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleCourseTestFinishedActivity.class.getName(), finished.getComponent().getClassName());
        assertEquals(9, finished.getIntExtra("paperId", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMultipleChoiceAnswerNeedsAtLeastTwoOptions() throws Exception {
        // questionType 2 makes this a multiple-choice question, with three options of which two
        // are right.
        String questions = "[{\"answerId\":201,\"questionType\":2,\"questionContent\":\"哪些是 Java 关键字？\","
                + "\"optionVoList\":[{\"optionContent\":\"class\",\"isRight\":1},{\"optionContent\":\"goto\",\"isRight\":1},"
                + "{\"optionContent\":\"func\",\"isRight\":0}]}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleCourseTestQuestionActivity.class)
                .putExtra("questions", questions).putExtra("paperStatus", 1).putExtra("questionIndex", 0).putExtra("paperId", 9);
        SingleCourseTestQuestionActivity activity = Robolectric.buildActivity(SingleCourseTestQuestionActivity.class, intent).setup().get();
        assertEquals("多选题", text(activity, R.id.tv_question_type));
        TextView next = activity.findViewById(R.id.btn_next);
        RecyclerView options = activity.findViewById(R.id.rv_options);

        // A single pick is not enough, so the button stays disabled.
        tap(options, options.getLayoutManager().findViewByPosition(0));
        assertFalse(next.isEnabled());
        tap(options, options.getLayoutManager().findViewByPosition(1));
        assertTrue(next.isEnabled());
        // The chosen letters are joined in option order, so positions 0 and 1 give "AB".
        assertEquals("AB", text(activity, R.id.tv_true_chose));
    }

    @Test
    public void aPaperWithEveryQuestionAnsweredOpensOnTheLastQuestion() throws Exception {
        // Both questions carry answerContent, so no question is left open.
        String questions = "[{\"answerId\":101,\"questionType\":1,\"questionContent\":\"第一题\",\"answerContent\":\"A\","
                + "\"optionVoList\":[{\"optionContent\":\"对\",\"isRight\":1},{\"optionContent\":\"错\",\"isRight\":0}]},"
                + "{\"answerId\":102,\"questionType\":1,\"questionContent\":\"第二题\",\"answerContent\":\"B\","
                + "\"optionVoList\":[{\"optionContent\":\"start\",\"isRight\":0},{\"optionContent\":\"main\",\"isRight\":1}]}]";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleCourseTestQuestionActivity.class)
                .putExtra("questions", questions).putExtra("paperStatus", 1).putExtra("questionIndex", 0).putExtra("paperId", 9);
        SingleCourseTestQuestionActivity activity = Robolectric.buildActivity(SingleCourseTestQuestionActivity.class, intent).setup().get();

        // With nothing open, the screen lands on the last question with the finish label and skips
        // the confirm step.
        assertEquals("2", text(activity, R.id.tv_question_index));
        assertEquals("第二题", text(activity, R.id.tv_question_title));
        assertEquals("完成测试", ((TextView) activity.findViewById(R.id.btn_next)).getText().toString());
    }

    private static String text(SingleCourseTestQuestionActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger tap on the row, which the screen's SimpleClickListener turns into onItemClick. */
    private static void tap(RecyclerView list, View row) {
        // Rows are direct children of the list, so getLeft and getTop are already in the list's
        // coordinates. The tap lands at the row centre.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form the press that the list's touch
        // handling reads as a click on that row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the click's effects settle before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
