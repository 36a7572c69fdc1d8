/*
 * Links one patient UUID to a set of device UUIDs and an anonymity flag, all set once in the
 * constructor; there are no setters.
 */
package com.dalvono.common.model.data;

import java.util.Set;
import java.util.UUID;

public class PatientData
{
    private UUID mPatientUUID;
    private Set<UUID> mDeviceUUIDSet;
    private boolean mIsAnonymous;

    public PatientData(UUID patientUUID, Set<UUID> deviceUUIDSet, boolean anonymous)
    {
        this.mPatientUUID = patientUUID;
        // The set is kept by reference, not copied, and the getter returns that same set.
        this.mDeviceUUIDSet = deviceUUIDSet;
        this.mIsAnonymous = anonymous;
    }

    public UUID getPatientUUID()
    {
        return mPatientUUID;
    }

    public Set<UUID> getDeviceUUIDSet()
    {
        return mDeviceUUIDSet;
    }

    public boolean isAnonymous()
    {
        return mIsAnonymous;
    }
}
