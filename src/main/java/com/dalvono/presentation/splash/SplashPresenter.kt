/*
 * Handles the splash screen's two actions: back exits through the flow router, and get started
 * moves to the welcome slider. No coroutines are launched here, so proceedCoroutineError only logs
 * whatever reaches it.
 */
package com.dalvono.presentation.splash

import com.dalvono.Screens
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter
import javax.inject.Inject
import timber.log.Timber

class SplashPresenter @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    private val router: FlowRouter
) : BasePresenter<SplashView>(dispatchersProvider) {

    fun onBackPressed() {
        router.exit()
    }

    fun onGetStartedClicked() {
        router.navigateTo(Screens.WelcomeSlider)
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }
}
