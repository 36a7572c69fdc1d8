package com.dalvono.common.model.event;

import com.dalvono.common.model.data.AlarmLimitData;

import java.util.List;
import java.util.UUID;

/**
 * Event that allows the device to communicate changes to any of the alarm limits for parameters
 * related to the connected device.
 */
public class AlarmLimitEvent extends BaseStreamingEvent {
    /**
     * AlarmLimitEvent holds the list by reference. addAlarmLimitData appends to the caller's own
     * list.
     */
    private List<AlarmLimitData> mAlarmLimitDataList;

    public AlarmLimitEvent(UUID deviceUUID, List<AlarmLimitData> alarmLimitDataList) {
        super(Type.ALARM_LIMIT, deviceUUID);
        mAlarmLimitDataList = alarmLimitDataList;
    }

    public List<AlarmLimitData> getAlarmLimitDataList() {
        return mAlarmLimitDataList;
    }

    public void addAlarmLimitData(AlarmLimitData alarmLimitData) {
        // This throws if the constructor was given null or an unmodifiable list, because the
        // list's own add is used.
        mAlarmLimitDataList.add(alarmLimitData);
    }
}
