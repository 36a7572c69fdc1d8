/*
 * Carries one change to a media session as an immutable value: the constructor tags it
 * MEDIA_SESSION, passes the update action upward, and stores the session and source identifiers
 * and the session settings in public final fields.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.data.UpdateAction;

import java.util.UUID;

public class MediaSessionEvent extends BaseActionEvent {

    public final UUID mediaSessionUUID;
    public final UUID mediaSourceUUID;

    public final long timeout;
    public final boolean locksSource;
    public final boolean providesReverseStream;

    public MediaSessionEvent(UpdateAction action, UUID mediaSessionUUID, UUID mediaSourceUUID,
                             long timeout, boolean locksSource, boolean providesReverseStream) {
        super(IEvent.Type.MEDIA_SESSION, action);
        this.mediaSessionUUID = mediaSessionUUID;
        this.mediaSourceUUID = mediaSourceUUID;
        this.timeout = timeout;
        this.locksSource = locksSource;
        this.providesReverseStream = providesReverseStream;
    }
}
