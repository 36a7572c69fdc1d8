/*
 * Hands Moxy a new GenderView$$State whenever a view state is requested, the object that queues
 * view commands.
 */
package com.dalvono.presentation.user

import com.dalvono.presentation.user.view.`GenderView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `GenderPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `GenderView$$State`()
}
