package com.velvinor.neuedu.activities.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.OrderListPagerAdapter;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的订单: the signed-in user's orders in five tabs (OrderTypeGroupFragment each), from all
 * orders to those awaiting payment, paid, closed and refunded.
 */
public class OrderListActivity extends BaseFragmentActivity {

    /**
     * Tab titles, in the order of the order statuses the tabs ask for: all, 1, 3, 4, 5.
     */
    public static String[] titles = new String[]{"全部", "待付款", "交易成功", "交易关闭", "已退款"};

    TabLayout orderTabLayout;
    ViewPager orderViewPager;
    OrderListPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("我的订单");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        orderTabLayout = findViewById(R.id.order_tab_layout);
        orderViewPager = findViewById(R.id.order_view_pager);

        // The adapter supplies the pages. setupWithViewPager builds one tab per page from the
        // adapter's page titles.
        adapter = new OrderListPagerAdapter(getSupportFragmentManager());
        orderViewPager.setAdapter(adapter);
        orderTabLayout.setupWithViewPager(orderViewPager);
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // There is no single first fragment, because the pages come from the pager adapter.
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }
}
