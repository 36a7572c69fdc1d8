/*
 * Presenter for a support settings screen that only routes. Back exits the current flow, one
 * action opens the in-app question form, and the other opens a browser screen on a fixed
 * device-support page. Coroutine failures are only logged.
 */
package com.dalvono.presentation.support

import com.dalvono.Screens
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.ResourceManager
import com.dalvono.system.flow.FlowRouter
import javax.inject.Inject
import timber.log.Timber

class SettingsSupportPresenter @Inject constructor(
    private val router: FlowRouter,
    private val resourceManager: ResourceManager,
    private val dispatchersProvider: DispatchersProvider
) : BasePresenter<SettingsSupportView>(dispatchersProvider) {

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onSubmitQuestionsAction() {
        router.navigateTo(Screens.UserSupport)
    }

    /**
     * The page address is fixed here, not read from resources.
     */
    fun onSupportPageAction() {
        router.navigateTo(Screens.Browser("https://www.health.vendor.example/pages/device-support"))
    }

}
