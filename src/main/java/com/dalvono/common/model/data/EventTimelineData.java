/*
 * Holds one immutable timeline event for a device, built through the Lombok-generated builder,
 * with getters, toString, equals and hashCode generated over every field.
 */
package com.dalvono.common.model.data;

import com.dalvono.common.model.EventType;
import com.dalvono.common.model.universal.ChannelID;
import com.dalvono.common.model.universal.ParameterID;

import java.util.UUID;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Builder
@Getter
@ToString
@EqualsAndHashCode
public final class EventTimelineData {
    private final UUID eventUUID;
    private final UUID deviceUUID;
    private final long eventTimestamp;
    private final EventType eventType;
    private final ChannelID channelID;
    private final ParameterID parameterID;
    private final String exceptionMessage;
    private final String parameterValue;
    private final boolean MDS;
    private final boolean VMD;

    /**
     * Lombok keeps -1 here whenever the builder never sets the position, so an unset coordinate
     * differs from an explicit zero.
     */
    @Builder.Default
    private final int vmdPositionX = -1;
    @Builder.Default
    private final int vmdPositionY = -1;
}
