/*
 * Walks a fresh install through the start screens by clicking their buttons and running the main
 * looper through await and awaitScreen. The first test accepts the licence, goes back from the
 * name step, accepts again, enters a name and, after a restart, lands on the dashboard flow. The
 * second skips the slider, backs out of the licence, and checks that it stays unaccepted and that
 * no user exists.
 */
package com.dalvono.ui

import android.os.Looper
import androidx.core.view.isVisible
import com.dalvono.model.interactor.GetUsersUseCase
import com.dalvono.ui.dashboard.DashboardFlowFragment
import com.dalvono.ui.splash.EulaFragment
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
    fun freshInstallAcceptsTheLicenceGoesBackFromTheNameStepAndOnAgainToCreateTheUser() {
        val first = launchApp()
        val activity = first.get()
        activity.awaitScreen<SplashFragment>().binding.btnGetStarted.performClick()
        val welcome = activity.awaitScreen<WelcomeSliderFragment>()
        // Three Next clicks page through the slider; the looper is idled after each so the page
        // change takes effect.
        repeat(3) {
            welcome.binding.btnNext.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val eula = activity.awaitScreen<EulaFragment>()
        // The accept button is clicked only once it is visible.
        await { eula.binding.btnAccept.isVisible }
        assertFalse(activity.prefs.isLicenceAccepted())

        eula.binding.btnAccept.performClick()
        activity.awaitScreen<NameFragment>()
        assertTrue(activity.flow() is UserFlowFragment)
        assertTrue(activity.prefs.isLicenceAccepted())

        // Back from the name step returns to the licence screen, which must be accepted again.
        activity.onBackPressed()
        val again = activity.awaitScreen<EulaFragment>()
        await { again.binding.btnAccept.isShown }
        again.binding.btnAccept.performClick()
        val name = activity.awaitScreen<NameFragment>().binding
        name.etName.setText("Ann")
        name.btnNext.performClick()
        // The user is saved away from the main thread, so the test polls until exactly one user
        // named Ann exists.
        await { runBlocking { appInstance<GetUsersUseCase>()() }.map { it.name } == listOf("Ann") }

        first.pause().stop().destroy()
        val restarted = launchApp().get()
        // After a restart with a user stored, the app opens the dashboard flow.
        await { restarted.flow() is DashboardFlowFragment }
    }

    @Test
    fun skipOpensTheLicenceAndBackDeclinesIt() {
        val activity = launchApp().get()
        activity.awaitScreen<SplashFragment>().binding.btnGetStarted.performClick()
        activity.awaitScreen<WelcomeSliderFragment>().binding.tvSkip.performClick()
        val eula = activity.awaitScreen<EulaFragment>()
        await { eula.binding.btnAccept.isVisible }
        // Back from the licence returns to the slider, with the licence still unaccepted and no
        // user created.
        activity.onBackPressed()
        activity.awaitScreen<WelcomeSliderFragment>()
        assertFalse(activity.prefs.isLicenceAccepted())
        assertTrue(runBlocking { appInstance<GetUsersUseCase>()() }.isEmpty())
    }
}
