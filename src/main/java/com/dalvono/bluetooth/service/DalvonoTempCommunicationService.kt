/*
 * Keeps a Bluetooth LE link to the sensor published through ModelStore while running as a
 * foreground service, and the top-level helpers start it with action Intents that onStartCommand
 * dispatches. Each assignment to currentSensor calls tryConnectBle, which connects when Bluetooth
 * is on and starts a repeating reconnect timer after failing result codes. BluetoothLEConnection
 * reports link state to onConnectionStateChanged, which refreshes the foreground notification and
 * the connection user's stored state. LOCK serialises scan and connection steps, while SVC_LOCK
 * and the top-level flags are shared at file level. A half-minute timer and a reminder coroutine
 * run beside the link.
 */
package com.dalvono.bluetooth.service

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.PowerManager

import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dalvono.android.centroid.AppRequest
import com.dalvono.android.centroid.BluetoothLEConnection
import com.dalvono.android.centroid.BluetoothLEConnection.BLEConnectionListener
import com.dalvono.android.centroid.BluetoothLEConnection.ConnectionState
import com.dalvono.bluetooth.repository.ModelStore
import com.dalvono.domain.SensorExceptionRepository
import com.dalvono.logging.LogWriter
import com.dalvono.model.data.entity.ReminderDomain
import com.dalvono.model.data.entity.SensorExceptionDomain
import com.dalvono.model.data.entity.SensorDomain
import com.dalvono.model.data.entity.TemperatureCondition
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.data.entity.User
import com.dalvono.model.data.mappers.toDomain
import com.dalvono.model.data.storage.Prefs
import com.dalvono.model.interactor.GetCurrentConnectionUserUseCase
import com.dalvono.model.interactor.GetLastUpdatedUseCase
import com.dalvono.model.interactor.GetShowDisconnectAlertsFlagUseCase
import com.dalvono.model.interactor.GetUserUseCase
import com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase
import com.dalvono.model.interactor.UpdateUserLastTemperatureConditionUseCase
import com.dalvono.model.repository.BluetoothManager
import com.dalvono.model.repository.ReminderRepository
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.model.repository.UserRepository
import com.dalvono.services.NOTIFICATION_ID_SENSOR_DISCONNECT
import com.dalvono.services.dismissNotification
import com.dalvono.ui.AppActivity
import com.dalvono.util.DEFAULT_TEMPERATURE_HIGH
import com.dalvono.util.DEFAULT_TEMPERATURE_MODERATE
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.HALF_MINUTE
import com.dalvono.util.ONE_HOUR
import com.dalvono.util.ONE_MINUTE
import com.dalvono.util.TemperatureType
import com.dalvono.util.convertCelsiusToFahrenheit
import com.dalvono.util.convertFahrenheitToCelsius
import com.dalvono.util.countTemperatureCondition
import com.dalvono.util.expireDate

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.Timer
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.concurrent.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

import org.joda.time.DateTime
import org.joda.time.Duration

import timber.log.Timber

import toothpick.Toothpick

/**
 * Tag for the partial wake lock taken on every start command. onStartCommand passes the same text
 * as a literal, so both must change together.
 */
private const val APP_PARTIAL_WAKE_LOCK = "com.dalvono.masimoradiust:APP_PARTIAL_WAKE_LOCK"
/**
 * Length of one scan. startScan arms a timer of this length that calls onBleScanTimeout unless
 * stopScan disposes it first.
 */
private const val BLE_SCAN_DURATION_MILLIS: Long = 5000

/**
 * Action strings that the helper functions put on service Intents. onStartCommand matches the same
 * values written out as literals, so any rename here must be repeated in its when branches.
 */
private const val ACTION_START_BLE_SCAN = "com.dalvono.masimoradiust.action.START_BLE_SCAN"
private const val ACTION_STOP_BLE_SCAN = "com.dalvono.masimoradiust.action.STOP_BLE_SCAN"
private const val ACTION_SHOW_DISCONNECT_ALERT = "com.dalvono.masimoradiust.action.ACTION_SHOW_DISCONNECT_ALERT"
const val ACTION_BLE_SCAN_TIMEOUT = "com.dalvono.masimoradiust.action.BLE_SCAN_TIMEOUT"
/**
 * Action of the ordered broadcast sent by onBtStateChanged, carrying EXTRA_BT_ENABLED. Only
 * holders of PERMISSION_APP_PRIVATE receive it.
 */
const val ACTION_BT_STATUS = "com.dalvono.masimoradiust.action.BT_STATUS"

private const val ACTION_USER_DECLINE_BT = "com.dalvono.masimoradiust.action.USER_DECLINED_BT"
private const val ACTION_SEND_COMMAND = "com.dalvono.masimoradiust.action.ACTION_SEND_COMMAND"

private const val ACTION_CONNECT_BLE = "com.dalvono.masimoradiust.action.CONNECT_BLE"
private const val ACTION_DISCONNECT_BLE = "com.dalvono.masimoradiust.action.DISCONNECT_BLE"
/**
 * Extra keys. onStartCommand, sendCommand and onBtStateChanged use their literal values rather
 * than these constants, so the two must stay identical.
 */
const val EXTRA_BT_ENABLED = "bt_enabled"
const val EXTRA_COMMAND = "command"
const val EXTRA_SENSOR_ID = "sensor_id"
const val EXTRA_USER_DISCONNECT = "user_disconnect"
/**
 * Window in milliseconds during which showSensorDisconnectAlert drops further disconnect alerts
 * after raising one.
 */
private const val DISCONNECT_MESSAGE_LOCKOUT_DURATION: Long = 5000

private const val PERMISSION_APP_PRIVATE = "com.dalvono.masimoradiust.permission.APP_PRIVATE"

/**
 * True while a disconnect alert's lockout window is open. The runnable posted in
 * showSensorDisconnectAlert clears it, and so does DisconnectAlertRunnable.
 */
internal var disconnectMessageIsLockedOut = false

/**
 * While true, showSensorDisconnectAlert raises nothing. This class only reads it.
 */
var tryingToSwitchSensorFlag: Boolean = false
/**
 * Published sensor id. onBleConnected posts the connected sensor's id, a disconnect posts null,
 * and any other connection state posts an empty string.
 */
val activeSensorIdUpdates = MutableLiveData<String?>().apply { value = null }
/**
 * Posted false on every disconnect. This class never posts true.
 */
