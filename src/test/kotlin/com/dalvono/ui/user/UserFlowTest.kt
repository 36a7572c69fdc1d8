package com.dalvono.ui.user

import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.dalvono.R
import com.dalvono.model.data.entity.Gender
import com.dalvono.model.interactor.GetCurrentUserIdUseCase
import com.dalvono.model.interactor.GetUserUseCase
import com.dalvono.ui.await
import com.dalvono.ui.awaitScreen
import com.dalvono.ui.appInstance
import com.dalvono.ui.connect.ConnectFlowFragment
import com.dalvono.ui.flow
import com.dalvono.ui.launchApp
import com.dalvono.ui.splash.EulaFragment
import com.dalvono.ui.splash.SplashFragment
import com.dalvono.ui.splash.WelcomeSliderFragment
import com.dalvono.ui.user.threshold.UserThresholdFragment
import com.dalvono.ui.user.userphoto.UserPhotoFragment
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.TemperatureType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class UserFlowTest {

    @After
    fun closeAppScope() = Toothpick.reset()

    @Test
    fun newInstallCreatesTheUserStepByStepAndGoesOnToConnectTheSensor() {
        val activity = launchApp().get()
        activity.awaitScreen<SplashFragment>().binding.btnGetStarted.performClick()
        activity.awaitScreen<WelcomeSliderFragment>().binding.tvSkip.performClick()
        val eula = activity.awaitScreen<EulaFragment>()
        await { eula.binding.btnAccept.isShown }
        eula.binding.btnAccept.performClick()

        val name = activity.awaitScreen<NameFragment>().binding
        assertFalse(name.btnNext.isEnabled)
        name.etName.setText("Ann")
        assertTrue(name.btnNext.isEnabled)
        name.btnNext.performClick()

        val gender = activity.awaitScreen<GenderFragment>().binding
        assertFalse(gender.btnNext.isEnabled)
        gender.genderView.findViewById<android.view.View>(R.id.ivFemale).performClick()
        gender.btnNext.performClick()

        val birthday = activity.awaitScreen<BirthdayFragment>().binding
        val today = DateTimeUtil.getLocalDate()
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
        await { !threshold.pbThermometer.isShown && threshold.tvTemperatureMax.text.isNotEmpty() }
        threshold.btnCelsius.performClick()
        threshold.btnFahrenheit.performClick()
        assertEquals("105°F", threshold.tvTemperatureMax.text.toString())
        threshold.switchTemperatureAlerts.isChecked = true
        threshold.btnNext.performClick()

        await { activity.flow() is ConnectFlowFragment }
        val user = runBlocking { appInstance<GetUserUseCase>()(appInstance<GetCurrentUserIdUseCase>()()) }
        assertEquals("Ann", user.name)
        assertEquals(Gender.Female, user.gender)
        assertEquals(today.minusYears(30), user.birthday)
        assertEquals(TemperatureType.Fahrenheit, user.temperatureType)
        assertEquals(103.0f, user.temperatureHigh!!, 0.05f)
        assertEquals(100.4f, user.temperatureModerate!!, 0.05f)
        assertTrue(user.showFeverAlerts)
    }
}
