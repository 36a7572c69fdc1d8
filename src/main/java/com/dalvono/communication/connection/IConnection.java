/*
 * Contract for a data connection: listener registration, connect and disconnect, keyed and raw
 * writes, and a connected check. Listeners receive data as strings or bytes, with or without a
 * topic, along with device discoveries and state changes.
 */
package com.dalvono.communication.connection;

import com.dalvono.common.model.ConnectionState;

public interface IConnection {

    interface ConnectionListener {

        void onNewData(final String topic, final String data);

        void onNewData(final String topic, final byte[] data);

        void onNewData(final byte[] data);

        void onSupportedDeviceFound(final String deviceType, final Object connectedInstrument);

        void onConnectionStateChange(ConnectionState connectionState);
    }

    void addConnectionListener(final ConnectionListener connectionListener);

    void removeConnectionListener(final ConnectionListener connectionListener);

    void connect();

    void disconnect();

    void write(String key, byte[] value);

    void write(final byte[] clientId, final int packetType);

    boolean isConnected();
}
