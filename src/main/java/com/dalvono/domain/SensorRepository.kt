package com.dalvono.domain

import com.dalvono.model.data.entity.SensorDomain

import io.reactivex.Observable

//Repository for handling the DB sensors
interface SensorRepository {
  suspend fun addSensors(vararg sensors: SensorDomain)
  suspend fun getSensors(): List<SensorDomain>
  /**
   * Returns an Observable instead of suspending, so callers keep getting updates for that sensor
   * id.
   */
  fun observeSensor(id: String): Observable<SensorDomain>
  /**
   * Null when no sensor with this id is stored.
   */
  suspend fun getSensorById(sensorId: String): SensorDomain?
  suspend fun getSensorNameById(sensorId: String): String?
}