val owned = MutableLiveData(false)
/**
 * Posted false when a scan starts and true when its timer runs out.
 */
val scanHasTimedOut = MutableLiveData(false)
val exception = MutableLiveData<String?>().apply { value = "NONE" }
/**
 * True between startConstantReconnectBLETask and stopConstantReconnectBLETask. While it is set,
 * showSensorDisconnectAlert also stays silent.
 */
internal var isRunningConstantReconnectionTask = false
/**
 * Counter from which each service instance takes its id in init.
 */
internal var serviceInstanceId: Int = 0
    set(value) {
        // Stores the value modulo Int.MAX_VALUE. Incrementing from Int.MAX_VALUE - 1 therefore
        // stores 0, so the post-increment in init never wraps to a negative id.
        field = value % Int.MAX_VALUE
    }
/**
 * File-level lock. Here it serialises notification updates and connection state handling.
 */
internal val SVC_LOCK = Object()

/**
 * Starts the service with ACTION_SEND_COMMAND and the request under the "command" key.
 * onStartCommand reads that key back as a Serializable.
 */
fun sendCommand(context: Context, appRequest: AppRequest) {
    serviceIntent(
        context,
        ACTION_SEND_COMMAND
    ).apply { putExtras(bundleOf("command" to appRequest)) }.also {
        startForegroundService(
            context,
            it
        )
    }
}

/*****************************************************************************
 * BLE Service Helper Functions
 *****************************************************************************/

private fun serviceIntent(context: Context, action: String? = null) =
    Intent(context, DalvonoTempCommunicationService::class.java)
        .also { intent -> if (action != null) intent.action = action }

/**
 * Asks the service to run tryConnectBle, which connects only when Bluetooth is on and a current
 * sensor is set.
 */
fun serviceConnectBle(context: Context) {
    Timber.d("Starting service to connect to BLE device")
    startForegroundService(
        context,
        serviceIntent(
            context,
            ACTION_CONNECT_BLE
        )
    )
}

/**
 * Uses plain startService rather than the foreground start. An empty id is left out of the Intent,
 * and onStartCommand turns a missing id back into an empty string.
 */
fun serviceDisconnectBle(context: Context, id: String = "", userDisconnect: Boolean = false) {
    Timber.d("Disconnect BLE service")
    Intent(context, DalvonoTempCommunicationService::class.java).also {
        it.action = ACTION_DISCONNECT_BLE
        if (id.isNotEmpty())
            it.putExtra(EXTRA_SENSOR_ID, id)
        it.putExtra(EXTRA_USER_DISCONNECT, userDisconnect)
        it
    }.also { context.startService(it) }
}

/**
 * Starts a scan of BLE_SCAN_DURATION_MILLIS. A new scan replaces the timeout of any earlier one.
 */
fun startBleScan(context: Context) {
    startForegroundService(
        context,
        serviceIntent(
            context,
            ACTION_START_BLE_SCAN
        )
    )
}

/**
 * Stops the scan and disposes its pending timeout, so no timeout is reported for it.
 */
fun stopBleScan(context: Context) {
    startForegroundService(
        context,
        serviceIntent(
            context,
            ACTION_STOP_BLE_SCAN
        )
    )
}

/**
 * Raises the disconnect alert, subject to the lockout and flag checks in
 * showSensorDisconnectAlert.
 */
fun showDisconnectAlert(context: Context) {
    context.startService(serviceIntent(context, ACTION_SHOW_DISCONNECT_ALERT))
}

/**
 * Makes the service post the ongoing Bluetooth-disabled notification.
 */
fun notifyBtDisabled(context: Context) {
    startForegroundService(
        context,
        serviceIntent(
            context,
            ACTION_USER_DECLINE_BT
        )
    )
}

/**
 * Returns the Boolean from Context.stopService.
 */
fun stopCommunicationService(context: Context) = context.stopService(serviceIntent(context))

private fun startForegroundService(
    context: Context,
    intent: Intent
): ComponentName? {
    // From API 26 a background start must use startForegroundService, and the service must then
    // call startForeground, which onCreate does. Older versions use startService.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.startForegroundService(intent)
    } else {
        context.startService(intent)
    }
}

/**
 * Delegates CoroutineScope to a scope on Dispatchers.IO, so every launch here runs on the IO pool,
 * and the cancel() in onDestroy stops all of them.
 */
