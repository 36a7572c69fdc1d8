/*
 * Hands the body-preparation presenter a fresh PrepareBodyStepView$$State each time one is
 * requested.
 */
package com.dalvono.presentation.connect

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PrepareBodyStepPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `PrepareBodyStepView$$State`()
}
