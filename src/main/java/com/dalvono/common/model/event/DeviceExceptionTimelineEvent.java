package com.dalvono.common.model.event;

import com.dalvono.common.model.data.EventTimelineData;

import java.util.List;

/**
 * Event signaling an update to the device exceptional states
 */
public class DeviceExceptionTimelineEvent extends BaseEvent {
    /**
     * Final reference, but the list itself is the caller's and stays mutable.
     */
    private final List<EventTimelineData> mTimelineData;

    /**
     * Constructor
     *
     * @param eventsList list of events to be used to update the state
     */
    public DeviceExceptionTimelineEvent(List<EventTimelineData> eventsList) {
        super(Type.DEVICE_EVENT_TIMELINE);
        mTimelineData = eventsList;
    }

    public List<EventTimelineData> getTimelineData() {
        return mTimelineData;
    }
}
