/*
 * View contract for the users screen: the user list and app version replay as latest values, while
 * the deleted notice and share intent fire once.
 */
package com.dalvono.presentation.users

import android.net.Uri

import com.mikepenz.fastadapter.IItem

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface UsersView : MvpView {

    @AddToEndSingle
    fun showUsers(users: List<IItem<*>>?)

    @AddToEndSingle
    fun showAppVersion(version: String?, build: String?)

    @OneExecution
    fun showUserDeletedView()

    @OneExecution
    fun startShareIntent(uri: Uri?)
}
