/*
 * Formats and parses dates by pattern and tests timestamps against calendar-day bounds in the
 * default time zone. formatDate, parseDate and parseDateLong reuse one SimpleDateFormat per
 * thread, kept in a ThreadLocal and switched to the requested pattern on each call, and they
 * return null or 0 instead of throwing. The getX(Long) helpers build a new formatter per call, and
 * the isX checks rebuild the day bounds from the current clock each time.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * One formatter per thread because SimpleDateFormat keeps mutable state and is not
     * thread-safe.
     */
    private static ThreadLocal<SimpleDateFormat> sThreadLocal = new ThreadLocal<SimpleDateFormat>();
    private final static Object LOCK_OBJ = new Object();
    /**
     * 86,400,000 ms: 1000 * 60 * 60 = 3,600,000 still fits an int, and the 24L then widens the
     * product to long.
     */
    public static final long DAY_DURATION = 1000 * 60 * 60 * 24L;
    public static final long HOUR_DURATION = 1000 * 60 * 60L;
    public static final long MINUTES_DURATION = 1000 * 60L;
    public static final long SECOND_DURATION = 1000L;

    //yyyy-MM-dd HH:mm:ss
    public static final String FORMAT_YYYYMMDD_HHMMSS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YYYYMMDD_SIMPLE = "yyyy-MM-dd";
    public static final String FORMAT_HHMM = "HH:mm";

    /**
     * 设置ThreadLocal sdf
     *
     * @param pattern
     * @return
     * @throws RuntimeException
     */
    public static SimpleDateFormat getDateFormat(String pattern) throws RuntimeException {
        // The thread's formatter is shared by every pattern used on that thread; the pattern it
        // last held is replaced below.
        SimpleDateFormat sdf = sThreadLocal.get();
        if (sdf == null) {
            synchronized (LOCK_OBJ) {
                if (sdf == null) {
                    sdf = new SimpleDateFormat(pattern);
                    // Non-lenient, so parse rejects out-of-range fields such as month 13 instead
                    // of rolling them into the next year.
                    sdf.setLenient(false);
                    sThreadLocal.set(sdf);
                }
            }
        }
        // Runs on every call, so alternating patterns on one thread keep re-pointing the same
        // object; an invalid pattern throws IllegalArgumentException here.
        sdf.applyPattern(pattern);
        return sdf;
    }

    /**
     * 清除sdf
     */
    private static void removeDateFormat() {
        sThreadLocal.remove();
    }

    /**
     * Wraps the millisecond timestamp in a Date and formats it the same way.
     */
    public static String formatDate(long date, String pattern) {
        return formatDate(new Date(date), pattern);
    }

    /**
     * 格式化日期
     *
     * @param date    日期
     * @param pattern 格式
     * @return 指定格式的日期字符串 null就说明格式不一致
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null || TextUtils.isEmpty(pattern)) {
            return null;
        }
        String dateString = null;
        // Any exception, such as one from an invalid pattern, is swallowed and leaves the result
        // null.
        try {
            SimpleDateFormat sdf = getDateFormat(pattern);
            if (sdf == null) {
                return null;
            }

            dateString = null == date ? null : sdf.format(date);
        } catch (Exception e) {
        }
        return dateString;
    }

    /**
     * string类型转date类型
     *
     * @param dateframe
     * @return
     */
    public static Date parseDate(String dateframe, String pattern) {
        if (TextUtils.isEmpty(dateframe) || TextUtils.isEmpty(pattern)) {
            return null;
        }
        Date date = null;
        try {
            SimpleDateFormat sdf = getDateFormat(pattern);
            if (sdf == null) {
                return null;
            }
            // A mismatch or out-of-range field throws ParseException, caught below so the result
            // stays null; parse(String) does not reject trailing text after a full match.
            date = sdf.parse(dateframe);
        } catch (Exception e) {

        }
        return date;
    }

    public static long parseDateLong(String dateframe, String pattern) {
        if (TextUtils.isEmpty(dateframe) || TextUtils.isEmpty(pattern)) {
            return 0l;
        }
        Date date = parseDate(dateframe, pattern);
        if (date == null) {
            return 0l;
        }
        // 0 stands for every failure, so it cannot be told apart from the epoch instant itself.
        return date.getTime();
    }

    /**
     * 取得時,分
     */
    public static String getHourMinute(Long milli) {
        // A new formatter per call, so no shared state; a null milli fails on unboxing with
        // NullPointerException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_HHMM);
        Date date = new Date(milli);
        return simpleDateFormat.format(date);
    }

    /**
     * 判断时间是否是今天.
     *
     * @param timeMillis
     * @return
     */
    public static boolean isToday(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // The bounds run from 00:00:00.000 to 23:59:59.999 of the current day, both inclusive.
        calendar.set(year, month, day, 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long maxTimeOfToday = calendar.getTimeInMillis();
        calendar.set(year, month, day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long minTimeOfToday = calendar.getTimeInMillis();

        return (maxTimeOfToday >= timeMillis && timeMillis >= minTimeOfToday);
    }

    /**
     * 判断时间是否是昨天
     *
     * @param timeMillis
     * @return
     */
    public static boolean isYesterday(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // day - 1 relies on Calendar's lenient rollover: on the 1st it becomes day 0, which
        // resolves to the last day of the previous month.
        calendar.set(year, month, day - 1, 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long maxTimeOfYesterday = calendar.getTimeInMillis();
        calendar.set(year, month, day - 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long minTimeOfYesterday = calendar.getTimeInMillis();
        return (maxTimeOfYesterday >= timeMillis && timeMillis >= minTimeOfYesterday);
    }

    /**
     * 判断一个日期是否在当前时间的前天（三天）.
     *
     * @param timeMillis
     * @return
     */
    public static boolean isDayBeforeYesterday(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // Two days back with the same rollover, e.g. day 1 minus 2 lands on the second-to-last day
        // of the previous month.
        calendar.set(year, month, day - 2, 23, 59, 59);
        long maxTimeOfThreeDay = calendar.getTimeInMillis();
        calendar.set(year, month, day - 2, 0, 0, 0);
        long minTimeOfThreeDay = calendar.getTimeInMillis();
        return (maxTimeOfThreeDay >= timeMillis && timeMillis >= minTimeOfThreeDay);
    }

    /**
     * 得到日期 时间
     *
     * @param milli
     * @return
     */
    public static String getDateTimeFromMilli(Long milli) {
        // Same per-call formatter as getHourMinute, with the date before the hours and minutes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(milli);
        return simpleDateFormat.format(date);
    }

    /**
     * 得到日期
     *
     * @param milli
     * @return
     */
    public static String getDate(Long milli) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_YYYYMMDD_SIMPLE);
        Date date = new Date(milli);
        return simpleDateFormat.format(date);
    }

    /**
     * 获取当天开始点的时间（0:00:00）
     *
     * @param date 时间
     * @return long
     */
    public static long getDateStart(Date date) {
        if (date == null) {
            return 0;
        }
        // Calendar.getInstance uses the default time zone, so the start of day shifts with the
        // device setting.
        Calendar start = Calendar.getInstance();
        start.setTime(date);
        int year = start.get(Calendar.YEAR);
        int month = start.get(Calendar.MONTH);
        int day = start.get(Calendar.DATE);
        start.set(year, month, day, 0, 0, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start.getTimeInMillis();
    }
}
