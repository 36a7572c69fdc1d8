/*
 * Describes one media stream of a media source, tagged MEDIA_STREAM, with its channel and its
 * local and remote endpoints in public final fields set once by the constructor.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.data.UpdateAction;
import com.dalvono.common.model.universal.MediaChannel;

import java.util.UUID;

public class MediaStreamEvent extends BaseActionEvent {

    public final UUID mediaStreamUUID;
    public final UUID mediaSourceUUID;

    public final MediaChannel channel;
    public final String localAddress;
    /**
     * Ports are Java shorts ranging from -32768 to 32767, so port 50000 cast to short is carried
     * as -15536, and Short.toUnsignedInt restores 50000.
     */
    public final short localPort;
    public final String remoteAddress;
    public final short remotePort;

    public MediaStreamEvent(UpdateAction action, UUID mediaStreamUUID, UUID mediaSourceUUID,
                            MediaChannel channel, String localAddress, short localPort,
                            String remoteAddress, short remotePort) {
        super(Type.MEDIA_STREAM, action);
        this.mediaStreamUUID = mediaStreamUUID;
        this.mediaSourceUUID = mediaSourceUUID;
        this.channel = channel;
        this.localAddress = localAddress;
        this.localPort = localPort;
        this.remoteAddress = remoteAddress;
        this.remotePort = remotePort;
    }
}
