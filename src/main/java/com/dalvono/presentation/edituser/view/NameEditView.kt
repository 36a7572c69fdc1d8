/*
 * Declares the name editing view's calls, all kept as latest-only state so a recreated view shows
 * the current name, error and button state.
 */
package com.dalvono.presentation.edituser.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface NameEditView : MvpView {
    @AddToEndSingle
    fun showUpdateSuccessView()
    @AddToEndSingle
    fun showNameError()
    @AddToEndSingle
    fun showUserName(name: String)

    @AddToEndSingle
    fun enableSaveButton(isEnabled: Boolean)
}
