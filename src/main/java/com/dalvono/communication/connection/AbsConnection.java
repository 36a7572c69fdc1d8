/*
 * Shared connection base that holds the listener list and passes each state change to every
 * listener in it. Closing calls the subclass disconnect, and write and isConnected by default do
 * nothing and report false.
 */
package com.dalvono.communication.connection;

import com.dalvono.common.model.ConnectionState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

abstract public class AbsConnection implements IConnection, AutoCloseable {

    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop is iterating
     * without a ConcurrentModificationException.
     */
    protected final List<ConnectionListener> mConnectionListeners;

    public AbsConnection() {
        mConnectionListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * A listener already present by equals is ignored, so each one is notified once per event.
     */
    public void addConnectionListener(ConnectionListener connectionListener) {
        if (!mConnectionListeners.contains(connectionListener)) {
            mConnectionListeners.add(connectionListener);
        }
    }

    public void removeConnectionListener(ConnectionListener connectionListener) {
        mConnectionListeners.remove(connectionListener);
    }

    protected void connectionStateChange(ConnectionState connectionState) {
        for (ConnectionListener listener : mConnectionListeners) {
            listener.onConnectionStateChange(connectionState);
        }
    }

    @Override
    public void close() throws Exception {
        disconnect();
    }

    @Override
    public void write(String key, byte[] value) {

    }

    @Override
    public boolean isConnected() {
        return false;
    }
}
