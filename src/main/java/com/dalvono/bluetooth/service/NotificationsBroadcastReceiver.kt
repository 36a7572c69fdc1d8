/*
 * Routes notification action broadcasts to work in com.dalvono.services by matching the intent
 * action against the constants below. Each action calls one Context extension, which runs an alert
 * worker, dismisses a notification or starts the buy-new-sensor action. The fever and reminder
 * branches first read typed extras and pass them on as arguments. A null intent, a null context or
 * an action not listed here leaves the receiver doing nothing after the debug log.
 */
package com.dalvono.bluetooth.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalvono.model.data.entity.TemperatureCondition
import com.dalvono.services.actionBuyNewSensor
import com.dalvono.services.dismissNotification
import com.dalvono.services.runReminderAlertWorker
import com.dalvono.services.runSensorBoardExpiredAlertWorker
import com.dalvono.services.runSensorDisconnectAlertWorker
import com.dalvono.services.runSensorExpiredAlertWorker
import com.dalvono.services.runSensorLowBatteryAlertWorker
import com.dalvono.services.runTemperatureAlertWorker
import com.dalvono.util.TemperatureType
import timber.log.Timber

/**
 * The when block acts only on an exact match with one of these strings, so any intent aimed at
 * this receiver must carry one of them as its action.
 */
const val ACTION_SENSOR_REPLACE = "com.dalvono.masimoradiust.ACTION_REPLACE_SENSOR"
const val ACTION_SENSOR_ERROR_BOARD_EXPIRED = "com.dalvono.masimoradiust.ACTION_SENSOR_ERROR_BOARD_EXPIRED"
const val ACTION_DISMISS_NOTIFICATION = "com.dalvono.masimoradiust.ACTION_DISMISS_NOTIFICATION"
const val ACTION_SENSOR_EXPIRED_ERROR = "com.dalvono.masimoradiust.ACTION_SENSOR_EXPIRED_ERROR"
const val ACTION_SENSOR_DISCONNECT = "com.dalvono.masimoradiust.ACTION_SENSOR_DISCONNECT"
const val ACTION_BUY_NEW_SENSOR = "com.dalvono.masimoradiust.ACTION_BUY_NEW_SENSOR"
const val ACTION_SENSOR_ERROR = "com.dalvono.masimoradiust.ACTION_SENSOR_ERROR"
const val ACTION_MEDICATION_REMINDER = "com.dalvono.masimoradiust.ACTION_MEDICATION_REMINDER"
const val ACTION_FEVER_ALERT = "com.dalvono.masimoradiust.ACTION_FEVER_ALERT"

class NotificationsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("NotificationsBroadcastReceiver onReceive = ${intent?.action}, ${intent?.extras}")
        when (intent?.action) {
            ACTION_FEVER_ALERT -> {
                // Extras are read with untyped get and safe casts, so a missing key or a value of
                // another type gives null rather than throwing.
                val condition = intent.extras?.get("KEY_TEMPERATURE_CONDITION") as? TemperatureCondition
                val type = intent.extras?.get("KEY_TEMPERATURE_TYPE") as? TemperatureType
                val value = intent.extras?.get("KEY_TEMPERATURE_VALUE") as? Float
                val user = intent.extras?.get("KEY_USER_NAME") as? String
                // A null condition, type, context, value or user ends onReceive through a bare
                // return, so the worker never starts.
                val conditionValue = condition?.toString() ?: return
                val typeValue = type?.toString() ?: return
                (context ?: return).runTemperatureAlertWorker(conditionValue, typeValue, value ?: return, user ?: return )
            }
            ACTION_MEDICATION_REMINDER -> {
                // The id must have been stored as a Long; a boxed Int fails the safe cast, becomes
                // null and ends onReceive at the call below.
                val reminderId = intent.extras?.get("KEY_REMINDER_ID") as? Long
                val reminderMedication = intent.extras?.get("KEY_REMINDER_MEDICATION") as? String
                val reminderDosage = intent.extras?.get("KEY_REMINDER_DOSAGE") as? String
                (context ?: return).runReminderAlertWorker(
                    reminderId ?: return,
                    reminderMedication ?: return,
                    reminderDosage ?: return
                )
            }
            // This action runs the low-battery alert worker.
            ACTION_SENSOR_ERROR -> {
                (context ?: return).runSensorLowBatteryAlertWorker()
            }
            ACTION_BUY_NEW_SENSOR -> {
                (context ?: return).actionBuyNewSensor()
            }
            ACTION_SENSOR_DISCONNECT -> {
                (context ?: return).runSensorDisconnectAlertWorker()
            }
            ACTION_SENSOR_EXPIRED_ERROR -> {
                (context ?: return).runSensorExpiredAlertWorker()
            }
            ACTION_DISMISS_NOTIFICATION -> {
                // If the extra is absent, getIntExtra returns 0, and 0 is passed on as the id to
                // dismiss.
                val notificationId = intent.getIntExtra("notificationId", 0)
                (context ?: return).dismissNotification(notificationId)
            }
            ACTION_SENSOR_ERROR_BOARD_EXPIRED -> {
                (context ?: return).runSensorBoardExpiredAlertWorker()
            }
        }
    }
}
