/*
 * Turns showViewPager into a command, delivers it to every attached view, and keeps it under
 * AddToEndSingleStrategy. A view attached later therefore still shows the pager without the
 * presenter calling again.
 */
package com.dalvono.presentation.splash

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `WelcomeView$$State` : MvpViewState<WelcomeView>(), WelcomeView {

    override fun showViewPager() {
        val command = ShowViewPagerCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showViewPager() }

        viewCommands.afterApply(command)
    }

    inner class ShowViewPagerCommand :
        ViewCommand<WelcomeView>(
            "showViewPager",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: WelcomeView) {
            view.showViewPager()
        }
    }
}
