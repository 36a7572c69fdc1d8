package com.dalvono.common.model.data;

/** Parameter data that represents the Desat-Index parameter for a pulse oximetry channel. */
public class DesatIndexParameterData extends ParameterData
{
	// member variables
	private short mPeriod;
	private short mDeltaThreshold;

	// public setters
	public void setPeriod(final short period) {
		// No range check is done; any short, including negatives, is stored as given.
		mPeriod = period;
	}

	public void setDeltaThreshold(final short deltaThreshold) {
		mDeltaThreshold = deltaThreshold;
	}

	// public getters
	public short getPeriod() {
		return mPeriod;
	}

	public short getDeltaThreshold() {
		return mDeltaThreshold;
	}
}
