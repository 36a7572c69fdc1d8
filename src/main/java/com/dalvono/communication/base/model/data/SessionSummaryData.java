/*
 * Summarises one session: serial number, session ID, start time, duration and per-parameter
 * summaries. The two average getters search that summary list for a fixed parameter ID.
 */
package com.dalvono.communication.base.model.data;

import com.dalvono.common.model.universal.ParameterID;

import java.util.List;

public final class SessionSummaryData {
    private final long mSerialNumber;

    private final int mSessionId;

    private final int mStartTime;

    private final int mDuration;

    private final List<ParameterSummaryData> mParameterSummaryDataList;

    public SessionSummaryData(long serialNumber, int sessionId, int startTime, int duration, List<ParameterSummaryData> parameterSummaryDataList) {
        mSerialNumber = serialNumber;
        mSessionId = sessionId;
        mStartTime = startTime;
        mDuration = duration;
        mParameterSummaryDataList = parameterSummaryDataList;
    }

    public long getSerialNumber() {
        return mSerialNumber;
    }

    public int getSessionId() {
        return mSessionId;
    }

    public int getStartTime() {
        return mStartTime;
    }

    public int getDuration() {
        return mDuration;
    }

    /**
     * Returns the list held by this object, so changes made through it change what the average
     * getters find.
     */
    public List<ParameterSummaryData> getParamSummaryList() {
        return mParameterSummaryDataList;
    }

    /**
     * Linear scan returning the average of the first FUNC_SPO2 entry. A second entry with that ID
     * is never reached, null means no entry was found, and a null list throws here.
     */
    public String getParamOneAvg() {
        for (ParameterSummaryData parameterSummaryData : mParameterSummaryDataList) {
            if (parameterSummaryData.getParameterID() == ParameterID.FUNC_SPO2) {
                return parameterSummaryData.getAvg();
            }
        }

        return null;
    }

    /**
     * Same scan as above, but for PR.
     */
    public String getParamTwoAvg() {
        for (ParameterSummaryData parameterSummaryData : mParameterSummaryDataList) {
            if (parameterSummaryData.getParameterID() == ParameterID.PR) {
                return parameterSummaryData.getAvg();
            }
        }

        return null;
    }
}
