/*
 * Parses server date strings into epoch milliseconds and formats milliseconds with a pattern. It
 * also reads the hour, minute and second in the local time zone, and splits a countdown duration
 * into hours, minutes and seconds. Parsing and formatting build a new SimpleDateFormat on each
 * call, so no formatter instance is shared between callers.
 */
package com.pridador.xianxingzhe.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_DATE = "yyyy-MM-dd";

    private static final long MILLIS_SECOND = 1000L;
    /**
     * Derived units: a minute is 60,000 ms and an hour is 3,600,000 ms.
     */
    private static final long MILLIS_MINUTE = 60 * MILLIS_SECOND;
    private static final long MILLIS_HOUR = 60 * MILLIS_MINUTE;

    private TimeUtils() {
    }

    /**
     * 把 "yyyy-MM-dd HH:mm:ss" 形式的时间转成毫秒（本地时区）。
     * withTime 为 true 时保留时分秒；为 false 时只取日期部分（当天 0 点）。
     * 解析不了时返回 0。
     */
    public static long getMillis(String time, boolean withTime) {
        if (time == null) {
            return 0;
        }
        String value = time.trim();
        // The date-only pattern is tried when withTime is false or when the full pattern fails, so
        // a date-only string with withTime true still gives that day's midnight.
        if (withTime) {
            Date date = parse(value, PATTERN_DATE_TIME);
            if (date != null) {
                return date.getTime();
            }
        }
        // parse reads only a leading match, so a full date-time string with withTime false parses
        // just its date part and gives that day's midnight.
        Date date = parse(value, PATTERN_DATE);
        return date == null ? 0 : date.getTime();
    }

    private static Date parse(String value, String pattern) {
        try {
            // Locale.CHINA keeps digit and field handling independent of the device locale; the
            // time zone stays the device default.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Calendar getCalendar(long millis) {
        // Uses the default time zone, so the hour, minute and second reflect the device's zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * 该时刻的小时（0-23）
     */
    public static int getHour(long millis) {
        return getCalendar(millis).get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 该时刻的分钟（0-59）
     */
    public static int getMinute(long millis) {
        return getCalendar(millis).get(Calendar.MINUTE);
    }

    /**
     * 该时刻的秒（0-59）
     */
    public static int getSecond(long millis) {
        return getCalendar(millis).get(Calendar.SECOND);
    }

    /**
     * 倒计时：时长中的整小时数（可超过 24）
     */
    public static long getSpikeHours(long millis) {
        // Example: 3,725,000 ms gives 1 hour; (3,725,000 % 3,600,000) / 60,000 = 2 minutes;
        // (3,725,000 % 60,000) / 1,000 = 5 seconds.
        return millis / MILLIS_HOUR;
    }

    /**
     * 倒计时：除去整小时后剩下的分钟数（0-59）
     */
    public static long getSpikeMinutes(long millis) {
        return (millis % MILLIS_HOUR) / MILLIS_MINUTE;
    }

    /**
     * 倒计时：除去整分钟后剩下的秒数（0-59）
     */
    public static long getSpikeSeconds(long millis) {
        return (millis % MILLIS_MINUTE) / MILLIS_SECOND;
    }

    /**
     * 按 pattern 格式化毫秒时间，如 getFormatDate(ms, "yyyy-MM-dd")
     */
    public static String getFormatDate(long millis, String pattern) {
        // Formatting uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
