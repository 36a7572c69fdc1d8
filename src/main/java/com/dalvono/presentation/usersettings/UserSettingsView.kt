/*
 * View contract for user settings: avatar, sensor connection and debug mode replay as latest
 * values, while the delete and last-user dialogs appear once.
 */
package com.dalvono.presentation.usersettings

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface UserSettingsView : MvpView {

    @AddToEndSingle
    fun showAvatar(avatar: String?)

    @AddToEndSingle
    fun showBluetoothConnected(sensorId: String?, connected: Boolean)

    @AddToEndSingle
    fun showDebugMode(debugMode: Boolean)

    @OneExecution
    fun showDeleteDialog()

    @OneExecution
    fun showLastUserDialog()
}
