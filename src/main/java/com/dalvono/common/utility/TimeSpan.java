package com.dalvono.common.utility;

import java.util.concurrent.TimeUnit;

public class TimeSpan {

    private long hours = 0; // hours
    private long minutes;   // minutes
    private long seconds;   // seconds

    /**
     * @param timeInMilliseconds The time span to create in milliseconds
     * @param includeHours       Flag indicating whether subtract hours from milliseconds & account for as hours.
     *                           For instance, if even 2 hours of milliseconds are remaining, it will set hours to 2
     */
    public TimeSpan(long timeInMilliseconds, boolean includeHours) {
        if (includeHours) {
            // HOURS.convert truncates, and a negative or zero input gives 0 hours.
            hours = timeInMilliseconds > 0 ? TimeUnit.HOURS.convert(timeInMilliseconds, TimeUnit.MILLISECONDS) : 0;
            // Takes the whole hours off before minutes are computed; for example, 5,430,000 ms
            // gives 1 h with 1,830,000 ms left.
            timeInMilliseconds = timeInMilliseconds - TimeUnit.MILLISECONDS.convert(hours, TimeUnit.HOURS);
        }

        // Without hours, minutes may go over 59; for example, 5,430,000 ms gives 90 minutes.
        minutes = timeInMilliseconds > 0 ? TimeUnit.MINUTES.convert(timeInMilliseconds, TimeUnit.MILLISECONDS) : 0;
        timeInMilliseconds = timeInMilliseconds - TimeUnit.MILLISECONDS.convert(minutes, TimeUnit.MINUTES);

        // Leftover milliseconds below one second are dropped, so 999 ms formats as zero.
        seconds = timeInMilliseconds > 0 ? TimeUnit.SECONDS.convert(timeInMilliseconds, TimeUnit.MILLISECONDS) : 0;
    }

    public TimeSpan(long timeInMilliseconds) {
        this(timeInMilliseconds, true);
    }

    public interface TimeSpanFormatter {
        CharSequence formatZero();

        CharSequence format(long hours, long minutes, long seconds);
    }

    /**
     * @return formatter result if not 0 seconds
     * or result of formatter.formatZero if 0 seconds
     */
    public final CharSequence format(TimeSpanFormatter formatter) {
        // Negative spans also end up as all zeros, so they format as zero.
        if ((seconds + minutes + hours) == 0) {
            return formatter.formatZero();
        }
        return formatter.format(hours, minutes, seconds);
    }
}
