/*
 * Carries one channel's snapshot: the patient and device UUIDs, the channel ID, the parameter IDs
 * it reports, its exceptions and an alarm priority. The constructor stores each reference as
 * passed and every getter returns that same reference, so the set and list stay shared with the
 * caller.
 */
package com.dalvono.common.model.data;

import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.ParameterID;

import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * A model class that represents channel data.
 */
public class ChannelData
{
    // private member variables
    private UUID mPatientUUID;
    private UUID mDeviceUUID;
    private ChannelID mChannelID;
    private Set<ParameterID> mParameterIDSet;
    private List<ExceptionData> mExceptionDataList;
    /**
     * The priority is passed in separately and is not computed from the exception list, so whoever
     * builds this object must keep the two consistent.
     */
    private ExceptionData.Priority mAlarmPriority;

    /** Constructor */
    public ChannelData(final UUID patientUUID,
                       final UUID deviceUUID,
                       final ChannelID channelID,
                       final Set<ParameterID> parameterIDSet,
                       final List<ExceptionData> exceptionDataList,
                       final ExceptionData.Priority alarmPriority
    )
    {
        mPatientUUID = patientUUID;
        mDeviceUUID = deviceUUID;
        mChannelID = channelID;
        mParameterIDSet = parameterIDSet;
        mExceptionDataList = exceptionDataList;
        mAlarmPriority = alarmPriority;
    }

    // public getters
    public UUID getPatientUUID()
    {
        return mPatientUUID;
    }

    public UUID getDeviceUUID()
    {
        return mDeviceUUID;
    }

    public ChannelID getChannelID()
    {
        return mChannelID;
    }

    /**
     * Returns the caller's set itself, so changes made through it show up in this object.
     */
    public Set<ParameterID> getParameterIDSet()
    {
        return mParameterIDSet;
    }

    public List<ExceptionData> getExceptionDataList()
    {
        return mExceptionDataList;
    }

    public ExceptionData.Priority getAlarmPriority()
    {
        return mAlarmPriority;
    }
}
