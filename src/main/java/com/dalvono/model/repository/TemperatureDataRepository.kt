package com.dalvono.model.repository

import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.data.mappers.toDomain
import com.dalvono.model.data.mappers.toRoomDayEntity
import com.dalvono.model.data.mappers.toRoomHourEntity
import com.dalvono.model.data.mappers.toRoomMinuteEntity
import com.dalvono.model.data.room.dao.TemperatureDao
import com.dalvono.model.data.room.entity.Temperature
import com.dalvono.util.toUTC
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

class TemperatureDataRepository @Inject constructor(
    private val temperatureDao: TemperatureDao,
) {

    suspend fun getTemperatureData(): List<TemperatureData> =
        temperatureDao.getTemperatureData().map { it.toDomain() }

    suspend fun getTemperatureDataBySensorId(sensorId: String): List<TemperatureData> =
        temperatureDao.getTemperatureDataBySensorId(sensorId).map { it.toDomain() }

    suspend fun getTemperatureDataBySensorAndUserId(
        userId: String,
        sensorId: String,
    ): List<TemperatureData> =
        temperatureDao.getTemperatureDataBySensorAndUserId(userId, sensorId)
            .map { it.toDomain() }

    /**
     * Each list the DAO flow emits is mapped element by element, so observers get a new domain
     * list on every emission.
     */
    fun observeTemperatureData(userId: String, sensorId: String): Flow<List<TemperatureData>> =
        temperatureDao.observeTemperatureData(userId, sensorId)
            .map { temperatures -> temperatures.map { it.toDomain() } }

    fun observeLastTemperature(userId: String, sensorId: String): Flow<TemperatureData?> =
        temperatureDao.observeLastTemperature(userId, sensorId)
            .map { it?.toDomain() }

    suspend fun deleteTemperatureDataByUserId(userId: String) =
        temperatureDao.deleteTemperatureDataByUserId(userId)

    /**
     * Only readings strictly above 0.0f are kept; for example, inputs of 21.5, 0.0 and -3.0 store
     * just 21.5. If every reading is filtered out, the DAO is still called, with an empty array.
     * The spread operator turns the mapped list back into varargs.
     */
    suspend fun insertTemperatureData(vararg temperatureData: TemperatureData) {
        temperatureDao.insert(*(temperatureData.filter { it.temperature > 0.0f }
            .map {
                it.toRoomMinuteEntity()
            }
            .toTypedArray()))
    }

    /**
     * Uses the same above-zero filter as the minute insert but maps with toRoomHourEntity and
     * calls insertHourTemperatures.
     */
    suspend fun insertTemperatureHourData(vararg temperatureData: TemperatureData) {
        temperatureDao.insertHourTemperatures(*(temperatureData.filter { it.temperature > 0.0f }
            .map {
                it.toRoomHourEntity()
            }
            .toTypedArray()))
    }

    /**
     * Uses the same above-zero filter again, mapping with toRoomDayEntity for
     * insertDayTemperatures.
     */
    suspend fun insertTemperatureDayData(vararg temperatureData: TemperatureData) {
        temperatureDao.insertDayTemperatures(*(temperatureData.filter { it.temperature > 0.0f }
            .map {
                it.toRoomDayEntity()
            }
            .toTypedArray()))
    }

    /**
     * Both bounds go through toUTC before the query, so the DAO receives the converted values
     * rather than the caller's local times.
     */
    suspend fun getTemperatureDataByDateTimeRange(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        userId: String,
        sensorId: String,
    ): List<TemperatureData> =
        temperatureDao.getTemperatureDataByDateTime(
            startDateTime.toUTC(),
            endDateTime.toUTC(),
            userId,
            sensorId,
        ).map { it.toDomain() }

    suspend fun getTemperatureDataByUserIdAndDateTimeRange(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        userId: String,
    ): List<TemperatureData> =
        temperatureDao.getTemperatureDataByUserIdAndDateTimeRange(
            startDateTime.toUTC(),
            endDateTime.toUTC(),
            userId,
        ).map { it.toDomain() }

    /**
     * Same UTC conversion of the range as the other range reads, but the query goes to the
     * hour-level DAO method.
     */
    suspend fun getHourTemperatureDataByUserIdAndDateTimeRange(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        userId: String,
    ): List<TemperatureData> =
        temperatureDao.getHourTemperatureDataByUserIdAndDateTimeRange(
            startDateTime.toUTC(),
            endDateTime.toUTC(),
            userId,
        ).map { it.toDomain() }

    /**
     * Same UTC conversion of the range, but the query goes to the day-level DAO method.
     */
    suspend fun getDayTemperatureDataByUserIdAndDateTimeRange(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime,
        userId: String,
    ): List<TemperatureData> =
        temperatureDao.getDayTemperatureDataByUserIdAndDateTimeRange(
            startDateTime.toUTC(),
            endDateTime.toUTC(),
            userId,
        ).map { it.toDomain() }

    fun getTemperatureDataByUserId(
        userId: String,
    ): List<TemperatureData> =
        temperatureDao.getTemperatureDataByUserId(
            userId,
        ).map { it.toDomain() }

    /**
     * Yields null when the DAO finds no row for this user and sensor.
     */
    suspend fun getLastUpdated(
        userId: String,
        sensorId: String,
    ): TemperatureData? =
        temperatureDao.getLastUpdated(userId, sensorId)?.toDomain()

    suspend fun getLastHourUpdated(userId: String): TemperatureData? =
        temperatureDao.getLastHourUpdated(userId = userId)?.toDomain()

    suspend fun getLastDayUpdated(userId: String): TemperatureData? =
        temperatureDao.getLastDayUpdated(userId = userId)?.toDomain()

    suspend fun updateLastDayTemperature(userId: String, newTemperature: Float) {
        temperatureDao.updateLastDayTemperature(userId, newTemperature)
    }

    suspend fun updateLastHourTemperature(userId: String, newTemperature: Float) {
        temperatureDao.updateLastHourTemperature(userId, newTemperature)
    }

    suspend fun getFirstMeasurementDatetimeByUserId(userId: String): DateTime? {
        return temperatureDao.getFirstMeasurementDatetimeByUserId(userId)
    }

    suspend fun getLastMeasurementDatetimeByUserId(userId: String): DateTime? {
        return temperatureDao.getLastMeasurementDatetimeByUserId(userId)
    }

    suspend fun getAllMeasurementDays(userId: String): List<DateTime>{
        return temperatureDao.getAllMeasurementDays(userId)
    }

    /**
     * The three deletes run one after another in this order; if one throws, the later calls do not
     * run, so hour or day rows after the timestamp can remain.
     */
    suspend fun deleteMeasurementsAfterTimestamp(timestamp: DateTime) {
        temperatureDao.deleteMinuteMeasurementsAfterTimestamp(timestamp)
        temperatureDao.deleteHourMeasurementsAfterTimestamp(timestamp)
        temperatureDao.deleteDayMeasurementsAfterTimestamp(timestamp)
    }

    /**
     * Returns the Room Temperature entity itself, not a domain object, so callers can only check
     * the result for null or read entity fields.
     */
    suspend fun isFutureMeasurementsExists(timestamp: DateTime): Temperature? {
        return temperatureDao.isFutureMeasurementsExists(timestamp)
    }
}
