/*
 * Stores sensor exception records and reads either all of them or the newest one.
 */
package com.dalvono.model.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalvono.model.data.room.entity.SensorException

@Dao
interface SensorExceptionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg sensorException: SensorException)

    @Query("SELECT * FROM sensor_exceptions")
    suspend fun getSensorExceptions(): List<SensorException>

    /**
     * Newest here means the highest sensorExceptionId, not the latest time; null on an empty
     * table.
     */
    @Query("SELECT * FROM sensor_exceptions ORDER BY sensorExceptionId DESC LIMIT 1")
    suspend fun getLastException(): SensorException?
}
