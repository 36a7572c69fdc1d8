/*
 * Describes one patient alarm notification as an immutable event tagged
 * PATIENT_ALARM_NOTIFICATION. Lombok's @Getter generates a public getter for every field, and
 * @Builder on the package-private constructor generates a public static builder(), so code outside
 * the package creates instances through the builder, while code inside it may also call the
 * constructor directly.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.universal.ExceptionID;
import com.dalvono.common.model.universal.ParameterID;

import java.util.UUID;

import lombok.Builder;
import lombok.Getter;

@Getter
public class PatientAlarmNotificationEvent extends BaseEvent {

    private final UUID qualifiedID;
    private final UUID senderID;
    private final UUID transactionID;
    private final UUID patientID;
    private final long timestamp;

    private final String patientLabel;
    private final String patientRoom;
    private final String deviceSerialNumber;
    private final String parameterValue;
    private final String message;
    private final String modifierMessage;

    private final ExceptionID modifierExceptionID;

    private final int escalation;
    private final ExceptionID exceptionID;
    private final ParameterID parameterID;
    /**
     * For a boolean field named MDS, Lombok names the getter isMDS(), and likewise isVMD() for
     * VMD.
     */
    private final boolean MDS;
    private final boolean VMD;
    /**
     * vmdPositionX and vmdPositionY are stored whatever VMD holds; nothing here ties them to that
     * flag.
     */
    private final int vmdPositionX;
    private final int vmdPositionY;

    /**
     * Builder setter methods take the parameter names, so callers write isMDS(true) and
     * isVMD(true); any property left unset arrives as null, 0 or false.
     */
    @Builder
    PatientAlarmNotificationEvent(UUID qualifiedID
            , UUID senderID
            , UUID transactionID
            , UUID patientID
            , long timestamp
            , String patientLabel
            , String patientRoom
            , String deviceSerialNumber
            , String parameterValue
            , String message
            , String modifierMessage
            , ExceptionID modifierExceptionID
            , int escalation
            , ExceptionID exceptionID
            , ParameterID parameterID
            , boolean isMDS
            , boolean isVMD
            , int vmdPositionX
            , int vmdPositionY

    ) {
        super(IEvent.Type.PATIENT_ALARM_NOTIFICATION);

        this.qualifiedID = qualifiedID;
        this.senderID = senderID;
        this.transactionID = transactionID;
        this.patientID = patientID;
        this.timestamp = timestamp;
        this.patientLabel = patientLabel;
        this.patientRoom = patientRoom;
        this.deviceSerialNumber = deviceSerialNumber;
        this.parameterValue = parameterValue;
        this.message = message;
        this.modifierMessage = modifierMessage;
        this.modifierExceptionID = modifierExceptionID;
        this.escalation = escalation;
        this.exceptionID = exceptionID;
        this.parameterID = parameterID;
        MDS = isMDS;
        VMD = isVMD;
        this.vmdPositionX = vmdPositionX;
        this.vmdPositionY = vmdPositionY;
    }

}
