/*
 * Wraps one change to a patient record as an event of the PATIENT type, with the update action
 * passed in saying what kind of change it is. The constructor hands the type and action to the
 * base class, then stores the patient and domain identifiers and the name, room and label strings,
 * which readers fetch back through the getters. Every value is stored exactly as given, with no
 * null or format check here.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.data.UpdateAction;

import java.util.UUID;

public class PatientEvent extends BaseActionEvent
{
    public PatientEvent(UpdateAction action, UUID patientUUID, UUID domainUUID, String patientFirstName, String patientMiddleName, String patientLastName, String patientRoomNumber, String patientLabel)
    {
        // The type is fixed here, so a caller picks only the action, and the base constructor runs
        // before any field is set.
        super(Type.PATIENT, action);

        this.mPatientUUID = patientUUID;
        this.mDomainUUID = domainUUID;

        this.mPatientFirstName = patientFirstName;
        this.mPatientMiddleName = patientMiddleName;
        this.mPatientLastName = patientLastName;
        this.mPatientRoomNumber = patientRoomNumber;
        this.mPatientLabel = patientLabel;
    }

    private UUID mPatientUUID;
    private UUID mDomainUUID;
    private String mPatientFirstName;
    private String mPatientMiddleName;
    private String mPatientLastName;
    private String mPatientRoomNumber;
    private String mPatientLabel;

    public UUID getPatientUUID()
    {
        return mPatientUUID;
    }

    public UUID getDomainUUID() {
        return mDomainUUID;
    }

    public String getPatientFirstName() {
        return mPatientFirstName;
    }

    public String getPatientMiddleName() {
        return mPatientMiddleName;
    }

    public String getPatientLastName() {
        return mPatientLastName;
    }

    public String getPatientRoomNumber() {
        return mPatientRoomNumber;
    }

    public String getPatientLabel() {
        return mPatientLabel;
    }

}
