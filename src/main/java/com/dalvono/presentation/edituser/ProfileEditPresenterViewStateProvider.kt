/*
 * Supplies a new ProfileEditView$$State as the view state for ProfileEditPresenter through Moxy's
 * ViewStateProvider.
 */
package com.dalvono.presentation.edituser

import com.dalvono.presentation.edituser.view.`ProfileEditView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileEditPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ProfileEditView$$State`()
}
