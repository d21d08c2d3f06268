/*
 * Checks that the camp list screen requests the signed-in user's camps with campType 2. The test
 * then checks that the screen shows one row per camp. Clicking a row opens
 * ExaminetionCampDetailActivity with that camp's id, name and image URL.
 */
package com.velvinor.neuedu.activities.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
public class ExaminationCampActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listsMyCampsAndOpensACampsExams() throws Exception {
        ServerRule.signIn("7", "tok");
        // Two camps give two rows, and the second one is clicked below.
        server.answer("camp/list", "{\"code\":200,\"data\":["
                + "{\"campId\":4,\"campName\":\"春季学习营\",\"imageUrl\":\"http://img/4.png\"},"
                + "{\"campId\":5,\"campName\":\"秋季学习营\",\"imageUrl\":\"http://img/5.png\"}]}");
        // ExaminationBankActivity starts it with no extras once the user is signed in.
        ExaminationCampActivity activity = Robolectric.buildActivity(ExaminationCampActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExaminationCampActivity.class)).setup().get();

        String path = server.awaitAnswer().getPath();
        // Only the start of the path is pinned, so further query parameters after campType do not
        // fail the test.
        assertTrue(path, path.startsWith("/camp/list?token=tok&campType=2"));
        RecyclerView list = activity.findViewById(R.id.rv_camp);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("秋季学习营", ((TextView) second.findViewById(R.id.tv_camp_name)).getText().toString());

        // The row click forwards that row's own fields, here campId 5 from the second entry.
        second.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExaminetionCampDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("campId", 0));
        assertEquals("秋季学习营", started.getStringExtra("campName"));
        assertEquals("http://img/5.png", started.getStringExtra("imageUrl"));
    }
}
