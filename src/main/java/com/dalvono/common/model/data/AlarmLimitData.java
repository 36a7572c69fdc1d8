package com.dalvono.common.model.data;

import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.ParameterID;

/**
 * Descendant of NumericData used to track Alarm Limit configuration changes.
 * <p>Takes an additional Configuration parameter to allow a comparison between received data and existing data.</p>
 */
public class AlarmLimitData extends NumericData
{
	// Member variables
	private final AlarmConfig.Configuration mConfiguration;

	/** Data Constructor */
	public AlarmLimitData(final ChannelID channelID, final ParameterID parameterID, final int measuredValue, final int unmatchedCommand, final short decimalPlaces, final String units, final AlarmConfig.Configuration configuration)
	{
		// The configuration is kept beside the numeric data so an incoming limit can be matched to
		// the existing limit with the same Configuration.
		super(channelID, parameterID, measuredValue, unmatchedCommand, decimalPlaces, units);
		mConfiguration = configuration;
	}

	/** Simplified Constructor when decimalPlaces and units are not available */
	public AlarmLimitData(final ChannelID channelID, final ParameterID parameterID, final int measuredValue, final int unmatchedCommand, final AlarmConfig.Configuration configuration)
	{
		// Zero decimal places and an empty units string fill in the numeric data when the sender
		// provides neither, so the value reads as a whole number without units.
		super(channelID, parameterID, measuredValue, unmatchedCommand, (short) 0, "");
		mConfiguration = configuration;
	}

	/** Public getters */
	public AlarmConfig.Configuration getConfiguration()
	{
		return mConfiguration;
	}
}
