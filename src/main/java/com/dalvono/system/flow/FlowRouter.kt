package com.dalvono.system.flow

import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Router of one flow: its own commands go to the flow's navigator, flow changes to the app router.
 */
class FlowRouter(private val appRouter: Router) : Router() {

    /**
     * Pushes a new flow on the app router, above the current one. Leaving through finishFlow
     * closes the whole flow, not just its top screen.
     */
    fun startFlow(screen: SupportAppScreen) {
        appRouter.navigateTo(screen)
    }

    fun newRootFlow(screen: SupportAppScreen) {
        appRouter.newRootScreen(screen)
    }

    fun finishFlow() {
        appRouter.exit()
    }
}
