/*
 * Holds the profile view's state between a presenter and attached views, using one flow for every
 * method. Each call builds a command, and viewCommands.beforeApply applies the command's strategy.
 * The method returns early if no view is attached, otherwise calls each attached view and then
 * afterApply. AddToEndSingle commands (user, photo, debug mode, sensor, progress) replace earlier
 * commands of the same class and stay queued for replay. OneExecution commands (dialogs,
 * permission requests, takePhoto, success) wait in the queue only until one delivery, then
 * afterApply removes them.
 */
package com.dalvono.presentation.edituser.view

import com.dalvono.domain.FileWrapper
import com.dalvono.ui.model.User

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ProfileEditView$$State` : MvpViewState<ProfileEditView>(),
    ProfileEditView {
    override fun showUser(user: User) {
        val command =
            ShowUserCommand(user)
        // beforeApply comes first so the command is recorded even if the early return below fires.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the queued command survives until a view attaches
        // and receives it.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUser(user)
        }
        // For AddToEndSingle afterApply leaves the queue untouched, so the latest user is replayed
        // on every reattach.
        viewCommands.afterApply(command)
    }

    /**
     * photo may be null; the command stores that null so a replay shows the same empty state.
     */
    override fun showPhoto(photo: String?) {
        val command =
            ShowPhotoCommand(photo)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPhoto(photo)
        }
        // Only the most recent photo value survives in the queue, since a new ShowPhotoCommand
        // replaces the old one.
        viewCommands.afterApply(command)
    }

    /**
     * While detached, this stays queued, so the permission request fires once when a view attaches
     * rather than being lost.
     */
    override fun requestTakePhotoPermissions() {
        val command =
            RequestTakePhotoPermissionsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.requestTakePhotoPermissions()
        }
        viewCommands.afterApply(command)
    }

    override fun requestBrowsePhotoPermissions() {
        val command =
            RequestBrowsePhotoPermissionsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.requestBrowsePhotoPermissions()
        }
        viewCommands.afterApply(command)
    }

    /**
     * A dialog opened while attached is removed by afterApply and not reopened on reattach. If the
     * call comes while detached, the stored photo argument is delivered unchanged on attach.
     */
    override fun showPhotoDialog(photo: String?) {
        val command =
            ShowPhotoDialogCommand(photo)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPhotoDialog(photo)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The FileWrapper stays referenced by the queued command until a view runs it, then afterApply
     * releases it.
     */
    override fun takePhoto(fileWrapper: FileWrapper) {
        val command =
            TakePhotoCommand(fileWrapper)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.takePhoto(fileWrapper)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Success is signalled once: afterApply removes the command, so a rotated or recreated view
     * will not see it again.
     */
    override fun showUpdateSuccessView() {
        val command =
            ShowUpdateSuccessViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUpdateSuccessView()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each call adds a separate one-execution command, so two calls while detached give two delete
     * dialogs on attach.
     */
    override fun showDeleteDialog() {
        val command =
            ShowDeleteDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDeleteDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the delete dialog, repeated calls while detached are not merged; each is delivered
     * once.
     */
    override fun showLastUserDialog() {
        val command =
            ShowLastUserDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLastUserDialog()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Toggling debug mode true then false while detached leaves only the false command queued.
     */
    override fun showDebugMode(debugMode: Boolean) {
        val command = ShowDebugModeCommand(debugMode)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDebugMode(debugMode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * sensorId may be null; only the last value is kept, so a reattached view shows the current
     * connection state.
     */
    override fun showBluetoothConnected(sensorId: String?) {
        val command =
            ShowBluetoothConnectedCommand(sensorId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBluetoothConnected(sensorId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * previousUsername may be null and is passed through unchanged; the dialog reaches only the
     * view attached at delivery time.
     */
    override fun showDisconnectFromPreviousUserDialog(previousUsername: String?) {
        val command =
            ShowDisconnectFromPreviousUserDialogCommand(previousUsername)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDisconnectFromPreviousUserDialog(previousUsername)
        }
        viewCommands.afterApply(command)
    }

    /**
     * showProgress(true) then showProgress(false) while detached queues only false, so a
     * reattached view shows no stale progress.
     */
    override fun showProgress(isVisible: Boolean) {
        val command =
            ShowProgressCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each ViewCommand gets the method name as its tag and a strategy class that decides how
     * repeats and executed commands are handled.
     */
    inner class ShowProgressCommand(val isVisible: Boolean) : ViewCommand<ProfileEditView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileEditView) {
            view.showProgress(isVisible)
        }
    }

    /**
     * One-execution carrier for the disconnect dialog; it holds the possibly-null username until
     * delivery.
     */
    inner class ShowDisconnectFromPreviousUserDialogCommand(val previousUsername: String?) :
        ViewCommand<ProfileEditView>(
            "showDisconnectFromPreviousUserDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProfileEditView) {
            view.showDisconnectFromPreviousUserDialog(previousUsername)
        }
    }

    /**
     * Latest-only carrier for sensor state; a newer instance evicts this one from the queue.
     */
    inner class ShowBluetoothConnectedCommand(val sensorId: String?) : ViewCommand<ProfileEditView>(
        "showBluetoothConnected",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileEditView) {
            view.showBluetoothConnected(sensorId)
        }
    }

    /**
     * Latest-only carrier for the debug flag.
     */
    inner class ShowDebugModeCommand(val debugMode: Boolean) : ViewCommand<ProfileEditView>(
        "showDebugMode",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileEditView) {
            view.showDebugMode(debugMode)
        }
    }

    /**
     * Removed from the queue after one delivery.
     */
    inner class ShowLastUserDialogCommand :
        ViewCommand<ProfileEditView>("showLastUserDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.showLastUserDialog()
        }
    }

    /**
     * Removed from the queue after one delivery.
     */
    inner class ShowDeleteDialogCommand :
        ViewCommand<ProfileEditView>("showDeleteDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.showDeleteDialog()
        }
    }

    inner class ShowUpdateSuccessViewCommand :
        ViewCommand<ProfileEditView>("showUpdateSuccessView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.showUpdateSuccessView()
        }
    }

    /**
     * Holds the FileWrapper until one view receives takePhoto.
     */
    inner class TakePhotoCommand(val fileWrapper: FileWrapper) : ViewCommand<ProfileEditView>(
        "takePhoto",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileEditView) {
            view.takePhoto(fileWrapper)
        }
    }

    /**
     * Stores the nullable photo passed in when showPhotoDialog was called, for a single delivery.
     */
    inner class ShowPhotoDialogCommand(val photo: String?) :
        ViewCommand<ProfileEditView>("showPhotoDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.showPhotoDialog(photo)
        }
    }

    /**
     * One-shot carrier for the browse permission request.
     */
    inner class RequestBrowsePhotoPermissionsCommand :
        ViewCommand<ProfileEditView>(
            "requestBrowsePhotoPermissions",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProfileEditView) {
            view.requestBrowsePhotoPermissions()
        }
    }

    /**
     * One-shot carrier for the camera permission request.
     */
    inner class RequestTakePhotoPermissionsCommand :
        ViewCommand<ProfileEditView>(
            "requestTakePhotoPermissions",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProfileEditView) {
            view.requestTakePhotoPermissions()
        }
    }

    /**
     * Latest-only carrier for the nullable photo value.
     */
    inner class ShowPhotoCommand(val photo: String?) :
        ViewCommand<ProfileEditView>("showPhoto", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.showPhoto(photo)
        }
    }

    /**
     * Latest-only carrier; replay hands the view the same User instance that was passed in.
     */
    inner class ShowUserCommand(val user: User) :
        ViewCommand<ProfileEditView>("showUser", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.showUser(user)
        }
    }
}
