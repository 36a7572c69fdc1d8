package com.dalvono.common.model;

/** State that a mobile client's connection is in during the client's lifetime. */
public enum ConnectionState {
	/**
	 * IDLE precedes any connection attempt; the FAILED_, DISCONNECTED_ and *_DISABLED values
	 * record why no connection is held.
	 */
	IDLE,
	CONNECTING,
	CONNECTED,
	DISCONNECTED_MANUALLY,
	DISCONNECTED_REMOTELY,
	FAILED_MAX_ATTEMPTS_REACHED,
	FAILED_SSL_CERTIFICATE_ERROR,
	TIMEOUT,
	RECONNECTING,
	BLUETOOTH_DISABLED,
	LOCATION_DISABLED
}
