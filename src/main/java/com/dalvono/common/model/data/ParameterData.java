/*
 * Holds one parameter's state as a mutable bean: patient, device, channel and parameter IDs, an
 * integer value with a precision divisor and dimension code, its exceptions, an alarm priority and
 * alarm configurations. NIBPTemperatureParameterData extends it. It has only the default
 * constructor, so references start null and numbers 0 until set.
 */
package com.dalvono.common.model.data;

import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.ParameterID;

import java.util.List;
import java.util.UUID;

public class ParameterData
{
    private UUID mPatientUUID;
    private UUID mDeviceUUID;
    private ChannelID mChannelID;
    private ParameterID mParameterID;
    private int mValue;
    /**
     * Shorts with no checks; the value is never divided here, so a divisor of 0 is stored as is.
     */
    private short mPrecisionDivisor;
    private short mDimension;
    /**
     * Both lists are kept by reference: setters do not copy and getters return the same list, so a
     * change made through either side is visible to the other.
     */
    private List<ExceptionData> mExceptionDataList;
    /**
     * Starts null, not Priority.NONE, until setAlarmPriority runs.
     */
    private ExceptionData.Priority mAlarmPriority;
    private List<AlarmConfig> mAlarmConfigList;

    public void setPatientUUID(final UUID patientUUID)
    {
        this.mPatientUUID = patientUUID;
    }

    public void setDeviceUUID(UUID deviceUUID)
    {
        this.mDeviceUUID = deviceUUID;
    }

    public void setChannelID(ChannelID channelID)
    {
        this.mChannelID = channelID;
    }

    public void setParameterID(ParameterID parameterID)
    {
        this.mParameterID = parameterID;
    }

    public void setValue(int value)
    {
        this.mValue = value;
    }

    public void setPrecisionDivisor(short precisionDivisor)
    {
        this.mPrecisionDivisor = precisionDivisor;
    }

    public void setDimension(short dimension)
    {
        this.mDimension = dimension;
    }

    public void setExceptionDataList(List<ExceptionData> exceptionDataList)
    {
        this.mExceptionDataList = exceptionDataList;
    }

    public void setAlarmPriority(ExceptionData.Priority alarmPriority)
    {
        this.mAlarmPriority = alarmPriority;
    }

    public void setAlarmConfigList(List<AlarmConfig> alarmConfigList)
    {
        this.mAlarmConfigList = alarmConfigList;
    }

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

    public ParameterID getParameterID()
    {
        return mParameterID;
    }

    public int getValue()
    {
        return mValue;
    }

    public short getPrecisionDivisor()
    {
        return mPrecisionDivisor;
    }

    public short getDimension()
    {
        return mDimension;
    }

    public List<ExceptionData> getExceptionDataList()
    {
        return mExceptionDataList;
    }

    public ExceptionData.Priority getAlarmPriority()
    {
        return mAlarmPriority;
    }

    public List<AlarmConfig> getAlarmConfigList()
    {
        return mAlarmConfigList;
    }

}
