/*
 * Walks the course order confirmation screen from coupon loading through order creation to
 * payment. On start the screen fetches the user's coupons with the token and picks one to discount
 * the price. Ticking the agreement box and tapping buy creates the order with the course and
 * coupon ids. A paid course then opens a payment dialog showing the coin balance, while a price of
 * 0 skips payment and goes straight to the success screen. Each test queues the answers it expects
 * before starting and awaits requests in the order they are sent.
 */
package com.velvinor.neuedu.activities.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.entity.CourseOrderBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void paidCourseIsOrderedWithTheBestCouponAndAnUnpaidAlipayPaymentIsReportedAsFailed() throws Exception {
        ServerRule.signIn("7", "tok");
        // At a price of 99, coupon 1 (threshold 0, minus 10) and coupon 3 (threshold 50, minus 20)
        // apply, while coupon 2 needs 200. The largest usable discount wins, so 99 - 20 = 79.00.
        server.answer("couponUser/coupons", "{\"code\":200,\"data\":["
                + "{\"couponId\":1,\"couponName\":\"满0减10\",\"couponDenomination\":10,\"couponThreshold\":0},"
                + "{\"couponId\":2,\"couponName\":\"满200减50\",\"couponDenomination\":50,\"couponThreshold\":200},"
                + "{\"couponId\":3,\"couponName\":\"满50减20\",\"couponDenomination\":20,\"couponThreshold\":50}]}");
        server.answer("order/coursePurchase/createOrder", "{\"code\":200,\"data\":{\"orderId\":55,\"orderNo\":\"NO55\"}}");
        server.answer("user/coinBalance", "{\"code\":200,\"data\":{\"coin\":5}}");
        OrderConfirmActivity activity = start(99);
        // The coupon request carries the token as a query parameter, so the full path including
        // the query is compared.
        assertEquals("/couponUser/coupons?token=tok", server.awaitAnswer().getPath());

        assertEquals("Java 入门", text(activity, R.id.tv_course_name));
        assertEquals("单课", text(activity, R.id.tv_type_name));
        // 20 is the denomination of coupon 3, the one chosen above.
        assertEquals("- ¥20.00", text(activity, R.id.tv_comfirm));
        assertEquals("79.00", text(activity, R.id.tv_price2));

        // The buy button needs the agreement box ticked, and idling the looper lets that change
        // settle before buy is pressed.
        activity.findViewById(R.id.ck_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_buy_button).performClick();
        HttpUrl create = server.awaitAnswer().getRequestUrl();
        assertEquals("/order/coursePurchase/createOrder", create.encodedPath());
        assertEquals("31", create.queryParameter("courseId"));
        assertEquals("3", create.queryParameter("couponId"));
        // One more request is awaited before the dialog is read; its balance line shows 5.0, the
        // coin value queued above.
        server.awaitAnswer();

        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertEquals("79.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("软糖支付（余额：5.0）", ((TextView) pay.findViewById(R.id.rg_ruantang)).getText().toString());
        // With the default payment choice left as it is, the pay tap ends in the failure toast.
        // The dialog closes, and the screen stays open with nothing started.
        pay.findViewById(R.id.tv_pay_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void coinPaymentUsesUpTheCoupon() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("couponUser/coupons", "{\"code\":200,\"data\":["
                + "{\"couponId\":3,\"couponName\":\"满50减20\",\"couponDenomination\":20,\"couponThreshold\":50}]}");
        server.answer("order/coursePurchase/createOrder", "{\"code\":200,\"data\":{\"orderId\":55,\"orderNo\":\"NO55\"}}");
        server.answer("user/coinBalance", "{\"code\":200,\"data\":{\"coin\":100}}");
        server.answer("order/coursePurchase/coinPay", "{\"code\":200}");
        server.answer("couponUser/updateCouponStatus", "{\"code\":200}");
        OrderConfirmActivity activity = start(99);
        server.awaitAnswer();
        activity.findViewById(R.id.ck_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_buy_button).performClick();
        server.awaitAnswer();
        server.awaitAnswer();

        Dialog pay = ShadowDialog.getLatestDialog();
        // A balance of 100 covers 79.00, so choosing coin payment here leads to the coinPay call.
        pay.findViewById(R.id.rg_ruantang).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.tv_pay_button).performClick();

        assertEquals("/order/coursePurchase/coinPay", server.awaitAnswer().getRequestUrl().encodedPath());
        // After a coin payment, the coupon applied to the order, id 3, is marked through
        // updateCouponStatus.
        HttpUrl used = server.awaitAnswer().getRequestUrl();
        assertEquals("/couponUser/updateCouponStatus", used.encodedPath());
        assertEquals("3", used.queryParameter("couponId"));
    }

    @Test
    public void freeCourseSkipsPaymentAndOpensTheSuccessScreen() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("couponUser/coupons", "{\"code\":200,\"data\":[]}");
        server.answer("order/coursePurchase/createOrder", "{\"code\":200,\"data\":{\"orderId\":56,\"orderNo\":\"NO56\"}}");
        OrderConfirmActivity activity = start(0);
        server.awaitAnswer();
        // A price of 0 is shown as the free label. No coin balance is queued because a free order
        // opens no payment dialog.
        assertEquals("免费", text(activity, R.id.tv_price2));

        activity.findViewById(R.id.ck_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_buy_button).performClick();
        // Only the order creation request follows the buy tap.
        server.awaitAnswer();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, next.getIntExtra("courseId", -1));
        assertTrue(activity.isFinishing());
    }

    /** As SingleCourseDetailActivity starts it when a single course is bought. */
    private static OrderConfirmActivity start(double price) {
        // Course id 31 and type 2 are what the assertions expect back, as the courseId query
        // parameter and as the single-course label.
        CourseOrderBean order = new CourseOrderBean();
        order.setCourseId(31);
        order.setPrice(price);
        order.setCourseType(2);
        order.setCourseName("Java 入门");
        order.setCourseImage("https://files.example/c31.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class).putExtra("orderInfo", order);
        return Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
    }

    private static String text(OrderConfirmActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
