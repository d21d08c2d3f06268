/*
 * Parses "yyyy-MM-dd HH:mm:ss" strings in the default time zone to compute a countdown in seconds,
 * or an elapsed time shown as minutes and seconds.
 */
package com.velvinor.neuedu.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateUtils {

    public static long getTime(String userTime, long minute) {
        // 返回秒数：minute分钟 加上 当前时间到userTime的剩余时间
        // 需要将格式指定正确，否则报错。
        String format = "yyyy-MM-dd HH:mm:ss";
        long execlSegment = 0;
        try {
            DateFormat df = new SimpleDateFormat(format);
            execlSegment = df.parse(userTime).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // E.g. minute 30 with userTime 90 s ahead gives 1800 + 90 = 1890; a past userTime
        // subtracts, and a parse failure leaves just minute*60.
        long execling = (minute*60) + execlSegment / 1000;
        return execling;
    }

    public static String getExamineTime(String startTime, String endTime) {
        String format = "yyyy-MM-dd HH:mm:ss";
        long execlSegment1 = 0;
        long execlSegment2 = 0;
        try {
        DateFormat df = new SimpleDateFormat(format);
            execlSegment1 = df.parse(startTime).getTime();
            execlSegment2 = df.parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long time =(execlSegment2-execlSegment1)/1000;
        // E.g. 125 s becomes "2'5''"; seconds are not zero-padded.
        return time/60+"\'"+time%60+"\'\'";
    }

}
