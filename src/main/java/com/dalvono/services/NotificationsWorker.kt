package com.dalvono.services

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import timber.log.Timber

/**
 * Tag attached to every alert request so they can be queried or cancelled as a group.
 */
private const val TAG_NOTIFICATIONS_WORKER = "NotificationsWorker"

/**
 * Fixed ids, so a later alert of the same kind replaces the shown notification instead of
 * stacking, and dismissNotification can target it.
 */
const val NOTIFICATION_ID_SENSOR_EXPIRED = 1
const val NOTIFICATION_ID_SENSOR_BATTERY_LOW = 2
const val NOTIFICATION_ID_TEMPERATURE = 3
const val NOTIFICATION_ID_MEDICATION_REMINDER = 4
const val NOTIFICATION_ID_SENSOR_DISCONNECT = 5

/**
 * Input-data keys shared between the run* enqueuers and the worker that reads them; renaming one
 * side alone drops that value.
 */
const val KEY_TEMPERATURE_CONDITION = "KEY_TEMPERATURE_CONDITION"
const val KEY_TEMPERATURE_TYPE = "KEY_TEMPERATURE_TYPE"
const val KEY_TEMPERATURE_VALUE = "KEY_TEMPERATURE_VALUE"
const val KEY_USER_NAME = "KEY_USER_NAME"
const val KEY_REMINDER_ID = "KEY_REMINDER_ID"
const val KEY_REMINDER_MEDICATION = "KEY_REMINDER_MEDICATION"
const val KEY_REMINDER_DOSAGE = "KEY_REMINDER_DOSAGE"
/**
 * Each sensor run* function sets exactly one of these flags to true and nothing else; the worker
 * tells the alert kind apart by which flag is present.
 */
const val KEY_FLAG_SENSOR_EXPIRED = "KEY_FLAG_SENSOR_EXPIRED"
const val KEY_FLAG_SENSOR_LOW_BATTERY = "KEY_FLAG_SENSOR_LOW_BATTERY"
const val KEY_FLAG_SENSOR_DISCONNECT = "KEY_FLAG_SENSOR_DISCONNECT"
const val KEY_FLAG_SENSOR_BOARD_EXPIRED = "KEY_FLAG_SENSOR_BOARD_EXPIRED"

fun Context.runTemperatureAlertWorker(
    temperatureCondition: String,
    temperatureType: String,
    temperatureValue: Float,
    userName: String
) {
    // This log line includes the user name and the temperature reading.
    Timber.d("NotificationsWorker runTemperatureAlertWorker $temperatureCondition, $temperatureType, $temperatureValue, $userName")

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

    // Plain enqueue, not unique work: calling twice shows the alert twice.
    WorkManager.getInstance(this).enqueue(request)
}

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

fun Context.runSensorExpiredAlertWorker() {
    Timber.d("NotificationsWorker runSensorExpiredAlertWorker")

    val request = OneTimeWorkRequestBuilder<NotificationsWorker>()
        .setInputData(workDataOf(KEY_FLAG_SENSOR_EXPIRED to true))
        .addTag(TAG_NOTIFICATIONS_WORKER)
        .build()

    WorkManager.getInstance(this).enqueue(request)
}

fun Context.dismissNotification(notificationId: Int) {
    Timber.d("NotificationsWorker dismiss notification $notificationId")
    // Cancelling an id that is not currently shown does nothing.
    NotificationManagerCompat.from(this).cancel(notificationId)
}

/**
 * Opens the store page in a browser, closes the notification shade, then clears the low-battery
 * notification, since that is the alert offering this action.
 */
fun Context.actionBuyNewSensor() {
    val buyNewSensorIntent = Intent(Intent.ACTION_VIEW)
    // NEW_TASK is required because this may run from a non-Activity context such as a broadcast
    // receiver.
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
