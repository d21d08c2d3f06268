/*
 * Throttles repeated clicks: check keys a per-caller OneClickUtil by the tag's toString or,
 * without a tag, by the calling method's name, and that entry reports whether the click came
 * within 500 ms of the last accepted one.
 */
package com.velvinor.neuedu.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClickUtil {

    private static List<OneClickUtil> utils = new ArrayList<>();
    /**
     * 防止频繁点击
     *
     * @return true：频繁
     */
    public static boolean check(Object tag) {
        String methodName=null;
        if(tag==null){
            // Frame 0 is getStackTrace and frame 1 is this method, so frame 2 names its caller.
            methodName=Thread.currentThread().getStackTrace()[2].getMethodName();
        }else {
            methodName= tag.toString();
        }
        for (OneClickUtil util:utils) {
            if(util.getMethodName().equals(methodName)){
                return util.check();
            }
        }

        OneClickUtil util=new OneClickUtil(methodName);
        utils.add(util);
        return util.check();
    }
    public boolean check(){
        return check(null);
    }

    public static class OneClickUtil {
        // 上次点击的时间
        private long lastClickTime = 0;
        private String methodName;

        // 设置可再次有效点击的间隔(默认0.5s)
        public final static int MIN_CLICK_DELAY_TIME = 500;

        public OneClickUtil(String methodName) {
            this.methodName = methodName;
        }

        public String getMethodName() {
            return methodName;
        }

        public boolean check() {
            boolean flag = false;
            long curClickTime = Calendar.getInstance().getTimeInMillis();
            // Only accepted clicks move lastClickTime, e.g. clicks at 1000, 1300 and 1501 ms give
            // false, true, false, since 1501 - 1000 = 501 > 500; a gap of exactly 500 counts as
            // frequent.
            if ((curClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                lastClickTime = curClickTime;
                flag = false;
            } else {
                flag = true;
            }
            return flag;
        }

    }
}
