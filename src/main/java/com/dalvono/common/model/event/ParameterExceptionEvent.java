/*
 * Reports exception data for the parameters on one channel of one device, tagged
 * PARAMETER_EXCEPTION and keyed by parameter identifier, so each parameter has at most one entry.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.data.EventExceptionData;
import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.ParameterID;

import java.util.Map;
import java.util.UUID;

public class ParameterExceptionEvent extends BaseStreamingEvent {

    private ChannelID mChannelID;
    private Map<ParameterID, EventExceptionData> mParameterIDEventExceptionDataMap;

    public ParameterExceptionEvent(UUID deviceUUID, ChannelID channelID, Map<ParameterID, EventExceptionData> parameterIDEventExceptionDataMap) {
        super(Type.PARAMETER_EXCEPTION, deviceUUID);
        mChannelID = channelID;
        mParameterIDEventExceptionDataMap = parameterIDEventExceptionDataMap;
    }

    public ChannelID getChannelID() {
        return mChannelID;
    }

    /**
     * Returns the caller's map itself, not a copy, so later changes to that map show through here.
     */
    public Map<ParameterID, EventExceptionData> getParameterIDEventExceptionDataMap() {
        return mParameterIDEventExceptionDataMap;
    }
}
