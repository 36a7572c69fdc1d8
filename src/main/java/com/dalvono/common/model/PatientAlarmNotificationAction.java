package com.dalvono.common.model;

/** Modify alarm notification actions */
public enum PatientAlarmNotificationAction {
	/**
	 * Only two actions exist, so a switch over this enum covers every case with these two
	 * branches.
	 */
	ACKNOWLEDGE,
	REJECT
}
