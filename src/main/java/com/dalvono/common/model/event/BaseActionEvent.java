package com.dalvono.common.model.event;

import com.dalvono.common.model.data.UpdateAction;

/**
 * Base class for events that carry an update action
 */
public class BaseActionEvent extends BaseEvent {
    /**
     * The action is not final and can be null if the caller passes null. No setter exists, so it
     * is fixed after construction.
     */
    private UpdateAction mUpdateAction;

    /**
     * Constructor
     *
     * @param eventType Type of the event
     * @param action    action for the event
     */
    public BaseActionEvent(Type eventType, UpdateAction action) {
        super(eventType);
        mUpdateAction = action;
    }

    /**
     * @return Update action for the event
     */
    public UpdateAction getUpdateAction() {
        return mUpdateAction;
    }
}
