/*
 * Wraps notification history items in a NOTIFICATION_HISTORY event; the final field fixes which
 * list is held, not that list's contents.
 */
package com.dalvono.common.model.event;

import com.dalvono.common.model.data.NotificationHistoryItem;

import java.util.List;

public class PatientAlarmNotificationHistoryEvent extends BaseEvent {

    private final List<NotificationHistoryItem> mHistoryItems;

    public PatientAlarmNotificationHistoryEvent(List<NotificationHistoryItem> historyItems) {
        super(Type.NOTIFICATION_HISTORY);
        mHistoryItems = historyItems;
    }

    public List<NotificationHistoryItem> getHistoryItems() {
        return mHistoryItems;
    }
}
