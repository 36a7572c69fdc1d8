/*
 * Base for connections to a broker, adding topic subscription to the common connection behaviour.
 * It keeps the client and server connection details given at construction, fixed for the life of
 * the instance. Subscribing and unsubscribing, for one topic, an array of topics or all at once,
 * are left to subclasses.
 */
package com.dalvono.communication.connection;

import com.dalvono.communication.base.ClientConnectionInfo;
import com.dalvono.communication.base.ServerConnectionInfo;

abstract public class AbsBrokerConnection extends AbsConnection {

    protected final ClientConnectionInfo mClientConnectionInfo;
    protected final ServerConnectionInfo mServerConnectionInfo;

    public AbsBrokerConnection(ClientConnectionInfo clientConnectionInfo, ServerConnectionInfo serverConnectionInfo) {
        mClientConnectionInfo = clientConnectionInfo;
        mServerConnectionInfo = serverConnectionInfo;
    }

    public ClientConnectionInfo getClientConnectionInfo() { return mClientConnectionInfo; }
    public ServerConnectionInfo getServerConnectionInfo() { return mServerConnectionInfo; }

    public abstract void subscribe(String topic);
    public abstract void subscribe(String[] topics);
    public abstract void unsubscribe(String topic);
    public abstract void unsubscribe(String[] topics);
    public abstract void unsubscribeAll();
}
