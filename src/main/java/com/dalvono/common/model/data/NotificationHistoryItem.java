/*
 * Carries one notification history record as a mutable bean: identifying UUIDs, a timestamp,
 * patient and device labels, message text, integer escalation and acknowledgement statuses, and
 * exception and parameter IDs. There is only the default constructor, so every reference field is
 * null and every number 0 until its setter runs. Setters store values as given, with no checks.
 */
package com.dalvono.common.model.data;

import com.dalvono.common.model.universal.ExceptionID;
import com.dalvono.common.model.universal.ParameterID;

import java.util.UUID;

public class NotificationHistoryItem
{
    /**
     * Six independent UUID fields; none is required, generated or checked, so any of them may be
     * null.
     */
    private UUID mQualifiedUUID;
    private UUID mSenderUUID;
    private UUID mTransactionUUID;
    private UUID mUserUUID;
    private UUID mPatientUUID;
    private UUID mDeviceUUId;

    /**
     * Stored as a raw long with no unit conversion; it stays 0 until set.
     */
    private long mTimeStamp;

    private String mPatientLabel;
    private String mPatientRoom;
    /**
     * Set through setSerialNumber, while its getter is getDeviceSerialNumber.
     */
    private String mDeviceSerialNumber;

    private String mValue;
    private String mMessage;
    /**
     * Paired with mModifierExceptionID; the two are set independently, so either may be present
     * without the other.
     */
    private String mModifierMessage;

    /**
     * Both are plain ints with no range or meaning enforced here; each stays 0 until set.
     */
    private int mEscalation;
    private int mAckStatus;

    private ExceptionID exceptionID;

    private ExceptionID mModifierExceptionID;

    private ParameterID parameterID;

    public UUID getQualifiedUUID()
    {
        return mQualifiedUUID;
    }

    public void setQualifiedUUID(UUID qualifiedUUID)
    {
        this.mQualifiedUUID = qualifiedUUID;
    }


    public UUID getSenderUUID()
    {
        return mSenderUUID;
    }

    public void setSenderUUID(UUID senderUUID)
    {
        this.mSenderUUID = senderUUID;
    }

    public UUID getTransactionUUID()
    {
        return mTransactionUUID;
    }

    public void setTransactionUUID(UUID transactionUUID)
    {
        this.mTransactionUUID = transactionUUID;
    }

    public UUID getUserUUID()
    {
        return mUserUUID;
    }

    public void setUserUUID(UUID userUUID)
    {
        this.mUserUUID = userUUID;
    }

    public UUID getPatientUUID()
    {
        return mPatientUUID;
    }

    public void setPatientUUID(UUID patientUUID)
    {
        this.mPatientUUID = patientUUID;
    }

    public UUID getDeviceUUId()
    {
        return mDeviceUUId;
    }

    public void setDeviceUUId(UUID deviceUUId)
    {
        this.mDeviceUUId = deviceUUId;
    }

    public long getTimeStamp()
    {
        return mTimeStamp;
    }

    public void setTimeStamp(long timeStamp)
    {
        this.mTimeStamp = timeStamp;
    }

    public String getPatientLabel()
    {
        return mPatientLabel;
    }

    public void setPatientLabel(String patientLabel)
    {
        this.mPatientLabel = patientLabel;
    }

    public String getPatientRoom()
    {
        return mPatientRoom;
    }

    public void setPatientRoom(String patientRoom)
    {
        this.mPatientRoom = patientRoom;
    }

    public String getDeviceSerialNumber()
    {
        return mDeviceSerialNumber;
    }

    /**
     * Stores the argument in mDeviceSerialNumber; the parameter shares the field's name, so this.
     * is needed to reach the field.
     */
    public void setSerialNumber(String mDeviceSerialNumber)
    {
        this.mDeviceSerialNumber = mDeviceSerialNumber;
    }

    public String getValue()
    {
        return mValue;
    }

    public void setValue(String value)
    {
        this.mValue = value;
    }

    public String getMessage()
    {
        return mMessage;
    }

    public void setMessage(String message)
    {
        this.mMessage = message;
    }

    public void setModifierMessage(String modifierMessage) { this.mModifierMessage = modifierMessage; }

    public String getModifierMessage() {
        return mModifierMessage;
    }

    public int getEscalation()
    {
        return mEscalation;
    }

    /**
     * The parameter shadows the field, so this. is needed; without it the assignment would only
     * change the parameter.
     */
    public void setEscalation(int mEscalation)
    {
        this.mEscalation = mEscalation;
    }

    public int getAckStatus()
    {
        return mAckStatus;
    }

    public void setAckStatus(int ackStatus)
    {
        this.mAckStatus = ackStatus;
    }

    /**
     * Stores the ID only; it does not fill mMessage or mModifierExceptionID.
     */
    public void setExceptionID(ExceptionID exceptionID) { this.exceptionID = exceptionID; }

    public ExceptionID getExceptionID() { return exceptionID; }

    public ExceptionID getModifierExceptionID()
    {
        return mModifierExceptionID;
    }

    public void setModifierExceptionID(ExceptionID modifierExceptionID)
    {
        this.mModifierExceptionID = modifierExceptionID;
    }

    public void setParameterID(ParameterID parameterID) { this.parameterID = parameterID; }

    public ParameterID getParameterID() { return parameterID; }
}
