/*
 * Trend event of the WAVEFORM_TREND type that holds trend data for one waveform of one channel on
 * one device, over the span from a start time to a stop time. The constructor stores every value
 * as passed and the getters return them unchanged. Nothing here checks that the start time comes
 * before the stop time or that the data fits the span.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.WaveformID;

import java.util.UUID;

public class WaveformTrendEvent extends BaseTrendEvent
{
    private UUID mDeviceUUID;
    private ChannelID mChannelID;
    private WaveformID mWaveformID;
    private long mStartTime;
    private long mStopTime;
    /**
     * The trend array is held by reference, so a caller that changes it after construction also
     * changes this event's data.
     */
    private float[] mTrendData;

    public WaveformTrendEvent(UUID deviceUUID, ChannelID channelID, WaveformID waveformID, long startTime,
                              long stopTime, float[] trendData)
    {
        super(IEvent.Type.WAVEFORM_TREND);
        mDeviceUUID = deviceUUID;
        mChannelID = channelID;
        mWaveformID = waveformID;
        mStartTime = startTime;
        mStopTime = stopTime;
        mTrendData = trendData;
    }

    public UUID getDeviceUUID() { return mDeviceUUID; }

    public ChannelID getChannelID() { return mChannelID; }

    public WaveformID getWaveformID() { return mWaveformID; }

    public long getStartTime() { return mStartTime; }

    public long getStopTime() { return mStopTime; }

    public float[] getTrendData() { return mTrendData; }

}
