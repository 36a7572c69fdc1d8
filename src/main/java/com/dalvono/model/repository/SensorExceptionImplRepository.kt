package com.dalvono.model.repository

import com.dalvono.domain.SensorExceptionRepository
import com.dalvono.model.data.entity.SensorExceptionDomain
import com.dalvono.model.data.mappers.toDomain
import com.dalvono.model.data.mappers.toRoomEntity
import com.dalvono.model.data.room.dao.SensorExceptionDao
import javax.inject.Inject

class SensorExceptionImplRepository @Inject constructor(
    private val sensorExceptionsDao: SensorExceptionDao
) : SensorExceptionRepository {
    override suspend fun getSensorExceptions(): List<SensorExceptionDomain> {
        return sensorExceptionsDao.getSensorExceptions().map { it.toDomain() }
    }

    /**
     * All arguments go to the DAO in a single insert call, and no result is passed back.
     */
    override suspend fun addSensorException(vararg sensorExceptions: SensorExceptionDomain) {
        sensorExceptionsDao.insert(
            *sensorExceptions.map {
                it.toRoomEntity()
            }.toTypedArray()
        )
    }

    /**
     * This is null when the DAO returns null, and the DAO's query decides which exception counts
     * as last.
     */
    override suspend fun getLastException(): SensorExceptionDomain? {
        return sensorExceptionsDao.getLastException()?.toDomain()
    }
}
