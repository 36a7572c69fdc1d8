/*
 * Moxy view state for BrowserView. It records openExternalBrowser as a command and then forwards
 * the call to every attached view, so a view that attaches later can still receive it.
 */
package com.dalvono.presentation.browser

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `BrowserView$$State` : MvpViewState<BrowserView>(), BrowserView {

    override fun openExternalBrowser(url: String) {
        val command = OpenExternalBrowserCommand(url)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays recorded and afterApply is skipped. It is
        // delivered when a view attaches.
        if (hasNotView()) {
            return
        }

        views.forEach { it.openExternalBrowser(url) }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest openExternalBrowser command in the queue and
     * replaces any earlier one.
     */
    inner class OpenExternalBrowserCommand(val url: String) : ViewCommand<BrowserView>(
        "openExternalBrowser",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BrowserView) = view.openExternalBrowser(url)
    }

}
