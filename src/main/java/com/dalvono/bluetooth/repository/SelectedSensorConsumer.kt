/*
 * Stores each sensor emitted by ModelStore's startup load as the current sensor, notifying its
 * LiveData observers.
 */
package com.dalvono.bluetooth.repository

import com.dalvono.model.data.entity.SensorDomain

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object SelectedSensorConsumer : Consumer<SensorDomain> {
    override fun accept(t: SensorDomain) {
        Timber.d("Selected sensor Has Changed to $t")
        ModelStore.currentSensor = t
    }
}
