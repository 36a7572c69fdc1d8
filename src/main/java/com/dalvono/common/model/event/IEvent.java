/*
 * Defines a contract for events: an implementer reports one constant from the nested Type enum,
 * which lets a receiver tell event kinds apart before casting.
 */
package com.dalvono.common.model.event;

public interface IEvent {

    /**
     * Constants take ordinals in declaration order, CONNECTION_STATE being 0, so inserting one
     * mid-list shifts every later ordinal.
     */
    enum Type {
        CONNECTION_STATE, STREAMING_STATE, PROTOCOL_REVISION_MISMATCH,
        DOMAIN, DOMAIN_ASSIGNMENT, PATIENT, PATIENT_ASSIGNMENT, PATIENT_USER_ASSIGNMENT,
        DEVICE, SUPPORTED_DATA, DEVICE_EXCEPTION, CHANNEL_EXCEPTION, PARAMETER_EXCEPTION,
        PARAMETER_TREND, WAVEFORM_TREND,
        ALARM_LIMIT, NUMERIC, WAVEFORM, STRING,
        CLIENT_INFO, AUTHENTICATION_SUCCESS, AUTHENTICATION_STATE, PATIENT_ALARM_NOTIFICATION,
        PATIENT_ALARM_NOTIFICATION_ACK_STATUS, NOTIFICATION_HISTORY, DEVICE_EVENT_TIMELINE,
        MEDIA_SOURCE, MEDIA_SESSION, MEDIA_STREAM, MEDIA_SOURCE_ASSIGNMENT,

        PACKET_DATA, DEVICE_INFO, ENABLE_STREAM, SET_CLOCK, TREND_RECORD, CLEAR_DEVICE_HISTORY,
        PARAMETER_DATA, WAVEFORM_DATA, ACK_RECEIVED, NACK_RECEIVED
    }

    Type getType();

}
