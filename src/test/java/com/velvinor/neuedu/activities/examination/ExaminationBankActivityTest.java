/*
 * Checks the question bank screen against a stub server. On start it loads the user's answer
 * counts and the exercise papers, and the tests check the request query, the counters and how each
 * paper row renders. A row with a user paper in progress continues into
 * ExaminationTestHomeActivity. A row without one shows an unlock button that opens a purchase bar.
 * A second test checks that the records button sends a signed-out user to LoginActivity.
 */
package com.velvinor.neuedu.activities.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.examination.test.ExaminationTestHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExaminationBankActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsCountsAndPapersContinuesOneAndOffersToUnlockAnother() throws Exception {
        ServerRule.signIn("7", "tok");
        // Both counts arrive as strings and are shown unchanged.
        server.answer("questionUserAnswer/userDoQuestions", "{\"code\":200,\"data\":{\"answers\":\"120\",\"todayAnswer\":\"8\"}}");
        // The first paper is in progress with 3 of 8 answered. The second has userPaperId 0 and a
        // price of 9.9, so it is not owned.
        server.answer("questionPaper/getExercises", "{\"code\":200,\"data\":["
                + "{\"questionBankPaperId\":31,\"questionBankUserPaperId\":91,\"paperName\":\"Java基础\",\"userPaperId\":5,"
                + "\"paperStatus\":1,\"answers\":3,\"questionNum\":8,\"total\":40},"
                + "{\"questionBankPaperId\":32,\"paperName\":\"数据库进阶\",\"userPaperId\":0,\"price\":9.9,\"total\":2}]}");
        // HomeFragment starts it with no extras.
        ExaminationBankActivity activity = Robolectric.buildActivity(ExaminationBankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationBankActivity.class)).setup().get();

        // Two requests leave on start and their arrival order is not fixed, so the exercises
        // request is picked out by its path.
        String first = server.takeRequest().getPath();
        String second = server.awaitAnswer().getPath();
        String exercises = first.contains("getExercises") ? first : second;
        // This is the query sent for a start with no extras: token tok, allFlag 0, typeId 0 and an
        // empty paperName parameter.
        assertEquals("/questionPaper/getExercises?token=tok&allFlag=0&typeId=0&paperName=", exercises);
        assertEquals("8", text(activity.findViewById(R.id.tv_todayAnswer)));
        assertEquals("120", text(activity.findViewById(R.id.tv_answers)));

        RecyclerView list = activity.findViewById(R.id.rv_test);
        View going = list.getLayoutManager().findViewByPosition(0);
        assertEquals("做题进度3/8", text(going.findViewById(R.id.tv_process)));
        // 3 answered of 8 is 37.5 percent, shown as 37 because the fraction is dropped.
        assertEquals(37, ((ProgressBar) going.findViewById(R.id.pb_process)).getProgress());
        // Continuing forwards questionBankPaperId 31 as paperId, the user paper id 91, and
        // continue set to true.
        going.findViewById(R.id.tv_state).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExaminationTestHomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(31, started.getIntExtra("paperId", 0));
        assertEquals(91, started.getIntExtra("questionBankUserPaperId", 0));
        assertTrue(started.getBooleanExtra("continue", false));

        View locked = list.getLayoutManager().findViewByPosition(1);
        assertEquals("解锁", text(locked.findViewById(R.id.tv_state)));
        locked.findViewById(R.id.tv_state).performClick();
        // Unlock opens the bottom purchase bar on this screen instead of a new screen. The price
        // is formatted with two decimals, so 9.9 becomes ¥9.90.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.eb_bottom).getVisibility());
        assertEquals("数据库进阶", text(activity.findViewById(R.id.tv_buy_name)));
        assertEquals("¥9.90", text(activity.findViewById(R.id.tv_buy_price)));
    }

    @Test
    public void recordsAskASignedOutUserToLogInFirst() throws Exception {
        ServerRule.signIn("", "");
        ExaminationBankActivity activity = Robolectric.buildActivity(ExaminationBankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationBankActivity.class)).setup().get();

        // The header's right button leads to the records, but for this user it opens LoginActivity
        // instead.
        activity.findViewById(R.id.tv_right_button).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
