/*
 * Supplies a new NameView$$State as the view state for NamePresenter.
 */
package com.dalvono.presentation.user

import com.dalvono.presentation.user.view.`NameView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NamePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `NameView$$State`()
}
