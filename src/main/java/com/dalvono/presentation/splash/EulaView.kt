/*
 * The accept-button state is kept and replayed to each newly attached view.
 */
package com.dalvono.presentation.splash

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface EulaView : MvpView {
    @AddToEndSingle
    fun initAcceptButton(accepted: Boolean)
}
