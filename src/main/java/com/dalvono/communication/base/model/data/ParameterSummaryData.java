/*
 * Holds the min, max, average and last values for one parameter as strings, exactly as given to
 * the constructor, with no parsing or validation. SessionSummaryData keeps a list of these and
 * looks them up by parameter ID.
 */
package com.dalvono.communication.base.model.data;

import com.dalvono.common.model.universal.ParameterID;

public final class ParameterSummaryData {
    private final ParameterID mParameterID;

    private final String mMin;

    private final String mMax;

    private final String mAvg;

    private final String mLast;

    public ParameterSummaryData(ParameterID parameterID, String min, String max, String avg, String last) {
        mParameterID = parameterID;
        mMin = min;
        mMax = max;
        mAvg = avg;
        mLast = last;
    }

    public ParameterID getParameterID() {
        return mParameterID;
    }

    public String getMin() {
        return mMin;
    }

    public String getMax() {
        return mMax;
    }

    public String getAvg() {
        return mAvg;
    }

    public String getLast() {
        return mLast;
    }
}
