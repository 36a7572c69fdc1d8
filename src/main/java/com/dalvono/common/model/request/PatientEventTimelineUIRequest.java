/*
 * Request of the PATIENT_EVENT_TIMELINE type for one patient's events between a start time and a
 * stop time, each stored exactly as passed.
 */
package com.dalvono.common.model.request;

import java.util.UUID;

public class PatientEventTimelineUIRequest extends BaseUIRequest
{
    private UUID mPatientUUID;
    private long mStartTime;
    private long mStopTime;

    public PatientEventTimelineUIRequest(UUID patientUUID, long startTime, long stopTime)
    {
        super(RequestType.PATIENT_EVENT_TIMELINE);
        this.mPatientUUID = patientUUID;
        this.mStartTime = startTime;
        this.mStopTime = stopTime;
    }

    public UUID getPatientUUID() { return mPatientUUID; }

    public long getStartTime() { return mStartTime; }

    public long getStopTime() { return mStopTime; }
}
