package com.dalvono.services

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

private const val TAG_PERIODIC_JOB = "TemperatureSyncJob.periodicJob"

/**
 * Unique work with REPLACE: calling again cancels the running schedule and starts a new one with
 * the new interval. WorkManager raises intervals below its 15-minute minimum to 15.
 */
fun Context.runTemperatureSyncWorkerPeriodic(intervalInMinutes: Long) {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    val request = PeriodicWorkRequestBuilder<TemperatureSyncJob>(
        intervalInMinutes,
        TimeUnit.MINUTES
    )
        .setConstraints(constraints)
        .addTag(TAG_PERIODIC_JOB)
        .build()

    WorkManager.getInstance(this).enqueueUniquePeriodicWork(
        TAG_PERIODIC_JOB, ExistingPeriodicWorkPolicy.REPLACE, request
    )
}

/**
 * Shares the periodic tag, so cancelling by that tag also cancels this one-off sync; it is not
 * unique, so repeated calls queue several syncs.
 */
fun Context.runTemperatureSyncWorker() {
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    val request = OneTimeWorkRequestBuilder<TemperatureSyncJob>()
        .setConstraints(constraints)
        .addTag(TAG_PERIODIC_JOB)
        .build()

    WorkManager.getInstance(this).enqueue(request)
}
