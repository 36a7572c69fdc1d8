/*
 * Flow error handler for medication reminders that only logs the throwable.
 */
package com.dalvono.bluetooth.service

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<Unit>.handleMedicationReminderError(it: Throwable) {
    Timber.e(it)
}
