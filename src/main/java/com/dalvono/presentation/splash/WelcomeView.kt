/*
 * A single command that shows the pager, kept for replay when a view reattaches.
 */
package com.dalvono.presentation.splash

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface WelcomeView : MvpView {
    @AddToEndSingle
    fun showViewPager()
}
