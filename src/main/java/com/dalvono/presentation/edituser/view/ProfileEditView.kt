/*
 * Declares the profile editing view's calls. Ongoing state such as the user, photo, debug mode,
 * sensor and progress is kept as latest-only state. Dialogs, permission requests, taking a photo
 * and the success signal run only once.
 */
package com.dalvono.presentation.edituser.view

import com.dalvono.domain.FileWrapper
import com.dalvono.ui.model.User

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface ProfileEditView : MvpView {
    @AddToEndSingle
    fun showUser(user: User)

    @AddToEndSingle
    fun showPhoto(photo: String?)

    /**
     * One-execution: a permission request made while detached fires once on the next attach and is
     * not repeated after.
     */
    @OneExecution
    fun requestTakePhotoPermissions()

    @OneExecution
    fun requestBrowsePhotoPermissions()

    @OneExecution
    fun showPhotoDialog(photo: String?)

    @OneExecution
    fun takePhoto(fileWrapper: FileWrapper)

    /**
     * Unlike the other edit views, success here is one-execution and is not replayed on reattach.
     */
    @OneExecution
    fun showUpdateSuccessView()

    @OneExecution
    fun showDeleteDialog()

    @OneExecution
    fun showLastUserDialog()

    @AddToEndSingle
    fun showDebugMode(debugMode: Boolean)
    @AddToEndSingle
    fun showBluetoothConnected(sensorId: String?)

    @OneExecution
    fun showDisconnectFromPreviousUserDialog(previousUsername: String?)
    @AddToEndSingle
    fun showProgress(isVisible: Boolean)
}
