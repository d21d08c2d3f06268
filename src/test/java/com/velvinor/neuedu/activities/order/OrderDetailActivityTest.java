/*
 * Checks that the order detail screen fetches the order by its id and fills its fields from two
 * sources. Name, type and the two amounts come from the CourseOrderBean passed in the intent.
 * Status, order number and times come from the detail response.
 */
package com.velvinor.neuedu.activities.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void showsTheOrderWithItsStatusNumberAndTimes() throws Exception {
        ServerRule.signIn("7", "tok");
        // orderStatus 3 is the value the screen shows with the completed-trade label.
        server.answer("order/coursePurchase/detail/55", "{\"code\":200,\"data\":{\"orderStatus\":3,"
                + "\"orderNo\":\"NO202405010001\",\"createTime\":\"2024-05-01 10:00:00\",\"payTime\":\"2024-05-01 10:02:00\"}}");
        // As a tap on a row of the order list starts it.
        CourseOrderBean order = new CourseOrderBean();
        // The request path is built from this orderId, 55.
        order.setOrderId(55);
        order.setCourseId(12);
        order.setCourseType(2);
        order.setCourseName("Java 入门");
        // price is the amount paid and orderprice is the order total. Each is shown with two
        // decimals, so 19.9 becomes ¥19.90 and 39.9 becomes ¥39.90.
        order.setPrice(19.9);
        order.setOrderprice(39.9);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderInfo", order);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();

        assertEquals("/order/coursePurchase/detail/55", server.awaitAnswer().getPath());
        assertEquals("Java 入门", text(activity, R.id.tv_course_name));
        assertEquals("单课", text(activity, R.id.tv_course_type));
        assertEquals("订单金额：¥39.90", text(activity, R.id.tv_order_price));
        assertEquals("实付金额：¥19.90", text(activity, R.id.tv_pay_price));
        assertEquals("交易成功", text(activity, R.id.tv_order_status));
        // The order number and both times are shown as prefixed labels followed by the server
        // strings unchanged.
        assertEquals("订单编号：NO202405010001", text(activity, R.id.tv_order_no));
        assertEquals("下单时间：2024-05-01 10:00:00", text(activity, R.id.tv_create_time));
        assertEquals("支付时间：2024-05-01 10:02:00", text(activity, R.id.tv_pay_time));
    }

    private static String text(OrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
