/*
 * Records each call to the events view as a command and forwards it to every attached view, so
 * that views attaching later can be replayed the kept commands. Each method builds a command and
 * lets the command queue apply its strategy. It returns early when no view is attached; otherwise
 * it calls all views and then marks the command as applied.
 */
package com.dalvono.presentation.events

import android.view.View
import com.dalvono.ui.event.EventItem
import com.dalvono.ui.viewdata.DataDetailsItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `EventsView$$State` : MvpViewState<EventsView>(), EventsView {

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        // The command is queued before the no-view check, so a call made while no view is attached
        // is still kept for replay as its strategy allows.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showTitle(title)
        }
        // afterApply runs only once the views have received the call, and the one-execution
        // strategy drops its command here so it is not replayed.
        viewCommands.afterApply(command)
    }

    override fun showEvents(events: List<DataDetailsItem>) {
        val command = ShowEventsCommand(events)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showEvents(events)
        }
        viewCommands.afterApply(command)
    }

    override fun showContextMenu(
        eventItem: EventItem,
        view: View
    ) {
        val command = ShowContextMenuCommand(eventItem, view)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        // The lambda parameter is named currentView because view already names the Android View
        // argument.
        views.forEach { currentView ->
            currentView.showContextMenu(eventItem, view)
        }
        viewCommands.afterApply(command)
    }

    override fun showDeleteEventDialog(eventId: Long) {
        val command = ShowDeleteEventDialogCommand(eventId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view ->
            view.showDeleteEventDialog(eventId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleCommand internal constructor(
        val title: String
    ) : ViewCommand<EventsView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EventsView) = view.showTitle(title)
    }

    inner class ShowEventsCommand internal constructor(
        val events: List<DataDetailsItem>
    ) : ViewCommand<EventsView>("showEvents", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EventsView) = view.showEvents(events)
    }

    inner class ShowContextMenuCommand internal constructor(
        val eventItem: EventItem,
        val view: View
    ) : ViewCommand<EventsView>("showContextMenu", OneExecutionStateStrategy::class.java) {
        /**
         * this.view is the stored Android View, because the parameter named view is the EventsView
         * the command is applied to.
         */
        override fun apply(view: EventsView) = view.showContextMenu(eventItem, this.view)
    }

    inner class ShowDeleteEventDialogCommand internal constructor(
        val eventId: Long
    ) : ViewCommand<EventsView>("showDeleteEventDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EventsView) = view.showDeleteEventDialog(eventId)
    }
}
