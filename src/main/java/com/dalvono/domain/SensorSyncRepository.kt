/*
 * Suspend reads of sensors and of one sensor's temperatures; AppModule binds it to
 * SensorSyncImplRepository over Firestore.
 */
package com.dalvono.domain

import com.dalvono.model.data.entity.SensorDomain
import com.dalvono.model.data.entity.TemperatureDomain

interface SensorSyncRepository {
    suspend fun getSensors(): List<SensorDomain>
    suspend fun getTemperatureBySensorId(sensorId: String): List<TemperatureDomain>
}
