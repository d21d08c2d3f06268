/*
 * Drives the assessment detail screen under Robolectric against canned server answers and checks
 * what it shows and where its buttons lead. Each test signs in, registers a JSON answer, starts
 * the screen through start() with typeId 5 and renarenTypeId "r5", and waits for the request. It
 * then reads views through text(), or clicks and inspects the next started intent. The first
 * answer has userAccessId 0 and a special price, so the buy bar shows; the second has userAccessId
 * 8, a module and an assessUrl, so the continue button shows. The third test opens the
 * invitation-code dialog and checks the department the spinner shows.
 */
package com.velvinor.neuedu.activities.assess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.order.OrderConfirmActivity;
import com.velvinor.neuedu.dialog.AssessDialogFactory;
import com.velvinor.neuedu.entity.CourseOrderBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AssessDetailNewActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void notBoughtShowsSpecialPriceAndBuyGoesToOrderConfirmation() throws Exception {
        ServerRule.signIn("7", "tok");
        // The answer is registered before start(), since the request is sent while the activity is
        // set up; awaitAnswer is called only after start() returns.
        server.answer("assess/detail_v2", "{\"code\":200,\"data\":{\"typeId\":5,\"renarenTypeId\":\"r5\","
                + "\"typeName\":\"职业性格测评\",\"questionQuantity\":30,\"reportPageQuantity\":12,\"assessNum\":3,"
                + "\"price\":29.9,\"isSpecial\":1,\"specialPrice\":9.9,\"userAccessId\":0,\"channel\":2,"
                + "\"suggestion\":{\"realName\":\"张三\"}}}");
        AssessDetailNewActivity activity = start();

        assertEquals("/assess/detail_v2", server.awaitAnswer().getRequestUrl().encodedPath());
        assertEquals("职业性格测评", text(activity, R.id.tv_title));
        // Built from questionQuantity 30 and reportPageQuantity 12 in the answer.
        assertEquals("共30道题，报告共12页", text(activity, R.id.tv_question_quantity));
        // The list price 29.9 is shown with two decimals, and because isSpecial is 1 the
        // specialPrice 9.9 appears beside it as "9.90".
        assertEquals("29.90", text(activity, R.id.tv_price));
        assertEquals("9.90", text(activity, R.id.tv_real_price));
        // With userAccessId 0 the buy bar is shown and the assess button is hidden; the second
        // test shows the reverse.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_buy).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_assess_btn).getVisibility());

        activity.findViewById(R.id.tv_buy_button).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        CourseOrderBean order = (CourseOrderBean) next.getSerializableExtra("orderInfo");
        // The order carries the special price 9.9, not the list price 29.9.
        assertEquals(9.9, order.getPrice(), 0.001);
        assertEquals(7, (int) order.getCourseType());
        assertEquals("r5", order.getRenarenTypeId());
    }

    @Test
    public void boughtAssessmentInProgressContinuesOnItsPage() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("assess/detail_v2", "{\"code\":200,\"data\":{\"typeId\":5,\"renarenTypeId\":\"r5\","
                + "\"typeName\":\"职业性格测评\",\"price\":29.9,\"userAccessId\":8,\"module\":40,\"channel\":2,"
                + "\"assessUrl\":\"https://h5.example/assess/r5\",\"suggestion\":{\"realName\":\"张三\",\"assessUserId\":61}}}");
        AssessDetailNewActivity activity = start();
        // Waits for the detail answer to be applied before the views are read.
        server.awaitAnswer();

        assertEquals("继续测评", text(activity, R.id.tv_assess_btn));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_buy).getVisibility());
        activity.findViewById(R.id.tv_assess_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssessWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/assess/r5", next.getStringExtra("url"));
        assertEquals("职业性格测评", next.getStringExtra("title"));
        // assessUserId 61 is taken from the nested suggestion object, not the top level of data.
        assertEquals(61, next.getIntExtra("assessUserId", 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCheckCodeDialogShowsTheChosenDepartmentWhole() throws Exception {
        ServerRule.signIn("7", "tok");
        // The path carries the code "abc" typed below and the typeId 5 passed to showAssesCode.
        server.answer("assess/checkInvitationCode/abc/5", "{\"code\":200,\"data\":{\"groupId\":9,\"groupName\":\"东软\","
                + "\"departmentList\":[{\"departmentId\":1,\"departmentName\":\"测试\"}]}}");
        AssessDetailNewActivity activity = start();
        // Takes the detail screen's own request first, so the later awaitAnswer is the one for the
        // invitation-code check.
        server.awaitAnswer();
        AssessDialogFactory.showAssesCode(activity, 5, null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_invitation_code)).setText("abc");
        dialog.findViewById(R.id.btn_submit).performClick();
        server.awaitAnswer();
        Spinner departments = dialog.findViewById(R.id.sp_department);
        // The answer has one department, yet it is found at position 1, so the spinner holds one
        // entry ahead of the departments.
        departments.setSelection(1);
        // Runs pending main-thread work so the new selection is bound before its view is read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView chosen = (TextView) departments.getSelectedView();
        assertEquals("测试", chosen.getText().toString());
        // No characters are ellipsized on the first line, so the department name fits whole.
        assertEquals(0, chosen.getLayout().getEllipsisCount(0));
    }

    private static AssessDetailNewActivity start() {
        // AssessHomeFragment and MyAssessFragment start it with typeId and renarenTypeId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssessDetailNewActivity.class)
                .putExtra("typeId", 5).putExtra("renarenTypeId", "r5");
        return Robolectric.buildActivity(AssessDetailNewActivity.class, intent).setup().get();
    }

    /**
     * Reads a TextView's current text as a String by id.
     */
    private static String text(AssessDetailNewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
