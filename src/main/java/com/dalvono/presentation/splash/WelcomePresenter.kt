/*
 * Runs the welcome slider. The first attach shows the pager, next and skip both go to the Eula
 * screen, and back exits the flow.
 */
package com.dalvono.presentation.splash

import com.dalvono.Screens
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter
import javax.inject.Inject
import timber.log.Timber

class WelcomePresenter @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    private val router: FlowRouter
) : BasePresenter<WelcomeView>(dispatchersProvider) {

    /**
     * This runs only on the first attach. Views attached later get the pager from the replayed
     * AddToEndSingle command, not from a second call.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showViewPager()
    }

    fun onNextClicked() {
        router.navigateTo(Screens.Eula)
    }

    fun onSkipClicked() {
        router.navigateTo(Screens.Eula)
    }

    fun onBackPressed() {
        router.exit()
    }

    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }
}
