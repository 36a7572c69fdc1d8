/*
 * Supplies Moxy with a new GenderEditView$$State whenever the gender presenter's view state is
 * requested.
 */
package com.dalvono.presentation.edituser

import com.dalvono.presentation.edituser.view.`GenderEditView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `GenderEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `GenderEditView$$State`()
}
