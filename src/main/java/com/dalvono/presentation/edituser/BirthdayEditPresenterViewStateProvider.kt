/*
 * Supplies Moxy with a new BirthdayEditView$$State each time the birthday presenter's view state
 * is requested.
 */
package com.dalvono.presentation.edituser

import com.dalvono.presentation.edituser.view.`BirthdayEditView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BirthdayEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BirthdayEditView$$State`()
}
