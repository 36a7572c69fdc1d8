/*
 * Runs DalvonoTempCommunicationService under Robolectric, linked to StandInSensor through the
 * app's Toothpick scope. It checks scanning, ownership, live and trend storage, fever and
 * sensor-error broadcasts, disconnects, reconnects, Bluetooth off and the notification receiver.
 * setUp resets the shared top-level flags the service reads, starts WorkManager and creates user
 * u1 tied to the sensor. It then builds the service and feeds it the queued start intents. Work
 * happens on other threads and through delayed main-looper posts, so every check runs through
 * waitFor.
 */
package com.dalvono.bluetooth.service

import com.dalvono.ui.finishWork
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.app.ActivityManager
import android.app.NotificationManager
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dalvono.android.centroid.ProductType
import com.dalvono.android.centroid.ProductVariant
import com.dalvono.android.centroid.ScanRecordParser
import com.dalvono.android.centroid.SetOwnershipAppRequest
import com.dalvono.android.centroid.StandInSensor
import com.dalvono.bluetooth.repository.ModelStore
import com.dalvono.dalvono.protocol.centroid.model.OwnershipMode
import com.dalvono.domain.SensorExceptionRepository
import com.dalvono.di.DI
import com.dalvono.model.data.entity.SensorDomain
import com.dalvono.model.data.entity.TemperatureCondition
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.data.entity.User
import com.dalvono.model.data.storage.Prefs
import com.dalvono.model.repository.BluetoothManager
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.model.repository.UserRepository
import com.dalvono.util.TemperatureType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick
import java.time.Duration
import java.util.concurrent.Executors

/**
 * The service as the app starts it (App's "app scope", the intents of the start functions), the
 * real parser and protocol, and the stand-in sensor at the other end of the link.
 */
@RunWith(RobolectricTestRunner::class)
class DalvonoTempCommunicationServiceTest {

