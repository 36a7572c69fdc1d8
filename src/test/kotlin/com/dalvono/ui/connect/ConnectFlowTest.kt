/*
 * Drives AppActivity through the connect flow and the sensor screens under Robolectric, with the
 * real DalvonoTempCommunicationService. The tests never create that service themselves: await
 * calls deliverServiceIntents on every poll. deliverServiceIntents builds the service on the first
 * intent the app starts for it and passes each intent to onStartCommand. setUp grants the location
 * and Bluetooth permissions and turns Bluetooth on. Tests launch the activity, store users through
 * the app scope, and navigate with the app's Router or a flow's FlowRouter. tearDown stops the
 * service, clears the sensor flows and StandInSensor, and resets Toothpick.
 */
package com.dalvono.ui.connect

import com.dalvono.ui.finishWork
import com.dalvono.ui.onScreen
import com.dalvono.ui.tap
import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.dalvono.R
import com.dalvono.Screens
import com.dalvono.android.centroid.ProductType
import com.dalvono.android.centroid.ProductVariant
import com.dalvono.android.centroid.StandInSensor
import com.dalvono.bluetooth.repository.ModelStore
import com.dalvono.bluetooth.service.ACTION_SENSOR_REPLACE
import com.dalvono.bluetooth.service.DalvonoTempCommunicationService
import com.dalvono.bluetooth.service.activeSensorIdUpdates
import com.dalvono.bluetooth.service.owned
import com.dalvono.di.DI
import com.dalvono.model.data.entity.SensorDomain
import com.dalvono.model.data.storage.Prefs
import com.dalvono.model.interactor.GetOrCreateUserUseCase
import com.dalvono.model.interactor.GetSensorsUseCase
import com.dalvono.model.interactor.SaveCurrentUserIdUseCase
import com.dalvono.model.interactor.SaveSensorUseCase
import com.dalvono.model.repository.BluetoothManager
import com.dalvono.model.repository.UserRepository
import com.dalvono.system.flow.FlowRouter
import com.dalvono.ui.AppActivity
import com.dalvono.ui.dashboard.DashboardFlowFragment
import com.dalvono.ui.device.SensorAlertsFragment
import com.dalvono.ui.device.SensorPairedFragment
import com.dalvono.ui.device.SensorSearchingFragment
import com.dalvono.ui.general.BaseFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.terrakok.cicerone.Router
import toothpick.Toothpick

