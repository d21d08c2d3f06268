/*
 * Robolectric tests reach OrderTypeGroupFragment through OrderListActivity, taking the page of the
 * pager adapter's first item and that page's RecyclerView of orders. Each test signs in, queues an
 * order/coursePurchase/list reply and starts the activity. It awaits the two startup requests
 * before reading rows. Buttons inside a row are hit with tap, which sends a real down and up pair
 * and then idles the main looper. The tests cover cancelling, continuing payment, opening a
 * detail, a status with no label, an empty later page and price text under a locale that uses a
 * decimal comma.
 */
package com.velvinor.neuedu.fragment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.order.OrderConfirmActivity;
import com.velvinor.neuedu.activities.order.OrderDetailActivity;
import com.velvinor.neuedu.activities.order.OrderListActivity;
import com.velvinor.neuedu.adapter.OrderListPagerAdapter;
import com.velvinor.neuedu.entity.CourseOrderBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class OrderTypeGroupFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void unpaidOrderIsCancelledAfterConfirmingAndTheListReloads() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("order/coursePurchase/list", "{\"code\":200,\"totalrows\":1,\"data\":["
                + "{\"orderId\":55,\"orderStatus\":1,\"courseType\":2,\"courseName\":\"Java 入门\",\"payPrice\":19.9}]}");
        server.answer("order/coursePurchase/cancelOrder", "{\"code\":200}");
        // Through OrderListActivity, whose pager holds one OrderTypeGroupFragment per tab.
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Startup sends two requests, and both are drained here so the next awaitAnswer returns
        // the cancel request.
        server.awaitAnswer();
        server.awaitAnswer();

        ViewPager pager = activity.findViewById(R.id.order_view_pager);
        View page = ((OrderListPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView list = page.findViewById(R.id.rv_my_cert_course_list);
        // Position 0 is the only order; findViewByPosition works because setup already laid the
        // list out.
        View row = list.getLayoutManager().findViewByPosition(0);
        // orderStatus 1 is expected to be labelled 待付款, the state that offers cancel and
        // continue-pay.
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        tap(list, row.findViewById(R.id.tv_cancel_order));

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认取消后，该订单交易将被关闭是否确认取消？", ((TextView) confirm.findViewById(R.id.tv_msg)).getText().toString());
        // On this dialog, btn_cancel is the button the test expects to trigger the cancel request,
        // not the one that dismisses it.
        confirm.findViewById(R.id.btn_cancel).performClick();
        // The orderId 55 from the list row is sent as a query parameter.
        assertEquals("/order/coursePurchase/cancelOrder?orderId=55", server.awaitAnswer().getPath());
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        // After a successful cancel, the fragment is expected to request the list again to refresh
        // it.
        assertEquals("/order/coursePurchase/list", server.awaitAnswer().getRequestUrl().encodedPath());
    }

    @Test
    public void continuePayOpensTheConfirmScreenForTheOrder() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("order/coursePurchase/list", "{\"code\":200,\"totalrows\":1,\"data\":["
                + "{\"orderId\":55,\"orderStatus\":1,\"courseId\":31,\"courseType\":7,\"courseName\":\"职业测评\",\"orderPrice\":99,"
                + "\"payPrice\":89,\"typeId\":3,\"renarenTypeId\":\"r5\"}]}");
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        server.awaitAnswer();
        server.awaitAnswer();

        ViewPager pager = activity.findViewById(R.id.order_view_pager);
        RecyclerView list = ((OrderListPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_my_cert_course_list);
        tap(list, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_continue_pay));

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), pay.getComponent().getClassName());
        CourseOrderBean order = (CourseOrderBean) pay.getSerializableExtra("orderInfo");
        // The order passed on is built from the list row, keeping its id 55.
        assertEquals(55, order.getOrderId());
        // The confirm screen applies the coupon to the order price itself.
        assertEquals(99, order.getPrice(), 0);
        // typeId and renarenTypeId are copied from the row's JSON so the confirm screen has them.
        assertEquals(3, order.getTypeId());
        assertEquals("r5", order.getRenarenTypeId());
    }

    @Test
    public void tappingAnOrderOpensItsDetailButARefundedOneStaysClosed() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("order/coursePurchase/list", "{\"code\":200,\"totalrows\":2,\"data\":["
                + "{\"orderId\":57,\"orderStatus\":3,\"courseId\":31,\"courseType\":2,\"courseName\":\"Java 入门\",\"payPrice\":19.9,\"isRefund\":1},"
                + "{\"orderId\":58,\"orderStatus\":3,\"courseId\":32,\"courseType\":2,\"courseName\":\"Python 入门\",\"payPrice\":29.9}]}");
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        server.awaitAnswer();
        server.awaitAnswer();

        ViewPager pager = activity.findViewById(R.id.order_view_pager);
        RecyclerView list = ((OrderListPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_my_cert_course_list);
        View refunded = list.getLayoutManager().findViewByPosition(0);
        assertEquals("已退款", ((TextView) refunded.findViewById(R.id.tv_order_status)).getText().toString());
        // With isRefund 1, a status-3 order is labelled 已退款 and its operate buttons are hidden.
        assertEquals(View.GONE, refunded.findViewById(R.id.ll_operate).getVisibility());
        tap(list, refunded);
        // Tapping the refunded row is expected to start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The second row has no isRefund flag, so tapping its course name opens the detail.
        tap(list, list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_course_name));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(58, ((CourseOrderBean) detail.getSerializableExtra("orderInfo")).getOrderId());
        // That row has no orderPrice, so the detail's price is payPrice 29.9, unlike the
        // continue-pay order where it was orderPrice 99.
        assertEquals(29.9, ((CourseOrderBean) detail.getSerializableExtra("orderInfo")).getPrice(), 0);
    }

    @Test
    public void anOrderOfAnUnlabelledStatusShowsNoButtonsFromTheRowBeforeIt() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("order/coursePurchase/list", "{\"code\":200,\"totalrows\":1,\"data\":["
                + "{\"orderId\":55,\"orderStatus\":1,\"courseType\":2,\"courseName\":\"Java 入门\",\"payPrice\":19.9}]}");
        ActivityController<OrderListActivity> controller = Robolectric.buildActivity(OrderListActivity.class).setup();
        server.awaitAnswer();
        server.awaitAnswer();

        // Coming back to the screen reloads the list, now holding an order in status 2.
        server.answer("order/coursePurchase/list", "{\"code\":200,\"totalrows\":1,\"data\":["
                + "{\"orderId\":56,\"orderStatus\":2,\"courseType\":2,\"courseName\":\"Python 入门\",\"payPrice\":29.9}]}");
        // pause and resume reload the list, so the row view that showed the status-1 order is now
        // bound to the status-2 order.
        controller.pause().resume();
        // The reload is expected to send another pair of requests, and both are drained before the
        // rows are read.
        server.awaitAnswer();
        server.awaitAnswer();

        ViewPager pager = controller.get().findViewById(R.id.order_view_pager);
        RecyclerView list = ((OrderListPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_my_cert_course_list);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Python 入门", ((TextView) row.findViewById(R.id.tv_course_name)).getText().toString());
        // Status 2 has no label, and the row is expected to clear the text and hide the buttons
        // left from the status-1 binding.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.ll_operate).getVisibility());
    }

    @Test
    public void anEmptyLaterPageKeepsTheOrdersShown() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("order/coursePurchase/list", "{\"code\":200,\"totalrows\":3,\"data\":["
                + "{\"orderId\":57,\"orderStatus\":3,\"courseType\":2,\"courseName\":\"Java 入门\",\"payPrice\":19.9},"
                + "{\"orderId\":58,\"orderStatus\":3,\"courseType\":2,\"courseName\":\"Python 入门\",\"payPrice\":29.9}]}");
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        server.awaitAnswer();
        server.awaitAnswer();

        // totalrows 3 with only 2 shown means more can load, and this empty reply answers that
        // next page.
        server.answer("order/coursePurchase/list", "{\"code\":200,\"totalrows\":3,\"data\":[]}");
        ViewPager pager = activity.findViewById(R.id.order_view_pager);
        View page = ((OrderListPagerAdapter) pager.getAdapter()).getItem(0).getView();
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        // The first load was page 1, so loading more asks for currentPage 2.
        assertEquals("2", server.awaitAnswer().getRequestUrl().queryParameter("currentPage"));

        // An empty later page is expected to keep the empty view hidden and the list's 2 orders in
        // place.
        assertEquals(View.GONE, page.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.state_layout).getVisibility());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_my_cert_course_list)).getAdapter().getItemCount());
    }

    @Test
    public void pricesShowUnderALocaleWithADecimalComma() throws Exception {
        Locale locale = Locale.getDefault();
        // Locale.GERMANY uses a comma as its decimal separator, and the test expects "29.90" with
        // a dot anyway.
        Locale.setDefault(Locale.GERMANY);
        try {
            ServerRule.signIn("7", "tok");
            server.answer("order/coursePurchase/list", "{\"code\":200,\"totalrows\":1,\"data\":["
                    + "{\"orderId\":58,\"orderStatus\":3,\"courseType\":2,\"courseName\":\"Python 入门\",\"payPrice\":29.9}]}");
            OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
            server.awaitAnswer();
            server.awaitAnswer();

            ViewPager pager = activity.findViewById(R.id.order_view_pager);
            RecyclerView list = ((OrderListPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rv_my_cert_course_list);
            View row = list.getLayoutManager().findViewByPosition(0);
            assertEquals("29.90", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        } finally {
            // The default locale is restored in finally so later tests in the same JVM are not
            // affected.
            Locale.setDefault(locale);
        }
    }

    /** A finger tap on the view inside a row, which the fragment's SimpleClickListener turns into onItemChildClick. */
    private static void tap(RecyclerView list, View view) {
        // The bounds start in the view's own coordinates and are shifted into the list's
        // coordinates, so the touch lands on the view's centre.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        list.offsetDescendantRectToMyCoords(view, rect);
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp at the same point, so the list sees them as a tap and
        // not a drag or long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY(), 0));
        // Idling the looper runs the click handling that was posted from the touch before the test
        // checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
