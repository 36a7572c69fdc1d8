/*
 * Moxy view state for UserSettingsView: each method wraps its arguments in a command, queues it by
 * strategy and forwards the call to every attached view. Avatar, Bluetooth connection and debug
 * mode keep only their newest call, so a reattached view shows current values. The two dialogs run
 * once and then leave the queue.
 */
package com.dalvono.presentation.usersettings

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `UserSettingsView$$State` : MvpViewState<UserSettingsView>(), UserSettingsView {

    override fun showBluetoothConnected(sensorId: String?, connected: Boolean) {
        val command = ShowBluetoothConnectedCommand(sensorId, connected)
        viewCommands.beforeApply(command)

        // With no view attached, the queued command is what a later view receives.
        if (hasNotView()) return

        for (view in views) {
            view.showBluetoothConnected(sensorId, connected)
        }

        viewCommands.afterApply(command)
    }

    override fun showAvatar(avatar: String?) {
        val command = ShowAvatarCommand(avatar)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAvatar(avatar)
        }

        viewCommands.afterApply(command)
    }

    override fun showDeleteDialog() {
        val command = ShowDeleteDialogCommand()
        viewCommands.beforeApply(command)

        // With no view attached, the dialog command stays queued and opens when a view attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showDeleteDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showLastUserDialog() {
        val command = ShowLastUserDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLastUserDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showDebugMode(debugMode: Boolean) {
        val command = ShowDebugModeCommand(debugMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDebugMode(debugMode)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the newest debug flag is kept for replay.
     */
    inner class ShowDebugModeCommand(val debugMode: Boolean) :
        ViewCommand<UserSettingsView>("showDebugMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserSettingsView) {
            view.showDebugMode(debugMode)
        }
    }

    /**
     * Delivered once, then removed, so reattaching does not show the dialog again.
     */
    inner class ShowLastUserDialogCommand :
        ViewCommand<UserSettingsView>("showLastUserDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSettingsView) {
            view.showLastUserDialog()
        }
    }

    inner class ShowDeleteDialogCommand :
        ViewCommand<UserSettingsView>("showDeleteDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UserSettingsView) {
            view.showDeleteDialog()
        }
    }

    /**
     * The avatar string is stored as given, null included, and replayed as is.
     */
    inner class ShowAvatarCommand(val avatar: String?) :
        ViewCommand<UserSettingsView>("showAvatar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UserSettingsView) {
            view.showAvatar(avatar)
        }
    }

    /**
     * sensorId and connected travel together in one command, so a replay never pairs a sensor with
     * another call's flag.
     */
    inner class ShowBluetoothConnectedCommand(val sensorId: String?, val connected: Boolean) :
        ViewCommand<UserSettingsView>(
            "showBluetoothConnected",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: UserSettingsView) {
            view.showBluetoothConnected(sensorId, connected)
        }
    }
}
