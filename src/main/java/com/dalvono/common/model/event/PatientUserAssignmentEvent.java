/*
 * Event of the PATIENT_USER_ASSIGNMENT type linking one patient to one user with a role, under the
 * given update action. All three values are final and stored as passed.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.data.UpdateAction;

import java.util.UUID;

public class PatientUserAssignmentEvent extends BaseActionEvent
{
    private final UUID mPatientID;
    private final UUID mUserUUID;
    /**
     * The role is a plain int with no range check in this class, so its meaning rests on the code
     * that builds and reads the event.
     */
    private final int mRole;

    public PatientUserAssignmentEvent(UpdateAction action, UUID patientID, UUID userUUID, int role)
    {
        super(Type.PATIENT_USER_ASSIGNMENT, action);

        this.mPatientID = patientID;
        this.mUserUUID = userUUID;
        this.mRole = role;
    }

    public UUID getPatientID()
    {
        return mPatientID;
    }

    public UUID getUserUUID()
    {
        return mUserUUID;
    }

    public int getRole()
    {
        return mRole;
    }
}