class DalvonoTempCommunicationService : Service(), BLEConnectionListener,
    CoroutineScope by CoroutineScope(Dispatchers.IO) {
    /**
     * Injected by Toothpick in onCreate and unusable before that. Helper classes in this package
     * read userRepository and getCurrentConnectionUserUseCase directly.
     */
    @Inject lateinit var prefs: Prefs
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var temperatureDataRepository: TemperatureDataRepository
    @Inject lateinit var bluetoothManager: BluetoothManager
    @Inject lateinit var sensorExceptionRepository: SensorExceptionRepository
    @Inject lateinit var getCurrentConnectionUserUseCase: GetCurrentConnectionUserUseCase
    @Inject lateinit var updateCurrentConnectionUserUseCase: UpdateCurrentConnectionUserUseCase
    @Inject lateinit var getUserUseCase: GetUserUseCase
    @Inject lateinit var getLastUpdatedUseCase: GetLastUpdatedUseCase
    @Inject lateinit var updateUserLastTemperatureConditionUseCase: UpdateUserLastTemperatureConditionUseCase
    @Inject lateinit var reminderRepository: ReminderRepository
    @Inject lateinit var getShowDisconnectAlertsFlagUseCase: GetShowDisconnectAlertsFlagUseCase
    @Inject lateinit var logWriter: LogWriter

    /**
     * Guards scanning, connecting, disconnecting and Bluetooth state handling. JVM monitors are
     * reentrant, so disconnectBle can clear currentSensor, whose setter takes LOCK again in
     * tryConnectBle, without deadlocking.
     */
    private val LOCK = Any()

    private val notificationMgr: NotificationManager by lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    private val deviceName: String by lazy { getString(com.dalvono.R.string.radius_t) }
    private val appName by lazy { getString(com.dalvono.R.string.app_name) }
    /**
     * Assigned once in init from serviceInstanceId and used only in onCreate's log line.
     */
    private val instanceId: Int

    private lateinit var handlerThread: HandlerThread
    private lateinit var bleConnection: BluetoothLEConnection
    /**
     * Scheduler on the handler thread's looper. The reconnect interval runs on it, and so does the
     * subscription of the scan timer.
     */
    private lateinit var scheduler: Scheduler
    private var bleStateReceiver: BroadcastReceiver? = null
    private var fgNotification: NotificationCompat.Builder? = null

    private var bleScanTimeout: Disposable? = null
    private var isScanning: Boolean = false

    /**
     * Subscription of the repeating reconnect task. Starting the task replaces it, and
     * stopConstantReconnectBLETask disposes it and sets it to null.
     */
    private var reconnectTimer: Disposable? = null
    /**
     * Daemon timer started in onCreate and cancelled in onDestroy.
     */
    private var timerRenderData: Timer? = null

    /**
     * Connection state that the foreground text last reflected. updateNotification reposts only
     * when the live state differs, so while disconnected the first call in onCreate posts nothing.
     */
    private var isNotificationShowingConnected: Boolean = false
    /**
     * Replaced on every start command. onDestroy releases the last one.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Handler on the looper of the thread that constructs the service, the main thread for an
     * Android Service. The lockout runnable runs on it.
     */
    private val handler = Handler()

    /**
     * Every assignment, null included, calls tryConnectBle while the caller's locks are still
     * held. tryConnectBle does nothing when the sensor is null.
     */
    private var currentSensor: SensorDomain? = null
        set(value) {
            field = value
            tryConnectBle()
        }

    init {
        instanceId = serviceInstanceId++
    }

    /**
     * True at start and after each disconnect. checkFeverAlert applies its first-check rule while
     * it is set and then clears it.
     */
    private var bleDisconnectedCheckNewConditionFlag: Boolean = true
    var bleDisconnectedShowExceptionFlag: Boolean = true
    var lastLoggedConnectionState: BluetoothLEConnection.ConnectionState = BluetoothLEConnection.ConnectionState.DISCOVERY

    /**
     * Returns null because the service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Must run first, because resetUserBleConnectedStatus and every later step use injected
        // members.
        Toothpick.openScope("app scope").inject(this)
        handlerThread = HandlerThread("DalvonoTempService")
        handlerThread.start()
        // Given the handler thread's looper and the local broadcast manager. startScan resets it,
        // and onBleScanTimeout reports timeouts to it.
        scanHandler = BLEScanHandler(
                handlerThread.looper, LocalBroadcastManager.getInstance(applicationContext))
        scheduler = AndroidSchedulers.from(handlerThread.looper)

        // Clears the connected flag on every stored user, since no link exists yet. It runs
        // asynchronously on the IO scope.
        resetUserBleConnectedStatus()

        // Passes this as both context and listener, so link states arrive in
        // onConnectionStateChanged. centroidProtocolCallback is declared further down but is
        // already set here, because property initialisers run at construction, before onCreate.
        bleConnection = BluetoothLEConnection(this, this, centroidProtocolCallback)
        // Set up the primary notification.
        fgNotification = NotificationCompat.Builder(this, "system")
                .setSmallIcon(com.dalvono.R.drawable.ic_notification_logo)
                .setContentTitle(appName)
                // Everything except sound and vibration
                .setDefaults(Notification.DEFAULT_ALL and (Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE).inv())
                .setSound(null)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0,
                        Intent(this, AppActivity::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory("service")
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        // Satisfies the startForeground requirement of startForegroundService. updateNotification
        // reposts under the same id, and onDestroy cancels it.
        startForeground(com.dalvono.R.id.notification_service_fg, fgNotification!!.build())
        updateNotification()

        registerBleStateReceiver()

        // observeForever has no lifecycle owner, so onDestroy removes this observer. A value
        // already held is delivered to it, which triggers a connect attempt through the
        // currentSensor setter.
        ModelStore.currentSensorUpdates.observeForever(currentSensorObserver)

        Timber.d("Service created with instance id $instanceId")

        val date = DateTimeUtil.getLocalDateTime().toDate()

        // Daemon timer that fires now and then every HALF_MINUTE. Each tick only launches a
        // coroutine, so the timer thread does not wait on the repository.
        timerRenderData = timer("TIMER_RENDER_DATA", true, date, HALF_MINUTE) {
            updateUserWhenBluetoothIsDisabled()
        }

        startObservingMedicationReminders()
    }

    /**
     * Each time the reminder list changes, mapLatest cancels the wait for the old list and starts
     * a loop for the new one. The loop picks the earliest next fire time, suspends until then,
     * broadcasts that reminder and repeats, and it returns once no reminder has a future time. Any
     * error is logged by catch and ends the collection, so later list changes are no longer
     * observed.
     */
    private fun startObservingMedicationReminders() {
        reminderRepository.observeReminders()
            .mapLatest {
                // isActive belongs to the service scope, because mapLatest's lambda has no scope
                // receiver. The loop therefore ends when onDestroy cancels that scope, while a
                // newer list instead cancels it at delay.
                while (isActive) {
                    Timber.d("reminders update")
                    val currentTimestamp = Date().time
                    val pair = getNextReminder(it, currentTimestamp)
                    if (pair == null) {
                        //here no reminders available
                        return@mapLatest
                    }
                    val nextReminder = pair.first
                    val nextDuration = pair.second
                    Timber.d("nextReminder is $nextReminder")
                    // Waits for the fire time minus the time read above. For example, a reminder
                    // due 30 000 ms after that read waits 30 000 ms, and a zero or negative wait
                    // returns at once.
                    delay(nextDuration - currentTimestamp)
                    Intent(
                        applicationContext,
                        NotificationsBroadcastReceiver::class.java
                    ).apply {
                        action = "com.dalvono.masimoradiust.ACTION_MEDICATION_REMINDER"
                        data = Uri.parse("${nextReminder.id}")
                        putExtra("KEY_REMINDER_ID", nextReminder.id)
                        putExtra(
                            "KEY_REMINDER_DOSAGE",
                            nextReminder.medicationDosage
                        )
                        putExtra(
                            "KEY_REMINDER_MEDICATION",
                            nextReminder.medicationName
                        )
                        Timber.d("sending notification")
                        // Explicit broadcast to NotificationsBroadcastReceiver carrying the
                        // reminder's id, dosage and medication name.
                        applicationContext.sendBroadcast(this)
                    }
                }
            }
            .catch { Timber.e(it) }
            .launchIn(this)

    }

    /**
     * Computes each reminder's next fire time and returns the reminder with the smallest one, or
     * null if none qualifies. A start time after now is used as it is, and a past one-time
     * reminder is dropped. A recurring reminder steps from its start by repeat hours until it
     * reaches now, and it is dropped once the next step would pass expireDate.
     */
    private fun getNextReminder(
        reminders: List<ReminderDomain>,
        currentTimestamp: Long
    ): Pair<ReminderDomain, Long>? {
        val times = reminders.mapNotNull { reminder ->
            Timber.d("calculating next fire time for reminder ${reminder.id}")
            val firstReminderTime = reminder.startTime.toDate().time
            when {
                //if reminder is not fired yet (current date less than start date)
                firstReminderTime > currentTimestamp -> {
                    Timber.d("reminder does not fired yet, time is $firstReminderTime")
                    reminder to firstReminderTime
                }
                reminder.recurring -> {
                    val reminderEndTimeInMillis = reminder.expireDate
                    // repeat is in hours
                    val recurrenceInMillis = checkNotNull(reminder.repeat) { "repeat is null" } * ONE_HOUR
                    // Example with start 08:00, repeat 6 and expiry 23:00, at now 15:00: 14:00 is
                    // before now, so firedTime steps to 20:00, which is not past the expiry, and
                    // 20:00 is returned. With expiry 18:00 the loop ends and the reminder is
                    // dropped.
                    var firedTime = firstReminderTime + recurrenceInMillis
                    //loop through all future times (starting from [firstReminderTime])
                    // and find first future time that greater than currentTimestamp
                    do {
                        if (firedTime >= currentTimestamp) {
                            Timber.d("next fire for recurring reminder is $firedTime")
                            return@mapNotNull reminder to firedTime
                        }
                        firedTime += recurrenceInMillis
                    } while (firedTime <= reminderEndTimeInMillis)
                    Timber.d("recurring reminder is outdated")
                    return@mapNotNull null
                }
                else -> {
                    Timber.d("one-time reminder is outdated")
                    return@mapNotNull null
                }
            }
        }
        // On equal times the earlier reminder in list order is kept. An empty list gives null.
        return times.reduceOrNull { t1, t2 ->
            if (t1.second <= t2.second) {
                t1
            } else {
                t2
            }
        }
    }

    @Synchronized
    private fun resetUserBleConnectedStatus() {
        launch {
            userRepository.getUsers().forEach { user ->
                with(user) {
                    connected = false
                    userRepository.updateUser(user)
                }
            }
        }
    }

    override fun onDestroy() {
        Timber.d("Destroying BLE service")

        // Removed before disconnectBle writes ModelStore.currentSensor, so sensor updates no
        // longer reach this instance while it shuts down.
        ModelStore.currentSensorUpdates.removeObserver(currentSensorObserver)

        disconnectBle()
        notificationMgr.cancel(com.dalvono.R.id.notification_service_fg)
        bleStateReceiver?.let { unregisterReceiver(it) }
        timerRenderData?.cancel()
        // Cancels the delegated scope, stopping the reminder loop and any user or exception writes
        // still running.
        cancel()
        stopConstantReconnectBLETask()
        // When quitSafely returns false, a one-second Rx timer is subscribed through the
        // handler-thread scheduler, and its completion calls quit in
        // HandlerThreadDelayedTerminator.
        if (!handlerThread.quitSafely()) {
            Completable.timer(1L, TimeUnit.SECONDS)
                    .subscribeOn(scheduler)
                    .observeOn(Schedulers.trampoline())
                    .subscribe(HandlerThreadDelayedTerminator())
        } else {
            Timber.d("Handler thread shut down safely.")
        }
        // Releases the lock acquired by the most recent start command.
        wakeLock?.release()
        super.onDestroy()
    }

    /**
     * A null Intent, as after a sticky restart, or an Intent without an action falls through to
     * tryConnectBle. Every call, whatever its action, ends by swapping in a newly acquired partial
     * wake lock without timeout. START_STICKY asks the system to recreate the service after it is
     * killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        intent?.action?.let { action ->
            Timber.d("Servicing action: $action")
            when (action) {
                "com.dalvono.masimoradiust.action.START_BLE_SCAN"      -> startScan()
                "com.dalvono.masimoradiust.action.STOP_BLE_SCAN"       -> stopScan()
                "com.dalvono.masimoradiust.action.CONNECT_BLE"         -> tryConnectBle()
                "com.dalvono.masimoradiust.action.DISCONNECT_BLE"      -> {
                    disconnectBle(
                        intent.getStringExtra("sensor_id") ?: "",
                        intent.getBooleanExtra("user_disconnect", false)
                    )
                }
                "com.dalvono.masimoradiust.action.USER_DECLINED_BT"    -> showBtDisabledNotification()
                "com.dalvono.masimoradiust.action.ACTION_SEND_COMMAND" -> {
                    // as? gives null for a missing extra or one that is not an AppRequest, and
                    // sendCommand then does nothing.
                    sendCommand(intent.getSerializableExtra("command") as? AppRequest)
                }
                "com.dalvono.masimoradiust.action.ACTION_SHOW_DISCONNECT_ALERT" ->
                    showSensorDisconnectAlert(applicationContext)
                else                       -> Timber.d("Ignoring unknown action $action")
            }
        } ?: tryConnectBle()
        // Releases the previous lock only while it is held, so the release call cannot
        // under-release.
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock =
                (getSystemService(Context.POWER_SERVICE) as PowerManager).run {
                    newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.dalvono.masimoradiust:APP_PARTIAL_WAKE_LOCK")
                }
        wakeLock!!.acquire()
        return Service.START_STICKY
    }

    @SuppressLint("MissingPermission")
    private fun sendCommand(command: AppRequest?) {
        if (null != command) {
            bleConnection.sendCommand(command)
        }
    }

    /**
     * Resets the scan handler, starts the radio scan with bleScanCallback and arms a new timeout,
     * disposing any earlier one so only the newest scan can time out. Everything runs under LOCK.
     */
    @SuppressLint("MissingPermission")
    private fun startScan() {
        synchronized(LOCK) {
            Timber.d("starting scan")
            scanHandler.reset()
            bleConnection.startScan(bleScanCallback)
            scanHasTimedOut.postValue(false)
            bleScanTimeout?.dispose()
            // doOnSubscribe runs synchronously inside subscribe(), so isScanning is already true
            // when LOCK is released. Completion is delivered on the main thread, where
            // onBleScanTimeout runs.
            bleScanTimeout = Observable.timer(BLE_SCAN_DURATION_MILLIS, TimeUnit.MILLISECONDS)
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { _ ->
                        isScanning = true
                    }
                    .doOnComplete { onBleScanTimeout() }
                    .subscribe()
        }
    }

    @SuppressLint("MissingPermission")
    private fun stopScan() {
        isScanning = false
        bleConnection.stopScan()
        // If the scan is stopped before the timeout occurs
        bleScanTimeout?.let {
            it.dispose()
            bleScanTimeout = null
        }
    }

    /**
     * Runs on the main thread when the scan timer completes. It tells the scan handler first and
     * then posts true to scanHasTimedOut.
     */
    private fun onBleScanTimeout() {
        Timber.d("Scan timed out")
        scanHandler.timedOut()
        scanHasTimedOut.postValue(true)
    }

    /**
     * Disposes any running timer so only one exists, then calls tryConnectBle on the handler
     * thread 500 ms from now and every 2000 ms after that. It keeps going until
     * stopConstantReconnectBLETask runs, for example from connectBle once the link is up.
     */
    @SuppressLint("MissingPermission")
    private fun startConstantReconnectBLETask() {
        isRunningConstantReconnectionTask = true
        reconnectTimer?.dispose()
        Timber.d("Start constant reconnect attempts.")
        // connectBle calls this method again for code -4 and for unknown codes, which restarts the
        // interval. Repeated failures of those kinds therefore retry 500 ms apart, while results
        // 0, -2 and -3 leave the current schedule running.
        reconnectTimer = Observable.interval(500, 2000, TimeUnit.MILLISECONDS, scheduler)
                .subscribe { _ ->
                    Timber.d("Reconnect:  tryConnectBLE() ")
                    tryConnectBle()
                }
    }

    /**
     * Leaves the foreground state, removing its notification, and then stops the service.
     */
    private fun stopService() {
        stopForeground(true)
        stopSelf()
    }

    /**
     * Takes LOCK, which connectBle may already hold. That is allowed because the monitor is
     * reentrant.
     */
    private fun stopConstantReconnectBLETask() {
        synchronized(LOCK) {
            isRunningConstantReconnectionTask = false
            reconnectTimer?.let {
                Timber.d("Stop constant reconnect attempts.")
                it.dispose()
                reconnectTimer = null
            }
        }
    }

    /**
     * Connects to the current sensor.
     */
    @SuppressLint("MissingPermission")
    private fun connectBle() {
        // An existing link stops the reconnect task. Otherwise the current sensor's address is
        // passed to connect, and the result code decides whether reconnect attempts start. Nothing
        // happens when no sensor is set.
        synchronized(LOCK) {
            if (bleConnection.isBLEConnected()) {
                Timber.d("Already connected")
                stopConstantReconnectBLETask()
            } else {
                var shouldReconnect = false
                currentSensor?.also { sensor ->
                    Timber.d("Loading Air Communication for $sensor")
                    val connectResult = bleConnection.connect(sensor.address, sensor.isReconnection)
                    // Only -4 and codes other than 0, -2 and -3 start reconnect attempts. -2 and
                    // -3 are only logged.
                    when (connectResult) {
                        -4 -> {
                            Timber.d("RESULT_ERROR_BT_DISABLED")
                            shouldReconnect = true
                        }
                        -2 -> Timber.d("RESULT_ERROR_BT_UNAVAILABLE")
                        -3 -> Timber.d("RESULT_ERROR_INVALID_DEVICE")
                        0 -> Timber.d("BLE connection starting")
                        else -> {
                            Timber.w("Received code $connectResult from connect.")
                            shouldReconnect = true
                        }
                    }
                    // Set after the first attempt whatever its result, so every later attempt for
                    // this sensor object passes true to connect.
                    sensor.isReconnection = true
                    if (shouldReconnect) {
                        // Keep retrying every 2 seconds until we connect or are told to disconnect
                        startConstantReconnectBLETask()
                    }
                } ?: Timber.d("connectBLE(): No sensor paired")
            }
        }
    }

    /** Check if we should connect, and connect if we should. */
    private fun tryConnectBle() {
        // Runs under LOCK. It attempts a connection only when a current sensor is set and
        // Bluetooth is on.
        synchronized(LOCK) {
            val adapter = BluetoothAdapter.getDefaultAdapter()
            // A null adapter, meaning no Bluetooth hardware, counts as disabled. When Bluetooth
            // comes on, onBtStateChanged(true) calls this again.
            if (adapter?.isEnabled != true) {
                Timber.e("Bluetooth not enabled")
            } else {
                currentSensor?.let {
                    Timber.d("Connecting to BLE device $it")
                    connectBle()
                }
            }
        }
    }

    /**
     * While Bluetooth is off, re-saves the current user unchanged if their newest reading for
     * their sensor is at least ONE_MINUTE old. Nothing happens with Bluetooth on, with no current
     * user or sensor id, or with no readings.
     */
    private fun updateUserWhenBluetoothIsDisabled() {
        launch {
            val isBluetoothEnable = BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
            if (!isBluetoothEnable) {
                userRepository.getCurrentUser().also {
                    Timber.d("Timer to fake data update when Bluetooth disabled: user = $it")
                }?.let {
                    it.sensorId?.let { sensorId ->
                        temperatureDataRepository.getTemperatureDataBySensorAndUserId(
                            it.id,
                            sensorId
                        ).takeIf {
                            // The first element of the list is taken as the latest reading.
                            it.isNotEmpty()
                        }?.first()?.let { latestTemperature ->
                            val lastTime: DateTime =
                                latestTemperature.dateTime.toDateTime().withZone(DateTimeUtil.getCurrentZone())
                            // Measures from the reading, moved into the current zone, to now. A
                            // reading time after now gives a negative duration and no save.
                            val duration: Duration =
                                Duration(lastTime.millis, DateTimeUtil.currentTimeMillis)
                            if (duration.millis >= ONE_MINUTE) {
                                userRepository.updateUser(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears ModelStore's sensor and then this service's, and disconnects with userDisconnect so
     * onBleDisconnected can tell a user request from a remote drop. With no current sensor it only
     * logs.
     */
    private fun disconnectBle(sensorIdToDisconnectFrom: String = "", userDisconnect: Boolean = false) {
        synchronized(LOCK) {
            currentSensor?.also { sensor ->
                Timber.i("Disconnecting from $sensor")
                // Setting currentSensor to null below runs the setter's tryConnectBle, which
                // returns without connecting.
                ModelStore.currentSensor = null
                currentSensor = null
                bleConnection.disconnect(userDisconnect)
            } ?: Timber.e("No current sensor, but somehow connected")
        }
    }

    /**
     * Switches the foreground text between monitoring and searching when the link state changes.
     * Each change also cancels the sensor-disconnect notification.
     */
    private fun updateNotification() {
        synchronized(SVC_LOCK) {
            fgNotification?.also { notification ->
                val isBLEConnected = bleConnection.isBLEConnected()
                // Returning here when nothing changed avoids reposting and keeps a showing
                // sensor-disconnect notification in place.
                if (isNotificationShowingConnected == isBLEConnected)
                    return
                isNotificationShowingConnected = isBLEConnected
                Timber.d("Service SHOULD be in foreground")
                notification.setWhen(DateTimeUtil.currentTimeMillis).setContentText(
                    if (isBLEConnected) getString(com.dalvono.R.string.monitoring_via_x, deviceName) else getString(com.dalvono.R.string.searching_for_x, deviceName))
                // The sensor-disconnect notification is cancelled whenever the foreground text
                // changes. BluetoothChangeResultReceiver dismisses the same id.
                notificationMgr.cancel(NOTIFICATION_ID_SENSOR_DISCONNECT)
                Timber.d("Updating foreground notification")
                notificationMgr.notify(com.dalvono.R.id.notification_service_fg, notification.setWhen(DateTimeUtil.currentTimeMillis).build())
            } ?: Timber.e("No notification to update")
        }
    }

    /**
     * Registered once in onCreate and unregistered in onDestroy.
     */
    private fun registerBleStateReceiver() {
        bleStateReceiver = BleStateReceiver()
        registerReceiver(bleStateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    /**
     * Always passes the new state to bluetoothManager, and the rest runs only while a sensor is
     * set. When Bluetooth comes on it rebuilds bleConnection, reconnects and clears the
     * Bluetooth-off notification. When it goes off it records a sensor exception and broadcasts
     * the sensor-disconnect action. In both cases an ordered BT_STATUS broadcast follows.
     */
    private fun onBtStateChanged(newState: Boolean) {
        synchronized(LOCK) {
            bluetoothManager.setBluetoothEnabled(newState)
            // Always display notifications for state change when we're supposed to be monitoring
            currentSensor ?: return
            if (newState) {
                // The replacement gets the same listener and protocol callback, so its states
                // still reach this service.
                bleConnection = BluetoothLEConnection(this, this, centroidProtocolCallback)
                tryConnectBle()
                notificationMgr.cancel(com.dalvono.R.id.notification_service_bt)
            } else {
                // Recording the sensor exception runs on the IO scope and does not hold LOCK. Its
                // type is neither low battery (0) nor board expired (1).
                val currentConnectSensorId = currentSensor?.id ?: ""
                // The sensor id is read before launching, because currentSensor may change before
                // the coroutine runs.
                launch {
                    sensorExceptionRepository.addSensorException(
                        SensorExceptionDomain(currentConnectSensorId, 2)
                    )
                }

                // Sent directly rather than through showSensorDisconnectAlert, so neither the
                // lockout nor the disconnect-alerts setting applies.
                applicationContext.sendBroadcast(Intent(applicationContext, NotificationsBroadcastReceiver::class.java)
                        .apply { action = "com.dalvono.masimoradiust.ACTION_SENSOR_DISCONNECT" })
            }

            // Starts with RESULT_CANCELED, and BluetoothChangeResultReceiver runs last. A
            // permitted receiver that handles the status sets RESULT_OK; if none does, an off
            // state leads to the Bluetooth-disabled notification.
            sendOrderedBroadcast(Intent("com.dalvono.masimoradiust.action.BT_STATUS").apply {
                putExtra("bt_enabled", newState)
            }, "com.dalvono.masimoradiust.permission.APP_PRIVATE", BluetoothChangeResultReceiver(), null, Activity.RESULT_CANCELED, null, null)
        }
    }

    /**
     * Ongoing notification under notification_service_bt, whose action opens the system dialog for
     * enabling Bluetooth. It is cancelled when Bluetooth comes back with a sensor set, and by a
     * RESULT_OK status result.
     */
    private fun showBtDisabledNotification() {
        val enableMessage = getString(com.dalvono.R.string.enable_bt_for_monitoring)
        NotificationCompat
                .Builder(this, "system")
                .setContentTitle(getString(com.dalvono.R.string.bt_disabled))
                .setSmallIcon(com.dalvono.R.drawable.ic_notification_stat_bt_disabled)
                .setStyle(NotificationCompat.BigTextStyle().bigText(enableMessage))
                .addAction(com.dalvono.R.drawable.ic_notification_bluetooth, getString(com.dalvono.R.string.enable), PendingIntent.getActivity(
                        this,
                        1,
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                        PendingIntent.FLAG_UPDATE_CURRENT
                ))
                .setContentText(enableMessage)
                .setTicker(enableMessage)
                .setOngoing(true)
                .setWhen(DateTimeUtil.currentTimeMillis)
                .build().also { notification ->
                    notificationMgr.notify(com.dalvono.R.id.notification_service_bt, notification)
                }
    }

    /**
     * Broadcast receiver for receiving Bluetooth state changes (on/off) so we can pass along to the
     * service and display user alerts.
     */
    private inner class BleStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("GATT: ${intent.action}")
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // Only STATE_ON and STATE_OFF are acted on. Transitional states and the ERROR
                    // default are ignored.
                    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                        BluetoothAdapter.STATE_ON -> {
                            Timber.e("BT turned on")
                            onBtStateChanged(true)
                        }
                        BluetoothAdapter.STATE_OFF -> {
                            Timber.e("BT turned off")
                            onBtStateChanged(false)
                        }
                    }
                }
                else -> Timber.e("Unrecognized BLE action: ${intent.action}")
            }
        }
    }

    /**
     * Final receiver of the ordered BT_STATUS broadcast. resultCode holds whatever the earlier
     * receivers left.
     */
    inner class BluetoothChangeResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // RESULT_OK means a receiver handled the status, so both the Bluetooth-off
            // notification and the sensor-disconnect notification are removed.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    notificationMgr.cancel(com.dalvono.R.id.notification_service_bt)
                    context.dismissNotification(NOTIFICATION_ID_SENSOR_DISCONNECT)
                }
                else -> if (intent.hasExtra("bt_enabled") && !intent.getBooleanExtra("bt_enabled", false)) {
                    showBtDisabledNotification()
                }
            }
        }
    }

    /**
     * Receives the one-second fallback timer from onDestroy.
     */
    private inner class HandlerThreadDelayedTerminator : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
            Timber.w("Handler thread did not qo quietly. I'll be back!")
        }

        override fun onComplete() {
            // quit drops pending messages, unlike the quitSafely call that preceded it.
            handlerThread.quit()
            Timber.d("Handler thread shut down.")
        }

        override fun onError(e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * Created at construction with this service, and startScan passes it to bleConnection.
     */
    private val bleScanCallback = BleScanCallback(this)

    private val centroidProtocolCallback =
        CentroidProtocolCallbackImpl(this)

    /**
     * Called from onConnectionStateChanged with SVC_LOCK held and then takes LOCK, so the locks
     * are nested in that order. It requires currentSensor, and !! throws without one. It posts the
     * sensor id and, on the IO scope, links the sensor to the connection user. For a user not yet
     * marked connected it restores their condition from the latest reading and checks for a fever
     * alert, then saves the user as connected.
     */
    private fun onBleConnected(): Job = synchronized(LOCK) {
        val connectedSensor: SensorDomain = currentSensor!!
        connectedSensor.let {
            Timber.d("Connected to $it")
            activeSensorIdUpdates.postValue(it.id)

            launch {
                updateCurrentConnectionUserUseCase.safetyUpdate(it.id)

                val user = getCurrentConnectionUserUseCase.invoke()?.toDomain()
                Timber.d("BLE is connected to $user (${user?.id})")
                user?.also { currentUser ->
                    val temperatureCondition: TemperatureCondition? =
                        if (!currentUser.connected) {
                            val latestTemp: TemperatureData? =
                                getLastUpdatedUseCase(currentUser.id, currentUser.sensorId ?: "")
                            Timber.d("user's ${currentUser.id} latest temperature is $latestTemp")
                            // Restore previous session temperature condition.
                            // Update current user last temperature condition.

                            getUserTemperatureCondition(currentUser, latestTemp).also {
                                updateUserTemperatureCondition(currentUser, it)
                                // With a null old condition, checkFeverAlert alerts only while its
                                // post-disconnect flag is set and the new condition is MODERATE or
                                // HIGH.
                                checkFeverAlert(
                                    this@DalvonoTempCommunicationService,
                                    currentUser,
                                    null,
                                    latestTemp,
                                    it)
                            }
                        } else {
                            currentUser.temperatureCondition
                        }

                    with(currentUser) {
                        // copy builds a new User with connected true and the chosen condition,
                        // leaving currentUser as it was.
                        val newUser = copy(
                            connected = true,
                            temperatureCondition = temperatureCondition
                        )

                        userRepository.updateUser(
                            newUser
                        )
                    }
                }
            }
        }
    }

    /**
     * Blocks the calling thread until the user is read and saved. A remote disconnect of a known
     * user outside a scan alerts and starts reconnecting, and any other case stops reconnecting.
     * It then clears the published id and ownership, re-arms both disconnect flags and marks the
     * user disconnected.
     */
    private fun onBleDisconnected() {
        runBlocking {
            val user = getCurrentConnectionUserUseCase.invoke()
            val isUserDisconnect = bleConnection.getUserDisconnect()
            Timber.d("BLE disconnected ${if (isUserDisconnect) "by user" else "remotely"}")
            if ((!isUserDisconnect && !isScanning && user != null)) {
                // The alert must come before the reconnect task starts, because a running task
                // suppresses the alert.
                showSensorDisconnectAlert(applicationContext)
                startConstantReconnectBLETask()
            } else {
                stopConstantReconnectBLETask()
            }

            activeSensorIdUpdates.postValue(null)
            owned.postValue(false)
            bleDisconnectedShowExceptionFlag = true
            bleDisconnectedCheckNewConditionFlag = true

            user?.toDomain()?.also {
                it.connected = false
                userRepository.updateUser(it)
            }
        }
    }

    /**
     * Posts an empty id, which is distinct from the null posted after a disconnect.
     */
    private fun onBleNeitherConnectedNorDisconnected() {
        val isUserDisconnect = bleConnection.getUserDisconnect()
        Timber.d("BLE NeitherConnectedNorDisconnected ${if (isUserDisconnect) "by user" else "remotely"}")
        activeSensorIdUpdates.postValue("")
    }

    /**
     * Runs under SVC_LOCK. Both CONNECTED and DISCONNECTED refresh the notification before the
     * user state is updated.
     */
    override fun onConnectionStateChanged(state: ConnectionState) {
        synchronized(SVC_LOCK) {
            Timber.d("BLE connection state: $state")
            logBluetoothEvent(state)
            when (state) {
                ConnectionState.CONNECTED    -> {
                    updateNotification()
                    onBleConnected()
                }
                ConnectionState.DISCONNECTED -> {
                    prefs.pairSensorAfterDisconnectionWasOpen = false
                    updateNotification()
                    onBleDisconnected()
                }
                else                         -> {
                    Timber.d("BLE connection state: $state")
                    onBleNeitherConnectedNorDisconnected()
                }
            }
        }
    }

    /**
     * Get the [TemperatureCondition] for the given user and the given temperature.
     * If the temperature is null, then the condition will be null.
     */
    fun getUserTemperatureCondition(
        user: User,
        temperatureData: TemperatureData?
    ): TemperatureCondition? =
        with(user) {
            // A null reading gives a null condition, and updateUserTemperatureCondition then
            // writes nothing.
            if (temperatureData == null) {
                null
            } else {
                // Default thresholds are 100.4 °F (moderate) and 103 °F (high)
                var temperatureModerateInUserUnit = temperatureModerate ?:
                    if (temperatureType == TemperatureType.Fahrenheit)
                        DEFAULT_TEMPERATURE_MODERATE
                    else
                        DEFAULT_TEMPERATURE_MODERATE.convertFahrenheitToCelsius()
                // The high threshold follows the same rule. Further down, the reading is converted
                // from Celsius only for Fahrenheit users, and any other type, null included,
                // compares the raw reading with the thresholds.
                var temperatureHighInUserUnit = temperatureHigh ?:
                    if (temperatureType == TemperatureType.Fahrenheit)
                        DEFAULT_TEMPERATURE_HIGH
                    else
                        DEFAULT_TEMPERATURE_HIGH.convertFahrenheitToCelsius()

                (if (temperatureType == TemperatureType.Fahrenheit)
                        temperatureData.temperature.convertCelsiusToFahrenheit()
                    else temperatureData.temperature).countTemperatureCondition(
                    temperatureModerateInUserUnit,
                    temperatureHighInUserUnit
                )
            }
        }

    /**
     * Update the User record in the database with the given [User]'s lastTemperatureCondition.
     */
    private suspend fun updateUserTemperatureCondition(
        user: User,
        newTemperatureCondition: TemperatureCondition?
    ) {
        Timber.d("Updating user ${user.id} : $newTemperatureCondition")
        // A null condition is not written, so the stored last condition stays as it was.
        newTemperatureCondition?.let { updateUserLastTemperatureConditionUseCase.invoke(user.id, it) }
    }

    /**
     * Returns at once when the user has fever alerts off, which also leaves the disconnect flag
     * set. The first check after a disconnect or service start alerts for MODERATE or HIGH and
     * clears the flag. Later checks alert only when both conditions are known and differ: MODERATE
     * then HIGH alerts, while HIGH then HIGH does not.
     */
    fun checkFeverAlert(
        context: Context,
        user: User,
        oldTemperatureCondition: TemperatureCondition?,
        newTemperature: TemperatureData?,
        newTemperatureCondition: TemperatureCondition?
    ) {
        if (!user.showFeverAlerts) {
            return
        }
        Timber.d(
            "Checking fever alert: old = $oldTemperatureCondition, new = $newTemperatureCondition new temp = $newTemperature"
        )
        // Show if "automatic reconnect" is after BLE disconnect.
        if (bleDisconnectedCheckNewConditionFlag) {
            bleDisconnectedCheckNewConditionFlag = false
            if (newTemperatureCondition == null ||
                (newTemperatureCondition != TemperatureCondition.MODERATE
                    && newTemperatureCondition != TemperatureCondition.HIGH)
            )
                return
        }
        // Prevent repeat notification about same condition.
        else if (oldTemperatureCondition == null ||
            newTemperatureCondition == null ||
            oldTemperatureCondition == newTemperatureCondition
        )
            return

        Timber.d(
            "DalvonoTempCommunicationService send ACTION_FEVER_ALERT $newTemperatureCondition, ${user.temperatureType}, ${newTemperature?.temperature}, ${user.name}"
        )
        context.sendBroadcast(
            Intent(context, NotificationsBroadcastReceiver::class.java).apply {
                action = "com.dalvono.masimoradiust.ACTION_FEVER_ALERT"
                putExtra("KEY_TEMPERATURE_CONDITION", newTemperatureCondition)
                // A null temperature type is sent as Fahrenheit, and a null name is replaced by
                // the default user name string.
                putExtra("KEY_TEMPERATURE_TYPE", user.temperatureType ?: TemperatureType.Fahrenheit)
                putExtra("KEY_TEMPERATURE_VALUE", newTemperature?.temperature)
                val userName = user.name ?: getString(com.dalvono.R.string.temperature_alert_default_user_name)
                putExtra("KEY_USER_NAME", userName)
            })
    }

    /**
     * Assigned in onCreate. As a public lateinit it throws if read earlier.
     */
    lateinit var scanHandler: BLEScanHandler

    /**
     * LiveData calls this on the main thread for each sensor change. The assignment runs the
     * setter, which attempts to connect.
     */
    private val currentSensorObserver = object : Observer<SensorDomain?> {
        override fun onChanged(currentSensorDomain: SensorDomain?) {
            Timber.d("Service sensor changed: $currentSensorDomain")
            currentSensor = currentSensorDomain
        }
    }

    var disconnectMessageLockoutRunnable: Runnable? = null

    /**
     * Raises at most one disconnect alert per lockout window and nothing while reconnecting,
     * locked out or switching sensors. For example, with the 5000 ms lockout, calls at 0 s and 3 s
     * yield one alert, and a call at 6 s yields another.
     */
    private fun showSensorDisconnectAlert(context: Context) {
        val notify = !isRunningConstantReconnectionTask
                && !disconnectMessageIsLockedOut
                && !tryingToSwitchSensorFlag
        if (notify) {
            // The lockout is taken even when the disconnect-alerts setting is off, so the window
            // runs in either case.
            disconnectMessageIsLockedOut = true
            if (getShowDisconnectAlertsFlagUseCase.invoke()) {
                context.sendBroadcast(Intent(context, NotificationsBroadcastReceiver::class.java)
                    .apply { action = "com.dalvono.masimoradiust.ACTION_SENSOR_DISCONNECT" })
            }
            // Lift the lockout after 5 seconds
            disconnectMessageLockoutRunnable = Runnable { disconnectMessageIsLockedOut = false }
            disconnectMessageLockoutRunnable?.let {
                // The runnable clears the file-level lockout after
                // DISCONNECT_MESSAGE_LOCKOUT_DURATION on the handler's looper.
                handler.postDelayed(it, DISCONNECT_MESSAGE_LOCKOUT_DURATION)
            }
        }
    }

    /**
     * Unlike the disconnect alert, the low-battery and board-expired alerts have no lockout, so
     * every call broadcasts.
     */
    fun showSensorLowBatteryAlert(context: Context) =
        context.sendBroadcast(Intent(context, NotificationsBroadcastReceiver::class.java)
            .apply { action = "com.dalvono.masimoradiust.ACTION_SENSOR_ERROR" })
    fun showSensorBoardExpiredAlert(context: Context) =
            context.sendBroadcast(Intent(context, NotificationsBroadcastReceiver::class.java)
                    .apply { action = "com.dalvono.masimoradiust.ACTION_SENSOR_ERROR_BOARD_EXPIRED" })

    private fun logBluetoothEvent(state: ConnectionState) {
    }

    override fun onProtocolCreated() {
    }
}
