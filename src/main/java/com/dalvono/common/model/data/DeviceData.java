/*
 * Carries one device's snapshot: the patient and device UUIDs, the device ID, the software version
 * string, the serial number, the IDs of its active channels, its exceptions and an alarm priority.
 * The constructor stores each value as passed and the getters hand back the same references, so
 * the collections remain shared with whoever created the object.
 */
package com.dalvono.common.model.data;

import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.DeviceID;

import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * A model class that represents device data.
 */
public class DeviceData
{
    // private member variables
    private UUID mPatientUUID;
    private UUID mDeviceUUID;
    private DeviceID mDeviceID;
    private String mSoftwareVersion;
    /**
     * The serial number is held as a long and stored without any range check.
     */
    private long mSerialNumber;
    private Set<ChannelID> mActiveChannelIDSet;
    private List<ExceptionData> mExceptionDataList;
    /**
     * Supplied by the caller rather than derived from the exception list;
     * EventExceptionData.getAlarmPriority is one way to obtain the highest priority of such a
     * list.
     */
    private ExceptionData.Priority mAlarmPriority;

    /** Constructor */
    public DeviceData(final UUID patientUUID,
                      final UUID deviceUUID,
                      final DeviceID deviceID,
                      final String softwareVersion,
                      final long serialNumber,
                      final Set<ChannelID> activeChannelIDSet,
                      final List<ExceptionData> exceptionDataList,
                      final ExceptionData.Priority alarmPriority
    )
    {
        mPatientUUID = patientUUID;
        mDeviceUUID = deviceUUID;
        mDeviceID = deviceID;
        mSoftwareVersion = softwareVersion;
        mSerialNumber = serialNumber;
        mActiveChannelIDSet = activeChannelIDSet;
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

    public DeviceID getDeviceID()
    {
        return mDeviceID;
    }

    public String getSoftwareVersion()
    {
        return mSoftwareVersion;
    }

    public long getSerialNumber()
    {
        return mSerialNumber;
    }

    /**
     * Returns the same set the constructor received, not a copy.
     */
    public Set<ChannelID> getActiveChannelIDSet()
    {
        return mActiveChannelIDSet;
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
