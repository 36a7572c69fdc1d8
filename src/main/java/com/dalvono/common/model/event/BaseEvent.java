package com.dalvono.common.model.event;

/**
 * Base class for events
 */
public class BaseEvent implements IEvent {
    /**
     * Final, so an event's type never changes after construction.
     */
    private final Type mType;

    /**
     * Constructor
     *
     * @param eventType Type of the event
     */
    protected BaseEvent(Type eventType) {
        mType = eventType;
    }

    @Override
    public Type getType() {
        return mType;
    }
}
