package com.dalvono.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.dalvono.R
import com.dalvono.di.DI
import com.dalvono.model.data.entity.TemperatureCondition
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.data.entity.User
import com.dalvono.model.interactor.UpdateUserLastTemperatureConditionUseCase
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.model.repository.UserRepository
import com.dalvono.ui.dashboard.DashboardFragment
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.TemperatureType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    private val scope get() = Toothpick.openScope(DI.APP_SCOPE)
    private inline fun <reified T> get(): T = scope.getInstance(T::class.java)

    @After
    fun closeAppScope() = Toothpick.reset()

    @Test
    fun readingsUpdateTheSensorViewAndTheThermometer() {
        seedConnectedUser()
        store(2, 36.8f)
        val dashboard = launchDashboard()
        val sensorView = dashboard.binding.sensorView
        await { sensorView.text(R.id.tvTemperature) == "36.8°C" }
        assertEquals("Normal", sensorView.text(R.id.tvCondition))
        assertTrue(dashboard.binding.bodyThermometerView.findViewById<android.view.View>(R.id.scaleView).isVisible)

        store(1, 38.4f)
        runBlocking { get<UpdateUserLastTemperatureConditionUseCase>()("u1", TemperatureCondition.MODERATE) }
        await { sensorView.text(R.id.tvTemperature) == "38.4°C" }
        assertEquals(dashboard.getString(R.string.fever_threshold_moderate), sensorView.text(R.id.tvCondition))
    }

    private fun android.view.View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun seedConnectedUser() = runBlocking {
        get<UserRepository>().createUser(
            User(
                "u1", name = "Ann", temperatureType = TemperatureType.Celsius, temperatureModerate = 38.0f,
                temperatureHigh = 39.4f, sensorId = "s1", connected = true, isConnectionUser = true
            )
        )
    }

    private fun store(minutesAgo: Int, temperature: Float) = runBlocking {
        val reading = TemperatureData("s1", "u1", DateTimeUtil.getLocalDateTime().minusMinutes(minutesAgo), temperature)
        with(get<TemperatureDataRepository>()) {
            insertTemperatureData(reading)
            insertTemperatureHourData(reading)
            insertTemperatureDayData(reading)
        }
    }

    private fun launchDashboard(): DashboardFragment {
        val activity = Robolectric.buildActivity(
            AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup().get()
        await { activity.screen() is DashboardFragment }
        return activity.screen() as DashboardFragment
    }

    private fun AppActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.container)?.childFragmentManager?.findFragmentById(R.id.container)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds; Room and the presenter answer on other threads. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in 5 s" }
            Thread.sleep(10)
        }
    }
}
