/*
 * Drives the step where the user pulls the sensor tab, using Moxy and FlowRouter for navigation.
 * On the first attach it shows the onboarding video and starts collecting the Bluetooth on/off
 * state into isBluetoothEnabled for the presenter's lifetime. Skip sets a flag and opens sensor
 * searching. When a view attaches again with that flag set and Bluetooth off, it clears the flag
 * and routes to the enable-Bluetooth step. Next always goes to the enable-Bluetooth step.
 * Coroutine errors are only logged.
 */
package com.dalvono.presentation.connect

import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.model.interactor.ObserveBluetoothUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class PullSensorStepPresenter @Inject constructor(
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    private val observerBluetoothUseCase: ObserveBluetoothUseCase,
    dispatchersProvider: DispatchersProvider
) : BasePresenter<PullSensorStepView>(dispatchersProvider) {

    /**
     * Holds the latest value from the Bluetooth flow and stays false until the flow first emits.
     */
    private var isBluetoothEnabled = false
    /**
     * Set only by onSkipClicked and cleared on the next attach that sees Bluetooth off.
     */
    private var isSkipNavigateSearchingSensor = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showVideo(resourceManager.getVideoUrl(R.raw.onboarding_remove_tab))

        // Runs in the presenter's coroutine scope, so the collection lasts as long as that scope
        // does.
        launch {
            observerBluetoothUseCase().collect {
                isBluetoothEnabled = it
            }
        }
    }

    override fun attachView(view: PullSensorStepView) {
        super.attachView(view)

        // Returning after a skip with Bluetooth off: ask the user to enable it
        if (!isBluetoothEnabled && isSkipNavigateSearchingSensor) {
            // Clearing the flag first makes the redirect fire at most once per skip.
            isSkipNavigateSearchingSensor = false

            launch {
                // The navigation runs in a coroutine after a 50 ms delay, so it never happens
                // inside attachView itself.
                delay(50L)
                router.navigateTo(Screens.EnableBluetoothStep)
            }
        }
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onSkipClicked() {
        // The flag is set before navigating so that the attach on return can see it.
        isSkipNavigateSearchingSensor = true
        router.navigateTo(Screens.SensorSearching())
    }

    fun onNextClicked() {
        router.navigateTo(Screens.EnableBluetoothStep)
    }
}
