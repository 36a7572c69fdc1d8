/*
 * Wraps each RemindersView call in a command. It delivers the command to the attached views now
 * and queues it so views attached later can be replayed. Each method records its command through
 * viewCommands under that command's strategy, forwards the call to every attached view, and then
 * reports the command applied. That report lets the strategy drop a command that must run once.
 * The inner command classes hold the call's arguments and call the view again when the queue is
 * replayed.
 */
package com.dalvono.presentation.reminders

import com.mikepenz.fastadapter.IItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `RemindersView$$State` : MvpViewState<RemindersView>(), RemindersView {

    /**
     * The command is recorded before the hasNotView check, so with no view attached it stays
     * queued for later. afterApply is reached only when the call was actually delivered.
     */
    override fun showReminders(reminders: List<IItem<*>>) {
        val command = ShowRemindersCommand(reminders)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showReminders(reminders) }

        viewCommands.afterApply(command)
    }

    override fun showReminderDeleteDialog(reminderId: Long?) {
        val command = ShowReminderDeleteDialogCommand(reminderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showReminderDeleteDialog(reminderId) }

        viewCommands.afterApply(command)
    }

    override fun showMenu(edit: Boolean) {
        val command = ShowMenuCommand(edit)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMenu(edit) }

        viewCommands.afterApply(command)
    }

    override fun showEditMenu(show: Boolean) {
        val command = ShowEditMenuCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEditMenu(show) }

        viewCommands.afterApply(command)
    }

    override fun enableAddReminderButton(isEnabled: Boolean) {
        val command = EnableAddReminderButtonCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.enableAddReminderButton(isEnabled) }

        viewCommands.afterApply(command)
    }

    /**
     * The name passed to the super constructor groups commands of the same kind.
     * AddToEndSingleStrategy therefore keeps only the newest list: two showReminders calls made
     * while detached replay just the second.
     */
    inner class ShowRemindersCommand(val reminders: List<IItem<*>>) :
        ViewCommand<RemindersView>(
            "showReminders",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: RemindersView) {
            view.showReminders(reminders)
        }
    }

    /**
     * OneExecutionStateStrategy drops this command after afterApply, so a dialog already shown is
     * not shown again when a view reattaches. A null reminderId is passed through unchanged.
     */
    inner class ShowReminderDeleteDialogCommand(val reminderId: Long?) :
        ViewCommand<RemindersView>(
            "showReminderDeleteDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: RemindersView) {
            view.showReminderDeleteDialog(reminderId)
        }
    }

    inner class ShowMenuCommand(val edit: Boolean) :
        ViewCommand<RemindersView>(
            "showMenu",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: RemindersView) {
            view.showMenu(edit)
        }
    }

    inner class ShowEditMenuCommand(val show: Boolean) :
        ViewCommand<RemindersView>(
            "showEditMenu",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: RemindersView) {
            view.showEditMenu(show)
        }
    }

    inner class EnableAddReminderButtonCommand(val isEnabled: Boolean) :
        ViewCommand<RemindersView>(
            "enableAddReminderButton",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: RemindersView) {
            view.enableAddReminderButton(isEnabled)
        }
    }
}
