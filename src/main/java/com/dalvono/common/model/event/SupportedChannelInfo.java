/*
 * Holds what one channel supports: parameter info keyed by parameter ID, and a set of waveform
 * info. Both collections start empty and the getters return them directly, so callers fill them in
 * place.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.data.WaveformInfo;
import com.dalvono.common.model.universal.ParameterID;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SupportedChannelInfo
{
    private Map<ParameterID, ParameterInfo> mParameterInfoMap = new HashMap<>();

    private Set<WaveformInfo> mWaveformInfoSet = new HashSet<>();

    public Map<ParameterID, ParameterInfo> getParameterInfoMap() { return mParameterInfoMap; }

    public Set<WaveformInfo> getWaveformInfoSet() { return mWaveformInfoSet; }
}