    private lateinit var app: Application
    private lateinit var service: DalvonoTempCommunicationService
    /**
     * This is a getter, so each use opens DI.APP_SCOPE again. Toothpick.openScope creates the
     * scope when it is missing, so after Toothpick.reset in tearDown the next test gets a fresh
     * one.
     */
    private val scope get() = Toothpick.openScope(DI.APP_SCOPE)
    /**
     * These are looked up on each use, so they always come from the current scope.
     */
    private val users get() = scope.getInstance(UserRepository::class.java)
    private val temperatures get() = scope.getInstance(TemperatureDataRepository::class.java)
    /**
     * The sensor the tests connect to, carrying StandInSensor's address. Its firmware and serial
     * strings are the ones the scan test expects the advertisement to hold.
     */
    private val sensor = SensorDomain(StandInSensor.address, ProductType.FIRECROWN_CENTROID_RADIUST,
        ProductVariant.RADIUST, "DALVONO", "8001", "1234567", "Dalvono T", StandInSensor.address)

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // These top-level values are shared between service code and tests and would keep whatever
        // an earlier test left, so each is set back before the service starts.
        owned.value = false
        activeSensorIdUpdates.value = null
        exception.value = "NONE"
        disconnectMessageIsLockedOut = false
        isRunningConstantReconnectionTask = false
        // WorkManager.initialize throws if an instance already exists. Clearing the delegate left
        // by the previous test makes this second initialize possible.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setTaskExecutor(Executors.newSingleThreadExecutor()).build())
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Repository calls run on Dispatchers.IO while the test thread blocks until they finish,
        // here and in user() and stored().
        runBlocking(Dispatchers.IO) {
            users.createUser(User("u1", name = "Ann", temperatureType = TemperatureType.Celsius, showFeverAlerts = true,
                temperatureModerate = 37.5f, temperatureHigh = 39f, sensorId = sensor.id))
        }
        // The current user and the disconnect-alert preference are set before the service starts.
        scope.getInstance(Prefs::class.java).apply { currentUserId = "u1"; isShowDisconnectAlerts = true }
        // Under Robolectric a started service is only recorded, not created. So the service is
        // built by hand and given the recorded intents.
        serviceConnectBle(app)
        service = Robolectric.buildService(DalvonoTempCommunicationService::class.java).create().get()
        deliverStartedIntents()
    }

    @After
    fun tearDown() {
        ModelStore.currentSensor = null
        // tearDown then waits until both the active id and ModelStore's sensor updates are null
        // before going on.
        service.onDestroy()
        // LiveData posts still queued when a test ends would block later posts of the same LiveData
        waitFor("disconnected") { activeSensorIdUpdates.value == null && ModelStore.currentSensorUpdates.value == null }
        // A short real sleep and a final idle let posts from background threads reach the main
        // looper and run before StandInSensor, work and Toothpick are reset.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        StandInSensor.reset()
        finishWork()
        Toothpick.reset()
    }

    /** Hands the intents the app functions started to the service, as Android does. */
    private fun deliverStartedIntents() {
        // The loop runs until no recorded intent is left, so intents started while one is being
        // handled are delivered too. Flags are 0 and startId is 1 on every call.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            service.onStartCommand(intent, 0, 1)
        }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 500 rounds of 100 ms looper time plus a 20 ms sleep, so at least 10 s real time
        // and 50 s of looper clock pass before the timeout.
        repeat(500) {
            // also moves the clock on, for delayed posts (reconnect timer, alert lockout)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Intents started during the wait reach the service in the same round, before the
            // condition is checked.
            deliverStartedIntents()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Robolectric records each sendBroadcast of this test's application. Filtering by action
     * counts those of one kind sent so far.
     */
    private fun broadcasts(action: String) = shadowOf(app).broadcastIntents.filter { it.action == action }

    private fun user() = runBlocking(Dispatchers.IO) { users.getUserById("u1") }

    private fun stored() = runBlocking(Dispatchers.IO) { temperatures.getTemperatureDataBySensorAndUserId("u1", sensor.id) }

    /** Chooses the sensor; on a reconnection the parser claims ownership by itself. */
    private fun connect(reconnection: Boolean) {
        // The flag is set on the shared sensor object before it is assigned. Connect only waits
        // for the active sensor id, not for ownership.
        ModelStore.currentSensor = sensor.also { it.isReconnection = reconnection }
        waitFor("connected") { activeSensorIdUpdates.value == sensor.id }
    }

    @Test
    fun scanBroadcastsTheSensorAsAResult() {
        val results = mutableListOf<ScanResult>()
        // Scan results come through LocalBroadcastManager, so broadcasts() would not see them and
        // a local receiver collects them.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                results += intent.getParcelableExtra<ScanResult>("scan_result")!!
            }
        }, IntentFilter(ACTION_BLE_SCAN_TIMEOUT.replace("TIMEOUT", "RESULT")))
        startBleScan(app)
        waitFor("scan result") { results.isNotEmpty() }

        // as SensorSearchingPresenter reads a result
        val parser = ScanRecordParser(results[0].scanRecord!!.getManufacturerSpecificData(579)!!,
            setOf(ProductType.FIRECROWN_CENTROID_RADIUST), setOf(ProductVariant.RADIUST), null)
        parser.parse()
        assertTrue(parser.foundSupportedDevice)
        assertEquals("8001", parser.firmwareVersion)
        // The firmware and serial read from the advertisement must equal the values in the test's
        // SensorDomain.
        assertEquals("1234567", parser.serialNumber?.toString())
        assertEquals(StandInSensor.address, results[0].device.address)
    }

    @Test
    fun connectTakesOwnershipAndStoresLiveReadingsWithFeverAlert() {
        connect(reconnection = false)
        // Without the reconnection flag nothing claims ownership, so the link must still be
        // unowned here.
        assertEquals(false, owned.value)
        sendCommand(app, SetOwnershipAppRequest(OwnershipMode.OWNED_BY_HOST))
        // Ownership alone is not enough: the wait also needs u1 marked as connected and as the
        // connection user.
        waitFor("ownership") { owned.value == true && user().connected && user().isConnectionUser }

        // 36.8 is below u1's moderate threshold of 37.5, and 38.2 lies between 37.5 and 39. So the
        // condition goes NORMAL, then MODERATE.
        StandInSensor.measure(StandInSensor.Reading(0, 36.8f))
        waitFor("normal reading") { user().temperatureCondition == TemperatureCondition.NORMAL }
        StandInSensor.measure(StandInSensor.Reading(0, 38.2f))
        waitFor("fever reading") { user().temperatureCondition == TemperatureCondition.MODERATE }

        // Stored rows come back newest first, which gives 38.2 then 36.8.
        assertEquals(listOf(38.2f, 36.8f), stored().map { it.temperature })
        assertTrue(runBlocking(Dispatchers.IO) { temperatures.getLastHourUpdated("u1") } != null)
        // single() also proves just one fever alert was sent, so the normal reading raised none.
        val alert = broadcasts(ACTION_FEVER_ALERT).single()
        assertEquals(TemperatureCondition.MODERATE, alert.getSerializableExtra("KEY_TEMPERATURE_CONDITION"))
        assertEquals(38.2f, alert.getFloatExtra("KEY_TEMPERATURE_VALUE", 0f))
    }

    @Test
    fun gapInStoredDataIsFilledFromTheTrendPages() {
        val base = System.currentTimeMillis() / 1000 * 1000
        // The nine session readings sit 9 down to 1 minutes before base, at 36.1 up to 36.9. The
        // row stored below is 10 minutes before base at 36.0, leaving a gap up to the live
        // reading.
        StandInSensor.sessions += List(9) { StandInSensor.Reading(base - (9 - it) * 60_000L, 36.1f + it / 10f) }
        runBlocking(Dispatchers.IO) {
            temperatures.insertTemperatureData(TemperatureData(sensor.id, "u1",
                DateTime(base - 10 * 60_000L).toLocalDateTime(), 36.0f))
        }
        connect(reconnection = true)
        waitFor("ownership") { owned.value == true && user().connected }

        StandInSensor.measure(StandInSensor.Reading(0, 37.0f))
        // 11 rows: the stored 36.0, nine from the trend pages and the live 37.0. Sorting makes the
        // check independent of the order rows are returned in.
        waitFor("trend stored") { stored().size == 11 }
        assertEquals(listOf(36.0f, 36.1f, 36.2f, 36.3f, 36.4f, 36.5f, 36.6f, 36.7f, 36.8f, 36.9f, 37.0f),
            stored().map { it.temperature }.sorted())
    }

    @Test
    fun sensorExceptionsDisconnectAndBluetoothOff() {
        connect(reconnection = true)
        waitFor("ownership") { owned.value == true && user().connected }
        val exceptions = scope.getInstance(SensorExceptionRepository::class.java)

        // Each error is checked in three places: the exception value, the type of the last row in
        // SensorExceptionRepository, and one broadcast of the matching action.
        StandInSensor.measure(StandInSensor.Reading(0, 36.8f, exceptions = 0x0800))
        waitFor("low battery") { exception.value == "LOW_BATTERY" && runBlocking(Dispatchers.IO) { exceptions.getLastException() }?.type == 0 }
        assertEquals(1, broadcasts(ACTION_SENSOR_ERROR).size)
        StandInSensor.measure(StandInSensor.Reading(0, 36.8f, exceptions = 0x1000))
        waitFor("board expired") { exception.value == "BOARD_EXPIRED" && runBlocking(Dispatchers.IO) { exceptions.getLastException() }?.type == 1 }
        assertEquals(1, broadcasts(ACTION_SENSOR_ERROR_BOARD_EXPIRED).size)

        // A dropped link clears the active id and ownership and sends one disconnect broadcast.
        // Once inRange is set, the service reconnects without connect() being called, and
        // ownership comes back.
        StandInSensor.dropConnection()
        waitFor("disconnect alert") { activeSensorIdUpdates.value == null && broadcasts(ACTION_SENSOR_DISCONNECT).size == 1 }
        assertEquals(false, owned.value)
        StandInSensor.inRange = true
        waitFor("reconnected") { activeSensorIdUpdates.value == sensor.id && owned.value == true }

        // Bluetooth off is simulated with ACTION_STATE_CHANGED and STATE_OFF. Its disconnect
        // broadcast is the second, after the one for the dropped link.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        waitFor("bluetooth off") { !scope.getInstance(BluetoothManager::class.java).observeIsBluetoothEnabled().value }
        assertEquals(2, broadcasts(ACTION_SENSOR_DISCONNECT).size)
    }

    @Test
    fun notificationReceiverPostsTheAlertAndItsActionsWork() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // the app in the background: the worker posts a notification
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo()
            .apply { processName = app.packageName; importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))
        // The receiver is reached with an explicit intent naming its class. The notification the
        // test then expects has id 5, and the same id is passed to the dismiss action below.
        app.sendBroadcast(Intent(app, NotificationsBroadcastReceiver::class.java).setAction(ACTION_SENSOR_DISCONNECT))
        waitFor("disconnect notification") { notifications.getNotification(5) != null }

        app.sendBroadcast(Intent(app, NotificationsBroadcastReceiver::class.java).setAction(ACTION_DISMISS_NOTIFICATION)
            .putExtra("notificationId", 5))
        waitFor("dismissed") { notifications.getNotification(5) == null }

        app.sendBroadcast(Intent(app, NotificationsBroadcastReceiver::class.java).setAction(ACTION_BUY_NEW_SENSOR))
        // Buying a sensor starts an ACTION_VIEW activity, which Robolectric records as the next
        // started activity.
        waitFor("store page") { shadowOf(app).nextStartedActivity?.action == Intent.ACTION_VIEW }
    }
}
