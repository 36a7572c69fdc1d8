/*
 * Shows the body-preparation video once the first view attaches and routes the step. Next goes to
 * PrepareSensorStep and back exits. Skip replaces the flow with the dashboard as the new root.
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

class PrepareBodyStepPresenter @Inject constructor(
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    dispatchersProvider: DispatchersProvider
): BasePresenter<PrepareBodyStepView>(dispatchersProvider) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Called only on first attach; the add-to-end-single command replays the same path to any
        // later view.
        viewState.showVideo(resourceManager.getVideoUrl(R.raw.onboarding_clean_area))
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
        router.navigateTo(Screens.PrepareSensorStep)
    }
}
