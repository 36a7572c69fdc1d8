package com.dalvono.common.model;

/** The type of event. */
public enum EventType {
	/**
	 * Constants follow declaration order, so ALARM has ordinal 0; reordering them changes any
	 * ordinal-based comparison or mapping.
	 */
	ALARM,
	ALERT,
	NOTICE,
	STATUS,
	MODIFIER
}
