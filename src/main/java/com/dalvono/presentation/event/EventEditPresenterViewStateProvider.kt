/*
 * Tells Moxy which view-state class backs the event editing presenter.
 */
package com.dalvono.presentation.event

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `EventEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call creates a new, separate state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `EventEditView$$State`()
}
