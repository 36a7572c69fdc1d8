/*
 * Event of type DEVICE_INFO carrying one DeviceInfo. The getter returns that same object, and the
 * event adds nothing beyond BaseEvent except this field.
 */
package com.dalvono.communication.base.model.event;

import com.dalvono.common.model.event.BaseEvent;
import com.dalvono.common.model.event.IEvent;
import com.dalvono.communication.base.model.data.DeviceInfo;

public class DeviceInfoEvent extends BaseEvent {
    private final DeviceInfo mDeviceInfo;

    public DeviceInfoEvent(DeviceInfo deviceInfo) {
        super(IEvent.Type.DEVICE_INFO);
        mDeviceInfo = deviceInfo;
    }

    public DeviceInfo getDeviceInfoDTO() {
        return mDeviceInfo;
    }
}
