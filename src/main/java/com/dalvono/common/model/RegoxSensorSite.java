/*
 * Lists the body sites a regulated oximetry sensor can occupy, each as a left/right pair after
 * UNASSIGNED.
 */
package com.dalvono.common.model;

/** Regulated Oximetry Sensor Site. */
public enum RegoxSensorSite {
	UNASSIGNED,
	FOREHEAD_LEFT,
	FOREHEAD_RIGHT,
	RENAL_LEFT,
	RENAL_RIGHT,
	ABDOMEN_LEFT,
	ABDOMEN_RIGHT,
	CHEST_LEFT,
	CHEST_RIGHT,
	FOREARM_LEFT,
	FOREARM_RIGHT,
	UPPER_LEG_LEFT,
	UPPER_LEG_RIGHT,
	CALF_LEFT,
	CALF_RIGHT,
	UPPER_CALF_LEFT,
	UPPER_CALF_RIGHT
}
