/*
 * Reads and writes sensors through the Room SensorDao. Rows become SensorDomain objects on the way
 * out, and SensorDomain objects become Room entities on the way in.
 */
package com.dalvono.model.repository

import com.dalvono.domain.SensorRepository
import com.dalvono.model.data.entity.SensorDomain
import com.dalvono.model.data.mappers.toDomain
import com.dalvono.model.data.mappers.toRoomEntity
import com.dalvono.model.data.room.dao.SensorDao
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SensorImplRepository @Inject constructor(private val sensorDao: SensorDao) :
    SensorRepository {

    override suspend fun getSensors(): List<SensorDomain> {
        return sensorDao.getSensors().map { it.toDomain() }
    }

    override suspend fun addSensors(vararg sensors: SensorDomain) {
        // The vararg array is mapped to entities and spread back into a vararg, so a single DAO
        // insert call receives every sensor.
        sensorDao.insert(*sensors.map { it.toRoomEntity() }.toTypedArray())
    }

    /**
     * The DAO query is subscribed on the IO scheduler and results are delivered on the Android
     * main thread, so subscribers can update the UI directly.
     */
    override fun observeSensor(id: String): Observable<SensorDomain> {
        return sensorDao.observeSensor(id)
            .map { it.toDomain() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override suspend fun getSensorById(sensorId: String): SensorDomain? {
        return sensorDao.getSensor(sensorId)?.toDomain()
    }

    override suspend fun getSensorNameById(sensorId: String): String? {
        // Returns only the name column, without building a full SensorDomain.
        return sensorDao.getSensorName(sensorId)
    }
}
