/*
 * Event of the SUPPORTED_DATA type that pairs a device UUID with a map from each channel ID to
 * that channel's supported parameters and waveforms. The map is stored by reference, not copied.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.universal.ChannelID;

import java.util.Map;
import java.util.UUID;

public class SupportedDataEvent extends BaseEvent
{
    private UUID mDevice;
    private Map<ChannelID, SupportedChannelInfo> mSupportedDataMap;


    public SupportedDataEvent(UUID device, Map<ChannelID, SupportedChannelInfo> supportedDataMap)
    {
        super(IEvent.Type.SUPPORTED_DATA);

        this.mDevice = device;
        // Because the map is not copied, later changes made by the caller through its own
        // reference also show in this event.
        this.mSupportedDataMap = supportedDataMap;

    }

    public Map<ChannelID, SupportedChannelInfo> getSupportedDataMap() { return mSupportedDataMap; }

    public UUID getDeviceUUID() { return mDevice; }
}
