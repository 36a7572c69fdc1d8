/*
 * Runs the sensor-peeling step. The first attach shows the peel-off video from a raw resource,
 * Next goes to ApplySensorStep, back exits, and Skip makes the dashboard flow the new root.
 */
package com.dalvono.presentation.connect

import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import javax.inject.Inject
import timber.log.Timber

class PrepareSensorStepPresenter @Inject constructor(
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    dispatchersProvider: DispatchersProvider
): BasePresenter<PrepareSensorStepView>(dispatchersProvider) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showVideo(resourceManager.getVideoUrl(R.raw.onboarding_peel_off_plastic))
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onSkipClicked() {
        // Uses newRootFlow rather than navigateTo, so the dashboard starts as a new root flow
        // instead of being pushed on top of this step.
        router.newRootFlow(Screens.DashboardFlow)
    }

    fun onNextClicked() {
        router.navigateTo(Screens.ApplySensorStep)
    }
}
