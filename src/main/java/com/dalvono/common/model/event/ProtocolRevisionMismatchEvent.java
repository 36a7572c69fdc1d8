/*
 * Event of the PROTOCOL_REVISION_MISMATCH type that carries the client's and the server's protocol
 * revision strings side by side. Both strings are kept exactly as passed, so a reader can show or
 * compare them.
 */
package com.dalvono.common.model.event;

public class ProtocolRevisionMismatchEvent extends BaseEvent {

    private String mClientProtocolRevisionNum;
    private String mServerProtocolRevisionNum;


    public ProtocolRevisionMismatchEvent(String clientProtocolRevisionNumber, String serverProtocolRevisionNumber)
    {
        super(IEvent.Type.PROTOCOL_REVISION_MISMATCH);

        this.mClientProtocolRevisionNum = clientProtocolRevisionNumber;
        this.mServerProtocolRevisionNum = serverProtocolRevisionNumber;
    }

    public String getClientProtocolRevisionNumber() { return this.mClientProtocolRevisionNum; }

    public String getServerProtocolRevisionNumber() { return this.mServerProtocolRevisionNum; }

}
