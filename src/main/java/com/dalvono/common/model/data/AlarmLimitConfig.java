package com.dalvono.common.model.data;

/** The alarm limit configuration for a given alarm. */
public class AlarmLimitConfig extends AlarmConfig
{
	// member variables
	private int mAlarmLimitValue;

	/** Constructor that sets the underlying configuration, enable status and value of the alarm. */
	public AlarmLimitConfig(final Configuration configuration, final boolean isEnabled, int alarmLimitValue)
	{
		// The superclass constructor must run first in Java; it sets the configuration and enabled
		// flag shared with AlarmConfig.
		super(configuration, isEnabled);
		// The limit is a raw int with no scaling applied here; any divisor is left to whoever
		// reads the value.
		mAlarmLimitValue = alarmLimitValue;
	}

	// public getters
	public int getAlarmLimitValue()
	{
		return mAlarmLimitValue;
	}
}
