/*
 * Answers calendar questions about timestamps and formats them for display, using the default time
 * zone and locale through Calendar.getInstance and the DateFormat factories. Timestamps are in
 * seconds by default, and each public method multiplies by 1000 when inSeconds is true. Day checks
 * compare era, year and day of year, and formatTimestamp uses isToday and isInCurrentYear to
 * choose its pattern.
 */
package com.solderel.calleyvoip.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateUtils {
    companion object {
        private fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
            // Day of year alone would match, for example, March 5 of two different years, so era
            // and year are compared too.
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                    cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
        }

        fun isSameDayMillis(millis1: Long, millis2: Long, inSeconds: Boolean = true): Boolean {
            // For example, 1700000000 seconds becomes 1700000000000 milliseconds; inputs above
            // Long.MAX_VALUE / 1000 wrap around when multiplied.
            val cal1 = Calendar.getInstance().apply { timeInMillis = if (inSeconds) millis1 * 1000 else millis1 }
            val cal2 = Calendar.getInstance().apply { timeInMillis = if (inSeconds) millis2 * 1000 else millis2 }
            return isSameDay(cal1, cal2)
        }

        fun isSameDayDate(cal1: Date, cal2: Date): Boolean {
            // Date.time is already in milliseconds, so no conversion is applied.
            return isSameDayMillis(cal1.time, cal2.time, false)
        }

        private fun isInCurrentYear(millis: Long, inSeconds: Boolean): Boolean {
            val cal1 = Calendar.getInstance().apply { timeInMillis = if (inSeconds) millis * 1000 else millis }
            val cal2 = Calendar.getInstance()
            return isSameYear(cal1, cal2)
        }

        private fun isSameYear(cal1: Calendar, cal2: Calendar): Boolean {
            return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
        }

        fun isToday(millis: Long, inSeconds: Boolean = true): Boolean {
            val cal1 = Calendar.getInstance().apply { timeInMillis = if (inSeconds) millis * 1000 else millis }
            return isSameDay(cal1, Calendar.getInstance())
        }

        fun isYesterday(millis: Long, inSeconds: Boolean = true): Boolean {
            // Subtracting one day rolls across month and year boundaries, so on January 1 this
            // gives December 31 of the previous year.
            val cal2 = Calendar.getInstance().apply {
                add(Calendar.DATE, -1)
            }
            val cal1 = Calendar.getInstance().apply { timeInMillis = if (inSeconds) millis * 1000 else millis }
            return isSameDay(cal1, cal2)
        }

        fun formatTimestamp(
            millis: Long, dateOnly: Boolean = false, inSeconds: Boolean = true, longStyle: Boolean = true, stripYear: Boolean = true
        ): String {
            // Timestamps from today get only a short time, so dateOnly has no effect for them. The
            // cast gives access to toPattern and applyPattern.
            val formatter = if (isToday(millis, inSeconds)) {
                DateFormat.getTimeInstance(DateFormat.SHORT)
            } else {
                if (dateOnly) DateFormat.getDateInstance(if (longStyle) DateFormat.FULL else DateFormat.SHORT)
                else DateFormat.getDateTimeInstance(if (longStyle) DateFormat.MEDIUM else DateFormat.SHORT, DateFormat.SHORT)
            } as SimpleDateFormat
            // With stripYear the year is removed only for timestamps in the current year, so dates
            // from other years stay unambiguous.
            if (stripYear && isInCurrentYear(millis, inSeconds)) {
                val oldPattern = formatter.toPattern()
                // Removes the year with one adjoining separator, e.g. "M/d/yy, h:mm a" becomes
                // "M/d, h:mm a"; with longStyle true a space is left in its place.
                val newPattern = oldPattern.replace(("/?y+/?|,?\\s?y+\\s?").toRegex(), if (longStyle) " " else "")
                formatter.applyPattern(newPattern)
            }
            val date = Date(if (inSeconds) millis * 1000 else millis)
            return formatter.format(date)
        }
    }
}
