/*
 * Converts server timestamps in the yyyy-MM-dd HH:mm:ss form into display strings and into the
 * milliseconds left in a five-minute window, using shared static SimpleDateFormat instances.
 */
package com.obdera.zxbclassmobile.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
    private static final SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm：ss");
    private static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public static String formatToChineseDate(String html) {
        String chineseDate = "";
        try {
            // Any failure, including a null or malformed input, yields an empty string.
            chineseDate = chineseDateFormat.format(dateTimeFormat.parse(html));
        } catch (Exception e) {
            chineseDate = "";
        }
        return chineseDate;
    }

    /**
     * 获取剩余时间
     */
    public static long getRemainingTime(String add_time) {
        try {
            Date startDate = dateTimeFormat.parse(add_time);
            // The window is 5 * 60 * 1000 = 300000 ms from add_time: 120000 ms elapsed returns
            // 180000, while anything past the window or a parse error returns 0.
            if (System.currentTimeMillis() - startDate.getTime() > 5 * 60 * 1000)
                return 0;
            else
                return 5 * 60 * 1000 - (System.currentTimeMillis() - startDate.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }


    public static String formatMinuteSecond(long time) {
        Date date = new Date(time);
        // time is treated as epoch milliseconds, and its minute and second fields are read in the
        // default time zone.
        return minuteSecondFormat.format(date);
    }

    /**
     * 获取剩余时间
     *
     * @param add_time 开始时间
     * @return 剩余毫秒数
     */
    public static long getRemainingTimeBetween(String add_time, String deadline) {
        try {
            Date endDate = dateTimeFormat.parse(deadline);
            Date startDate = dateTimeFormat.parse(add_time);
            // Not clamped: a 60000 ms gap gives 240000, and a gap over five minutes gives a
            // negative value.
            return 5 * 60 * 1000 - (endDate.getTime() - startDate.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

}
