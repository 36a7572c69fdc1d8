/*
 * Reports the acknowledgement status of one patient alarm notification, tagged
 * PATIENT_ALARM_NOTIFICATION_ACK_STATUS, and links the notification, its transaction and a user by
 * identifier.
 */
package com.dalvono.common.model.event;

import java.util.UUID;

public class PatientAlarmNotificationAckStatusEvent extends BaseEvent {

    private UUID mQualifiedID;
    private UUID mTransactionID;
    private UUID mUserUUID;
    /**
     * The status is a bare int with no range check, so its meaning rests on the code that builds
     * and reads this event.
     */
    private int mAckStatus;

    public PatientAlarmNotificationAckStatusEvent(UUID qualifiedID, UUID transactionID,
                                                  UUID userUUID,
                                                  int ackStatus) {
        super(IEvent.Type.PATIENT_ALARM_NOTIFICATION_ACK_STATUS);
        mQualifiedID = qualifiedID;
        mTransactionID = transactionID;
        mUserUUID = userUUID;
        mAckStatus = ackStatus;
    }

    public UUID getQualifiedID() {
        return mQualifiedID;
    }

    public UUID getTransactionID() {
        return mTransactionID;
    }

    public UUID getUserUUID() {
        return mUserUUID;
    }

    public int getAckStatus() {
        return mAckStatus;
    }
}
