package com.dalvono.common.utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Utility methods for time/date.
 *
 */
public class TimeUtil {

    @Deprecated
    public static final long SECOND = 1000;
    @Deprecated
    public static final long MINUTE = 60 * SECOND;
    @Deprecated
    public static final long HOUR   = 60 * MINUTE;
    @Deprecated
    public static final long DAY    = 24 * HOUR;

    // guard for lazy creation of the formatter, refreshing it if the default locale changes
    private static final AtomicInteger localeStaleCheck  = new AtomicInteger(0);
    private static       DateFormat    dateFormatter     = null;

    protected TimeUtil () {}

    protected static DateFormat getDateFormatter()
    {
        // The returned SimpleDateFormat is shared and not thread-safe; only its creation is
        // guarded here.
        synchronized(localeStaleCheck)
        {
            final Locale defaultLocale = Locale.getDefault();
            final int defLocaleHash = defaultLocale.hashCode();
            // Uses the hash code to detect a locale change, so two locales with the same hash
            // would reuse the old formatter.
            if( dateFormatter == null || (defLocaleHash != localeStaleCheck.get()) )
            {
                dateFormatter = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss",defaultLocale);
                localeStaleCheck.set(defLocaleHash);
            }
            return dateFormatter;
        }
    }

    /**
     * Return the given time in millis as the number of hours and minutes.
     * Eg: 01:45 h
     *
     * @param timeMillis The time in milliseconds (eg, from System.currentTimeMillis)
     * @return A human-readable string
     */
    public static String getFormattedTimeInHoursAndMinutes(long timeMillis)
    {
        TimeSpan timeSpan = new TimeSpan(timeMillis);
        return timeSpan.format(new TimeSpan.TimeSpanFormatter()
        {
            @Override
            public CharSequence formatZero()
            {
                return "00:00 h";
            }

            @Override
            public CharSequence format(long hours, long minutes, long seconds)
            {
                // Seconds are dropped, not rounded: 5,430,000 ms gives "01:30 h", and anything
                // under one minute but at least one second gives "00:00 h" by this path.
                return String.format(Locale.getDefault(),"%02d:%02d h",hours,minutes);
            }
        }).toString();
    }


    /**
     * Format the given time (in millis) into the number of minutes and seconds
     *
     * @param timeMillis The time in milliseconds (eg, from System.currentTimeMillis
     * @return  formatted string min / sec
     */
    public static String getFormattedTimeInMinutesAndSeconds(long timeMillis)
    {
        // Hours are not split off, so minutes can go past 59; for example, 5,430,000 ms gives
        // "90:30 m".
        TimeSpan timeSpan = new TimeSpan(timeMillis,false);
        return timeSpan.format(new TimeSpan.TimeSpanFormatter()
        {
            @Override
            public CharSequence formatZero()
            {
                return "00:00 m";
            }

            @Override
            public CharSequence format(long hours, long minutes, long seconds)
            {
                return String.format(Locale.getDefault(),"%02d:%02d m",minutes,seconds);
            }
        }).toString();

    }

    /**
     * Get current date/time as String.
     */
    public static String getCurrentTimeAsString() {
        synchronized(localeStaleCheck)
        {
            return getDateFormatter().format(new Date(System.currentTimeMillis()));
        }
    }

    /**
     * Based on year and day of year, determine if the two times represented by timeInMillis1 and timeInMillis2 are on the same day.
     *
     * @param timeInMillis1
     * @param timeInMillis2
     * @return true if the two times represented by timeInMillis1 and timeInMillis2 are on the same day
     */
    public static boolean isSameDay(final long timeInMillis1, final long timeInMillis2) {
        final Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timeInMillis1);
        final Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(timeInMillis2);
        // Both calendars use the default time zone, so the same-day result depends on where the
        // device is set.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
}
