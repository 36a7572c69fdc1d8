/*
 * Pairs a waveform ID with its float samples. The array is kept and returned without copying, so
 * writes through getBuffer reach every holder.
 */
package com.dalvono.communication.base.model.data;

import com.dalvono.common.model.universal.WaveformID;

public class WaveformData {

    private final WaveformID mWaveformID;

    private final float[] mBuffer;

    public WaveformData(WaveformID waveformID, float[] buffer) {
        mWaveformID = waveformID;
        mBuffer = buffer;
    }

    public WaveformID getWaveformID() {
        return mWaveformID;
    }

    public float[] getBuffer() {
        return mBuffer;
    }
}
