/*
 * Event of type WAVEFORM_DATA carrying a list of WaveformData entries. The event keeps and returns
 * the given list, so neither the list nor the sample arrays inside it are copied.
 */
package com.dalvono.communication.base.model.event;

import com.dalvono.common.model.event.BaseEvent;
import com.dalvono.common.model.event.IEvent;
import com.dalvono.communication.base.model.data.WaveformData;

import java.util.List;

public class WaveformDataEvent extends BaseEvent {

    private final List<WaveformData> mWaveformData;

    public WaveformDataEvent(List<WaveformData> data) {
        super(IEvent.Type.WAVEFORM_DATA);
        mWaveformData = data;
    }

    public List<WaveformData> getWaveformDTOs() {
        return mWaveformData;
    }
}
