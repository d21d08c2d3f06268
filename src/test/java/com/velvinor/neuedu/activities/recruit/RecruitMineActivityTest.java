/*
 * Checks that the recruit profile screen fetches the signed-in user's resume by the token in its
 * path and shows the resume's real name. It also checks that tapping tv_recruit_log starts
 * MyJobActivity. Robolectric's shadow records the started intent, and the test reads its target
 * from there.
 */
package com.velvinor.neuedu.activities.recruit;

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
public class RecruitMineActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Started as the job list's photo starts it, for a signed-in user. */
    @Test
    public void showsTheResumeNameAndLeadsToTheApplications() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("recruit/userResumeDetail/tok", "{\"code\":200,\"data\":{\"resumeId\":3,\"realName\":\"李四\"}}");
        RecruitMineActivity activity = Robolectric.buildActivity(RecruitMineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecruitMineActivity.class)).setup().get();

        // The resume request's path ends with the token tok from signIn, rather than carrying it
        // as a parameter.
        assertEquals("/recruit/userResumeDetail/tok", server.awaitAnswer().getPath());
        assertEquals("李四", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        activity.findViewById(R.id.tv_recruit_log).performClick();
        // getNextStartedActivity returns the intent that the click queued, and only its target
        // class is compared.
        assertEquals(MyJobActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
