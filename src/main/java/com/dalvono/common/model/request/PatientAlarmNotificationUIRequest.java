/*
 * Request of the PATIENT_ALARM_NOTIFICATION type that carries a sender UUID, a transaction UUID
 * and one PatientAlarmNotificationAction. With the transaction ID, the code handling this request
 * can tell one notification apart from another by the same sender.
 */
package com.dalvono.common.model.request;

import com.dalvono.common.model.PatientAlarmNotificationAction;

import java.util.UUID;

public class PatientAlarmNotificationUIRequest extends BaseUIRequest
{
    private UUID mSenderID;
    private UUID mTransactionID;
    private PatientAlarmNotificationAction mAction;

    public PatientAlarmNotificationUIRequest(UUID senderID, UUID transactionID, PatientAlarmNotificationAction action)
    {
        super(RequestType.PATIENT_ALARM_NOTIFICATION);

        this.mSenderID = senderID;
        this.mTransactionID = transactionID;
        this.mAction = action;
    }

    public UUID getSenderID()
    {
        return mSenderID;
    }

    public UUID getTransactionID()
    {
        return mTransactionID;
    }

    public PatientAlarmNotificationAction getAction()
    {
        return mAction;
    }
}
