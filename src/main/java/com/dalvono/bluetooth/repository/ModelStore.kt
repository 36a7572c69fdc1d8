/*
 * Holds the selected sensor as a process-wide singleton and publishes each change through
 * LiveData. On first access it injects dependencies from the app scope and synchronously reads the
 * current connection user's sensor id. If an id exists, it loads that sensor once from the
 * repository and passes it to currentSensor through SelectedSensorConsumer.
 */
package com.dalvono.bluetooth.repository

import androidx.lifecycle.MutableLiveData

import com.dalvono.domain.SensorRepository
import com.dalvono.model.data.entity.SensorDomain
import com.dalvono.model.interactor.GetCurrentConnectionUserUseCase
import com.dalvono.model.interactor.UpdateCurrentConnectionUserUseCase
import com.dalvono.model.repository.UserRepository

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import timber.log.Timber

import toothpick.Toothpick

/**
 * Global object to hold/observe status of current BLE sensor and user.
 */
object ModelStore : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    val currentSensorUpdates = MutableLiveData<SensorDomain>()
    var currentSensor: SensorDomain? = null
        set(value) {
            // Skipping equal values keeps observers from receiving duplicate updates.
            if (value == field) return

            field = value
            // postValue lets this setter run off the main thread; observers receive the value
            // later on the main thread.
            currentSensorUpdates.postValue(value)
        }

    @Inject
    lateinit var getCurrentConnectionUserUseCase: GetCurrentConnectionUserUseCase

    @Inject
    lateinit var sensorRepository: SensorRepository

    @Inject
    lateinit var updateCurrentConnectionUserUseCase: UpdateCurrentConnectionUserUseCase

    @Inject
    lateinit var userRepository: UserRepository

    init {
        Toothpick.openScope("app scope").inject(this)
        // Blocks whichever thread first touches ModelStore until the use case returns.
        val currentUserSensorId = runBlocking {
            getCurrentConnectionUserUseCase.invoke()?.sensorId
        }
        if (currentUserSensorId != null) {
            // take(1) ends after the first emission, so later repository changes are not followed
            // here; trampoline runs the consumer on the emitting io thread.
            sensorRepository.observeSensor(currentUserSensorId)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.trampoline())
                .doOnSubscribe { Timber.d("Loading sensor with id: $currentUserSensorId") }
                .subscribe(
                    SelectedSensorConsumer
                ) { Timber.w("unable to load sensor with id $currentUserSensorId") }
        } else {
            // The field starts null, so this assignment returns early and posts nothing.
            currentSensor = null
            Timber.d("No paired module")
        }
    }
}
