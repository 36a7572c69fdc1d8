/*
 * Reports an update action on the pairing of one patient with one device, tagged
 * PATIENT_ASSIGNMENT; both identifiers are set only by the constructor and exposed read-only
 * through getters.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.data.UpdateAction;

import java.util.UUID;

public class PatientAssignmentEvent extends BaseActionEvent {

    private UUID mPatientUUID;
    private UUID mDeviceUUID;

    public PatientAssignmentEvent(UpdateAction action, UUID patientUUID, UUID deviceUUID) {
        super(Type.PATIENT_ASSIGNMENT, action);

        mPatientUUID = patientUUID;
        mDeviceUUID = deviceUUID;
    }

    public UUID getPatientUUID() {
        return mPatientUUID;
    }

    public UUID getDeviceUUID() {
        return mDeviceUUID;
    }
}
