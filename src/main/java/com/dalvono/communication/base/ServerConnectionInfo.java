package com.dalvono.communication.base;

/**
 * This is the default implementation to pass the relevant server connection
 * arguments, for instance the URI scheme, host, port and baseTopicPrefix.
 */
@SuppressWarnings("WeakerAccess")
public class ServerConnectionInfo {

    final String serverURIPrefix;
    final String serverHost;
    final int serverPort;
    final String baseTopicPrefix;

    /**
     * Constructor is used by the Builder. Use Builder.build() to instantiate this class.
     *
     * @param builder ServerConnectionInfo.Builder
     */
    public ServerConnectionInfo(Builder builder) {
        serverURIPrefix = builder.serverUriScheme;
        serverHost = builder.serverHost;
        serverPort = builder.serverPort;
        baseTopicPrefix = builder.baseTopicPrefix;

    }

    /**
     * The URI scheme to be used to connect, e.g. tcp or ssl.
     *
     * @return URI scheme
     */
    public String getServerURIPrefix() {
        return serverURIPrefix;
    }

    /**
     * The server host, IP or hostname.
     *
     * @return host
     */
    public String getServerHost() {
        return serverHost;
    }

    /**
     * The port to connect over.
     *
     * @return the port
     */
    public int getServerPort() {
        return serverPort;
    }

    /**
     * The base topic prefix used to publish or subscribe subsequent topic.
     *
     * @return the baseTopicPrefix
     */
    public String getBaseTopicPrefix() {
        return baseTopicPrefix;
    }

    /**
     * Gets the connection URI string, the URI scheme followed by host:port.
     *
     * @return the connection string
     */
    public String getConnectionUriString() {
        final String connServerHost = serverHost + ":" + serverPort;
        return serverURIPrefix + connServerHost;
    }

    /**
     * Implementation of the Builder pattern.
     */
    public static class Builder {

        private String serverUriScheme;
        private String serverHost;
        /**
         * The port defaults to 0 if it is never set.
         */
        private int serverPort;
        private String baseTopicPrefix;

        /**
         * @return Builder
         */
        public static Builder newInstance() {
            return new Builder();
        }

        /**
         * The URI scheme to be used to publish.
         *
         * @param serverUriScheme the URI scheme used e.g tcp or ssl
         * @return Builder
         */
        public Builder setServerUriScheme(String serverUriScheme) {
            this.serverUriScheme = serverUriScheme;
            return this;
        }

        /**
         * The server host, IP or hostname.
         *
         * @param serverHost the server host.
         * @return Builder
         */
        public Builder setServerHost(String serverHost) {
            this.serverHost = serverHost;
            return this;
        }

        /**
         * The server port to connect.
         *
         * @param serverPort server port number
         * @return Builder
         */
        public Builder setServerPort(int serverPort) {
            this.serverPort = serverPort;
            return this;
        }

        /**
         * The base topic prefix used to publish or subscribe subsequent topic.
         *
         * @param baseTopicPrefix The base topic prefix used to publish or subscribe
         * @return Builder
         */
        public Builder setBaseTopicPrefix(String baseTopicPrefix) {
            this.baseTopicPrefix = baseTopicPrefix;
            return this;
        }

        /**
         * Sets the base topic prefix.
         *
         * @param baseTopicPrefix The base topic prefix used to publish or subscribe
         * @return Builder
         */
        public Builder setConnectionHeaders(String baseTopicPrefix) {
            this.baseTopicPrefix = baseTopicPrefix;
            return this;
        }

        /**
         * Builds the ServerConnectionInfo object with the details specified.
         *
         * @return ServerConnectionInfo Instance.
         */
        public ServerConnectionInfo build() {
            return new ServerConnectionInfo(this);
        }
    }

}
