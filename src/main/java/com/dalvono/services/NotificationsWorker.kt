/*
 * Turns alert requests into user-visible alerts. Context extension functions enqueue one-shot
 * NotificationsWorker jobs whose input data holds temperature fields, reminder fields or a single
 * sensor flag, and doWork decodes that data. For each alert kind found, it sends a message through
 * SystemNotifier when the app's process is in the foreground, or else posts a system notification
 * through showNotification. Dependencies come from the shared Toothpick "app scope", and the
 * worker installs the app and database modules itself only when no such scope is open yet.
 * Notification ids are fixed per alert kind, derived from a reminder id, or taken from Prefs.
 */
package com.dalvono.services

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dalvono.R
import com.dalvono.di.module.AppModule
import com.dalvono.di.module.DatabaseModule
import com.dalvono.di.module.RoomDBProvider
import com.dalvono.domain.SensorRepository
import com.dalvono.domain.SensorSyncRepository
import com.dalvono.model.data.entity.TemperatureCondition
import com.dalvono.model.data.storage.Prefs
import com.dalvono.model.repository.MedicationRepository
import com.dalvono.model.repository.ReminderRepository
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.model.repository.UserRepository
import com.dalvono.system.ResourceManager
import com.dalvono.system.notifier.MedicationReminderMessage
import com.dalvono.system.notifier.SensorBoardExpiredMessage
import com.dalvono.system.notifier.SensorDisconnectMessage
import com.dalvono.system.notifier.SensorLowBatteryMessage
import com.dalvono.system.notifier.SystemNotifier
import com.dalvono.system.notifier.TemperatureChangeMessage
import com.dalvono.ui.AppActivity
import com.dalvono.util.TemperatureType
import com.dalvono.util.convertCelsiusToFahrenheit
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import timber.log.Timber
import toothpick.Toothpick

/**
 * Added to every request built here, so all queued alerts can be found or cancelled together
 * through WorkManager by this tag.
 */
private const val TAG_NOTIFICATIONS_WORKER = "NotificationsWorker"

/**
 * Posting again with one of these ids updates the existing notification instead of adding a new
 * one. 5 is also the offset added to medication reminder ids.
 */
const val NOTIFICATION_ID_SENSOR_EXPIRED = 1
const val NOTIFICATION_ID_SENSOR_BATTERY_LOW = 2
const val NOTIFICATION_ID_TEMPERATURE = 3
const val NOTIFICATION_ID_MEDICATION_REMINDER = 4
const val NOTIFICATION_ID_SENSOR_DISCONNECT = 5

/**
 * doWork reads these keys by literal strings equal to these values, so changing a value here also
 * needs the matching literal changed there.
 */
const val KEY_TEMPERATURE_CONDITION = "KEY_TEMPERATURE_CONDITION"
const val KEY_TEMPERATURE_TYPE = "KEY_TEMPERATURE_TYPE"
const val KEY_TEMPERATURE_VALUE = "KEY_TEMPERATURE_VALUE"
const val KEY_USER_NAME = "KEY_USER_NAME"
const val KEY_REMINDER_ID = "KEY_REMINDER_ID"
const val KEY_REMINDER_MEDICATION = "KEY_REMINDER_MEDICATION"
const val KEY_REMINDER_DOSAGE = "KEY_REMINDER_DOSAGE"
const val KEY_FLAG_SENSOR_EXPIRED = "KEY_FLAG_SENSOR_EXPIRED"
const val KEY_FLAG_SENSOR_LOW_BATTERY = "KEY_FLAG_SENSOR_LOW_BATTERY"
const val KEY_FLAG_SENSOR_DISCONNECT = "KEY_FLAG_SENSOR_DISCONNECT"
const val KEY_FLAG_SENSOR_BOARD_EXPIRED = "KEY_FLAG_SENSOR_BOARD_EXPIRED"

/**
 * The value is a Celsius reading; the worker converts it only when the type string is Fahrenheit.
 * All four values must reach doWork non-null, or no temperature alert is shown.
 */
fun Context.runTemperatureAlertWorker(
    temperatureCondition: String,
    temperatureType: String,
    temperatureValue: Float,
    userName: String
) {
    Timber.d("NotificationsWorker runTemperatureAlertWorker $temperatureCondition, $temperatureType, $temperatureValue, $userName")

    // No constraints are set, so the work runs as soon as WorkManager schedules it.
    val request = OneTimeWorkRequestBuilder<NotificationsWorker>()
        .setInputData(
            workDataOf(
                KEY_TEMPERATURE_CONDITION to temperatureCondition,
                KEY_TEMPERATURE_TYPE to temperatureType,
                KEY_TEMPERATURE_VALUE to temperatureValue,
                KEY_USER_NAME to userName
            )
        )
        .addTag(TAG_NOTIFICATIONS_WORKER)
        .build()

    WorkManager.getInstance(this).enqueue(request)
}

