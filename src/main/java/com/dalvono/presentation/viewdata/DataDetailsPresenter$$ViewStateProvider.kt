/*
 * Supplies Moxy with a new `DataDetailsView$$State` as the view state for DataDetailsPresenter.
 */
package com.dalvono.presentation.viewdata

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DataDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DataDetailsView$$State`()
    }
}
