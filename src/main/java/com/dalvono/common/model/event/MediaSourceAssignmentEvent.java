/*
 * Reports an update action on the pairing of a device identifier with a session identifier, tagged
 * MEDIA_SOURCE_ASSIGNMENT; both identifiers are set only in the constructor and exposed through
 * getters.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.data.UpdateAction;

import java.util.UUID;

public class MediaSourceAssignmentEvent extends BaseActionEvent {

    private UUID mDeviceUUID;
    private UUID mSessionUUID;

    public MediaSourceAssignmentEvent(UpdateAction action, UUID deviceUUID, UUID sessionUUID) {
        super(IEvent.Type.MEDIA_SOURCE_ASSIGNMENT, action);

        mDeviceUUID = deviceUUID;
        mSessionUUID = sessionUUID;
    }

    public UUID getDeviceUUID() {
        return mDeviceUUID;
    }

    public UUID getSessionUUID() {
        return mSessionUUID;
    }
}
