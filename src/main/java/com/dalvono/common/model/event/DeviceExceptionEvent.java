package com.dalvono.common.model.event;

import com.dalvono.common.model.data.EventExceptionData;

import java.util.UUID;

/**
 * Event used to signal that an exception has occurred in the connected device.
 */
public class DeviceExceptionEvent extends BaseStreamingEvent {
    /**
     * These flags are stored independently. The constructor does not check that they agree with
     * each other.
     */
    private boolean mIsAlarm;
    /**
     * Alarm is sounding
     */
    private boolean mIsAudibleAlarm;
    private boolean mIsAlert;
    /**
     * Device is only in alert
     */
    private boolean mIsOnlyAlert;
    private boolean mIsSuspended;
    private EventExceptionData mEventExceptionData;

    /**
     * Constructor
     *
     * @param deviceUUID         the UUID of the device where the exception occurred
     * @param isAlarm            whether device is in alarm
     * @param isAudibleAlarm     is alarm sounding
     * @param isAlert            whether device is in alert
     * @param isOnlyAlert        whether device is only in alert
     * @param isSuspended        whether device is suspended
     * @param eventExceptionData event data to include with this event
     */
    public DeviceExceptionEvent(UUID deviceUUID,
                                boolean isAlarm,
                                boolean isAudibleAlarm,
                                boolean isAlert,
                                boolean isOnlyAlert,
                                boolean isSuspended,
                                EventExceptionData eventExceptionData) {
        super(Type.DEVICE_EXCEPTION, deviceUUID);

        mIsAlarm = isAlarm;
        mIsAudibleAlarm = isAudibleAlarm;
        mIsAlert = isAlert;
        mIsOnlyAlert = isOnlyAlert;
        mIsSuspended = isSuspended;
        mEventExceptionData = eventExceptionData;
    }

    /**
     * Returns the inherited mDeviceUUID, so it behaves the same as the superclass getter.
     */
    @Override
    public UUID getDeviceUUID() {
        return mDeviceUUID;
    }

    /**
     * @return true if device is in alarm
     */
    public boolean isAlarm() {
        return mIsAlarm;
    }

    /**
     * @return true if alarm is sounding
     */
    public boolean isAudibleAlarm() {
        return mIsAudibleAlarm;
    }

    /**
     * @return true if device is in alert
     */
    public boolean isAlert() {
        return mIsAlert;
    }

    /**
     * @return true if device is only in alert
     */
    public boolean isOnlyAlert() {
        return mIsOnlyAlert;
    }

    /**
     * @return true if device is suspended
     */
    public boolean isSuspended() {
        return mIsSuspended;
    }

    public EventExceptionData getEventExceptionData() {
        return mEventExceptionData;
    }
}
