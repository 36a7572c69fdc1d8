/*
 * View contract for the browser screen: one command that opens a URL outside the app.
 */
package com.dalvono.presentation.browser

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface BrowserView : MvpView {

    @AddToEndSingle
    fun openExternalBrowser(url: String)

}