/**
 * reminderId is stored as a Long to match the as? Long cast in doWork. An Int stored here would
 * fail that cast, and the reminder would be skipped silently.
 */
fun Context.runReminderAlertWorker(reminderId: Long, reminderMedication: String, reminderDosage: String) {
    Timber.d("NotificationsWorker runReminderAlertWorker $reminderId, $reminderMedication, $reminderDosage")

    val request = OneTimeWorkRequestBuilder<NotificationsWorker>()
        .setInputData(
            workDataOf(
                KEY_REMINDER_ID to reminderId,
                KEY_REMINDER_MEDICATION to reminderMedication,
                KEY_REMINDER_DOSAGE to reminderDosage
            )
        )
        .addTag(TAG_NOTIFICATIONS_WORKER)
        .build()

    WorkManager.getInstance(this).enqueue(request)
}

/**
 * Each sensor helper sets a single flag to true. doWork tests each flag with == true, so an absent
 * key raises nothing.
 */
fun Context.runSensorDisconnectAlertWorker() {
    Timber.d("NotificationsWorker runSensorDisconnectAlertWorker")

    val request = OneTimeWorkRequestBuilder<NotificationsWorker>()
        .setInputData(workDataOf(KEY_FLAG_SENSOR_DISCONNECT to true))
        .addTag(TAG_NOTIFICATIONS_WORKER)
        .build()

    WorkManager.getInstance(this).enqueue(request)
}

fun Context.runSensorBoardExpiredAlertWorker() {
    Timber.d("NotificationsWorker runSensorBoardExpiredAlertWorker")

    val request = OneTimeWorkRequestBuilder<NotificationsWorker>()
        .setInputData(workDataOf(KEY_FLAG_SENSOR_BOARD_EXPIRED to true))
        .addTag(TAG_NOTIFICATIONS_WORKER)
        .build()

    WorkManager.getInstance(this).enqueue(request)
}

fun Context.runSensorLowBatteryAlertWorker() {
    Timber.d("NotificationsWorker runSensorLowBatteryAlertWorker")

    val request = OneTimeWorkRequestBuilder<NotificationsWorker>()
        .setInputData(workDataOf(KEY_FLAG_SENSOR_LOW_BATTERY to true))
        .addTag(TAG_NOTIFICATIONS_WORKER)
        .build()

    WorkManager.getInstance(this).enqueue(request)
}

/**
 * doWork shows this alert only when the app isn't in the foreground; there is no dialog for it, so
 * in the foreground the request does nothing.
 */
fun Context.runSensorExpiredAlertWorker() {
    Timber.d("NotificationsWorker runSensorExpiredAlertWorker")

    val request = OneTimeWorkRequestBuilder<NotificationsWorker>()
        .setInputData(workDataOf(KEY_FLAG_SENSOR_EXPIRED to true))
        .addTag(TAG_NOTIFICATIONS_WORKER)
        .build()

    WorkManager.getInstance(this).enqueue(request)
}

/**
 * Cancelling an id that has no posted notification does nothing.
 */
fun Context.dismissNotification(notificationId: Int) {
    Timber.d("NotificationsWorker dismiss notification $notificationId")
    NotificationManagerCompat.from(this).cancel(notificationId)
}

/**
 * Opens the product page, broadcasts ACTION_CLOSE_SYSTEM_DIALOGS so the notification shade closes,
 * then cancels the low-battery notification. Only that one id is cancelled, whichever notification
 * the button came from.
 */
fun Context.actionBuyNewSensor() {
    val buyNewSensorIntent = Intent(Intent.ACTION_VIEW)
    // NEW_TASK is required when starting an activity from a Context that may not be an Activity.
    // CLEAR_TASK clears any existing task the view intent lands in.
    buyNewSensorIntent.flags =
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    buyNewSensorIntent.data =
        Uri.parse("https://www.store.example/products/radius-t-continuous-thermometer")
    val closeDialog = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
    startActivity(buyNewSensorIntent)
    sendBroadcast(closeDialog)
    Timber.d("dismiss notification nfWorker")
    dismissNotification(NOTIFICATION_ID_SENSOR_BATTERY_LOW)
}

