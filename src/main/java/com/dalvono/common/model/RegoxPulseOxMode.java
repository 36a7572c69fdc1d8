package com.dalvono.common.model;

/** Regulated Oximetry Pulse Ox mode. */
public enum RegoxPulseOxMode {
	/**
	 * Only two modes exist, so a switch over this enum covers every case with these two branches.
	 */
	PULSEOX_ENABLED,
	PULSEOX_DISABLED
}
