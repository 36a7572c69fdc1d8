/*
 * Implements DataDetailsView as a Moxy view state that records each call as a command and forwards
 * it to attached views. Each method wraps its arguments in an inner ViewCommand and lets
 * viewCommands queue it under that command's strategy. It stops if no view is attached; otherwise
 * it calls every attached view and then lets the queue react through afterApply. The strategy
 * class passed to each command decides what a later attach replays: AddToEndSingle keeps only the
 * newest command of that kind, and OneExecution is dropped once it has run.
 */
package com.dalvono.presentation.viewdata

import android.view.View
import com.dalvono.ui.event.EventItem
import com.mikepenz.fastadapter.IItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

@Suppress("DEPRECATION")
class `DataDetailsView$$State` : MvpViewState<DataDetailsView>(), DataDetailsView {

    override fun showTimeline(timelineItems: List<IItem<*>>) =
        ShowTimelineCommand(timelineItems).run {
            // Queued before the view check, so a call made while detached is still delivered when
            // a view attaches.
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                // Returning here skips afterApply, so a OneExecution command stays queued until a
                // view takes it.
                return@run
            }

            views.forEach {
                it.showTimeline(timelineItems)
            }

            viewCommands.afterApply(this)
        }

    inner class ShowTimelineCommand(val timelineItems: List<IItem<*>>) :
        ViewCommand<DataDetailsView>("showTimeline", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DataDetailsView) =
            view.showTimeline(timelineItems)
    }

    override fun showTitle(title: String) = ShowTitleCommand(title).run {
        viewCommands.beforeApply(this)

        if (hasNotView()) {
            return@run
        }

        views.forEach {
            it.showTitle(title)
        }

        viewCommands.afterApply(this)
    }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<DataDetailsView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DataDetailsView) =
            view.showTitle(title)
    }

    /**
     * Progress commands are OneExecution, so a reattached view is not replayed a progress call
     * that already ran.
     */
    override fun showProgress() = ShowProgressCommand().run {
        viewCommands.beforeApply(this)

        if (hasNotView()) {
            return@run
        }

        views.forEach {
            it.showProgress()
        }

        viewCommands.afterApply(this)
    }

    inner class ShowProgressCommand :
        ViewCommand<DataDetailsView>("showProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DataDetailsView) =
            view.showProgress()
    }

    override fun hideProgress() = HideProgressCommand().run {
        viewCommands.beforeApply(this)

        if (hasNotView()) {
            return@run
        }

        views.forEach {
            it.hideProgress()
        }

        viewCommands.afterApply(this)
    }

    inner class HideProgressCommand :
        ViewCommand<DataDetailsView>("hideProgress", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DataDetailsView) =
            view.hideProgress()
    }

    override fun showContextMenu(eventItem: EventItem, view: View) = ShowContextMenuCommand(eventItem, view).run {
        viewCommands.beforeApply(this)

        if (hasNotView()) {
            return@run
        }

        views.forEach {
            it.showContextMenu(eventItem, view)
        }

        viewCommands.afterApply(this)
    }

    inner class ShowContextMenuCommand(val eventItem: EventItem, val view: View) :
        ViewCommand<DataDetailsView>("showContextMenu", OneExecutionStateStrategy::class.java) {
        /**
         * this.view is needed because the parameter named view, the target screen, shadows the
         * anchor View property.
         */
        override fun apply(view: DataDetailsView) =
            view.showContextMenu(eventItem, this.view)
    }

    /**
     * The event id travels inside the command, so the dialog can still be shown to a view that
     * attaches later.
     */
    override fun showDeleteEventDialog(eventId: Long) = ShowDeleteEventDialogCommand(eventId).run {
        viewCommands.beforeApply(this)

        if (hasNotView()) {
            return@run
        }

        views.forEach {
            it.showDeleteEventDialog(eventId)
        }

        viewCommands.afterApply(this)
    }

    inner class ShowDeleteEventDialogCommand(val eventId: Long) :
        ViewCommand<DataDetailsView>("showDeleteEventDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DataDetailsView) =
            view.showDeleteEventDialog(eventId)
    }

}
