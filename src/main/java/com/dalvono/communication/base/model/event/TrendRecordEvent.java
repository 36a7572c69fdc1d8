/*
 * Event of type TREND_RECORD carrying one SessionSummaryData. Receivers can read the session's
 * FUNC_SPO2 and PR averages through the summary's average getters.
 */
package com.dalvono.communication.base.model.event;

import com.dalvono.common.model.event.BaseEvent;
import com.dalvono.common.model.event.IEvent;
import com.dalvono.communication.base.model.data.SessionSummaryData;

public class TrendRecordEvent extends BaseEvent {

    private final SessionSummaryData mSessionSummary;

    public TrendRecordEvent(SessionSummaryData sessionSummary) {
        super(IEvent.Type.TREND_RECORD);

        mSessionSummary = sessionSummary;
    }

    public SessionSummaryData getSessionSummary() {
        return mSessionSummary;
    }
}
