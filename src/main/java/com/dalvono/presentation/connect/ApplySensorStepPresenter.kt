/*
 * Drives the apply-sensor onboarding step. On the first view attach it turns a raw video resource
 * into a URL and asks the view to show it. Skip and next both make DashboardFlow the new root
 * flow, and next shows a toast first. Coroutine errors go to Timber, and back exits the flow.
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

class ApplySensorStepPresenter @Inject constructor(
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    dispatchersProvider: DispatchersProvider
) : BasePresenter<ApplySensorStepView>(dispatchersProvider) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs only once per presenter. Views that attach later get the video from the recorded
        // AddToEndSingle command.
        val videoUrl = resourceManager.getVideoUrl(R.raw.onboarding_apply_sensor)
        viewState.showVideo(videoUrl)
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onSkipClicked() {
        router.newRootFlow(Screens.DashboardFlow)
    }

    fun onNextClicked() {
        // The toast is a OneExecution command, so it reaches a view once and is not replayed
        // afterwards.
        viewState.showToastMessage(resourceManager.getString(R.string.connect_apply_sensor_toast))
        router.newRootFlow(Screens.DashboardFlow)
    }

}
