/*
 * Room access to three tables: temperature holds individual measurements per user and sensor,
 * while hours_temperature and days_temperature hold rows per user. Reads filter by user, sensor
 * and dayTime range; inserts replace rows on key conflict; deletes clear whole tables, one user,
 * or everything after a moment. The update methods rewrite only a user's newest hour or day row.
 * Flow methods re-emit whenever the temperature table changes.
 */
package com.dalvono.model.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalvono.model.data.room.entity.DayTemperature
import com.dalvono.model.data.room.entity.HourTemperature
import com.dalvono.model.data.room.entity.Temperature
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

@Dao
interface TemperatureDao {
    /**
     * Unfiltered: rows of every user and sensor, oldest first.
     */
    @Query("SELECT * FROM temperature ORDER BY dayTime")
    suspend fun getTemperatureData(): List<Temperature>

    @Query("SELECT * FROM hours_temperature ORDER BY dayTime")
    suspend fun getHourTemperatureData(): List<HourTemperature>

    @Query("SELECT * FROM days_temperature ORDER BY dayTime")
    suspend fun getDayTemperatureData(): List<DayTemperature>

    /**
     * Not suspend, so it blocks the calling thread; the database allows no main-thread queries, so
     * call it from a background thread.
     */
    @Query("SELECT * FROM temperature WHERE userId = :userId ORDER BY dayTime")
    fun getTemperatureDataByUserId(userId: String): List<Temperature>

    @Query("SELECT * FROM temperature WHERE sensorId = :sensorId ORDER BY dayTime")
    suspend fun getTemperatureDataBySensorId(sensorId: String): List<Temperature>

    /**
     * Newest first, unlike the user-only and sensor-only reads, which return oldest first.
     */
    @Query("SELECT * FROM temperature WHERE userId = :userId AND sensorId = :sensorId ORDER BY dayTime DESC")
    suspend fun getTemperatureDataBySensorAndUserId(userId: String , sensorId: String): List<Temperature>

    /**
     * Newest measurement for this user and sensor, or null when there is none.
     */
    @Query("SELECT * FROM temperature WHERE userId = :userId AND sensorId = :sensorId ORDER BY dayTime DESC LIMIT 1")
    suspend fun getLastUpdated(userId: String, sensorId: String): Temperature?

    @Query("SELECT * FROM temperature WHERE userId = :userId AND sensorId = :sensorId ORDER BY dayTime DESC LIMIT 1")
    fun observeLastTemperature(userId: String, sensorId: String): Flow<Temperature?>

    /**
     * Re-emits the full newest-first array after every write to temperature, even writes for other
     * users.
     */
    @Query("SELECT * FROM temperature WHERE userId = :userId AND sensorId = :sensorId ORDER BY dayTime DESC")
    fun observeTemperatureData(userId: String, sensorId: String): Flow<Array<Temperature>>

    /**
     * BETWEEN includes both ends. The dates come before userId here, unlike
     * getTemperatureDataBySensorAndUserId, so callers must pass arguments in this order.
     */
    @Query("SELECT * FROM temperature WHERE userId = :userId AND dayTime between :startDateTime and :endDateTime AND sensorId = :sensorId ORDER BY dayTime DESC")
    suspend fun getTemperatureDataByDateTime(startDateTime: DateTime,
                                             endDateTime: DateTime,
                                             userId: String,
                                             sensorId: String): List<Temperature>


    /**
     * Same inclusive range as above but across all of the user's sensors, newest first.
     */
    @Query("SELECT * FROM temperature WHERE userId = :userId AND dayTime between :startDateTime and :endDateTime ORDER BY dayTime DESC")
    suspend fun getTemperatureDataByUserIdAndDateTimeRange(startDateTime: DateTime,
                                                           endDateTime: DateTime,
                                                           userId: String): List<Temperature>

    /**
     * Only dayTime is selected and converted back through Converters; null when the user has no
     * readings.
     */
    @Query("SELECT dayTime FROM temperature WHERE userId = :userId ORDER BY dayTime DESC LIMIT 1")
    suspend fun getLastMeasurementDatetimeByUserId(userId: String): DateTime?

