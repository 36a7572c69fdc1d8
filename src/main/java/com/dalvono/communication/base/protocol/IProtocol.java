/*
 * Contract for a protocol handler: it is initialized and deinitialized, takes raw bytes through
 * parseData, and reports decoded UI requests or packets to the single listener set on it.
 */
package com.dalvono.communication.base.protocol;

import com.dalvono.common.model.request.BaseUIRequest;
import com.dalvono.communication.base.model.data.ProtocolPacket;

public interface IProtocol {

    interface ProtocolListener {

        void onRequestReceived(BaseUIRequest request);

        void onMessageReceived(ProtocolPacket packet);
    }

    void initialize();

    void deInitialize();

    void setProtocolListener(ProtocolListener listener);

    void parseData(byte[] data);
}
