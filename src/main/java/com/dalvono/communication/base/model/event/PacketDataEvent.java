/*
 * Event of type PACKET_DATA carrying a raw byte array that is stored and returned without copying,
 * so later writes to the array show through the event.
 */
package com.dalvono.communication.base.model.event;

import com.dalvono.common.model.event.BaseEvent;
import com.dalvono.common.model.event.IEvent;

public class PacketDataEvent extends BaseEvent {

    private final byte[] packets;

    public PacketDataEvent(byte[] packets) {
        super(IEvent.Type.PACKET_DATA);

        this.packets = packets;
    }

    public byte[] getPackets() {
        return packets;
    }
}
