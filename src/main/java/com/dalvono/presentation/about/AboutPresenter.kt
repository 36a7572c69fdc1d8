/*
 * Drives the about screen and sends no commands to its view. Errors given to the coroutine error
 * hook are logged with Timber, and a back press exits the current flow.
 */
package com.dalvono.presentation.about

import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter
import javax.inject.Inject
import timber.log.Timber

class AboutPresenter @Inject constructor(
    private val router: FlowRouter,
    dispatchersProvider: DispatchersProvider
) : BasePresenter<AboutView>(dispatchersProvider) {

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.exit()
    }

}
