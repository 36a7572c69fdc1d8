/*
 * Pulls sensors and temperature readings from a sync source into local storage, and raises a fever
 * alert when new readings change the temperature condition. The extension functions enqueue
 * TemperatureSyncJob as unique periodic work or as one-shot work, both only on a connected
 * network. doWork stores the sensor list, resolves the current user (falling back to the first
 * stored user), and, for a user in debug mode whose sensor was fetched, inserts readings not yet
 * cached. It compares the latest reading before and after that insert and broadcasts
 * ACTION_FEVER_ALERT when the condition differs, then saves the user.
 */
package com.dalvono.services

import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dalvono.bluetooth.service.NotificationsBroadcastReceiver
import com.dalvono.di.module.AppModule
import com.dalvono.di.module.DatabaseModule
import com.dalvono.di.module.RoomDBProvider
import com.dalvono.domain.SensorRepository
import com.dalvono.domain.SensorSyncRepository
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.data.entity.User
import com.dalvono.model.data.mappers.toTemperatureData
import com.dalvono.model.interactor.GetLastUpdatedUseCase
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.model.repository.UserRepository
import com.dalvono.util.DEFAULT_TEMPERATURE_HIGH
import com.dalvono.util.DEFAULT_TEMPERATURE_MODERATE
import com.dalvono.util.JAN_1_1970
import com.dalvono.util.TemperatureType
import com.dalvono.util.convertFahrenheitToCelsius
import com.dalvono.util.countTemperatureCondition
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import timber.log.Timber
import toothpick.Toothpick

/**
 * Tag for both request kinds and the unique-work name for the periodic one.
 */
private const val TAG_PERIODIC_JOB = "TemperatureSyncJob.periodicJob"

