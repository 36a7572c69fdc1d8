/*
 * View contract for the name step: a one-shot name error, plus keyboard hiding and Next button
 * state that replay on reattach.
 */
package com.dalvono.presentation.user.view

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface NameView : MvpView {

    @OneExecution
    fun showNameError()

    @AddToEndSingle
    fun hideKeyboard()


    @AddToEndSingle
    fun enableNextButton(isEnabled: Boolean)


}
