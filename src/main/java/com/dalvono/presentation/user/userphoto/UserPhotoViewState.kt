/*
 * Moxy view state for UserPhotoView. Each method wraps its arguments in a command, lets the
 * command's strategy update the queue in beforeApply, forwards the call to every attached view,
 * then calls afterApply. When no view is attached, the method returns right after beforeApply, so
 * the command stays queued and Moxy runs its apply when a view attaches. The strategy given to
 * each command matches the annotation on the same method in UserPhotoView.
 */
package com.dalvono.presentation.user.userphoto

import com.dalvono.domain.FileWrapper

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `UserPhotoView$$State` : MvpViewState<UserPhotoView>(), UserPhotoView {
    /**
     * With AddToEndSingle, beforeApply drops the earlier showPhoto command and appends this one,
     * so after showPhoto("a") then showPhoto(null) a re-attached view receives only null.
     */
    override fun showPhoto(photo: String?) {
        val command = ShowPhotoCommand(photo)
        viewCommands.beforeApply(command)

        // With no view, delivery is skipped and the command stays in the queue for replay on
        // attach.
        if (hasNotView()) return

        for (view in views) {
            view.showPhoto(photo)
        }

        // For one-execution commands afterApply removes the command once delivered; AddToEndSingle
        // commands stay queued as state.
        viewCommands.afterApply(command)
    }

    override fun requestTakePhotoPermissions() {
        val command = RequestTakePhotoPermissionsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.requestTakePhotoPermissions()
        }

        viewCommands.afterApply(command)
    }

    override fun requestBrowsePhotoPermissions() {
        val command = RequestBrowsePhotoPermissionsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.requestBrowsePhotoPermissions()
        }

        viewCommands.afterApply(command)
    }

    override fun showPhotoDialog(photo: String?) {
        val command = ShowPhotoDialogCommand(photo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPhotoDialog(photo)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One execution means the camera is launched once; if queued while detached, it reaches the
     * next attached view and is then dropped.
     */
    override fun takePhoto(fileWrapper: FileWrapper) {
        val command = TakePhotoCommand(fileWrapper)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.takePhoto(fileWrapper)
        }

        viewCommands.afterApply(command)
    }

    override fun enableNextButton(isEnabled: Boolean) {
        val command = EnableNextButtonCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.enableNextButton(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command captures its arguments so the call can be replayed later through apply.
     */
    inner class ShowPhotoCommand(
        val photo: String?
    ) : ViewCommand<UserPhotoView>(
        "showPhoto", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UserPhotoView) {
            view.showPhoto(photo)
        }
    }

    inner class RequestTakePhotoPermissionsCommand : ViewCommand<UserPhotoView>(
        "requestTakePhotoPermissions", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: UserPhotoView) {
            view.requestTakePhotoPermissions()
        }
    }

    inner class RequestBrowsePhotoPermissionsCommand : ViewCommand<UserPhotoView>(
        "requestBrowsePhotoPermissions", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: UserPhotoView) {
            view.requestBrowsePhotoPermissions()
        }
    }

    inner class ShowPhotoDialogCommand(
        val photo: String?
    ) : ViewCommand<UserPhotoView>(
        "showPhotoDialog", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: UserPhotoView) {
            view.showPhotoDialog(photo)
        }
    }

    inner class TakePhotoCommand(
        val fileWrapper: FileWrapper
    ) : ViewCommand<UserPhotoView>(
        "takePhoto", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: UserPhotoView) {
            view.takePhoto(fileWrapper)
        }
    }

    /**
     * AddToEndSingle keeps only the most recent enabled flag for replay.
     */
    inner class EnableNextButtonCommand(
        val isEnabled: Boolean
    ) : ViewCommand<UserPhotoView>(
        "enableNextButton", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: UserPhotoView) {
            view.enableNextButton(isEnabled)
        }
    }
}
