package com.dalvono.presentation.user.userphoto

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
class `UserPhotoPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new state object that records commands for the presenter's views.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `UserPhotoView$$State`()
}
