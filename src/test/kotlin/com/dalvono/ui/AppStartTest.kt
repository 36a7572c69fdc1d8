package com.dalvono.ui

import android.content.Intent
import android.os.Looper
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.dalvono.R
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun closeAppScope() = Toothpick.reset()

    @Test
    fun freshInstallGoesThroughOnboardingAndTheLicenceIntoTheUserFlow() {
        val activity = launch().get()
        (awaitScreen<SplashFragment>(activity)).binding.btnGetStarted.performClick()
        val welcome = awaitScreen<WelcomeSliderFragment>(activity)
        repeat(3) {
            welcome.binding.btnNext.performClick()
            idle()
        }
        val eula = awaitScreen<EulaFragment>(activity)
        await { eula.binding.btnAccept.isVisible }
        assertFalse(activity.prefs.isLicenceAccepted())

        eula.binding.btnAccept.performClick()
        awaitScreen<NameFragment>(activity)
        assertTrue(activity.flow() is UserFlowFragment)
        assertTrue(activity.prefs.isLicenceAccepted())
    }

    @Test
    fun skipOpensTheLicenceWithoutAcceptingIt() {
        val activity = launch().get()
        awaitScreen<SplashFragment>(activity).binding.btnGetStarted.performClick()
        awaitScreen<WelcomeSliderFragment>(activity).binding.tvSkip.performClick()
        val eula = awaitScreen<EulaFragment>(activity)
        await { eula.binding.btnAccept.isVisible }
        assertFalse(activity.prefs.isLicenceAccepted())
    }

    @Test
    fun secondStartWithAStoredUserChoosesTheDashboardFlow() {
        val first = launch()
        await { first.get().flow() is SplashFlowFragment }
        first.pause().stop().destroy()
        runBlocking { Toothpick.openScope(DI.APP_SCOPE).getInstance(GetOrCreateUserUseCase::class.java)("u1") }

        val activity = launch().get()
        await { activity.flow() is DashboardFlowFragment }
    }

    private fun launch(): ActivityController<AppActivity> = Robolectric.buildActivity(
        AppActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    ).setup()

    private fun AppActivity.flow(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    private inline fun <reified T : Fragment> awaitScreen(activity: AppActivity): T {
        await { activity.flow()?.childFragmentManager?.findFragmentById(R.id.container) is T }
        return activity.flow()!!.childFragmentManager.findFragmentById(R.id.container) as T
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds; Room answers on its own threads. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in 15 s" }
            Thread.sleep(10)
        }
    }
}
