/*
 * Gives Moxy the view state for ViewDataPresenter, creating a new ViewDataView$$State on each
 * call.
 */
package com.dalvono.presentation.viewdata

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ViewDataPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ViewDataView$$State`()
    }

}
