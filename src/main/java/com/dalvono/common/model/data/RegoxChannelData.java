/*
 * Channel data that takes its channel ID from the caller and adds a sensor pod and a sensor site.
 * All values are fixed at construction, with getters only and no setters.
 */
package com.dalvono.common.model.data;

import com.dalvono.common.model.RegoxSensorPod;
import com.dalvono.common.model.RegoxSensorSite;
import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.ParameterID;

import java.util.List;
import java.util.Set;
import java.util.UUID;

public class RegoxChannelData extends ChannelData {
    /**
     * Stored as passed with no null check, so getSensorPod returns null if null was given.
     */
    private RegoxSensorPod mSensorPod;
    private RegoxSensorSite mSensorSite;

    public RegoxChannelData(UUID patientUUID,
                            UUID deviceUUID,
                            ChannelID channelID,
                            Set<ParameterID> parameterIDs,
                            List<ExceptionData> exceptionData,
                            ExceptionData.Priority exceptionPriority,
                            RegoxSensorPod sensorPod,
                            RegoxSensorSite regoxSensorSite) {
        // Every common field, including the caller's channelID, goes to ChannelData unchanged;
        // only the pod and site are held here.
        super(patientUUID, deviceUUID, channelID, parameterIDs, exceptionData, exceptionPriority);
        mSensorPod = sensorPod;
        // The parameter named regoxSensorSite is stored in mSensorSite and returned by
        // getSensorSite.
        mSensorSite = regoxSensorSite;
    }

    public RegoxSensorPod getSensorPod() {
        return mSensorPod;
    }

    public RegoxSensorSite getSensorSite() {
        return mSensorSite;
    }
}
