/*
 * Event of type DEVICE reporting device status: system exceptions, sets of board and sensor
 * failure codes, sender and receiver signal strength, and a battery status string. All values are
 * fixed at construction. The sets are returned as the same mutable objects that were passed in, so
 * a receiver that edits one changes it for every other holder of this event.
 */
package com.dalvono.communication.base.model.event;

import com.dalvono.common.model.event.BaseEvent;
import com.dalvono.common.model.event.IEvent;
import com.dalvono.common.model.universal.ExceptionID;

import java.util.HashSet;
import java.util.Set;

public class DeviceMetadataEvent extends BaseEvent {
    private final Set<ExceptionID> mSystemExceptions;

    private final HashSet<String> mBoardFailureCodes;

    private final HashSet<String> mSensorFailureCodes;

    private final int mSenderRssi;

    private final int mReceiverRssi;

    private final String mBatteryStatus;

    /**
     * Null is accepted for every reference argument and handed back unchanged by the getters.
     */
    public DeviceMetadataEvent(Set<ExceptionID> systemExceptions, HashSet<String> boardFailureCodes, HashSet<String> sensorFailureCodes, int senderRssi, int receiverRssi, String batteryStatus) {
        super(IEvent.Type.DEVICE);

        mSystemExceptions = systemExceptions;
        mBoardFailureCodes = boardFailureCodes;
        mSensorFailureCodes = sensorFailureCodes;
        mSenderRssi = senderRssi;
        mReceiverRssi = receiverRssi;
        mBatteryStatus = batteryStatus;
    }

    public Set<ExceptionID> getSystemExceptions() {
        return mSystemExceptions;
    }

    public HashSet<String> getBoardFailureCodes() {
        return mBoardFailureCodes;
    }

    public HashSet<String> getSensorFailureCodes() {
        return mSensorFailureCodes;
    }

    public int getSenderRssi() {
        return mSenderRssi;
    }

    public int getReceiverRssi() {
        return mReceiverRssi;
    }

    public String getBatteryStatus() {
        return mBatteryStatus;
    }
}
