/*
 * Runs a new install of AppActivity from the splash screen through the welcome pages, the EULA and
 * the user creation steps. Once the app reaches the connect flow, it reads the user back through
 * the app scope. Screens are reached with the shared helpers from com.dalvono.ui. The threshold
 * step is driven with drag and checked with cursorProgress, which measures where each cursor arrow
 * sits on the bar.
 */
package com.dalvono.ui.user

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import com.dalvono.R
import com.dalvono.model.data.entity.Gender
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetUserUseCase
import com.dalvono.ui.await
import com.dalvono.ui.awaitScreen
import com.dalvono.ui.appInstance
import com.dalvono.ui.connect.ConnectFlowFragment
import com.dalvono.ui.drag
import com.dalvono.ui.flow
import com.dalvono.ui.launchApp
import com.dalvono.ui.onScreen
import com.dalvono.ui.splash.EulaFragment
import com.dalvono.ui.splash.SplashFragment
import com.dalvono.ui.splash.WelcomeSliderFragment
import com.dalvono.ui.user.threshold.UserThresholdFragment
import com.dalvono.ui.user.userphoto.UserPhotoFragment
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.TemperatureThresholdView
import com.dalvono.util.TemperatureType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class UserFlowTest {

    /**
     * Only the DI scopes are reset; this test starts no service or sensor.
     */
    @After
    fun closeAppScope() = Toothpick.reset()

    /** The progress (0..1000) on the bar that the cursor's arrow points at. */
    private fun TemperatureThresholdView.cursorProgress(cursor: Int): Float {
        val bar = findViewById<View>(R.id.vTemperatureBar)
        val arrow = findViewById<View>(cursor)
        val barAt = IntArray(2).also { bar.getLocationInWindow(it) }
        val arrowAt = IntArray(2).also { arrow.getLocationInWindow(it) }
        return (barAt[1] + bar.height - arrowAt[1] - arrow.height / 2f) / bar.height * 1000
    }

    @Test
    fun newInstallCreatesTheUserStepByStepAndGoesOnToConnectTheSensor() {
        val activity = launchApp().get()
        activity.awaitScreen<SplashFragment>().binding.btnGetStarted.performClick()
        val welcome = activity.awaitScreen<WelcomeSliderFragment>().binding
        val pages = welcome.viewPager.getChildAt(0) as RecyclerView
        // For each of the three pages, the test waits until the pager is on that page and its item
        // is on screen before reading the title; the third Next leads to the EULA.
        listOf(R.string.welcome_first_title, R.string.welcome_second_title, R.string.welcome_third_title).forEachIndexed { page, title ->
            await { welcome.viewPager.currentItem == page && pages.findViewHolderForAdapterPosition(page)?.itemView?.onScreen() == true }
            val text = pages.findViewHolderForAdapterPosition(page)!!.itemView.findViewById<TextView>(R.id.tvTitle)
            assertEquals(activity.getString(title), text.text.toString())
            welcome.btnNext.performClick()
        }
        val eula = activity.awaitScreen<EulaFragment>()
        await { eula.binding.btnAccept.isShown }
        eula.binding.btnAccept.performClick()

        val name = activity.awaitScreen<NameFragment>().binding
        // Next stays disabled until a name is typed, and on the gender step until a gender is
        // picked.
        assertFalse(name.btnNext.isEnabled)
        name.etName.setText("Ann")
        assertTrue(name.btnNext.isEnabled)
        name.btnNext.performClick()

        val gender = activity.awaitScreen<GenderFragment>().binding
        assertFalse(gender.btnNext.isEnabled)
        gender.genderView.findViewById<View>(R.id.ivFemale).performClick()
        gender.btnNext.performClick()

        val birthday = activity.awaitScreen<BirthdayFragment>().binding
        val today = DateTimeUtil.getLocalDate()
        // Two years back brings up the age dialog. OK closes it and keeps the same
        // BirthdayFragment binding, so the date is set thirty years back and accepted.
        birthday.datePicker.updateDate(today.year - 2, today.monthOfYear - 1, today.dayOfMonth)
        birthday.btnNext.performClick()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val ageDialog = ShadowDialog.getLatestDialog() as AlertDialog
        ageDialog.findViewById<Button>(R.id.btnOk)!!.performClick()
        assertFalse(ageDialog.isShowing)
        assertTrue(activity.awaitScreen<BirthdayFragment>().binding === birthday)
        birthday.datePicker.updateDate(today.year - 30, today.monthOfYear - 1, today.dayOfMonth)
        birthday.btnNext.performClick()

        activity.awaitScreen<UserPhotoFragment>().binding.btnNext.performClick()

        val threshold = activity.awaitScreen<UserThresholdFragment>().binding
        // Waits for the progress indicator to hide and the max label to fill before switching
        // units; in Fahrenheit the label reads 105°F.
        await { !threshold.pbThermometer.isShown && threshold.tvTemperatureMax.text.isNotEmpty() }
        threshold.btnFahrenheit.performClick()
        assertEquals("105°F", threshold.tvTemperatureMax.text.toString())
        threshold.btnCelsius.performClick()
        assertTrue(threshold.btnCelsius.isSelected && !threshold.btnFahrenheit.isSelected)
        val range = threshold.temperatureThresholdView
        // 389 reads 37.5° and 589 reads 38.5°, so 200 steps make a degree. Each arrow's measured
        // position must land within 10 of the value set.
        range.drag(R.id.ivCursorBottom, 389)
        range.drag(R.id.ivCursorTop, 589)
        // each cursor shows on the bar at the value it sets, beside its label
        assertEquals(389f, range.cursorProgress(R.id.ivCursorBottom), 10f)
        assertEquals(589f, range.cursorProgress(R.id.ivCursorTop), 10f)
        assertEquals("37.5°", range.findViewById<TextView>(R.id.tvTemperatureBottomValue).text.toString())
        assertEquals("38.5°", range.findViewById<TextView>(R.id.tvTemperatureTopValue).text.toString())
        threshold.switchTemperatureAlerts.isChecked = true
        // Every control the step needs must lie within the 360x800 dp window from @Config.
        assertTrue(listOf(threshold.btnCelsius, threshold.btnFahrenheit, threshold.btnNext, threshold.switchTemperatureAlerts,
            range.findViewById(R.id.ivCursorBottom), range.findViewById<View>(R.id.ivCursorTop)).all { it.onScreen() })
        threshold.btnNext.performClick()

        await { activity.flow() is ConnectFlowFragment }
        // Read after the flow switches to ConnectFlowFragment, by which point the user has been
        // saved; the temperatures are compared within 0.05.
        val user = runBlocking { appInstance<GetUserUseCase>()(appInstance<GetCurrentUserIdUseCase>()()) }
        assertEquals("Ann", user.name)
        assertEquals(Gender.Female, user.gender)
        assertEquals(today.minusYears(30), user.birthday)
        assertEquals(TemperatureType.Celsius, user.temperatureType)
        assertEquals(38.5f, user.temperatureHigh!!, 0.05f)
        assertEquals(37.5f, user.temperatureModerate!!, 0.05f)
        assertTrue(user.showFeverAlerts)
    }
}
