/*
 * Request of the PARAMETER_TREND type for one parameter on one channel of one device, between a
 * start time and a stop time. It also gives the number of points wanted in the reply. The
 * constructor stores each value as passed and the getters return them unchanged.
 */
package com.dalvono.common.model.request;

import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.ParameterID;

import java.util.UUID;

public class ParameterTrendUIRequest extends BaseUIRequest
{
    private UUID mDeviceUUID;
    private ChannelID mChannelID;
    private ParameterID mParameterID;
    /**
     * Nothing here checks the order of the start and stop times, so a reversed span reaches the
     * handler as given.
     */
    private long mStartTime;
    private long mStopTime;
    /**
     * The point count is an int with no check here, so zero or a negative value is passed on
     * unchanged.
     */
    private int mNumOfPoints;

    public ParameterTrendUIRequest(UUID deviceUUID, ChannelID channelID, ParameterID parameterID,
                                   long startTime, long stopTime, int numOfPoints)
    {
        super(RequestType.PARAMETER_TREND);
        this.mDeviceUUID = deviceUUID;
        this.mChannelID = channelID;
        this.mParameterID = parameterID;
        this.mStartTime = startTime;
        this.mStopTime = stopTime;
        this.mNumOfPoints = numOfPoints;
    }

    public UUID getDeviceUUID()
    {
        return mDeviceUUID;
    }

    public ChannelID getChannelID()
    {
        return mChannelID;
    }

    public ParameterID getParameterID()
    {
        return mParameterID;
    }

    public long getStartTime()
    {
        return mStartTime;
    }

    public long getStopTime()
    {
        return mStopTime;
    }

    public int getNumOfPoints()
    {
        return mNumOfPoints;
    }
}
