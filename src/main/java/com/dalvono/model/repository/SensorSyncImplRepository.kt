/*
 * Loads sensors and their temperature readings from Firestore through FirestoreRepository,
 * converting each snapshot with the DocumentSnapshot mappers in this package.
 */
package com.dalvono.model.repository

import com.dalvono.domain.FirestoreRepository
import com.dalvono.domain.SensorSyncRepository
import com.dalvono.model.data.entity.SensorDomain
import com.dalvono.model.data.entity.TemperatureDomain
import javax.inject.Inject

class SensorSyncImplRepository @Inject constructor(private val repository: FirestoreRepository) :
    SensorSyncRepository {

    override suspend fun getSensors(): List<SensorDomain> {
        // A null collection result becomes an empty list.
        return repository.getDocumentCollection("sensors")?.map { it.toDomain() }.orEmpty()
    }

    override suspend fun getTemperatureBySensorId(sensorId: String): List<TemperatureDomain> {
        // Readings are read from the "session" subcollection of the sensor's document in
        // "sensors".
        return repository.getQueryCollection(
            repository.getCollectionReference("sensors")
                .document(sensorId)
                .collection("session")
        ).map {
            it.toTemperatureDomain()
        }
    }
}
