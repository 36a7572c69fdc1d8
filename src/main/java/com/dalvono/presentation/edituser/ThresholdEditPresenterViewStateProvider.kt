/*
 * Gives Moxy a new `ThresholdEditView$$State` each time it needs a view state for
 * ThresholdEditPresenter.
 */
package com.dalvono.presentation.edituser

import com.dalvono.presentation.edituser.view.`ThresholdEditView$$State`

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ThresholdEditPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ThresholdEditView$$State`()
}
