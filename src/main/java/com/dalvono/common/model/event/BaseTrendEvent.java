package com.dalvono.common.model.event;

/**
 * Base class of trend information objects
 */
public class BaseTrendEvent extends BaseEvent {

    /**
     * Constructor
     *
     * @param eventType Type of the event
     */
    public BaseTrendEvent(Type eventType) {
        // Adds nothing beyond the type. It marks the event as a trend event for subclasses.
        super(eventType);
    }
}
