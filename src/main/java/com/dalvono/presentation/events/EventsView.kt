/*
 * Declares the screen contract for an events list. Title and list calls are kept for views that
 * attach later, while the context menu and the delete dialog run only once.
 */
package com.dalvono.presentation.events

import android.view.View
import com.dalvono.ui.event.EventItem
import com.dalvono.ui.viewdata.DataDetailsItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface EventsView : MvpView {

    @AddToEndSingle
    fun showTitle(title: String)

    @AddToEndSingle
    fun showEvents(events: List<DataDetailsItem>)

    @OneExecution
    fun showContextMenu(eventItem: EventItem, view: View)

    @OneExecution
    fun showDeleteEventDialog(eventId: Long)
}