    @Query("SELECT dayTime FROM temperature WHERE userId = :userId ORDER BY dayTime LIMIT 1")
    suspend fun getFirstMeasurementDatetimeByUserId(userId: String): DateTime?

    @Query("SELECT * FROM days_temperature WHERE userId = :userId AND dayTime between :startDateTime and :endDateTime ORDER BY dayTime DESC")
    fun getDayTemperatureDataByUserIdAndDateTimeRange(startDateTime: DateTime, endDateTime: DateTime, userId: String): List<DayTemperature>

    /**
     * Blocking read like the day version below it; both bounds are inclusive, newest first.
     */
    @Query("SELECT * FROM hours_temperature WHERE userId = :userId AND dayTime between :startDateTime and:endDateTime ORDER BY dayTime DESC")
    fun getHourTemperatureDataByUserIdAndDateTimeRange(startDateTime: DateTime, endDateTime: DateTime, userId: String): List<HourTemperature>

    /**
     * A row whose primary key matches an existing row replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg temperatureData: Temperature)

    /**
     * Same replace rule for hour rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHourTemperatures(vararg temperatureData: HourTemperature)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDayTemperatures(vararg temperatureData: DayTemperature)

    /**
     * Deletes every user's readings; the hour and day tables are cleared separately.
     */
    @Query("DELETE FROM temperature")
    suspend fun deleteTemperatureData()

    /**
     * Returns the count removed; the user's hour and day rows remain.
     */
    @Query("DELETE FROM temperature WHERE userId = :userId")
    suspend fun deleteTemperatureDataByUserId(userId: String): Int

    /**
     * Deletes rows strictly after timestamp. The next two methods do the same for hour and day
     * rows, so clearing every table past a moment needs all three calls.
     */
    @Query("DELETE FROM temperature WHERE dayTime > :timestamp")
    suspend fun deleteMinuteMeasurementsAfterTimestamp(timestamp: DateTime)

    @Query("DELETE FROM hours_temperature WHERE dayTime > :timestamp")
    suspend fun deleteHourMeasurementsAfterTimestamp(timestamp: DateTime)

    @Query("DELETE FROM days_temperature WHERE dayTime > :timestamp")
    suspend fun deleteDayMeasurementsAfterTimestamp(timestamp: DateTime)

    @Query("DELETE FROM hours_temperature")
    suspend fun deleteHourTemperatureData()

    @Query("DELETE FROM days_temperature")
    suspend fun deleteDayTemperatureData()

    /**
     * Latest day row for the user, or null; pairs with updateLastDayTemperature, which changes
     * only that row's temperature.
     */
    @Query("SELECT * FROM days_temperature WHERE userId = :userId ORDER BY dayTime DESC LIMIT 1")
    suspend fun getLastDayUpdated(userId: String): DayTemperature?

    @Query("UPDATE days_temperature SET temperature = :newTemperature WHERE userId = :userId AND dayTime = (SELECT dayTime FROM days_temperature WHERE userId = :userId ORDER BY dayTime DESC LIMIT 1)")
    suspend fun updateLastDayTemperature(userId: String, newTemperature: Float)

    /**
     * Latest hour row for the user, or null; pairs with updateLastHourTemperature, which changes
     * only that row's temperature.
     */
    @Query("SELECT * FROM hours_temperature WHERE userId = :userId ORDER BY dayTime DESC LIMIT 1")
    suspend fun getLastHourUpdated(userId: String): HourTemperature?

    @Query("UPDATE hours_temperature SET temperature = :newTemperature WHERE userId = :userId AND dayTime = (SELECT dayTime FROM hours_temperature WHERE userId = :userId ORDER BY dayTime DESC LIMIT 1)")
    suspend fun updateLastHourTemperature(userId: String, newTemperature: Float)

    /**
     * Distinct values of the day column, each converted with Converters.toDateTime, in no set
     * order.
     */
    @Query("SELECT DISTINCT day FROM temperature where userId = :userId")
    suspend fun getAllMeasurementDays(userId: String): List<DateTime>

    // Any measurement stored after the given moment
    @Query("SELECT * FROM temperature WHERE dayTime > :timestamp LIMIT 1")
    suspend fun isFutureMeasurementsExists(timestamp: DateTime): Temperature?
}
