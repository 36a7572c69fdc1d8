package com.dalvono.common.model;

/** List of active agents supported by anesthesia machines. */
public enum ActiveAgentID {
	/**
	 * Constants follow declaration order, so NONE has ordinal 0; inserting or reordering entries
	 * changes every ordinal after it.
	 */
	NONE,
	HALOTHANE,
	ENFLURANE,
	ISOFLURANE,
	SEVOFLURANE,
	DESFLURANE,
	CO2,
	N2O,
	O2,
	AA1,
	AA2
}
