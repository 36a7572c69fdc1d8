/*
 * Names Screens.Splash as the screen this flow opens with.
 */
package com.dalvono.ui.splash

import com.dalvono.Screens
import com.dalvono.ui.general.FlowFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class SplashFlowFragment : FlowFragment() {

    override fun getLaunchScreen(): SupportAppScreen = Screens.Splash
}
