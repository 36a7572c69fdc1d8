/*
 * Captures the state of one media source for a device as an immutable event tagged MEDIA_SOURCE:
 * the constructor passes the action upward and stores each of the other sixteen arguments in a
 * public final field, so readers access fields directly.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.data.UpdateAction;

import java.util.UUID;

public class MediaSourceEvent extends BaseActionEvent {

    public final UUID deviceUUID;
    public final String deviceName;
    public final String callerId;

    /**
     * The constructor does not cross-check these flags, so isInConference can arrive true while
     * isConferenceAvailable is false; a reader that needs them to agree must test both.
     */
    public final boolean isCameraAvailable;
    public final boolean isSurveilanceAvailable;
    public final boolean isConferenceAvailable;
    public final Orientation orientation;
    public final boolean isInverted;
    public final boolean isInSurveillance;
    public final boolean isInConference;
    public final boolean isVideoEnabled;
    public final boolean isAudioEnabled;
    /**
     * Width and height are stored as given, with no check for zero or negative values and no swap
     * for orientation.
     */
    public final int videoWidth;
    public final int videoHeight;
    /**
     * callRequestTime is stored independently of isCallRequestActive, so it may hold a value even
     * when the flag is false.
     */
    public final boolean isCallRequestActive;
    public final long callRequestTime;

    public MediaSourceEvent(UpdateAction action, UUID deviceUUID, String deviceName, String callerId,
                            boolean isCameraAvailable, boolean isSurveilanceAvailable, boolean isConferenceAvailable,
                            Orientation orientation, boolean isInverted, boolean isInSurveillance, boolean isInConference,
                            boolean isVideoEnabled, boolean isAudioEnabled, int videoWidth, int videoHeight,
                            boolean isCallRequestActive, long callRequestTime) {
        super(IEvent.Type.MEDIA_SOURCE, action);
        this.deviceUUID = deviceUUID;
        this.deviceName = deviceName;
        this.callerId = callerId;
        this.isCameraAvailable = isCameraAvailable;
        this.isSurveilanceAvailable = isSurveilanceAvailable;
        this.isConferenceAvailable = isConferenceAvailable;
        this.orientation = orientation;
        this.isInverted = isInverted;
        this.isInSurveillance = isInSurveillance;
        this.isInConference = isInConference;
        this.isVideoEnabled = isVideoEnabled;
        this.isAudioEnabled = isAudioEnabled;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.isCallRequestActive = isCallRequestActive;
        this.callRequestTime = callRequestTime;
    }

    /**
     * Two values only; a null orientation argument is still stored, since the constructor does no
     * check.
     */
    public enum Orientation {
        PORTRAIT, LANDSCAPE
    }
}
