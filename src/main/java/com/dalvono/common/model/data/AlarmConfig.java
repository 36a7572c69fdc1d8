package com.dalvono.common.model.data;

/** Model class that represents an alarm's configuration. */
public class AlarmConfig
{
	/** An enum for the different configurations of an alarm. */
	public enum Configuration
	{
		/**
		 * Configuration values identify which alarm a config or limit refers to, and
		 * AlarmLimitData carries one to match received data against existing data.
		 */
		LOW_ALARM_LIMIT_CONFIG,
		HIGH_ALARM_LIMIT_CONFIG,
		TRENDING_DOWN_ALARM_CONFIG
	}

	// member variables
	private Configuration mConfiguration;
	private boolean mIsEnabled;

	/** Constructor which sets the configuration and enablement status of the alarm. */
	public AlarmConfig(final Configuration configuration, final boolean isEnabled)
	{
		// Both fields are set only here and have no setters, so a config never changes after
		// construction.
		mConfiguration = configuration;
		mIsEnabled = isEnabled;
	}

	// public getters
	public Configuration getConfiguration()
	{
		return mConfiguration;
	}

	public boolean isEnabled()
	{
		return mIsEnabled;
	}
}
