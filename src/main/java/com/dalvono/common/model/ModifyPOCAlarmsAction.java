package com.dalvono.common.model;

/** Modify POC alarms action */
public enum ModifyPOCAlarmsAction {
	/**
	 * Only two actions exist, so a boolean-style switch over this enum covers every case.
	 */
	ENABLE,
	DISABLE
}
