package com.dalvono.ui

import android.os.Looper
import androidx.core.view.isVisible
import com.dalvono.di.DI
import com.dalvono.model.interactor.GetOrCreateUserUseCase
import com.dalvono.ui.dashboard.DashboardFlowFragment
import com.dalvono.ui.splash.EulaFragment
import com.dalvono.ui.splash.SplashFlowFragment
import com.dalvono.ui.splash.SplashFragment
import com.dalvono.ui.splash.WelcomeSliderFragment
import com.dalvono.ui.user.NameFragment
import com.dalvono.ui.user.UserFlowFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun closeAppScope() = Toothpick.reset()

    @Test
    fun freshInstallGoesThroughOnboardingAndTheLicenceIntoTheUserFlow() {
        val activity = launchApp().get()
        activity.awaitScreen<SplashFragment>().binding.btnGetStarted.performClick()
        val welcome = activity.awaitScreen<WelcomeSliderFragment>()
        repeat(3) {
            welcome.binding.btnNext.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val eula = activity.awaitScreen<EulaFragment>()
        await { eula.binding.btnAccept.isVisible }
        assertFalse(activity.prefs.isLicenceAccepted())

        eula.binding.btnAccept.performClick()
        activity.awaitScreen<NameFragment>()
        assertTrue(activity.flow() is UserFlowFragment)
        assertTrue(activity.prefs.isLicenceAccepted())
    }

    @Test
    fun skipOpensTheLicenceWithoutAcceptingIt() {
        val activity = launchApp().get()
        activity.awaitScreen<SplashFragment>().binding.btnGetStarted.performClick()
        activity.awaitScreen<WelcomeSliderFragment>().binding.tvSkip.performClick()
        val eula = activity.awaitScreen<EulaFragment>()
        await { eula.binding.btnAccept.isVisible }
        assertFalse(activity.prefs.isLicenceAccepted())
    }

    @Test
    fun secondStartWithAStoredUserChoosesTheDashboardFlow() {
        val first = launchApp()
        await { first.get().flow() is SplashFlowFragment }
        first.pause().stop().destroy()
        runBlocking { Toothpick.openScope(DI.APP_SCOPE).getInstance(GetOrCreateUserUseCase::class.java)("u1") }

        val activity = launchApp().get()
        await { activity.flow() is DashboardFlowFragment }
    }
}