/**
 * REPLACE cancels any periodic job of this name and schedules the new one, so calling again with a
 * new interval takes effect. WorkManager raises intervals below its 15-minute minimum to that
 * minimum.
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
 * Not unique work, so repeated calls can queue several runs; it shares the periodic tag, so
 * cancelling by tag stops both kinds.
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


class TemperatureSyncJob @Inject constructor(
    val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    init {
        // Injection runs in init, so every lateinit field below is set before doWork runs. A
        // running app's scope keeps its own modules: new ones would replace its database.
        val appScopeOpen = Toothpick.isScopeOpen("app scope")
        val scope = Toothpick.openScope("app scope")
        if (!appScopeOpen) scope.installModules(
                AppModule(context),
                DatabaseModule(RoomDBProvider(context).get())
            )
        // Injection happens in the constructor, before WorkManager calls doWork.
        scope.inject(this)
    }

    @Inject
    lateinit var getLastUpdatedUseCase: GetLastUpdatedUseCase

    @Inject
    lateinit var sensorRepository: SensorRepository

    @Inject
    lateinit var sensorSyncRepository: SensorSyncRepository

    @Inject
    lateinit var temperatureDataRepository: TemperatureDataRepository

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * The block's own value is discarded: the trailing let returns success in every case that
     * completes, including the early exit with no user.
     */
    override suspend fun doWork(): Result = coroutineScope {
        val usersAll = userRepository.getUsers()
        var currentUserId = userRepository.getCurrentUserId()
        // Falls back to the first stored user when none is marked current; with no users the id
        // stays null.
        if (currentUserId == null) {
            currentUserId = if (usersAll.isNotEmpty()) usersAll.first().id else null
        }
        // Sensors are stored before the user check, so they are saved even when there is no user.
        val sensors = sensorSyncRepository.getSensors()
        sensorRepository.addSensors(*sensors.toTypedArray())
        Timber.v("Inserted sensors: $sensors")

        // A null or empty id ends the run here, before any user is updated.
        if (currentUserId.isNullOrEmpty()) {
            return@coroutineScope
        }

        val user = userRepository.getUserById(currentUserId)
        val sensorId = user.sensorId

        // Readings sync only when the user's sensor is among the fetched sensors and the user is
        // in debug mode; otherwise only the user update below runs.
        if (sensorId != null && sensors.map { it.id }.contains(sensorId)) {
            val debugMode = user.debugMode

            if (debugMode) {
                val temperatureModels = sensorSyncRepository.getTemperatureBySensorId(sensorId)

                val temperatures = temperatureModels
                    .map { it.toTemperatureData(user.id, sensorId) }

                // The cache is read once before filtering; readings stamped at JAN_1_1970 are also
                // dropped. E.g. three fetched readings, one already cached at the same time and
                // one stamped JAN_1_1970, leave one to insert.
                val cachedTemperatures = temperatureDataRepository
                    .getTemperatureDataBySensorId(sensorId)

                // Insert only data that isn't cached yet: no reading already stored at that time
                val diffTemperatures = temperatures
                    .filter { temperature -> cachedTemperatures.none { it.dateTime == temperature.dateTime } }
                    .filter { !it.dateTime.isEqual(JAN_1_1970) }

                // Marks this user connected only when no stored user is connected; the change is
                // saved by updateUser at the end.
                val noConnectedUserExists = userRepository.getUsers().none { it.connected }
                if (noConnectedUserExists) {
                    user.connected = true
                }

                // Reading the latest entry just before and just after the insert gives the pair
                // that checkFeverAlert compares; if nothing new was inserted, both come from the
                // same stored data.
                val lastUpdatedBefore = getLastUpdatedUseCase(currentUserId, sensorId)
                temperatureDataRepository.insertTemperatureData(*diffTemperatures.toTypedArray())
                val lastUpdatedAfter = getLastUpdatedUseCase(currentUserId, sensorId)
                Timber.v("Inserted temperature data: $diffTemperatures")

                checkFeverAlert(context, user, lastUpdatedBefore, lastUpdatedAfter)
            }
        }
        userRepository.updateUser(user)
        Timber.v("User updated")
    }.let {
        Timber.v("Result: success")
        Result.success()
    }

    private fun checkFeverAlert(
        context: Context,
        user: User,
        oldTemperature: TemperatureData?,
        newTemperature: TemperatureData?
    ) {
        // User thresholds are in the user's unit, defaults in Fahrenheit. A Fahrenheit user's
        // value or the default is converted; for a Celsius user, ?: binds looser than the call, so
        // the user's value is used as is and only the default is converted.
        val temperatureModerateCelsius =
            if (user.temperatureType == TemperatureType.Fahrenheit) {
                (user.temperatureModerate ?: DEFAULT_TEMPERATURE_MODERATE).convertFahrenheitToCelsius()
            } else {
                user.temperatureModerate ?: DEFAULT_TEMPERATURE_MODERATE.convertFahrenheitToCelsius()
            }

        val temperatureHighCelsius =
            if (user.temperatureType == TemperatureType.Fahrenheit) {
                (user.temperatureHigh ?: DEFAULT_TEMPERATURE_HIGH).convertFahrenheitToCelsius()
            } else {
                user.temperatureHigh ?: DEFAULT_TEMPERATURE_HIGH.convertFahrenheitToCelsius()
            }

        val oldCondition = oldTemperature?.temperature
            ?.countTemperatureCondition(temperatureModerateCelsius, temperatureHighCelsius)
        val newCondition = newTemperature?.temperature
            ?.countTemperatureCondition(temperatureModerateCelsius, temperatureHighCelsius)

        // No alert when either reading or condition is missing, e.g. on the first sync with no
        // earlier reading.
        if (oldCondition != null && newCondition != null) {
            // Only a change of condition alerts, so a reading that stays HIGH across syncs sends
            // nothing.
            if (oldCondition != newCondition) {
                Timber.d("DalvonoTempCommunicationService send ACTION_FEVER_ALERT ${newCondition}, ${user.temperatureType}, ${newTemperature!!.temperature}, ${user.name}")
                val intent = Intent(context, NotificationsBroadcastReceiver::class.java)
                intent.action = "com.dalvono.masimoradiust.ACTION_FEVER_ALERT"
                intent.putExtra("KEY_TEMPERATURE_CONDITION", newCondition)
                intent.putExtra("KEY_TEMPERATURE_TYPE", user.temperatureType)
                // The value is the raw Celsius reading; the worker converts it later only for
                // Fahrenheit display.
                intent.putExtra("KEY_TEMPERATURE_VALUE", newTemperature.temperature)
                intent.putExtra("KEY_USER_NAME", user.name)
                context.sendBroadcast(intent)
            }
        }
    }
}
