/*
 * Chooses and sets the app's root navigation flow, then forwards later navigation requests through
 * the Cicerone router. A coroutine started when the instance is built asks LaunchInteractor
 * whether an account exists and whether this is the first launch. navigateTo orders its calls
 * after that coroutine.
 */
package com.dalvono.presentation

import com.dalvono.Screens
import com.dalvono.model.interactor.LaunchInteractor
import com.dalvono.system.DispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.Screen

class AppLauncher @Inject constructor(
    private val launchInteractor: LaunchInteractor,
    private val dispatchers: DispatchersProvider,
    private val router: Router
) : CoroutineScope by MainScope() {

    fun onLaunch() {
    }

    /**
     * Launched during construction on MainScope's main dispatcher. Users with an account get
     * DashboardFlow as root, and everyone else gets SplashFlow.
     */
    private val setupRootScreenJob: Job = launch {
        val hasAccount = launchInteractor.hasAccount()
        val defaultFlow = if (hasAccount) Screens.DashboardFlow else Screens.SplashFlow
        // A first launch sets the root with newRootChain, and later launches use newRootScreen.
        if (launchInteractor.isFirstLaunch()) router.newRootChain(defaultFlow)
        else router.newRootScreen(defaultFlow)
    }

    fun coldStart() {
        setupRootScreenJob.start()
    }

    // Navigation waits until the root screen has been set up
    fun navigateTo(screen: Screen) {
        // A cancelled setup job navigates at once. Otherwise invokeOnCompletion defers the call,
        // and it runs immediately if the job has already finished.
        when (setupRootScreenJob.isCancelled) {
            true -> router.navigateTo(screen)
            false -> setupRootScreenJob.invokeOnCompletion { router.navigateTo(screen) }
        }
    }

    fun openAddNote() {
        // Navigates directly, without waiting on the root setup job.
        router.navigateTo(Screens.AddEventFlow)
    }

}
