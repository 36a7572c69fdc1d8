/*
 * Builds notification action buttons, each wrapping a PendingIntent that carries an action string.
 * The dismiss and buy-sensor actions broadcast to NotificationsBroadcastReceiver. The
 * replace-sensor action launches AppActivity through a synthesized back stack. Labels come from
 * ResourceManager, so they follow the app's string resources.
 */
package com.dalvono.services

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat.Action
import com.dalvono.R
import com.dalvono.bluetooth.service.NotificationsBroadcastReceiver
import com.dalvono.system.ResourceManager
import com.dalvono.ui.AppActivity
import javax.inject.Inject

class NotificationUtils @Inject constructor(
    private val context: Context,
    private val resourceManager: ResourceManager
) {

    /**
     * isCapsText defaults to true, so callers get an upper-cased label unless they pass false.
     * showNotification in the worker upper-cases every action title again when it attaches the
     * action.
     */
    fun createDismissAction(notificationId: Int, isCapsText: Boolean = true): Action {
        val intent = Intent(context, NotificationsBroadcastReceiver::class.java)
        intent.action = "com.dalvono.masimoradiust.ACTION_DISMISS_NOTIFICATION"
        // The notification id travels only in this extra, so whoever handles the broadcast learns
        // which notification the button belongs to from here.
        intent.putExtra("notificationId", notificationId)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        // Android ignores extras when matching PendingIntents, so with request code 0 every
        // dismiss intent matches the same one. FLAG_CANCEL_CURRENT cancels the earlier
        // PendingIntent, and the newest dismiss action takes its place with its own extra.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )

        var dismissText = resourceManager.getString(R.string.dismiss)
        if (isCapsText) dismissText = dismissText.uppercase()

        return Action(null, dismissText, pendingIntent)
    }

    fun createReplaceSensorAction(): Action {
        val intent = Intent(context, AppActivity::class.java)
        intent.action = "com.dalvono.masimoradiust.ACTION_REPLACE_SENSOR"

        // Set an Activity on the backstack
        val stackBuilder = TaskStackBuilder.create(context)
        // addNextIntentWithParentStack puts AppActivity's declared parent activities ahead of it,
        // so Back from the opened screen walks up that parent chain instead of leaving the app.
        stackBuilder.addNextIntentWithParentStack(intent)
        // FLAG_UPDATE_CURRENT reuses the single PendingIntent for request code 0 and refreshes its
        // intent, while FLAG_IMMUTABLE keeps the receiving side from altering it.
        val pendingIntent =
            stackBuilder
                .getPendingIntent(
                    0,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

        return Action(
            null,
            resourceManager.getString(R.string.replace_sensor),
            pendingIntent
        )
    }

    fun createBuyNewSensorAction(): Action {
        val intent = Intent(context, NotificationsBroadcastReceiver::class.java)
        intent.action = "com.dalvono.masimoradiust.ACTION_BUY_NEW_SENSOR"

        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                0
            )

        return Action(
            R.drawable.ic_userpic_default,
            resourceManager.getString(R.string.buy_new_sensors).uppercase(),
            pendingIntent
        )
    }
}
