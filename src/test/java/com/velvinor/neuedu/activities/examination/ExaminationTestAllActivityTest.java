/*
 * Checks the practice-paper list screen. On start it makes three requests: exercise types,
 * exercises and the last exercise. Each test queues all three replies before building the
 * activity, drains two of the startup requests unchecked, and waits on the third before asserting.
 * The first case checks the last-practice card and the paper list, then opens the type panel, taps
 * a type and expects a filtered exercises request that replaces the list. The second case checks
 * that the last-practice card starts the user's own paper.
 */
package com.velvinor.neuedu.activities.examination;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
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
public class ExaminationTestAllActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheLastPracticeAndFiltersPapersByType() throws Exception {
        ServerRule.signIn("7", "tok");
        // The server sends one type with id 6; the panel puts a local "全部" row at position 0, so
        // this type sits at position 1.
        server.answer("questionPaperType/getExerciseTypeList", "{\"code\":200,\"data\":["
                + "{\"questionbankPaperTypeId\":6,\"typeName\":\"前端\"}]}");
        server.answer("questionPaper/getExercises", "{\"code\":200,\"data\":["
                + "{\"questionBankPaperId\":31,\"paperName\":\"Java基础\",\"userPaperId\":0},"
                + "{\"questionBankPaperId\":33,\"paperName\":\"HTML入门\",\"userPaperId\":0}]}");
        server.answer("questionPaper/lastExercise", "{\"code\":200,\"data\":"
                + "{\"questionBankPaperId\":31,\"paperName\":\"Java基础\",\"userPaperId\":5,\"paperStatus\":1,\"answers\":2,\"questionNum\":10}}");
        // ExaminationBankActivity starts it with no extras.
        ExaminationTestAllActivity activity = Robolectric.buildActivity(ExaminationTestAllActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationTestAllActivity.class)).setup().get();
        server.takeRequest();
        server.takeRequest();
        server.awaitAnswer();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_top).getVisibility());
        assertEquals("Java基础", text(activity.findViewById(R.id.tv_examine_title)));
        assertEquals("2/10", text(activity.findViewById(R.id.tv_num)));
        assertEquals("继续刷题", text(activity.findViewById(R.id.tv_state)));
        // The list holds both papers from the first exercises reply.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_record)).getAdapter().getItemCount());

        activity.findViewById(R.id.tv_examine_test_all_down).performClick();
        // Idling the main looper runs any UI work the click posted before the panel's visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_type_all).getVisibility());
        RecyclerView types = activity.findViewById(R.id.rv_course_type_all);
        assertEquals("全部", text(types.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_type_name)));
        // The filtered reply is queued before the tap, because the tap is what sends the request.
        server.answer("questionPaper/getExercises", "{\"code\":200,\"data\":["
                + "{\"questionBankPaperId\":33,\"paperName\":\"HTML入门\",\"userPaperId\":0}]}");
        tap(types, 1);

        // The filter request carries allFlag=1, the chosen typeId 6 and an empty paperName, since
        // no search text was entered.
        assertEquals("/questionPaper/getExercises?token=tok&allFlag=1&typeId=6&paperName=", server.awaitAnswer().getPath());
        // Choosing a type also closes the type panel.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_type_all).getVisibility());
        RecyclerView papers = activity.findViewById(R.id.rv_record);
        assertEquals(1, papers.getAdapter().getItemCount());
        assertEquals("HTML入门", text(papers.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title)));
    }

    @Test
    public void theLastPracticeCardStartsTheUsersOwnPaper() throws Exception {
        ServerRule.signIn("7", "tok");
        // Empty type and paper lists leave only the last-practice card to act on.
        server.answer("questionPaperType/getExerciseTypeList", "{\"code\":200,\"data\":[]}");
        server.answer("questionPaper/getExercises", "{\"code\":200,\"data\":[]}");
        // paperStatus 0 gives the "去答题" label, and the card's questionBankUserPaperId 91 is passed
        // on when it is tapped.
        server.answer("questionPaper/lastExercise", "{\"code\":200,\"data\":{\"questionBankPaperId\":31,"
                + "\"questionBankUserPaperId\":91,\"paperName\":\"Java基础\",\"userPaperId\":5,\"paperStatus\":0,\"questionNum\":10}}");
        ExaminationTestAllActivity activity = Robolectric.buildActivity(ExaminationTestAllActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationTestAllActivity.class)).setup().get();
        server.takeRequest();
        server.takeRequest();
        server.awaitAnswer();

        assertEquals("去答题", text(activity.findViewById(R.id.tv_state)));
        activity.findViewById(R.id.tv_state).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(31, started.getIntExtra("paperId", 0));
        assertEquals(91, started.getIntExtra("questionBankUserPaperId", 0));
    }

    /**
     * Reads the text of a view that must be a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Taps a list row by sending a touch down and up to the RecyclerView itself rather than
     * calling performClick on the row view.
     */
    private static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // The row's bounds start in its own coordinates; offsetDescendantRectToMyCoords moves them
        // into the list's space. For example, a 100-pixel row under another 100-pixel row gets a
        // centre y of 150.
        Rect at = new Rect(0, 0, row.getWidth(), row.getHeight());
        list.offsetDescendantRectToMyCoords(row, at);
        long now = SystemClock.uptimeMillis();
        // Both events share one timestamp and meta state 0, so together they form a single
        // immediate tap at the row's centre.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.centerX(), at.centerY(), 0));
        // Runs whatever the tap posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
