/*
 * Holds one OrderStatusListener in a static field, so each new handler replaces the shared
 * listener and any handler's cancel clears it for all callers.
 */
package com.velvinor.neuedu.handle;

import com.velvinor.neuedu.listener.OrderStatusListener;

public class OrderStatusHandler {
    public static OrderStatusListener orderStatusListener;

    public OrderStatusHandler(OrderStatusListener listener){
        orderStatusListener = listener;
    }

    public static OrderStatusListener getTestPaperStatusListener() {
        return orderStatusListener;
    }

    public void cancel(){
        orderStatusListener = null;
    }
}
