/*
 * Verifies the paper score leaderboard of a camp. The screen requests the board for the campId and
 * paperId from its intent. The first three entries fill the podium views, the rest go into a list,
 * and the signed-in user's own row shows their rank. An entry without examScore shows "-" instead
 * of a rank. A second test shows that the podium still fills for a visitor who is not signed in.
 */
package com.velvinor.neuedu.activities.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
public class ExaminationCampRankingListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsPaperScoreRankingWithOwnRank() throws Exception {
        ServerRule.signIn("6", "tok");
        // Five entries in score order. userId 6 matches the signed-in id, and userId 8 has no
        // examScore, only a display label.
        server.answer("questionUserPaper/leaderBoard", "{\"code\":200,\"data\":["
                + "{\"userId\":3,\"realName\":\"张三\",\"examScore\":\"98\",\"dealExamScore\":\"98分\"},"
                + "{\"userId\":4,\"realName\":\"李四\",\"examScore\":\"90\",\"dealExamScore\":\"90分\"},"
                + "{\"userId\":5,\"realName\":\"王五\",\"examScore\":\"80\",\"dealExamScore\":\"80分\"},"
                + "{\"userId\":6,\"realName\":\"赵六\",\"examScore\":\"70\",\"dealExamScore\":\"70分\"},"
                + "{\"userId\":8,\"realName\":\"孙七\",\"dealExamScore\":\"未考试\"}]}");
        // Both ids from the intent go into the request query.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationCampRankingListActivity.class)
                .putExtra("campId", 4)
                .putExtra("paperId", 9);
        ExaminationCampRankingListActivity activity = Robolectric
                .buildActivity(ExaminationCampRankingListActivity.class, intent).setup().get();

        String path = server.awaitAnswer().getPath();
        // The parameter order is not pinned, so each parameter is checked separately.
        assertTrue(path, path.startsWith("/questionUserPaper/leaderBoard?"));
        assertTrue(path, path.contains("campId=4") && path.contains("paperId=9") && path.contains("token=tok"));
        // Entry 1 fills podium slot 1, and the score text comes from dealExamScore, not examScore.
        assertEquals("张三", text(activity, R.id.tv_real_name_ranking_1));
        assertEquals("98分", text(activity, R.id.tv_study_hour_ranking_1));
        assertEquals("80分", text(activity, R.id.tv_study_hour_ranking_3));
        // The own row finds userId 6 and shows its 1-based position, 4.
        assertEquals("赵六", text(activity, R.id.tv_user_name_mine));
        assertEquals("4", text(activity, R.id.tv_ranking_index_mine));

        RecyclerView list = activity.findViewById(R.id.rv_user_list);
        // The list holds only the entries after the podium: 5 minus 3 gives 2.
        assertEquals(2, list.getAdapter().getItemCount());
        View unscored = list.getLayoutManager().findViewByPosition(1);
        assertEquals("孙七", ((TextView) unscored.findViewById(R.id.tv_user_name)).getText().toString());
        // Without an examScore the rank column shows "-" instead of a number.
        assertEquals("-", ((TextView) unscored.findViewById(R.id.tv_camp_ranking_index)).getText().toString());
    }

    @Test
    public void showsTheRankingToAVisitorWhoIsNotSignedIn() throws Exception {
        ServerRule.signIn("", "");
        server.answer("questionUserPaper/leaderBoard", "{\"code\":200,\"data\":["
                + "{\"userId\":3,\"realName\":\"张三\",\"examScore\":\"98\",\"dealExamScore\":\"98分\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationCampRankingListActivity.class)
                .putExtra("campId", 4)
                .putExtra("paperId", 9);
        ExaminationCampRankingListActivity activity = Robolectric
                .buildActivity(ExaminationCampRankingListActivity.class, intent).setup().get();

        server.awaitAnswer();
        assertEquals("张三", text(activity, R.id.tv_real_name_ranking_1));
        // A single entry is enough to show the first podium slot.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_ranking_1).getVisibility());
    }

    private static String text(ExaminationCampRankingListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
