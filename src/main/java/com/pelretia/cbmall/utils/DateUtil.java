/*
 * Formats and parses dates with SimpleDateFormat in Locale.CHINA and the default time zone. Each
 * method builds its own formatter, so no SimpleDateFormat instance is shared between threads.
 */
package com.pelretia.cbmall.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * 一年前的今天, yyyy-MM-dd
     */
    public static String getLastYear() {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day, so 29 February moves back to 28 February of the previous year.
        calendar.add(Calendar.YEAR, -1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 明天, 按给定格式
     */
    public static String getTomorrow(String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_MONTH carries into the month and year, so 31 December gives 1 January.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 按格式解析日期; 只解析开头, 所以 "2017-03-15 10:00" 按 "yyyy-MM" 得到 2017年3月.
     * 无法解析时返回 null
     */
    public static Date stringToDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            // Parsing is lenient by default, so an out-of-range month such as "2017-13" rolls over
            // to January 2018 instead of failing.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 月份标签, 如 "2017年03月"; 无法解析时原样返回
     */
    public static String getMonth(String date) {
        Date d = stringToDate(date, "yyyy-MM");
        if (d == null) {
            // A null date yields an empty string, never null.
            return date == null ? "" : date;
        }
        // For example, "2017-03-15" parses as 1 March 2017 and prints as 2017年03月.
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(d);
    }
}
