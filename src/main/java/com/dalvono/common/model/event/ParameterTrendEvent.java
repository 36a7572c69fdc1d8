/*
 * Carries trend samples for one parameter of one device channel between two times, tagged
 * PARAMETER_TREND.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.ParameterID;

import java.util.UUID;

public class ParameterTrendEvent extends BaseTrendEvent {

    private UUID mDeviceUUID;
    private ChannelID mChannelID;
    private ParameterID mParameterID;
    /**
     * Start and stop times are stored as given with no ordering check, and nothing ties the array
     * length to the span between them.
     */
    private long mStartTime;
    private long mStopTime;
    private float[] mTrendData;

    public ParameterTrendEvent(UUID deviceUUID, ChannelID channelID, ParameterID parameterID, long startTime, long stopTime, float[] trendData) {
        super(Type.PARAMETER_TREND);
        mDeviceUUID = deviceUUID;
        mChannelID = channelID;
        mParameterID = parameterID;
        mStartTime = startTime;
        mStopTime = stopTime;
        mTrendData = trendData;
    }

    public UUID getDeviceUUID() {
        return mDeviceUUID;
    }

    public ChannelID getChannelID() {
        return mChannelID;
    }

    public ParameterID getParameterID() {
        return mParameterID;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getStopTime() {
        return mStopTime;
    }

    /**
     * Returns the internal array itself, so writes to its elements change what later readers of
     * this event see.
     */
    public float[] getTrendData() {
        return mTrendData;
    }
}
