/*
 * Request of the MODIFY_POC_ALARM_LIMITS type that carries a device UUID and a list of alarm limit
 * data. The list is stored by reference, so the caller's later edits to it show through.
 */
package com.dalvono.common.model.request;

import com.dalvono.common.model.data.AlarmLimitData;

import java.util.List;
import java.util.UUID;

public class ModifyAlarmLimitsUIRequest extends BaseUIRequest
{
    private UUID mDeviceUUID;
    private List<AlarmLimitData> mAlarmLimits;

    public ModifyAlarmLimitsUIRequest(UUID deviceUUID, List<AlarmLimitData> alarmLimits)
    {
        super(RequestType.MODIFY_POC_ALARM_LIMITS);

        this.mDeviceUUID = deviceUUID;
        this.mAlarmLimits = alarmLimits;
    }

    public UUID getDeviceUUID() { return mDeviceUUID; }

    public List<AlarmLimitData> getAlarmLimits() { return mAlarmLimits; }
}
