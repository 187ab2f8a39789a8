/*
 * Static text helpers: truncating amounts to at most two decimals, checking a whole string against
 * a regex, and parsing server timestamps.
 */
package com.pelretia.cbmall.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具: 金额/数量格式化, 正则校验, 时间解析
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * 最多保留两位小数, 多余的舍去(不四舍五入), 不补零, 不分组: "12.5" -> "12.5", "3.999" -> "3.99",
     * "8.00" -> "8". 与项目中其它 DecimalFormat("#.##") + RoundingMode.DOWN 的写法一致.
     * null 或 "" 返回 "" (调用方据此显示"价格待定"); 无法解析的文本原样返回.
     */
    public static String floatFormat(String number) {
        if (number == null || number.trim().length() == 0) {
            return "";
        }
        try {
            // A new DecimalFormat is built per call, and its decimal symbols come from the default
            // locale.
            DecimalFormat df = new DecimalFormat("#.##");
            df.setRoundingMode(RoundingMode.DOWN);
            // BigDecimal keeps the text's exact digits, so "3.999" truncates to 3.99 without
            // binary rounding error. DOWN truncates toward zero, so -1.239 gives -1.23, and "1e3"
            // also parses, giving 1000.
            return df.format(new BigDecimal(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * 正则表达式校验, 整个字符串都要匹配
     */
    public static boolean patternValidate(String str, String regex) {
        // The pattern is compiled on every call. An invalid regex throws PatternSyntaxException
        // and a null str throws NullPointerException.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        // matches needs the whole input, so "\d{11}" accepts "12345678901" but not the same digits
        // with a trailing space.
        return matcher.matches();
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss" (本地时区), null 或格式不对时返回 null
     */
    public static Date toDate(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        try {
            // Text after the seconds is ignored, so a value with milliseconds still parses, while
            // a bare date such as "2017-03-15" fails and returns null.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
    }
}
