/*
 * Checks the resume preview. With isView 1 and a signed-in user, the screen loads the user's
 * resume, shows its fields with some formatting rules, and fills one list each for education, work
 * and certificates.
 */
package com.velvinor.neuedu.activities.recruit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
public class ResumeViewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void previewShowsTheUsersResumeFromTheServer() throws Exception {
        // The preview's detail path is keyed by this token.
        ServerRule.signIn("7", "tok");
        // The reply has one education entry, two work entries and one certificate, and an empty
        // email string to check the blank-field text.
        server.answer("recruit/userResumeDetail/tok", "{\"code\":200,\"data\":{"
                + "\"realName\":\"李四\",\"gender\":1,\"phone\":\"13812345678\",\"email\":\"\","
                + "\"workTypeName\":\"产品经理\",\"salary\":3,\"workProvinceName\":\"辽宁\",\"workCityName\":\"沈阳\","
                + "\"addressProvinceName\":\"辽宁\",\"addressCityName\":\"大连\",\"introduce\":\"认真负责\","
                + "\"interestedInCompany\":\"互联网\",\"typeId\":2,"
                + "\"resumeEducationVos\":[{\"schoolName\":\"示例大学\",\"academic\":4,\"startTime\":\"2016-09\",\"endTime\":\"2020-06\"}],"
                + "\"resumeWorkVos\":[{\"companyName\":\"甲公司\",\"jobName\":\"助理\",\"startTime\":\"2020-07\",\"endTime\":\"2021-07\"},"
                + "{\"companyName\":\"乙公司\",\"jobName\":\"产品\",\"startTime\":\"2021-08\",\"endTime\":\"2023-01\"}],"
                + "\"certificateVos\":[{\"certificateId\":1,\"certificateName\":\"大学英语六级\"}]}}");
        // isView 1 is the flag the second creation step also passes when it opens this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeViewActivity.class).putExtra("isView", 1);
        ResumeViewActivity activity = Robolectric.buildActivity(ResumeViewActivity.class, intent).setup().get();

        // getPath includes any query string, so this match also shows the load sends none.
        assertEquals("/recruit/userResumeDetail/tok", server.awaitAnswer().getPath());
        // The title is set by the screen for preview mode rather than taken from the reply.
        assertEquals("简历预览", text(activity, R.id.tv_title));
        assertEquals("李四", text(activity, R.id.tv_real_name));
        assertEquals("产品经理", text(activity, R.id.tv_job_name));
        // Salary code 3 must be shown as this range text.
        assertEquals("5K-10K", text(activity, R.id.tv_salary));
        // Work province and city are joined with no space.
        assertEquals("辽宁沈阳", text(activity, R.id.tv_work_address));
        assertEquals("13812345678", text(activity, R.id.tv_phonenew));
        // An empty email string is shown as this placeholder rather than left blank.
        assertEquals("未填写", text(activity, R.id.tv_emalinew));
        // The home address joins province and city with a space, unlike the work address above.
        assertEquals("辽宁 大连", text(activity, R.id.tv_addressnew));
        assertEquals("认真负责", text(activity, R.id.tv_introduce));
        // Each list's size equals the number of entries in its array in the reply.
        assertEquals(1, count(activity, R.id.rv_edu_history));
        assertEquals(2, count(activity, R.id.rv_work_history));
        assertEquals(1, count(activity, R.id.rv_cert_history));
    }

    /**
     * Counts the adapter's items, not the laid-out child views, so off-screen rows count too.
     */
    private static int count(ResumeViewActivity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Casts any view found by the id to TextView and returns its text as a String.
     */
    private static String text(ResumeViewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
