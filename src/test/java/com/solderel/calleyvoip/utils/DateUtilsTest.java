/*
 * Checks DateUtils' day tests and its timestamp formatting under Locale.US, which us() sets before
 * each test and restore() undoes afterwards, so the expected strings such as "1/2/20" do not
 * depend on the machine's locale. The first test moves timestamps by an hour or a day around fixed
 * and current moments, in both seconds and milliseconds. The second compares formatTimestamp with
 * a past date and a date in the current year against the platform's own DateFormat output.
 */
package com.solderel.calleyvoip.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtilsTest {

    /**
     * Captured when the test object is built, before us() swaps in Locale.US, so restore() can put
     * the machine's own default back for the tests that follow.
     */
    private final Locale saved = Locale.getDefault();
    private final DateUtils.Companion dates = DateUtils.Companion;

    @Before
    public void us() {
        Locale.setDefault(Locale.US);
    }

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    @Test
    public void dayChecksTakeSecondsOrMillis() {
        long now = System.currentTimeMillis();
        // The flag tells whether the timestamp is in seconds: now / 1000 with true and now with
        // false name the same moment.
        assertTrue(dates.isToday(now / 1000, true));
        assertTrue(dates.isToday(now, false));
        // 86_400_000 ms is one day, so stepping back that far from now lands on yesterday's date.
        assertTrue(dates.isYesterday(now - 86_400_000L, false));
        assertFalse(dates.isYesterday(now, false));
        // Noon leaves room either way: adding 3600 s still gives January 2, while adding a full
        // day reaches January 3.
        long noon = new GregorianCalendar(2020, Calendar.JANUARY, 2, 12, 0).getTimeInMillis();
        assertTrue(dates.isSameDayMillis(noon / 1000, noon / 1000 + 3600, true));
        assertFalse(dates.isSameDayMillis(noon, noon + 86_400_000L, false));
    }

    @Test
    public void longStyleGivesTheLongerFormAndStripYearDropsOnlyThisYearsYear() {
        long past = new GregorianCalendar(2020, Calendar.JANUARY, 2, 15, 4).getTimeInMillis();
        assertEquals("Thursday, January 2, 2020", dates.formatTimestamp(past, true, false, true, false));
        assertEquals("1/2/20", dates.formatTimestamp(past, true, false, false, false));
        // A past year's date keeps its year even with stripYear: without it the date is ambiguous.
        assertEquals("Thursday, January 2, 2020", dates.formatTimestamp(past, true, false, true, true));

        Calendar cal = Calendar.getInstance();
        // Picks a day of the current year that is never today (day 2 when today is day 1) and
        // keeps the time of day.
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) == 1 ? 2 : 1);
        long thisYear = cal.getTimeInMillis();
        // Without stripYear the expected text is the locale's SHORT date, year included.
        assertEquals(DateFormat.getDateInstance(DateFormat.SHORT).format(cal.getTime()),
                dates.formatTimestamp(thisYear, true, false, false, false));
        // With stripYear the same this-year date loses only its year: "M/d" under the US locale.
        assertEquals(new SimpleDateFormat("M/d").format(cal.getTime()),
                dates.formatTimestamp(thisYear, true, false, false, true));
    }
}