/**
 * WorkManager supplies the Context and WorkerParameters; every other dependency is field-injected
 * in init.
 */
class NotificationsWorker @Inject constructor(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Filled by scope.inject(this) in init, so they are set before WorkManager can call doWork.
     * Reading one before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var notificationUtils: NotificationUtils

    @Inject
    lateinit var systemNotifier: SystemNotifier

    /**
     * Supplies the vibration and sound switches for the channel and the id for board-expired
     * notifications.
     */
    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var medicationRepository: MedicationRepository

    @Inject
    lateinit var sensorRepository: SensorRepository

    @Inject
    lateinit var sensorSyncRepository: SensorSyncRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var reminderRepository: ReminderRepository

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var temperatureDataRepository: TemperatureDataRepository


    init {
        // A running app's scope keeps its own modules: installing new ones would replace its
        // router, notifier and database under the screens.
        val appScopeOpen = Toothpick.isScopeOpen("app scope")
        val scope = Toothpick.openScope("app scope")
        if (!appScopeOpen) scope.installModules(
            AppModule(context),
            DatabaseModule(RoomDBProvider(context).get())
        )
        // Runs in the constructor, so a missing binding fails when the worker is created rather
        // than later inside doWork.
        scope.inject(this)
    }

    // Shows an in-app dialog when the app is in the foreground, a system notification otherwise.
    override suspend fun doWork() = coroutineScope {
        // Checked once, so every alert in this run takes the same route even if the app changes
        // state while the work runs.
        val isRunning = isAppRunning()

        // Values are fetched by literal keys and cast with as?. A value of another type, e.g. a
        // Double temperature, becomes null and the alert is skipped.
        val temperatureCondition = inputData.keyValueMap["KEY_TEMPERATURE_CONDITION"] as? String
        val temperatureType = inputData.keyValueMap["KEY_TEMPERATURE_TYPE"] as? String
        val temperatureValue = inputData.keyValueMap["KEY_TEMPERATURE_VALUE"] as? Float
        val userName = inputData.keyValueMap["KEY_USER_NAME"] as? String
        // The blocks are independent, so one input could raise several alerts, though each enqueue
        // helper above sets only one group of keys.
        if (temperatureCondition != null && temperatureType != null && temperatureValue != null && userName != null) {
            if (isRunning) {
                showTemperatureDialog(temperatureCondition, temperatureType, temperatureValue, userName)
            } else {
                showTemperatureNotification(temperatureCondition, temperatureType, temperatureValue, userName)
            }
        }

        val reminderId = inputData.keyValueMap["KEY_REMINDER_ID"] as? Long
        val reminderMedication = inputData.keyValueMap["KEY_REMINDER_MEDICATION"] as? String
        val reminderDosage = inputData.keyValueMap["KEY_REMINDER_DOSAGE"] as? String
        if (reminderId != null && reminderMedication != null && reminderDosage != null) {
            if (isRunning) {
                showMedicationReminderDialog(reminderId, reminderMedication, reminderDosage)
            } else {
                showMedicationReminderNotification(reminderId, reminderMedication, reminderDosage)
            }
        }

        val sensorDisconnect = inputData.keyValueMap["KEY_FLAG_SENSOR_DISCONNECT"] as? Boolean
        if (sensorDisconnect == true) {
            if (isRunning) {
                showSensorDisconnectDialog()
            } else {
                showSensorDisconnectNotification()
            }
        }

        val sensorBoardExpired = inputData.keyValueMap["KEY_FLAG_SENSOR_BOARD_EXPIRED"] as? Boolean
        if (sensorBoardExpired == true) {
            if (isRunning) {
                showSensorBoardExpiredDialog()
            } else {
                showSensorBoardExpiredNotification()
            }
        }

        val sensorLowBattery = inputData.keyValueMap["KEY_FLAG_SENSOR_LOW_BATTERY"] as? Boolean
        if (sensorLowBattery == true) {
            if (isRunning) {
                showSensorLowBatteryDialog()
            } else {
                showSensorLowBatteryNotification()
            }
        }

        // Expired sensors have no foreground dialog, so in the foreground this flag is consumed
        // with no visible effect.
        val sensorExpired = inputData.keyValueMap["KEY_FLAG_SENSOR_EXPIRED"] as? Boolean
        if (sensorExpired == true) {
            if (!isRunning) {
                showSensorExpiredNotification()
            }
        }
        // Success is returned even when no key matched, so empty or unknown input is dropped and
        // never retried.
        return@coroutineScope Result.success()
    }

    /**
     * Sends the reading to the in-app notifier in the user's unit; the message keeps the original
     * type string so the dialog can label it.
     */
    private fun showTemperatureDialog(temperatureCondition: String, temperatureType: String, temperatureValue: Float, userName: String) {
        Timber.d("NotificationsWorker showTemperatureDialog $temperatureCondition, $temperatureType, $temperatureValue, $userName")

        // Shadows the read-only parameter so the converted value can replace it.
        var temperatureValue = temperatureValue
        // Unit strings are compared with TemperatureType.toString(), so callers must produce them
        // the same way.
        if (temperatureType == TemperatureType.Fahrenheit.toString()) {
            temperatureValue = temperatureValue.convertCelsiusToFahrenheit()
        }
        systemNotifier.send(TemperatureChangeMessage(temperatureCondition, temperatureType, temperatureValue, userName))
    }

    /**
     * Formats the reading for the unit, then picks title and message by condition. An unknown unit
     * leaves tempText empty, and an unknown condition leaves title and message empty, yet a
     * notification is still posted.
     */
    private fun showTemperatureNotification(temperatureCondition: String, temperatureType: String, temperatureValue: Float, userName: String) {
        Timber.d("NotificationsWorker showTemperatureNotification $temperatureCondition, $temperatureType, $temperatureValue, $userName")

        var tempText = ""
        if (temperatureType == TemperatureType.Celsius.toString()) {
            tempText = context.getString(R.string.fever_threshold_temperature_celsius, temperatureValue)
        } else if (temperatureType == TemperatureType.Fahrenheit.toString()) {
            val temp = temperatureValue.convertCelsiusToFahrenheit()
            tempText = context.getString(R.string.fever_threshold_temperature_fahrenheit, temp)
        }
        var title = ""
        var message = ""
        // Condition strings are compared with TemperatureCondition.toString(); each branch passes
        // the user's name and the formatted reading to its description.
        if (temperatureCondition == TemperatureCondition.NORMAL.toString()) {
            title = context.getString(R.string.alert_normal_temperature_title)
            message = context.getString(R.string.alert_normal_temperature_description, userName, tempText)
        } else if (temperatureCondition == TemperatureCondition.MODERATE.toString()) {
            title = context.getString(R.string.alert_moderate_temperature_title)
            message = context.getString(R.string.alert_moderate_temperature_description, userName, tempText)
        } else if (temperatureCondition == TemperatureCondition.HIGH.toString()) {
            title = context.getString(R.string.alert_high_temperature_title)
            message = context.getString(R.string.alert_high_temperature_description, userName, tempText)
        }

        // A fixed id, so a newer temperature alert replaces the previous one instead of stacking.
        showNotification(NOTIFICATION_ID_TEMPERATURE, title, message, notificationUtils.createDismissAction(NOTIFICATION_ID_TEMPERATURE))
    }

    /**
     * Forwards all three reminder values to the in-app notifier unchanged.
     */
    private fun showMedicationReminderDialog(reminderId: Long, reminderMedication: String, reminderDosage: String) {
        Timber.d("NotificationsWorker showMedicationReminderDialog")

        systemNotifier.send(MedicationReminderMessage(reminderId, reminderMedication, reminderDosage))
    }

    private fun showMedicationReminderNotification(reminderId: Long, reminderMedication: String, reminderDosage: String) {
        Timber.d("NotificationsWorker showMedicationReminderNotification")

        // Truncates the Long to an Int; two ids that share the same low 32 bits would replace each
        // other's notification.
        // Offset past the fixed alert ids so a reminder never shares an id with them.
        val id = reminderId.toInt() + NOTIFICATION_ID_SENSOR_DISCONNECT
        val title = context.getString(R.string.alert_medication_reminder_title)
        // Medication and dosage are joined with one space and passed as one format argument, e.g.
        // "Ibuprofen" and "200 mg" become "Ibuprofen 200 mg".
        val message = context.getString(R.string.alert_medication_reminder_description, "$reminderMedication $reminderDosage")
        // The dismiss action carries the same derived id, e.g. reminder 7 is posted and dismissed
        // as 12.
        showNotification(id, title, message, notificationUtils.createDismissAction(id))
    }

    private fun showSensorDisconnectDialog() {
        Timber.d("NotificationsWorker showSensorDisconnectDialog")

        systemNotifier.send(SensorDisconnectMessage)
    }

    /**
     * Suspends to load the current user; the name argument is null when there is no current user.
     */
    private suspend fun showSensorDisconnectNotification() {
        Timber.d("NotificationsWorker showSensorDisconnectNotification")
        val title = context.getString(R.string.alert_notification_sensor_disconnect_title, userRepository.getCurrentUser()?.name)
        val message = context.getString(R.string.alert_notification_sensor_disconnect_description)
        // The replace action opens AppActivity with its parent stack; the dismiss action targets
        // the fixed disconnect id.
        showNotification(
            NOTIFICATION_ID_SENSOR_DISCONNECT, title, message,
            notificationUtils.createReplaceSensorAction(),
            notificationUtils.createDismissAction(NOTIFICATION_ID_SENSOR_DISCONNECT)
        )
    }

    private fun showSensorBoardExpiredDialog() {
        Timber.d("NotificationsWorker showSensorBoardExpiredDialog")

        systemNotifier.send(SensorBoardExpiredMessage)
    }

    private fun showSensorLowBatteryDialog() {
        Timber.d("NotificationsWorker showSensorLowBatteryDialog")

        systemNotifier.send(SensorLowBatteryMessage)
    }

    private fun showSensorBoardExpiredNotification() {
        Timber.d("NotificationsWorker showSensorBoardExpiredNotification")

        // The id comes from prefs rather than a constant, and the dismiss action below is built
        // with that same id.
        val id = prefs.nextNotificationId
        val title = context.getString(R.string.replace_sensor)
        val message = context.getString(R.string.exception_replace_sensor_body)
        showNotification(
            id, title, message,
            notificationUtils.createBuyNewSensorAction(),
            notificationUtils.createDismissAction(id)
        )
    }

    /**
     * Uses the fixed low-battery id, which is the id that actionBuyNewSensor cancels after opening
     * the store page.
     */
    private suspend fun showSensorLowBatteryNotification() {
        Timber.d("NotificationsWorker showSensorLowBatteryNotification")

        val title = context.getString(R.string.alert_sensor_low_battery_title)
        val message = context.getString(R.string.alert_sensor_low_battery_description)
        showNotification(
            NOTIFICATION_ID_SENSOR_BATTERY_LOW, title, message,
            notificationUtils.createBuyNewSensorAction(),
            notificationUtils.createDismissAction(NOTIFICATION_ID_SENSOR_BATTERY_LOW, true)
        )
    }

    private fun showSensorExpiredNotification() {
        Timber.d("NotificationsWorker showSensorLowBatteryNotification")

        val title = context.getString(R.string.replace_sensor)
        val message = context.getString(R.string.exception_replace_sensor_body)
        // A fixed id and no actions; tapping the notification opens the app and dismisses it.
        showNotification(NOTIFICATION_ID_SENSOR_EXPIRED, title, message)
    }

    /**
     * Every alert goes through the one channel id. The channel is recreated on each call, but once
     * a channel exists Android keeps its original vibration and sound settings, so later pref
     * changes don't reach it.
     */
    private fun showNotification(notificationId: Int, title: String, message: String, vararg action: NotificationCompat.Action) {
        Timber.d("NotificationsWorker showNotification $notificationId, $title, $message")

        // Notification channels exist only from API 26; on older versions the builder's priority
        // alone sets how prominent the alert is.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "Medication reminders",
                "Medication reminders", NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableVibration(prefs.isVibrateAlerts)
            if (!prefs.isSoundAlerts) {
                channel.setSound(null, null)
            }
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        val intent = Intent(context, AppActivity::class.java)
        // Tapping the notification body opens AppActivity, and setAutoCancel below removes the
        // notification on that tap.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val nb = NotificationCompat.Builder(context, "Medication reminders")
            .setSmallIcon(R.drawable.ic_notification_logo)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        // Titles are upper-cased on the Action objects themselves before they are added, in the
        // order passed.
        for (a in action) {
            a.title = a.title.toString().uppercase()
            nb.addAction(a)
        }
        with(NotificationManagerCompat.from(context)) {
            notify(notificationId, nb.build())
        }
    }

    /**
     * Returns true only when a process whose name equals the package name is at foreground
     * importance. A package process at any lower importance, such as a visible or service process,
     * counts as not running.
     */
    private fun isAppRunning(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses may return null, which is treated as not running.
        val procInfos = activityManager.runningAppProcesses ?: return false
        for (processInfo in procInfos) {
            if (processInfo.processName == context.packageName &&
                processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) {
                return true
            }
        }
        return false
    }
}
