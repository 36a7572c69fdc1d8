package com.dalvono.common.model;

/** Value of a control's alpha property. */
public enum Alpha {
	/**
	 * NORMAL and DIMMED are the only two alpha states, so any code switching on this enum handles
	 * exactly these two cases.
	 */
	NORMAL,
	DIMMED
}
