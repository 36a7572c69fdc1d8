package com.dalvono.common.model;

/** Regulated Oximetry SpO2 source. */
public enum RegoxSpO2Source {
	/**
	 * Only two SpO2 sources exist, so a switch over this enum covers every case with these two
	 * branches.
	 */
	SOURCE_PERIPHERAL,
	SOURCE_FOREHEAD;
}
