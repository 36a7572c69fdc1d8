/*
 * Request of the NOTIFICATION_HISTORY type that carries a time span from a start time to a stop
 * time, plus a map from integer keys to filter strings.
 */
package com.dalvono.common.model.request;

import java.util.Map;

public class NotificationHistoryUIRequest extends BaseUIRequest
{
    private final long mStartTime;
    private final long mStopTime;
    /**
     * The filter map is final, but only the reference is final: it is not copied, so the caller's
     * later edits to it still show here.
     */
    private final Map<Integer, String> mRowFilterMap;

    public NotificationHistoryUIRequest(long startTime, long stopTime, Map<Integer, String> rowFilterMap)
    {
        super(RequestType.NOTIFICATION_HISTORY);
        this.mStartTime = startTime;
        this.mStopTime = stopTime;
        this.mRowFilterMap = rowFilterMap;
    }

    public long getStartTime()
    {
        return mStartTime;
    }

    public long getStopTime()
    {
        return mStopTime;
    }

    public Map<Integer, String> getRowFilterMap() { return mRowFilterMap; }

}
