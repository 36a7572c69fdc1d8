/*
 * Gives Moxy a new ApplySensorStepView state object, which records and replays commands for
 * ApplySensorStepPresenter.
 */
package com.dalvono.presentation.connect

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ApplySensorStepPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ApplySensorStepView$$State`()

}
