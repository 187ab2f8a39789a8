package com.pelretia.cbmall.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The text rules that prices, quantities, dates, form checks and the login hash rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormatRulesTest {

    @Test
    public void floatFormatKeepsAtMostTwoDecimalsRoundedDownWithoutPadding() {
        // Chosen: no padding to two decimals ("#.##", like the DecimalFormats next to the callers).
        assertEquals("3.99", StringUtils.floatFormat("3.999"));
        assertEquals("12.5", StringUtils.floatFormat("12.50"));
        assertEquals("8", StringUtils.floatFormat("8.00"));
        assertEquals("-1.23", StringUtils.floatFormat("-1.239"));
        // no grouping: NewCarFragment sends the text back to the server
        assertEquals("1234567.8", StringUtils.floatFormat("1234567.8"));
        assertEquals("0", StringUtils.floatFormat("0"));
        // empty means "price pending" to OrderListAdapter; free text passes through
        assertEquals("", StringUtils.floatFormat(null));
        assertEquals("", StringUtils.floatFormat(""));
        assertEquals("满100减10", StringUtils.floatFormat("满100减10"));
    }

    @Test
    public void patternValidateMatchesTheWholeStringAndToDateNeedsTheFullFormat() {
        assertTrue(StringUtils.patternValidate("13800138000", "^1\\d{10}$"));
        assertFalse(StringUtils.patternValidate("138001380001", "1\\d{10}"));
        assertFalse(StringUtils.patternValidate("x13800138000", "1\\d{10}"));

        Calendar c = Calendar.getInstance();
        c.setTime(StringUtils.toDate("2017-03-15 10:20:30"));
        assertEquals(2017, c.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
        assertEquals(10, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, c.get(Calendar.SECOND));
        // ActDetailActivity treats null as "inactive"
        assertNull(StringUtils.toDate(null));
        assertNull(StringUtils.toDate("2017-03-15"));
    }

    @Test
    public void dateUtilParsesMonthPrefixesAndBuildsTheQueryRange() {
        // FinanceTraceAdapter groups rows by the "yyyy-MM" prefix of a full date
        Date month = DateUtil.stringToDate("2017-03-15 10:00", "yyyy-MM");
        assertEquals(month, DateUtil.stringToDate("2017-03-01", "yyyy-MM"));
        assertEquals("2017年03月", DateUtil.getMonth("2017-03-15 10:00"));

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(String.format("%tF", tomorrow), DateUtil.getTomorrow("yyyy-MM-dd"));
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        assertEquals(String.format("%tF", lastYear), DateUtil.getLastYear());
    }

    @Test
    public void sha1IsLowercaseHexOfUtf8() throws Exception {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", EncryptUtil.SHA1("abc"));
        assertEquals("7be2d2d20c106eee0836c9bc2b939890a78e8fb3", EncryptUtil.SHA1("中文"));
    }
}
