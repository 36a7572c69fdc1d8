/*
 * Default protocol whose lifecycle and parsing hooks do nothing. It keeps the protocol type given
 * at construction and the listener last set, both visible to subclasses.
 */
package com.dalvono.communication.base.protocol;

public class BaseProtocol implements IProtocol {

    protected final ProtocolType mProtocolType;
    /**
     * Null until setProtocolListener is called, and each call replaces the previous listener.
     */
    protected ProtocolListener mProtocolListener;

    public BaseProtocol(ProtocolType protocolType) {
        mProtocolType = protocolType;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void deInitialize() {
    }

    @Override
    public void setProtocolListener(ProtocolListener listener) {
        mProtocolListener = listener;
    }

    @Override
    public void parseData(byte[] data) {
    }

    public ProtocolType getProtocolType() {
        return mProtocolType;
    }
}
