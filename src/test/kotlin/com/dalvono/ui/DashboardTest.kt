/*
 * Drives AppActivity under Robolectric from launch to the dashboard and checks what the dashboard
 * shows. The cases are readings from StandInSensor sent through the real
 * DalvonoTempCommunicationService, stored chart data, low battery, Bluetooth state changes and
 * in-app alerts. Each test seeds user "u1" before launchDashboard and calls connectStandInSensor
 * after it, so the dashboard is already observing when the sensor connects. The service package's
 * top-level values, WorkManager and the Toothpick app scope are shared across tests and are reset
 * in @Before and @After. Every check waits through await, which turns the main looper and hands
 * queued start intents to the running service.
 */
package com.dalvono.ui

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dalvono.android.centroid.ProductType
import com.dalvono.android.centroid.ProductVariant
import com.dalvono.android.centroid.StandInSensor
import com.dalvono.bluetooth.repository.ModelStore
import com.dalvono.bluetooth.service.activeSensorIdUpdates
import com.dalvono.bluetooth.service.owned
import com.dalvono.bluetooth.service.disconnectMessageIsLockedOut
import com.dalvono.bluetooth.service.isRunningConstantReconnectionTask
import com.dalvono.model.data.entity.SensorDomain
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import com.dalvono.bluetooth.service.DalvonoTempCommunicationService
import com.dalvono.bluetooth.service.exception
import com.dalvono.domain.SensorExceptionRepository
import com.dalvono.system.notifier.MedicationReminderMessage
import com.dalvono.system.notifier.SensorDisconnectMessage
import com.dalvono.system.notifier.SystemNotifier
import com.dalvono.system.notifier.TemperatureChangeMessage
import com.dalvono.timelinechart.TimelineChartPlotView
import com.dalvono.timelinechart.TimelineChartView
import com.dalvono.timelinechart.ViewStyle
import com.dalvono.ui.event.AddEventFlowFragment
import com.dalvono.ui.views.AlertTemperatureDialogFragment
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.dalvono.R
import com.dalvono.di.DI
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.data.entity.User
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import toothpick.Toothpick

