/*
 * Turns a count of whole seconds into an hours:minutes string, adding seconds when they are not
 * zero, and caps a day or more at 24+.
 */
package com.dalvono.common.formatters;

import com.dalvono.common.constants.DimensionConstants.Dimension;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Formats an elapsed time given in whole seconds as hours, minutes and seconds */
public class TimeValueFormatter implements IValueFormatter
{
	@Override
	public String formatValue(Dimension dimension, float value)
	{
		// The cast drops any fraction, so 90.9 counts as 90 seconds.
		final long timeInMillis = 1000L * (int)value;

		final long hours   = TimeUnit.MILLISECONDS.toHours(timeInMillis);
		final long minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis) % TimeUnit.HOURS.toMinutes(1);
		final long seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis) % TimeUnit.MINUTES.toSeconds(1);
		if (hours >= 24) {
			return "24+";
		}
		if ((hours == 0) && (minutes == 0) && (seconds == 0)) {
			return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
		}
		// Seconds are left off only when zero: 3600 gives 01:00 and 3661 gives 01:01:01, while 0
		// keeps the full 00:00:00 from the branch above.
		return (seconds == 0)
			? String.format(Locale.getDefault(), "%02d:%02d", hours, minutes)
			: String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
	}
}
