/*
 * Supplies Moxy with a new NameEditView$$State whenever the name presenter's view state is
 * requested.
 */
package com.dalvono.presentation.edituser

import com.dalvono.presentation.edituser.view.`NameEditView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `NameEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NameEditView$$State`()
}