/**
 * Fixes the screen at 360 by 800 dp for every test, so layouts measure the same on each run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class DashboardTest {

    /**
     * Looks the scope up on every read, so no reference is held across Toothpick.reset.
     */
    private val scope get() = Toothpick.openScope(DI.APP_SCOPE)
    private inline fun <reified T> get(): T = scope.getInstance(T::class.java)

    /**
     * Its id is what the seeded user and the stored readings point at, and what
     * activeSensorIdUpdates must report once the sensor is connected.
     */
    private val sensor = SensorDomain(StandInSensor.address, ProductType.FIRECROWN_CENTROID_RADIUST,
        ProductVariant.RADIUST, "DALVONO", "8001", "1234567", "Dalvono T", StandInSensor.address)
    private var service: DalvonoTempCommunicationService? = null
    private lateinit var app: ActivityController<AppActivity>

    @Before
    fun bluetoothOn() {
        // These top-level values of the service package outlive each test in the same JVM, so
        // every test resets them before it starts.
        owned.value = false
        activeSensorIdUpdates.value = null
        exception.value = "NONE"
        disconnectMessageIsLockedOut = false
        isRunningConstantReconnectionTask = false
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Clearing the delegate first lets WorkManager.initialize run for this test's application;
        // its task executor is a single background thread.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().setTaskExecutor(Executors.newSingleThreadExecutor()).build())
    }

    @After
    fun closeAppScope() {
        // Runs only when a test connected the service. Waiting for both flows to read null keeps
        // this connection from leaking into the next test before StandInSensor is reset.
        service?.let {
            ModelStore.currentSensor = null
            it.onDestroy()
            await { activeSensorIdUpdates.value == null && ModelStore.currentSensorUpdates.value == null }
            StandInSensor.reset()
        }
        finishWork()
        // Drops every scope, so the next test gets freshly built repositories and use cases.
        Toothpick.reset()
    }

    @Test
    fun readingsFromTheSensorUpdateTheSensorViewAndTheThermometer() {
        seedConnectedUser()
        val dashboard = launchDashboard()
        connectStandInSensor()
        val sensorView = dashboard.binding.sensorView
        val scale = dashboard.binding.bodyThermometerView.findViewById<android.view.View>(R.id.scaleView)
        // 36.8 is below the seeded moderate threshold of 38.0, so the condition reads "Normal";
        // the wait also covers the thermometer scale becoming visible.
        StandInSensor.measure(StandInSensor.Reading(0, 36.8f))
        await { sensorView.text(R.id.tvTemperature) == "36.8°C" && scale.isVisible }
        assertEquals("Normal", sensorView.text(R.id.tvCondition))
        assertTrue(listOf(R.id.tvTemperature, R.id.tvCondition).all { sensorView.findViewById<android.view.View>(it).onScreen() })
        assertFalse(dashboard.binding.tvSensorSearchingDescription.isShown)

        // 38.4 is at least 38.0 and below the 39.4 high threshold, so the condition changes to the
        // moderate fever label.
        StandInSensor.measure(StandInSensor.Reading(0, 38.4f))
        await { sensorView.text(R.id.tvTemperature) == "38.4°C" }
        assertEquals(dashboard.getString(R.string.fever_threshold_moderate), sensorView.text(R.id.tvCondition))
        assertTrue(sensorView.text(R.id.tvUpdated).startsWith("Updated"))
    }

    @Test
    fun chartTabsShowTheStoredReadings() {
        // The user comes first, then ten readings are stored before launch, aged 2 to 20 minutes
        // in 2-minute steps; their temperatures are 37f + it / 10f, so 37.2 at 2 minutes up to
        // 39.0 at 20.
        seedConnectedUser()
        (2..20 step 2).forEach { store(it, 37f + it / 10f) }
        val dashboard = launchDashboard()
        val chart = dashboard.binding.chartTabView.findViewById<TimelineChartView>(R.id.timelineChartView)
        // The plot is the chart's only TimelineChartPlotView child; single() fails the test if
        // there is none or more than one.
        val plot = (0 until chart.childCount).map { chart.getChildAt(it) }.filterIsInstance<TimelineChartPlotView>().single()
        await { plot.pointSections.flatten().isNotEmpty() }
        // The chart opens on the minutes interval.
        assertEquals(ViewStyle.MINUTES.preferredVisibleTimeInterval(), chart.visibleTimeInterval)

        assertTrue(dashboard.binding.tlChart.onScreen() && chart.onScreen())
        // Tabs 1, 2 and 0 are hours, days and minutes; ending on 0 checks that switching back
        // restores the minutes interval and its points.
        listOf(1 to ViewStyle.HOURS, 2 to ViewStyle.DAYS, 0 to ViewStyle.MINUTES).forEach { (tab, style) ->
            dashboard.binding.tlChart.getTabAt(tab)!!.view.performClick()
            await { chart.visibleTimeInterval == style.preferredVisibleTimeInterval() && plot.pointSections.flatten().isNotEmpty() }
        }
    }

    @Test
    fun lowBatteryShowsItsViewAndTheForegroundDialog() {
        seedConnectedUser()
        val dashboard = launchDashboard()
        connectStandInSensor()
        StandInSensor.measure(StandInSensor.Reading(0, 36.8f))
        // A plain reading comes first, so the low-battery icon is confirmed hidden before any
        // exception is sent.
        await { dashboard.binding.sensorView.text(R.id.tvTemperature).isNotEmpty() }
        assertFalse(dashboard.binding.ivLowBattery.isVisible)

        // The service posts the exception before it stores it, so the view follows the next
        // reading, sent once the first one's exception is stored (the sensor reads every few seconds).
        StandInSensor.measure(StandInSensor.Reading(0, 36.9f, exceptions = 0x0800))
        // Waits until the repository holds the first exception reading, with the type this test
        // expects, before the second one is sent.
        await { runBlocking { get<SensorExceptionRepository>().getLastException() }?.type == 0 }
        StandInSensor.measure(StandInSensor.Reading(0, 36.9f, exceptions = 0x0800))

        await { dashboard.binding.tvLowBattery.isVisible }
        assertEquals(dashboard.getString(R.string.low_battery), dashboard.binding.tvLowBattery.text.toString())
        assertTrue(dashboard.binding.tvLowBattery.onScreen())
        // the service's broadcast runs the notifications worker, which, in the foreground, sends the message
        await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvLowBatteryTitle) != null }
        // The latest dialog is the low-battery alert built by AppActivity; Dismiss must close it.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(dashboard.getString(R.string.alert_sensor_low_battery_title), dialog.findViewById<TextView>(R.id.tvLowBatteryTitle).text.toString())
        dialog.findViewById<android.view.View>(R.id.btnDismiss).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun bluetoothOffShowsNotConnected() {
        seedConnectedUser()
        val dashboard = launchDashboard()
        connectStandInSensor()
        // STATE_ON is sent first, so the subtitle is seen to change from connected to not
        // connected rather than simply starting there.
        dashboard.requireContext().sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        await { dashboard.binding.tvSubtitle.text.toString() == dashboard.getString(R.string.label_bluetooth_connected) }
        dashboard.requireContext().sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        await { dashboard.binding.tvSubtitle.text.toString() == dashboard.getString(R.string.label_bluetooth_not_connected) }
    }

    @Test
    fun inAppAlertsShowTheirDialogsWhileTheAppIsInFront() {
        seedConnectedUser()
        val dashboard = launchDashboard()
        // A var, because recreate replaces the activity instance.
        var activity = dashboard.requireActivity() as AppActivity
        // Sends straight into SystemNotifier, the channel the resumed activity's subscription
        // reads.
        get<SystemNotifier>().send(TemperatureChangeMessage("HIGH", TemperatureType.Celsius.toString(), 39.6f, "Ann"))
        await { activity.supportFragmentManager.fragments.any { it is AlertTemperatureDialogFragment && it.view != null } }
        // Recreated with the alert showing, as on rotation, the app shows the same alert again.
        activity = app.recreate().get()
        await { activity.supportFragmentManager.fragments.any { it is AlertTemperatureDialogFragment && it.view != null } }
        val alert = activity.supportFragmentManager.fragments.filterIsInstance<AlertTemperatureDialogFragment>().single()
        assertEquals(activity.getString(R.string.alert_high_temperature_title), alert.requireView().findViewById<TextView>(R.id.tvTemperatureTitle).text.toString())
        alert.requireView().findViewById<android.view.View>(R.id.btnOk).performClick()

        get<SystemNotifier>().send(MedicationReminderMessage(1, "Ibuprofen", "200 mg"))
        // Name and dosage are joined as "Ibuprofen, 200 mg" in the reminder dialog.
        await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvReminderDescription)?.text?.toString() == "Ibuprofen, 200 mg" }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnAddNote).performClick()
        await { activity.supportFragmentManager.findFragmentById(R.id.container) is AddEventFlowFragment }

        // Clears earlier service starts, so the next started service is the one caused by
        // Reconnect.
        shadowOf(activity.application).clearStartedServices()
        get<SystemNotifier>().send(SensorDisconnectMessage)
        // "Ann" is the name of the seeded connection user.
        await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvDisconnectedTitle)?.text?.toString() == activity.getString(R.string.alert_notification_sensor_disconnect_title, "Ann") }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnReconnect).performClick()
        val started = shadowOf(activity.application).nextStartedService
        assertEquals(DalvonoTempCommunicationService::class.java.name, started.component?.className)
        assertTrue(started.action!!.endsWith("CONNECT_BLE"))
    }

    /** The stand-in sensor connected through the real BLE service, which the dashboard's runSync started. */
    private fun connectStandInSensor() {
        // Only create() runs; the start intents the app sends reach this instance through idle,
        // which calls onStartCommand for each one.
        val started = Robolectric.buildService(DalvonoTempCommunicationService::class.java).create().get()
        service = started
        // The service marks every user disconnected as it starts, and its user connected once the
        // sensor is; a reading in between finds no connected user.
        await { !runBlocking { get<UserRepository>().getUserById("u1") }.connected }
        ModelStore.currentSensor = sensor
        // Connected means all three at once: the active sensor id is this sensor's, owned is true,
        // and u1 is marked connected again.
        await { activeSensorIdUpdates.value == sensor.id && owned.value == true && runBlocking { get<UserRepository>().getUserById("u1") }.connected }
    }

    private fun android.view.View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun seedConnectedUser() = runBlocking {
        // Sets connected and isConnectionUser, so the screens and alerts find u1 as the connection
        // user named "Ann".
        get<UserRepository>().createUser(
            User(
                "u1", name = "Ann", temperatureType = TemperatureType.Celsius, temperatureModerate = 38.0f,
                temperatureHigh = 39.4f, sensorId = sensor.id, connected = true, isConnectionUser = true
            )
        )
    }

    private fun store(minutesAgo: Int, temperature: Float) = runBlocking {
        // The same reading goes into the raw, hourly and daily data, so every chart tab has
        // points.
        val reading = TemperatureData(sensor.id, "u1", DateTimeUtil.getLocalDateTime().minusMinutes(minutesAgo), temperature)
        with(get<TemperatureDataRepository>()) {
            insertTemperatureData(reading)
            insertTemperatureHourData(reading)
            insertTemperatureDayData(reading)
        }
    }

    private fun launchDashboard(): DashboardFragment {
        // The launcher intent carries no sensor-replace action, so handleIntent does nothing;
        // setup() takes the activity to resumed and visible.
        app = Robolectric.buildActivity(
            AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        ).setup()
        val activity = app.get()
        // The dashboard sits two levels down: the flow fragment is in the activity's container,
        // and the screen is in the flow's own container.
        await { activity.screen() is DashboardFragment }
        return activity.screen() as DashboardFragment
    }

    private fun AppActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.container)?.childFragmentManager?.findFragmentById(R.id.container)

    /** Runs the main looper and hands the service the intents the app started, as Android does. */
    private fun idle() {
        // Advances the paused main looper by 100 ms, running posted work and the timers due in
        // that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Takes each intent the app started from the shadow application's queue and passes it to
        // onStartCommand until the queue is empty; with no service yet, the intents stay queued.
        service?.let { started ->
            while (true) started.onStartCommand(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: break, 0, 1)
        }
    }

    /** Runs the main looper until the condition holds; Room and the presenter answer on other threads. */
    private fun await(condition: () -> Boolean) {
        // A wall-clock limit of 15 s, since results arrive from other threads; on timeout, check
        // throws IllegalStateException and the test fails.
        val end = System.currentTimeMillis() + 15000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in 15 s" }
            // The short sleep lets those threads make progress between looper turns.
            Thread.sleep(10)
        }
    }
}
