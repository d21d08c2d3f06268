/*
 * Checks the cert course ranking screen, which for one certCourseId loads two rankings, ending in
 * 1 and 2, and shows them in a study-hour tab and a right-rate tab. Both paths get the same five
 * entries, so each tab's podium takes three and its list the other two. Signed-in user 7 shows
 * unmasked on the podium and also in each tab's own-rank row.
 */
package com.velvinor.neuedu.activities.certcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.fragment.certcourse.CertCourseRightRateFragment;
import com.velvinor.neuedu.fragment.certcourse.CertCourseStudyHourFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CertCourseRankingHomeActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void rankingTabsShowStudyHoursAndRightRatesOfTheCourse() throws Exception {
        ServerRule.signIn("7", "tok");
        // Five entries, so three fill the podium and two go to the list. rightRate arrives as a
        // string, while studyHour is a number.
        String ranking = "{\"code\":200,\"data\":["
                + "{\"userId\":3,\"realName\":\"张三丰\",\"studyHour\":9,\"rightRate\":\"98\"},"
                + "{\"userId\":7,\"realName\":\"李四\",\"studyHour\":4.5,\"rightRate\":\"90\"},"
                + "{\"userId\":5,\"realName\":\"王五\",\"studyHour\":1.8,\"rightRate\":\"85\"},"
                + "{\"userId\":6,\"realName\":\"赵六\",\"studyHour\":0.9,\"rightRate\":\"60\"},"
                + "{\"userId\":8,\"realName\":\"孙七\",\"studyHour\":0.45,\"rightRate\":\"40\"}]}";
        // Both ranking kinds get the same data, so the tabs differ only in which field each shows.
        server.answer("cert/rankingList/12/tok/1", ranking);
        server.answer("cert/rankingList/12/tok/2", ranking);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CertCourseRankingHomeActivity.class)
                .putExtra("certCourseId", 12);
        CertCourseRankingHomeActivity activity = Robolectric.buildActivity(CertCourseRankingHomeActivity.class, intent)
                .setup().get();

        // The two requests may arrive in either order, so paths are collected into a set until
        // both have been seen.
        Set<String> paths = new HashSet<>();
        while (paths.size() < 2) {
            RecordedRequest request = server.awaitAnswer();
            paths.add(request.getPath());
        }
        assertTrue(paths.contains("/cert/rankingList/12/tok/1"));
        assertTrue(paths.contains("/cert/rankingList/12/tok/2"));

        View hours = fragment(activity, CertCourseStudyHourFragment.class).getView();
        assertEquals("张****丰", text(hours, R.id.tv_real_name_ranking_1));
        assertEquals("李四", text(hours, R.id.tv_real_name_ranking_2));
        // Each expected value equals studyHour divided by 0.9 with two decimals: 9 / 0.9 = 10.00,
        // and for user 7, 4.5 / 0.9 = 5.00.
        assertEquals("10.00学时", text(hours, R.id.tv_study_hour_ranking_1));
        assertEquals("5.00学时", text(hours, R.id.tv_study_hour_mine));
        // User 7 is second in the data, so the own-rank field reads 2.
        assertEquals("2", text(hours, R.id.tv_ranking_index_mine));
        assertEquals(2, ((RecyclerView) hours.findViewById(R.id.rv_user_list)).getAdapter().getItemCount());

        View rates = fragment(activity, CertCourseRightRateFragment.class).getView();
        // This tab uses the same view ids as the study-hour tab but fills them with rightRate
        // followed by a percent sign.
        assertEquals("98%", text(rates, R.id.tv_study_hour_ranking_1));
        assertEquals("王****", text(rates, R.id.tv_real_name_ranking_3));
        assertEquals("90%", text(rates, R.id.tv_study_hour_mine));
        assertEquals(2, ((RecyclerView) rates.findViewById(R.id.rv_user_list)).getAdapter().getItemCount());
    }

    /**
     * Returns the first fragment in the activity's fragment manager that is an instance of type,
     * or fails the test with an AssertionError naming the type.
     */
    private static Fragment fragment(CertCourseRankingHomeActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
