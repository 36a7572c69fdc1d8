/*
 * Channel data whose channel ID is always RAINBOW. A second channel ID from the caller is kept
 * separately and is only readable through getSourceChannelID.
 */
package com.dalvono.common.model.data;

import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.ParameterID;

import java.util.List;
import java.util.Set;
import java.util.UUID;

public class RainbowChannelData extends ChannelData {
    /**
     * Set only in the constructor and there is no setter, so it keeps the caller's value for the
     * life of the object.
     */
    private ChannelID mSourceChannelID;

    public RainbowChannelData(UUID patientUUID,
                              UUID deviceUUID,
                              Set<ParameterID> parameterIDs,
                              List<ExceptionData> exceptionData,
                              ExceptionData.Priority exceptionPriority,
                              ChannelID sourceChannelID) {
        // The channel ID handed to ChannelData is fixed to RAINBOW, so the caller's
        // sourceChannelID never becomes this object's own channel ID.
        super(patientUUID, deviceUUID, ChannelID.RAINBOW, parameterIDs, exceptionData, exceptionPriority);
        mSourceChannelID = sourceChannelID;
    }

    public ChannelID getSourceChannelID() {
        return mSourceChannelID;
    }
}
