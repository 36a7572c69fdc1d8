/*
 * Moxy view state for UsersView: every method wraps its arguments in a command, hands it to the
 * queue, then forwards the call to each attached view. showUsers and showAppVersion keep only
 * their newest call for replay, so a recreated screen sees the current list and version.
 * showUserDeletedView and startShareIntent are delivered once and then dropped from the queue.
 */
package com.dalvono.presentation.users

import android.net.Uri

import com.mikepenz.fastadapter.IItem

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `UsersView$$State` : MvpViewState<UsersView>(), UsersView {

    override fun showUsers(users: List<IItem<*>>?) {
        val command = ShowUsersCommand(users)
        viewCommands.beforeApply(command)

        // When no view is attached, the command stays in the queue and runs on the next attach.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUsers(users)
        }

        viewCommands.afterApply(command)
    }

    override fun showAppVersion(version: String?, build: String?) {
        val command = ShowAppVersionCommand(version, build)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showAppVersion(version, build)
        }

        viewCommands.afterApply(command)
    }

    override fun showUserDeletedView() {
        val command = ShowUserDeletedViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUserDeletedView()
        }

        viewCommands.afterApply(command)
    }

    override fun startShareIntent(uri: Uri?) {
        // The share intent is one-shot: it is held until a view attaches, then removed after it
        // runs, so reattaching does not start it again.
        val command = StartShareIntentCommand(uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.startShareIntent(uri)
        }

        viewCommands.afterApply(command)
    }

    inner class StartShareIntentCommand(val uri: Uri?) :
        ViewCommand<UsersView>("startShareIntent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UsersView) {
            view.startShareIntent(uri)
        }
    }

    inner class ShowUserDeletedViewCommand :
        ViewCommand<UsersView>("showUserDeletedView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: UsersView) {
            view.showUserDeletedView()
        }
    }

    /**
     * Both strings are stored together, so a replay shows the same version and build pair.
     */
    inner class ShowAppVersionCommand(val version: String?, val build: String?) :
        ViewCommand<UsersView>("showAppVersion", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UsersView) = view.showAppVersion(version, build)
    }

    /**
     * Holds the list reference passed in; the view receives that same list when the command
     * replays.
     */
    inner class ShowUsersCommand(val users: List<IItem<*>>?) :
        ViewCommand<UsersView>("showUsers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: UsersView) = view.showUsers(users)
    }
}
