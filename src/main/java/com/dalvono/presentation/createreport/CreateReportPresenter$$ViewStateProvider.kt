package com.dalvono.presentation.createreport

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state used for CreateReportView.
 */
class `CreateReportPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new state is built on every call, so two presenters never share recorded commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CreateReportView$$State`()
    }
}
