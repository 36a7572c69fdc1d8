package com.dalvono.common.model.event;

import com.dalvono.common.model.data.EventExceptionData;
import com.dalvono.common.model.universal.ChannelID;

import java.util.Map;
import java.util.UUID;

/**
 * Event to communicate exceptional states in a patient channel
 */
public class ChannelExceptionEvent extends BaseStreamingEvent {
    /**
     * Map of channel IDs and exception data
     */
    private Map<ChannelID, EventExceptionData> mChannelIDEventExceptionDataMap;

    /**
     * Constructor
     *
     * @param deviceUUID                 device UUID for this event
     * @param channelIDEventExceptionMap Map of channel ID to {@link EventExceptionData}
     */
    public ChannelExceptionEvent(UUID deviceUUID,
                                 Map<ChannelID, EventExceptionData> channelIDEventExceptionMap) {
        super(Type.CHANNEL_EXCEPTION, deviceUUID);

        // The map is kept by reference without a copy. A null map is accepted and returned
        // unchanged by the getter.
        mChannelIDEventExceptionDataMap = channelIDEventExceptionMap;
    }

    public Map<ChannelID, EventExceptionData> getChannelIDEventExceptionDataMap() {
        return mChannelIDEventExceptionDataMap;
    }
}
