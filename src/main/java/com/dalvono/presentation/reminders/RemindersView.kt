/*
 * Declares what the reminders screen can be told to do. Moxy replays the latest list, edit-menu
 * and add-button state to a reattached view, while the delete dialog and the menu fire only once.
 */
package com.dalvono.presentation.reminders

import com.mikepenz.fastadapter.IItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface RemindersView : MvpView {

    @AddToEndSingle
    fun showReminders(reminders: List<IItem<*>>)

    @OneExecution
    fun showReminderDeleteDialog(reminderId: Long?)

    @OneExecution
    fun showMenu(edit: Boolean)

    @AddToEndSingle
    fun showEditMenu(show: Boolean)

    @AddToEndSingle
    fun enableAddReminderButton(isEnabled: Boolean)
}
