/*
 * Drives the job detail screen under Robolectric through sending a resume to a job. The start
 * helper signs in and queues canned answers for the job detail, the optional delivery details, the
 * resume detail and the send call. It then launches the screen for jobCardId 41 and drains two
 * startup requests. Each test taps the send button and reads what follows. With delivery details
 * loaded, the screen posts them directly. Without them it shows the express form, whose 提交 button
 * waits for name, school and education.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;

import java.net.URLDecoder;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Started as a job list row starts it. */
    private JobDetailActivity start(String delivery) throws Exception {
        // The token tok matters: the resume detail answer is keyed by it in its path,
        // recruit/userResumeDetail/tok.
        ServerRule.signIn("7", "tok");
        server.answer("recruit/jobDetail", "{\"code\":200,\"data\":{\"jobCardId\":41,\"jobName\":\"Java开发工程师\","
                + "\"companyName\":\"东软\",\"cityName\":\"大连\",\"companySize\":2,\"employeeQuantity\":3,\"sentId\":0}}");
        // Passing null leaves userDelivery with no answer at all, which is how a test models
        // delivery details that failed to load.
        if (delivery != null) {
            server.answer("recruit/userDelivery", delivery);
        }
        server.answer("recruit/userResumeDetail/tok", "{\"code\":200,\"data\":{\"resumeId\":3,"
                + "\"resumeEducationVos\":[{\"academic\":4,\"specialityName\":\"软件工程\"}]}}");
        server.answer("recruit/userResumeSent_V2/", "{\"code\":200,\"data\":\"88\"}");
        // The extras match a list row's intent. 41 is also the jobCardId in the canned detail, and
        // the post is checked for it later.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class)
                .putExtra("jobCardId", 41).putExtra("rande", 0);
        JobDetailActivity activity = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        // Two requests are drained before returning, so a test's later waits begin after these
        // startup requests.
        server.awaitAnswer();
        server.awaitAnswer();
        return activity;
    }

    /**
     * Returns the first POST among up to five recorded requests, skipping GETs and nulls. If none
     * of the five is a POST, the test fails.
     */
    private RecordedRequest awaitPost() throws Exception {
        for (int i = 0; i < 5; i++) {
            RecordedRequest request = server.awaitAnswer();
            if (request != null && "POST".equals(request.getMethod())) {
                return request;
            }
        }
        throw new AssertionError("nothing was posted");
    }

    @Test
    public void sendsTheSavedResumeToTheJob() throws Exception {
        JobDetailActivity activity = start("{\"code\":200,\"data\":{\"realName\":\"李四\",\"specialityName\":\"软件工程\","
                + "\"academic\":3,\"attachmentUrl\":\"http://files/cv.pdf\"}}");
        assertEquals("Java开发工程师", ((TextView) activity.findViewById(R.id.tv_job_name)).getText().toString());
        assertEquals("招聘3人", ((TextView) activity.findViewById(R.id.tv_employee_quantity)).getText().toString());

        // Delivery details are loaded, so this click posts them straight away without showing the
        // form.
        activity.findViewById(R.id.btn_sent_resume).performClick();

        // The body is URL-encoded form data, so it is decoded before the substring checks, which
        // need the Chinese name and the URL as written.
        String sent = URLDecoder.decode(awaitPost().getBody().readUtf8(), "UTF-8");
        assertTrue(sent, sent.contains("jobCardId=41"));
        assertTrue(sent, sent.contains("realName=李四"));
        assertTrue(sent, sent.contains("attachmentUrl=http://files/cv.pdf"));
        // academic=4 comes from the resume's education entry, not from the delivery answer's
        // academic 3, so the post carries the resume's education.
        assertTrue(sent, sent.contains("academic=4"));
        Button send = activity.findViewById(R.id.btn_sent_resume);
        // After a successful send, the button reads 已投递 and is disabled, so it can't be tapped
        // again.
        assertEquals("已投递", send.getText().toString());
        assertFalse(send.isEnabled());
    }

    /** 提交 stays off until name, school and education are all filled; 请选择学历 is only a hint. */
    @Test
    public void expressFormSubmitsOnlyWhenFilledIn() throws Exception {
        // {"code":200} has no data, so there are no delivery details and the click opens the
        // express form. The awaited request is the one that click causes.
        JobDetailActivity activity = start("{\"code\":200}");
        activity.findViewById(R.id.btn_sent_resume).performClick();
        server.awaitAnswer();

        Button submit = activity.findViewById(R.id.btn_express);
        TextView education = activity.findViewById(R.id.et_express_education);
        assertFalse(submit.isEnabled());
        ((TextView) activity.findViewById(R.id.et_express_name)).setText("王五");
        ((TextView) activity.findViewById(R.id.et_express_school)).setText("计算机科学");
        // Education starts empty. 请选择学历 is only its hint, so with school and name set, 提交 is still
        // off.
        assertEquals("", education.getText().toString());
        assertFalse(submit.isEnabled());
        // Setting the last of the three fields is enough to enable 提交; no other event is needed.
        education.setText("本科");
        assertTrue(submit.isEnabled());
    }

    /** The form is sent, and its education is saved to the resume that the send checked. */
    @Test
    public void withoutDeliveryDetailsTheExpressFormIsFilledAndSent() throws Exception {
        JobDetailActivity activity = start("{\"code\":200}");
        // This is queued after start because only the express submit reaches
        // updateResumeEducationHistory.
        server.answer("recruit/updateResumeEducationHistory", "{\"code\":200}");

        activity.findViewById(R.id.btn_sent_resume).performClick();
        server.awaitAnswer();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_express_delivery).getVisibility());
        ((TextView) activity.findViewById(R.id.et_express_name)).setText("王五");
        ((TextView) activity.findViewById(R.id.et_express_school)).setText("计算机科学");
        ((TextView) activity.findViewById(R.id.et_express_education)).setText("本科");
        activity.findViewById(R.id.btn_express).performClick();

        RecordedRequest post = null;
        RecordedRequest save = null;
        // Waits until both the POST and the education save have been seen, in whichever order they
        // arrive.
        while (post == null || save == null) {
            RecordedRequest request = server.awaitAnswer();
            post = "POST".equals(request.getMethod()) ? request : post;
            save = request.getPath().contains("updateResumeEducationHistory") ? request : save;
        }
        String sent = URLDecoder.decode(post.getBody().readUtf8(), "UTF-8");
        assertTrue(sent, sent.contains("realName=王五"));
        assertTrue(sent, sent.contains("specialityName=计算机科学"));
        // resumeId 3 and speciality 软件工程 come from the resume detail answered in start, while
        // schoolName comes from the form, so the save combines both sources.
        assertEquals("3", save.getRequestUrl().queryParameter("resumeId"));
        assertEquals("计算机科学", save.getRequestUrl().queryParameter("schoolName"));
        assertEquals("软件工程", save.getRequestUrl().queryParameter("specialityName"));
    }

    /** The delivery details failed to load: sending opens the express form instead of crashing. */
    @Test
    public void withoutLoadedDeliveryDetailsSendingOpensTheExpressForm() throws Exception {
        // null: userDelivery is never answered, so the screen never gets its delivery details.
        JobDetailActivity activity = start(null);

        activity.findViewById(R.id.btn_sent_resume).performClick();
        server.awaitAnswer();

        // Lacking the details, the click must show the express form rather than post.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_express_delivery).getVisibility());
    }
}
