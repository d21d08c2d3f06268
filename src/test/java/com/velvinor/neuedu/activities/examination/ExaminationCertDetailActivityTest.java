/*
 * Checks the certificate course detail screen, started with a course bean built in start. It
 * requests the course's papers by certCourseId and renders each one. An owned paper, when a real
 * name is known, starts ExaminationRealHomeActivity directly. An unowned paper opens the purchase
 * bar with the course's name and price. Without a real name, starting first shows a dialog, and
 * the entered name is saved to the server before the test waits for one more request.
 */
package com.velvinor.neuedu.activities.examination;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.examination.real.ExaminationRealHomeActivity;
import com.velvinor.neuedu.entity.response.CertCoursePublicResponse;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExaminationCertDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void startsAnExamOfTheCourseAndOffersTheCourseForALockedOne() throws Exception {
        ServerRule.signIn("7", "tok");
        // Paper 51 is owned (userPaperId 5), not started, repeatable and has a real name. Paper 52
        // has userPaperId 0, so it is not owned.
        server.answer("questionPaper/getCertPapers", "{\"code\":200,\"data\":["
                + "{\"questionBankPaperId\":51,\"paperName\":\"云计算一级\",\"userPaperId\":5,\"paperStatus\":0,"
                + "\"questionNum\":60,\"repeat\":1,\"realName\":\"张三\"},"
                + "{\"questionBankPaperId\":52,\"paperName\":\"云计算二级\",\"userPaperId\":0,\"questionNum\":80}]}");
        ExaminationCertDetailActivity activity = start();

        // The certCourseId in the query comes from the intent extra, 15.
        assertEquals("/questionPaper/getCertPapers?token=tok&certCourseId=15", server.awaitAnswer().getPath());
        assertEquals("云计算工程师", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_record);
        View first = list.getLayoutManager().findViewByPosition(0);
        // The description is built from questionNum, 60.
        assertEquals("共60道题", ((TextView) first.findViewById(R.id.tv_des)).getText().toString());
        // With a real name present, starting skips the dialog. repeat becomes canRepeat, and the
        // course id goes on as the String "15" under the key certCourseld.
        first.findViewById(R.id.tv_state).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExaminationRealHomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(51, started.getIntExtra("paperId", 0));
        assertEquals(1, started.getIntExtra("canRepeat", 0));
        assertEquals("15", started.getStringExtra("certCourseld"));

        // The unowned paper's button opens the purchase bar. The price 199 comes from the bean and
        // is formatted as ¥199.00.
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_state).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.eb_bottom).getVisibility());
        assertEquals("云计算工程师", ((TextView) activity.findViewById(R.id.tv_buy_name)).getText().toString());
        assertEquals("¥199.00", ((TextView) activity.findViewById(R.id.tv_buy_price)).getText().toString());
    }

    @Test
    public void withoutARealNameStartingAsksForTheNameAndSavesIt() throws Exception {
        ServerRule.signIn("7", "tok");
        // The paper has no realName, so starting has to ask for one.
        server.answer("questionPaper/getCertPapers", "{\"code\":200,\"data\":["
                + "{\"questionBankPaperId\":51,\"paperName\":\"云计算一级\",\"userPaperId\":5,\"paperStatus\":0}]}");
        // Answer for the save request the dialog will send.
        server.answer("cert/editRealName", "{\"code\":200}");
        ExaminationCertDetailActivity activity = start();
        // The paper list must be loaded before its row can be clicked.
        server.awaitAnswer();

        ((RecyclerView) activity.findViewById(R.id.rv_record)).getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tv_state).performClick();
        // Idling lets the dialog show, so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("填写姓名", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_real_name)).setText("李四");
        // Submitting sends the typed name.
        dialog.findViewById(R.id.btn_submit_step_2).performClick();

        // The save request carries the course id and the typed name as query parameters.
        HttpUrl saved = server.awaitAnswer().getRequestUrl();
        assertEquals("/cert/editRealName", saved.encodedPath());
        assertEquals("15", saved.queryParameter("certCourseId"));
        assertEquals("李四", saved.queryParameter("realName"));
        // A successful save shows a confirmation toast.
        assertEquals("姓名保存成功", ShadowToast.getTextOfLatestToast());
        // After the save the screen sends one more request, and the test requires it to arrive.
        server.awaitAnswer();
    }

    private ExaminationCertDetailActivity start() {
        // ExaminationCertActivity starts it with the chosen course's id, image, name and bean.
        CertCoursePublicResponse.DataBean course = new CertCoursePublicResponse.DataBean();
        // The price is set only on the bean, so the purchase bar's price must come from the bean
        // and not from the other extras.
        course.setCertCourseId(15);
        course.setCertCourseName("云计算工程师");
        course.setCertCoursePrice(199);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExaminationCertDetailActivity.class)
                .putExtra("certCourseId", 15).putExtra("url", "http://img/15.png")
                .putExtra("name", "云计算工程师").putExtra("bean", course);
        return Robolectric.buildActivity(ExaminationCertDetailActivity.class, intent).setup().get();
    }
}
