package com.dalvono.bluetooth.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.dalvono.android.centroid.AppRequest
import timber.log.Timber

private const val APP_PARTIAL_WAKE_LOCK = "com.dalvono.masimoradiust:APP_PARTIAL_WAKE_LOCK"
private const val BLE_SCAN_DURATION_MILLIS: Long = 5000

private const val ACTION_START_BLE_SCAN = "com.dalvono.masimoradiust.action.START_BLE_SCAN"
private const val ACTION_STOP_BLE_SCAN = "com.dalvono.masimoradiust.action.STOP_BLE_SCAN"
private const val ACTION_SHOW_DISCONNECT_ALERT = "com.dalvono.masimoradiust.action.ACTION_SHOW_DISCONNECT_ALERT"
const val ACTION_BLE_SCAN_TIMEOUT = "com.dalvono.masimoradiust.action.BLE_SCAN_TIMEOUT"
const val ACTION_BT_STATUS = "com.dalvono.masimoradiust.action.BT_STATUS"

private const val ACTION_USER_DECLINE_BT = "com.dalvono.masimoradiust.action.USER_DECLINED_BT"
private const val ACTION_SEND_COMMAND = "com.dalvono.masimoradiust.action.ACTION_SEND_COMMAND"

private const val ACTION_CONNECT_BLE = "com.dalvono.masimoradiust.action.CONNECT_BLE"
private const val ACTION_DISCONNECT_BLE = "com.dalvono.masimoradiust.action.DISCONNECT_BLE"
const val EXTRA_BT_ENABLED = "bt_enabled"
const val EXTRA_COMMAND = "command"
const val EXTRA_SENSOR_ID = "sensor_id"
const val EXTRA_USER_DISCONNECT = "user_disconnect"
private const val DISCONNECT_MESSAGE_LOCKOUT_DURATION: Long = 5000

private const val PERMISSION_APP_PRIVATE = "com.dalvono.masimoradiust.permission.APP_PRIVATE"

internal var disconnectMessageIsLockedOut = false

var tryingToSwitchSensorFlag: Boolean = false
/**
 * Null means no sensor is active; observers get null before the first update.
 */
val activeSensorIdUpdates = MutableLiveData<String?>().apply { value = null }
val owned = MutableLiveData(false)
val scanHasTimedOut = MutableLiveData(false)
/**
 * Starts at the literal "NONE" rather than null, so observers see that string before any exception
 * is posted.
 */
val exception = MutableLiveData<String?>().apply { value = "NONE" }
internal var isRunningConstantReconnectionTask = false
internal var serviceInstanceId: Int = 0
    set(value) {
        // Keeps the id within 0 until Int.MAX_VALUE for non-negative input; assigning
        // Int.MAX_VALUE itself stores 0.
        field = value % Int.MAX_VALUE
    }
internal val SVC_LOCK = Object()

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
 * An empty id means no sensor id extra is sent, so the service receives only the action and the
 * user-disconnect flag.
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

fun startBleScan(context: Context) {
    startForegroundService(
        context,
        serviceIntent(
            context,
            ACTION_START_BLE_SCAN
        )
    )
}

fun stopBleScan(context: Context) {
    startForegroundService(
        context,
        serviceIntent(
            context,
            ACTION_STOP_BLE_SCAN
        )
    )
}

fun showDisconnectAlert(context: Context) {
    // Plain startService, like disconnect, so this action is not started as a foreground service.
    context.startService(serviceIntent(context, ACTION_SHOW_DISCONNECT_ALERT))
}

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
 * The intent carries no action, since stopService matches on the component only.
 */
fun stopCommunicationService(context: Context) = context.stopService(serviceIntent(context))

private fun startForegroundService(
    context: Context,
    intent: Intent
): ComponentName? {
    // startForegroundService only exists from API 26 (O); older devices fall back to a plain
    // startService.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.startForegroundService(intent)
    } else {
        context.startService(intent)
    }
}
