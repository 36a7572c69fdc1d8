package com.dalvono.common.model.event;

import java.util.UUID;

/**
 * Base class for streaming event
 */
public class BaseStreamingEvent extends BaseEvent {
    /**
     * Protected, so subclasses can read it directly. DeviceExceptionEvent's override returns this
     * same field.
     */
    protected UUID mDeviceUUID;

    /**
     * Constructor
     *
     * @param type       type of the streaming event
     * @param deviceUUID device UUID of the streaming event
     */
    public BaseStreamingEvent(Type type, UUID deviceUUID) {
        super(type);
        mDeviceUUID = deviceUUID;
    }

    public UUID getDeviceUUID() {
        return mDeviceUUID;
    }
}
