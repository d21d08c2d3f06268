/*
 * Checks that the applications screen, opened by a signed-in user, requests /recruit/myJob with
 * that user's token and lists the returned job in mAdapter.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.velvinor.neuedu.ServerRule;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyJobActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Started as the job list's 投递记录 starts it, for a signed-in user. */
    @Test
    public void listsTheJobsTheUserAppliedTo() throws Exception {
        // The token tok set here is the value that the request must carry as its token parameter.
        ServerRule.signIn("7", "tok");
        server.answer("recruit/myJob", "{\"code\":200,\"totalrows\":1,\"data\":["
                + "{\"jobCardId\":41,\"jobName\":\"Java开发工程师\",\"companyName\":\"东软\",\"cityName\":\"大连\"}]}");
        MyJobActivity activity = Robolectric.buildActivity(MyJobActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyJobActivity.class)).setup().get();

        RecordedRequest request = server.awaitAnswer();
        assertEquals("/recruit/myJob", request.getRequestUrl().encodedPath());
        assertEquals("tok", request.getRequestUrl().queryParameter("token"));
        // One row, matching totalrows 1 in the canned answer. Its company name is read back from
        // the row's data.
        assertEquals(1, activity.mAdapter.getData().size());
        assertEquals("东软", activity.mAdapter.getData().get(0).getCompanyName());
    }
}
