/*
 * statusChanged delivers a total count, a page index and a count together.
 */
package com.velvinor.neuedu.listener;

/**
 * 订单状态监听
 */

public interface OrderStatusListener {
    void statusChanged(int totalCount,int pageIdx,int count);
}
