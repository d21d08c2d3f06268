/*
 * Checks that the camp ranking screen, started with a campId extra while user 7 is signed in,
 * requests the ranking for that camp and token, fills a three-place podium and passes the
 * remaining entries to a list. Other learners' names are masked, while the signed-in learner's own
 * name stays readable.
 */
package com.velvinor.neuedu.activities.camp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CampRankingListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsPodiumAndRestOfRankingWithOthersNamesMasked() throws Exception {
        ServerRule.signIn("7", "tok");
        // Four entries in ranking order: the first three fill the podium, so only the fourth
        // reaches rv_user_list, which is why the list holds one item.
        server.answer("camp/rankingList/12/tok", "{\"code\":200,\"data\":["
                + "{\"userId\":3,\"realName\":\"张三丰\",\"studyHour\":9},"
                + "{\"userId\":7,\"realName\":\"李四\",\"studyHour\":1.8},"
                + "{\"userId\":5,\"realName\":\"王五\",\"studyHour\":0.9},"
                + "{\"userId\":6,\"realName\":\"赵六\",\"studyHour\":0.45}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampRankingListActivity.class).putExtra("campId", 12);
        CampRankingListActivity activity = Robolectric.buildActivity(CampRankingListActivity.class, intent).setup().get();

        assertEquals("/camp/rankingList/12/tok", server.awaitAnswer().getPath());
        // A three-character name keeps its first and last characters around four asterisks; the
        // two-character name checked below keeps only its first.
        assertEquals("张****丰", text(activity, R.id.tv_real_name_ranking_1));
        // User 7 is the signed-in learner, so this name is shown unmasked.
        assertEquals("李四", text(activity, R.id.tv_real_name_ranking_2));
        assertEquals("王****", text(activity, R.id.tv_real_name_ranking_3));
        // Each expected value equals the sent studyHour divided by 0.9, shown with two decimals:
        // 1.8 / 0.9 = 2.00.
        assertEquals("2.00学时", text(activity, R.id.tv_study_hour_ranking_2));
        RecyclerView list = activity.findViewById(R.id.rv_user_list);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static String text(CampRankingListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
