/*
 * Streaming event of the WAVEFORM type from one host, carrying sample arrays for one channel keyed
 * by waveform ID. The channel ID is final, while the sample map is kept as passed.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.WaveformID;

import java.util.Map;
import java.util.UUID;

public class WaveformEvent extends BaseStreamingEvent
{
    private final ChannelID mChannelID;
    /**
     * Neither the map nor its float arrays are copied, so anyone holding them sees and shares the
     * same sample data.
     */
    private Map<WaveformID, float[]> mWaveformSamplesMap;

    public WaveformEvent(UUID hostID, ChannelID channelID, Map<WaveformID, float[]> sampleMap)
    {
        super(Type.WAVEFORM, hostID);
        this.mChannelID = channelID;
        this.mWaveformSamplesMap = sampleMap;
    }

    public ChannelID getChannelID() { return mChannelID; }

    public Map<WaveformID, float[]> getWaveformSamplesMap() { return mWaveformSamplesMap; }
}
