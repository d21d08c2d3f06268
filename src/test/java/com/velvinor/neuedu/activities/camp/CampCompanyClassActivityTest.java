package com.velvinor.neuedu.activities.camp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.order.OrderConfirmActivity;
import com.velvinor.neuedu.entity.CourseOrderBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CampCompanyClassActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void notJoinedCampShowsItsPriceAndSignUpGoesToOrderConfirmation() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("campGroup/campInfo", "{\"code\":200,\"data\":{\"campId\":12,\"campName\":\"Java 学堂\","
                + "\"price\":99,\"campState\":1,\"isStudy\":false}}");
        CampCompanyClassActivity activity = start();

        assertEquals("12", server.awaitAnswer().getRequestUrl().queryParameter("campId"));
        assertEquals("Java 学堂", text(activity, R.id.tv_title));
        assertEquals("99.00", text(activity, R.id.tv_price));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_sign_up).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_go_study).getVisibility());

        activity.findViewById(R.id.tv_sign_up).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        CourseOrderBean order = (CourseOrderBean) next.getSerializableExtra("orderInfo");
        assertEquals(12, order.getCourseId());
        assertEquals(6, order.getCourseType());
        assertEquals(99, order.getPrice(), 0.001);
    }

    @Test
    public void joinedCampGoesStraightToStudy() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("campGroup/campInfo", "{\"code\":200,\"data\":{\"campId\":12,\"campName\":\"Java 学堂\","
                + "\"price\":99,\"campState\":1,\"isStudy\":true,\"realName\":\"张三\"}}");
        CampCompanyClassActivity activity = start();
        server.awaitAnswer();

        assertEquals(View.GONE, activity.findViewById(R.id.tv_price).getVisibility());
        activity.findViewById(R.id.tv_go_study).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCampDetailActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("campId", 0));
        assertTrue(activity.isFinishing());
    }

    /** A joined camp without a name asks for one; a refused join keeps the dialog on the name step. */
    @Test
    public void refusedJoinStaysOnTheNameStep() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("campGroup/campInfo", "{\"code\":200,\"data\":{\"campId\":12,\"campState\":1,\"isStudy\":true}}");
        server.answer("camp/getCampById", "{\"code\":200,\"data\":{\"campId\":12,\"authentication\":0}}");
        server.answer("camp/joinCamp", "{\"code\":400,\"msg\":\"名额已满\"}");
        CampCompanyClassActivity activity = start();
        server.awaitAnswer();
        activity.findViewById(R.id.tv_go_study).performClick();
        server.awaitAnswer();

        Dialog join = ShadowDialog.getLatestDialog();
        ((TextView) join.findViewById(R.id.et_real_name)).setText("张三");
        join.findViewById(R.id.btn_submit_step_2).performClick();

        assertEquals("张三", server.awaitAnswer().getRequestUrl().queryParameter("realName"));
        assertEquals("名额已满", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, join.findViewById(R.id.ll_step_2).getVisibility());
        assertEquals(View.GONE, join.findViewById(R.id.ll_step_3).getVisibility());
    }

    private static CampCompanyClassActivity start() {
        // CampCompanyActivity starts it with the tapped camp's campId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampCompanyClassActivity.class).putExtra("campId", 12);
        return Robolectric.buildActivity(CampCompanyClassActivity.class, intent).setup().get();
    }

    private static String text(CampCompanyClassActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
