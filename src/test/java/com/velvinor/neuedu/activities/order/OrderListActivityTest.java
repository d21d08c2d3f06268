/*
 * Opens the order list with no extras and checks the page under the All tab. The screen has five
 * tabs and sends the list request with the token. The first page's adapter holds the orders from
 * the answer in their given order.
 */
package com.velvinor.neuedu.activities.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.adapter.OrderListPagerAdapter;
import com.velvinor.neuedu.entity.response.OrderListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheUsersOrdersUnderTheAllTab() throws Exception {
        ServerRule.signIn("7", "tok");
        server.answer("order/coursePurchase/list", "{\"code\":200,\"totalrows\":2,\"data\":["
                + "{\"orderId\":55,\"orderStatus\":1,\"courseType\":2,\"courseName\":\"Java 入门\",\"payPrice\":19.9},"
                + "{\"orderId\":56,\"orderStatus\":3,\"courseType\":6,\"courseName\":\"暑期学堂\",\"payPrice\":0}]}");
        // As the "我的订单" entry of the Mine tab starts it, with no extras.
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Two requests are awaited before the pages are read, and only the first is checked as the
        // list call.
        HttpUrl first = server.awaitAnswer().getRequestUrl();
        server.awaitAnswer();

        TabLayout tabs = activity.findViewById(R.id.order_tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("/order/coursePurchase/list", first.encodedPath());
        assertEquals("tok", first.queryParameter("token"));
        ViewPager pager = activity.findViewById(R.id.order_view_pager);
        // getItem(0) must return the fragment the pager already shows, since getView() would be
        // null for a fragment that is not attached.
        Fragment all = ((OrderListPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = all.getView().findViewById(R.id.rv_my_cert_course_list);
        // The orders are read from the adapter's data list rather than from bound rows, so no
        // layout pass is needed.
        List<OrderListResponse.DataBean> orders = ((BaseQuickAdapter<OrderListResponse.DataBean, ?>) list.getAdapter()).getData();
        assertEquals(2, orders.size());
        assertEquals("Java 入门", orders.get(0).getCourseName());
        // The orderStatus of 3 from the second answer entry comes through parsing unchanged.
        assertTrue(orders.get(1).getOrderStatus() == 3);
    }
}
