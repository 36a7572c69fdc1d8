package com.dalvono.common.model.event;

import com.dalvono.common.model.ConnectionState;

/**
 * Event to communicate the connection state of the framework to a device
 */
public class ConnectionStateEvent extends BaseEvent {
    /**
     * The state of the connection
     */
    private ConnectionState mConnectionState;

    /**
     * Constructor for instantiating an event with the given connection state
     *
     * @param connectionState the most recent connection state to report to the classes
     */
    public ConnectionStateEvent(ConnectionState connectionState) {
        // The event type is always CONNECTION_STATE. Only the state varies.
        super(Type.CONNECTION_STATE);

        mConnectionState = connectionState;
    }

    public ConnectionState getConnectionState() {
        return mConnectionState;
    }
}
