/*
 * Supplies the presenter with a fresh EnableBluetoothStepView$$State each time a view state is
 * requested.
 */
package com.dalvono.presentation.connect

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EnableBluetoothStepPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `EnableBluetoothStepView$$State`()
}
