/*
 * Drives the practice-result screen against a canned server reply. It opens the screen with a
 * paper id and a user-paper id, and checks that the result request carries both ids plus the
 * token. It then checks the four tallies and the answer card built from the reply. Last, it taps a
 * card cell and checks the analysis screen that tap starts. Sign-in is set before the screen is
 * built, so the token is in place for the request sent during setup.
 */
package com.velvinor.neuedu.activities.examination.test;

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
public class ExamiationTestFinishedActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsPracticeResultAndOpensItsAnalysis() throws Exception {
        ServerRule.signIn("7", "tok");
        // The reply holds three tallies and four card entries, three of them right; the card later
        // counts 4 cells, which follows answerVoList and not answerTotal 3.
        server.answer("questionUserAnswer/viewResult", "{\"code\":200,\"data\":{"
                + "\"paperInfo\":{\"answerTotal\":3,\"wrongAnswerTotal\":1,\"giveUpTotal\":0},"
                + "\"answerVoList\":[{\"isRight\":1},{\"isRight\":1},{\"isRight\":0},{\"isRight\":1}]}}");
        // As ExaminationTestQuestionActivity starts it after handing the practice in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamiationTestFinishedActivity.class)
                .putExtra("paperId", 21)
                .putExtra("questionBankUserPaperId", 77);
        ExamiationTestFinishedActivity activity = Robolectric.buildActivity(ExamiationTestFinishedActivity.class, intent)
                .setup().get();

        // Waits for the request the screen sent while starting; its query parameters are checked
        // by content, so their order does not matter.
        String path = server.awaitAnswer().getPath();
        assertTrue(path, path.startsWith("/questionUserAnswer/viewResult?") && path.contains("paperId=21")
                && path.contains("questionBankUserPaperId=77") && path.contains("token=tok"));
        assertEquals("正确\n3", text(activity, R.id.tv_true));
        assertEquals("错误\n1", text(activity, R.id.tv_error));
        assertEquals("弃答\n0", text(activity, R.id.tv_give_up));
        // 75% fits both 3 of the 4 isRight entries being 1 and 3 right against 1 wrong; each label
        // sits above its number, split by a newline.
        assertEquals("正确率\n75%", text(activity, R.id.tv_right));
        GridView card = activity.findViewById(R.id.gv_answer);
        assertEquals(4, card.getAdapter().getCount());

        // Clicking cell 2 must start the question screen with paperStatus 2, question index 2,
        // paper 21 and a start URL holding the token and both paper ids.
        card.performItemClick(null, 2, 2);
        Intent analysis = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExaminationTestQuestionActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals(2, analysis.getIntExtra("paperStatus", 0));
        assertEquals(2, analysis.getIntExtra("questionIndex", 0));
        assertEquals(21, analysis.getIntExtra("paperId", 0));
        String url = analysis.getStringExtra("url");
        assertTrue(url, url.contains("questionUserAnswer/startExerciseAnswerQuestion?token=tok")
                && url.contains("paperId=21") && url.contains("questionBankUserPaperId=77"));
    }

    /**
     * Reads a view's text by id; a view that is not a TextView fails with ClassCastException.
     */
    private static String text(ExamiationTestFinishedActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