/**
 * The connect flow and the sensor screens from AppActivity's start, driving the real BLE service
 * (started as the app's intents ask) and the stand-in sensor at the other end of the link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ConnectFlowTest {

    /**
     * Used for the permission grants, the broadcasts and the started-service queue that
     * deliverServiceIntents drains.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use opens whatever app scope exists at that moment, including after
     * Toothpick.reset.
     */
    private val scope get() = Toothpick.openScope(DI.APP_SCOPE)
    private val adapter get() = shadowOf(BluetoothAdapter.getDefaultAdapter())
    /**
     * Null until the first service intent arrives; keeping the controller lets tearDown destroy
     * the same instance that handled the intents.
     */
    private var service: ServiceController<DalvonoTempCommunicationService>? = null
    private lateinit var activity: AppActivity

    @Before
    fun setUp() {
        // Granted on the application shadow before any activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // Bluetooth is on in both the shadow adapter and the app's BluetoothManager; the pairing
        // test turns both off to reach the enable step.
        adapter.setEnabled(true)
        scope.getInstance(BluetoothManager::class.java).setBluetoothEnabled(true)
    }

    @After
    fun tearDown() {
        // The sensor is cleared before the service is destroyed.
        ModelStore.currentSensor = null
        service?.destroy()
        // the link's last reports, then the process-wide sensor state a new process starts with
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        activeSensorIdUpdates.value = null
        owned.value = false
        StandInSensor.reset()
        finishWork()
        Toothpick.reset()
    }

    /**
     * Bluetooth starts off in both places, so the flow has to pass through BluetoothFragment. The
     * test then picks the one sensor found and goes through the confirmation and preparation
     * steps. It checks the apply-sensor toast on the dashboard, the stored sensor, u1's sensorId,
     * and both connection flags.
     */
    @Test
    fun newUserPairsTheStandInSensorAndEndsOnTheDashboard() {
        adapter.setEnabled(false)
        scope.getInstance(BluetoothManager::class.java).setBluetoothEnabled(false)
        launch()
        storeUser("u1")
        // as the user flow's last step does
        scope.getInstance(Router::class.java).navigateTo(Screens.ConnectFlow())

        tap(screen<PairSensorFragment>().binding.btnStartPair)
        tap(screen<PullSensorStepFragment>().binding.btnNext)
        val bluetooth = screen<BluetoothFragment>()
        assertFalse(bluetooth.binding.btnNext.isVisible)
        // accepted at the first ask: the adapter turns on, then the request answers
        tap(bluetooth.binding.btnEnable)
        // The adapter is turned on and STATE_ON is broadcast before the enable request is
        // answered. btnNext only appears after the broadcast, and RESULT_OK then moves on to the
        // search.
        adapter.setEnabled(true)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        await { bluetooth.binding.btnNext.isVisible && !bluetooth.binding.btnEnable.isVisible }
        assertTrue(bluetooth.binding.btnNext.onScreen())
        answerEnableRequest(Activity.RESULT_OK)

        val searching = screen<SensorSearchingFragment>()
        // Exactly one row is expected before it is tapped.
        await { searching.binding.clSensorList.isVisible && searching.binding.rvDeviceList.childCount == 1 }
        tap(searching.binding.rvDeviceList.getChildAt(0))

        tap(screen<BlinkingSensorStepFragment>().binding.btnConfirm)
        val paired = screen<SensorPairedFragment>()
        assertTrue(paired.binding.tvTitle.onScreen() && paired.binding.tvTitle.text.isNotEmpty())
        tap(paired.binding.btnConfirm)
        tap(screen<PrepareBodyStepFragment>().binding.btnNext)
        tap(screen<PrepareSensorStepFragment>().binding.btnNext)
        tap(screen<ApplySensorStepFragment>().binding.btnNext)
        await { flow() is DashboardFlowFragment }
        assertEquals(app.getString(R.string.connect_apply_sensor_toast), ShadowToast.getTextOfLatestToast())

        assertEquals(listOf(StandInSensor.address), runBlocking { scope.getInstance(GetSensorsUseCase::class.java)() }.map { it.id })
        val user = runBlocking { scope.getInstance(UserRepository::class.java).getUserById("u1") }
        assertEquals(StandInSensor.address, user.sensorId)
        assertTrue(user.connected && user.isConnectionUser)
    }

    /**
     * With StandInSensor out of range, the search reaches the not-found panel, with the other two
     * panels hidden, inside 10 s rather than the 5 s default. Try again, with the sensor back in
     * range, lists one row and hides the panel.
     */
    @Test
    fun scanWithTheSensorOffShowsNotFoundAndTryAgainScansAgain() {
        launch()
        storeUser("u1")
        StandInSensor.inRange = false
        // as the user settings do
        scope.getInstance(Router::class.java).navigateTo(Screens.SensorSearchingFlow())
        val searching = screen<SensorSearchingFragment>()
        await(10_000) { searching.binding.clSensorNotFound.isVisible }
        assertFalse(searching.binding.clSearchingForSensor.isVisible || searching.binding.clSensorList.isVisible)

        StandInSensor.inRange = true
        searching.binding.btnTryAgain.performClick()
        await { searching.binding.clSensorList.isVisible && searching.binding.rvDeviceList.childCount == 1 }
        assertFalse(searching.binding.clSensorNotFound.isVisible)
    }

    @Test
    fun choosingASensorWhileAnotherUserIsConnectedAsksToReplaceThatConnection() {
        // Waiting for a latest dialog other than the returned replace dialog means the connection
        // confirmation has opened. Its positive button leads to the blinking step, with u2 no
        // longer connected.
        val replaceDialog = replaceTheOtherUsersConnection(known = true)
        // the sensor is known, so its connection is confirmed next
        await { ShadowDialog.getLatestDialog() != replaceDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        screen<BlinkingSensorStepFragment>()
        assertFalse(runBlocking { scope.getInstance(UserRepository::class.java).getUserById("u2") }.connected)
    }

    /**
     * With the sensor not saved beforehand, replacing goes straight to the blinking step and
     * leaves exactly this sensor stored.
     */
    @Test
    fun replacingTheOtherUsersConnectionWithANewSensorStoresAndPairsIt() {
        replaceTheOtherUsersConnection(known = false)
        screen<BlinkingSensorStepFragment>()
        assertEquals(listOf(sensor.id), runBlocking { scope.getInstance(GetSensorsUseCase::class.java)() }.map { it.id })
    }

    /** u1 picks the sensor while u2 is tracked by the running service, and replaces u2's connection. */
    private fun replaceTheOtherUsersConnection(known: Boolean): Dialog {
        launch()
        // u2 is stored first and u1 last, so storeUser leaves u1 as the current user who picks the
        // sensor.
        storeUser("u2")
        storeUser("u1")
        val users = scope.getInstance(UserRepository::class.java)
        // known decides whether the sensor is already saved, which decides the dialog that follows
        // the replacement.
        if (known) runBlocking { scope.getInstance(SaveSensorUseCase::class.java)(sensor) }
        scope.getInstance(Router::class.java).navigateTo(Screens.SensorSearchingFlow())
        val searching = screen<SensorSearchingFragment>()
        await { searching.binding.rvDeviceList.childCount == 1 }
        // u2 is tracked by the running service
        runBlocking { users.updateUser(users.getUserById("u2").apply { sensorId = sensor.id; connected = true }) }
        searching.binding.rvDeviceList.getChildAt(0).performClick()

        // Polls until the latest dialog has a btnReplaceSensor view; a dialog without one does not
        // end the wait.
        await { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnReplaceSensor) != null }
        val replaceDialog = ShadowDialog.getLatestDialog()
        replaceDialog.findViewById<View>(R.id.btnReplaceSensor).performClick()
        return replaceDialog
    }

    @Test
    fun sensorAlertSwitchesPersist() {
        // The user is stored before launch, and the test waits for the dashboard flow.
        storeUser("u1")
        launch()
        await { flow() is DashboardFlowFragment }
        // as the users screen's sensor alerts button does
        (flow() as BaseFragment).scope.getInstance(FlowRouter::class.java).navigateTo(Screens.SensorAlerts)
        val alerts = screen<SensorAlertsFragment>()
        val prefs = scope.getInstance(Prefs::class.java)
        // Captured before any click, so the test works from whatever values the prefs hold; the
        // switches must first show those same three values.
        val initial = listOf(prefs.isShowDisconnectAlerts, prefs.isSoundAlerts, prefs.isVibrateAlerts)
        await { listOf(alerts.binding.swAlertDisconnected.isChecked, alerts.binding.swAlertSound.isChecked,
            alerts.binding.swAlertVibration.isChecked) == initial }

        alerts.binding.swAlertDisconnected.performClick()
        alerts.binding.swAlertSound.performClick()
        // The two clicked switches flip their prefs; vibration was not touched and keeps its
        // value.
        await { prefs.isShowDisconnectAlerts != initial[0] && prefs.isSoundAlerts != initial[1] }
        assertEquals(initial[2], prefs.isVibrateAlerts)
    }

    @Test
    fun replaceSensorNotificationReopensPairingForTheConnectionUser() {
        // u1 gets StandInSensor and is marked connected and connection user before the activity is
        // built with ACTION_SENSOR_REPLACE instead of a launcher intent. That start opens
        // PairSensorFragment, and starting the pairing clears u1's sensorId.
        storeUser("u1")
        runBlocking {
            val users = scope.getInstance(UserRepository::class.java)
            users.updateUser(users.getUserById("u1").apply { sensorId = StandInSensor.address; connected = true })
            users.updateCurrentConnectionUser(users.getUserById("u1"), true)
        }
        activity = Robolectric.buildActivity(AppActivity::class.java,
            Intent(app, AppActivity::class.java).setAction(ACTION_SENSOR_REPLACE)).setup().get()
        screen<PairSensorFragment>().binding.btnStartPair.performClick()
        screen<PullSensorStepFragment>()
        await { runBlocking { scope.getInstance(UserRepository::class.java).getUserById("u1") }.sensorId == null }
    }

    /**
     * Declared after the tests but initialized as each test instance is built; its id is
     * StandInSensor.address, so the sensor is the one the search lists.
     */
    private val sensor = SensorDomain(StandInSensor.address, ProductType.FIRECROWN_CENTROID_RADIUST,
        ProductVariant.RADIUST, "DALVONO", "8001", "1234567", "Dalvono T", StandInSensor.address)

    /**
     * Starts as a launcher would and waits until the activity's container holds a flow fragment.
     */
    private fun launch() {
        activity = Robolectric.buildActivity(AppActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        await { flow() != null }
    }

    /**
     * Creates the user if missing and makes it current, so the last call decides who is current.
     */
    private fun storeUser(id: String) = runBlocking {
        scope.getInstance(GetOrCreateUserUseCase::class.java)(id)
        scope.getInstance(SaveCurrentUserIdUseCase::class.java)(id)
    }

    /** The system's answer to the Bluetooth enable request the screen started. */
    private fun answerEnableRequest(resultCode: Int) {
        // Pops the next activity started for result, checks that it is the enable request, and
        // hands the result code back to the activity.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, resultCode, null)
    }

    private fun flow(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * The screen is the child in the flow fragment's own container, which also uses
     * R.id.container.
     */
    private inline fun <reified T : Fragment> screen(): T {
        await { flow()?.childFragmentManager?.findFragmentById(R.id.container) is T }
        return flow()!!.childFragmentManager.findFragmentById(R.id.container) as T
    }

    /** Starts the BLE service on the first intent the app sends it and hands it every intent, as Android does. */
    private fun deliverServiceIntents() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            // Intents for other components are taken off the queue and skipped.
            if (intent.component?.className != DalvonoTempCommunicationService::class.java.name) continue
            val controller = service ?: Robolectric.buildService(DalvonoTempCommunicationService::class.java).create()
            service = controller
            // startId is always 1; the service is created once, on the first matching intent, and
            // reused afterwards.
            controller.get().onStartCommand(intent, 0, 1)
        }
    }

    /** Runs the main looper and the service until the condition holds; Room and the sensor answer on their own threads. */
    private fun await(timeoutMillis: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // Intents are delivered after each idle, so any the app started during that run reach
            // the service before the condition is tested.
            deliverServiceIntents()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms on ${flow()?.childFragmentManager?.findFragmentById(R.id.container)}" }
            Thread.sleep(10)
        }
    }
}
