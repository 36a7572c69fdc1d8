package com.dalvono.common.model;

/** The data streaming state. */
public enum StreamingState {
	/**
	 * STREAMING_TIMEOUT is kept apart from STREAMING_INACTIVE so a timed-out stream can be told
	 * from a stopped one.
	 */
	STREAMING_ACTIVE,
	STREAMING_TIMEOUT,
	STREAMING_INACTIVE
}
