/*
 * Request of the MODIFY_POC_ALARMS type that pairs a device UUID with one ModifyPOCAlarmsAction
 * value, both stored and returned as passed.
 */
package com.dalvono.common.model.request;

import com.dalvono.common.model.ModifyPOCAlarmsAction;

import java.util.UUID;

public class ModifyPOCAlarmsUIRequest extends BaseUIRequest
{
    private UUID mDeviceUUID;
    private ModifyPOCAlarmsAction mAction;

    public ModifyPOCAlarmsUIRequest(UUID deviceUUID, ModifyPOCAlarmsAction action)
    {
        super(RequestType.MODIFY_POC_ALARMS);

        this.mDeviceUUID = deviceUUID;
        this.mAction = action;
    }

    public UUID getDeviceUUID() { return mDeviceUUID; }

    public ModifyPOCAlarmsAction getAction() { return mAction; }
}
