package com.dalvono.common.model.event;

import com.dalvono.common.model.request.RequestType;

/**
 * Event signaling acknowledgment of a previously sent request
 */
public class AckEvent extends BaseEvent {

    /**
     * Final, so the acknowledged request type cannot change after construction.
     */
    private final RequestType mOriginatingRequestType;

    /**
     * Constructor signaling an acknowledgement of a command
     *
     * @param originatingRequestType type of request that is being acknowledged
     */
    public AckEvent(RequestType originatingRequestType) {
        // Defaults the event type to ACK_RECEIVED. The other constructor lets a subclass or caller
        // report the ack under a different event type.
        this(Type.ACK_RECEIVED, originatingRequestType);
    }

    public AckEvent(Type eventType, RequestType originatingRequestType) {
        super(eventType);
        mOriginatingRequestType = originatingRequestType;
    }

    /**
     * @return type of request being acknowledged
     */
    public RequestType getOriginatingRequestType() {
        return mOriginatingRequestType;
    }
}
