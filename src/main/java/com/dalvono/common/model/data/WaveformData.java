package com.dalvono.common.model.data;

import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.WaveformID;

import java.util.Map;
import java.util.UUID;

/**
 * Data object for waveform samples
 */
public class WaveformData {
    /**
     * ID of the patient associated with this data
     */
    private UUID mPatientUUID;

    /**
     * ID of the device associated with this data
     */
    private UUID mDeviceUUID;

    /**
     * ID of the channel associated with this data
     */
    private ChannelID mChannelID;

    /**
     * Map of waveform IDs and sample data
     */
    private Map<WaveformID, float[]> mWaveformSamplesMap;

    /**
     * Constructor for data object for waveform samples
     *
     * @param patientUUID        UUID for the patient that the data is for
     * @param deviceUUID         UUID for the device that has the data
     * @param channelID          ID Type of the Channel that has the samples
     * @param waveformSamplesMap Map of {@link WaveformID} and an array of waveform samples
     */
    public WaveformData(UUID patientUUID, UUID deviceUUID,
                        ChannelID channelID,
                        Map<WaveformID, float[]> waveformSamplesMap) {
        mPatientUUID = patientUUID;
        mDeviceUUID = deviceUUID;
        mChannelID = channelID;
        // The map is stored by reference, not copied. Later changes to the map or its float arrays
        // by the caller are visible through the getter.
        mWaveformSamplesMap = waveformSamplesMap;
    }

    public UUID getPatientUUID() {
        return mPatientUUID;
    }

    public UUID getDeviceUUID() {
        return mDeviceUUID;
    }

    public ChannelID getChannelID() {
        return mChannelID;
    }

    /**
     * This returns the same mutable map, so a consumer can alter the samples for every other
     * holder of this object.
     */
    public Map<WaveformID, float[]> getWaveformSamplesMap() {
        return mWaveformSamplesMap;
    }
}
