package com.dalvono.common.model;

/** Regulated Oximetry Sensor Pod. */
public enum RegoxSensorPod {
	/**
	 * Only two pods exist, so code keyed by pod handles exactly POD_A and POD_B.
	 */
	POD_A,
	POD_B
}
