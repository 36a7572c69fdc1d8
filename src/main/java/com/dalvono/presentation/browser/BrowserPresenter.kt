/*
 * Drives the browser screen. A URL from the view comes back through viewState as an
 * openExternalBrowser command, so the recorded view state can deliver it. Coroutine errors are
 * logged with Timber, and back exits the flow.
 */
package com.dalvono.presentation.browser

import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter
import javax.inject.Inject
import timber.log.Timber

class BrowserPresenter @Inject constructor(
    private val router: FlowRouter,
    private val dispatchersProvider: DispatchersProvider
) : BasePresenter<BrowserView>(dispatchersProvider) {

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onOpenExternalBrowser(url: String) {
        viewState.openExternalBrowser(url)
    }

    fun onBackPressed() {
        router.exit()
    }

}
