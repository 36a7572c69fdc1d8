/*
 * Routes the screen shown after a sensor is paired. Confirm moves on to PrepareBodyStep, back
 * leaves the flow, and coroutine errors are only logged through Timber.
 */
package com.dalvono.presentation.device

import com.dalvono.Screens
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter

import javax.inject.Inject

import timber.log.Timber

class SensorPairedPresenter @Inject constructor(
    private val router: FlowRouter,
    dispatchersProvider: DispatchersProvider
) : BasePresenter<SensorPairedView>(dispatchersProvider) {

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onConfirmClicked() {
        router.navigateTo(Screens.PrepareBodyStep)
    }

    fun onBackPressed() {
        router.exit()
    }
}
