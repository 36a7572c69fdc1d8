/*
 * Declares the commands the data-details screen accepts: timeline and title are AddToEndSingle, so
 * Moxy replays only the latest of each to a reattached view, while the rest are OneExecution.
 */
package com.dalvono.presentation.viewdata

import android.view.View
import com.dalvono.ui.event.EventItem
import com.mikepenz.fastadapter.IItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@Suppress("DEPRECATION")
interface DataDetailsView : MvpView {

    @AddToEndSingle
    fun showTimeline(timelineItems: List<IItem<*>>)

    @AddToEndSingle
    fun showTitle(title: String)

    @OneExecution
    fun showProgress()

    @OneExecution
    fun hideProgress()

    @OneExecution
    fun showContextMenu(eventItem: EventItem, view: View)

    @OneExecution
    fun showDeleteEventDialog(eventId: Long)

}
