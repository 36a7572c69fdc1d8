/*
 * Room access to the sensors table, looked up by sensorId.
 */
package com.dalvono.model.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalvono.model.data.room.entity.Sensor
import io.reactivex.Observable

@Dao
interface SensorDao {
    /**
     * Reads only the display name; null when the sensor is absent.
     */
    @Query("SELECT displayName FROM sensors WHERE sensorId = :id")
    suspend fun getSensorName(id: String): String?

    @Query("SELECT * FROM sensors WHERE sensorId = :id")
    suspend fun getSensor(id: String): Sensor?

    @Query("SELECT * FROM sensors")
    suspend fun getSensors(): List<Sensor>

    /**
     * RxJava stream; Room emits nothing for an Observable while no row matches, so subscribers
     * wait until the sensor is inserted.
     */
    @Query("SELECT * FROM sensors WHERE sensorId = :id")
    fun observeSensor(id: String): Observable<Sensor>

    /**
     * Replaces a sensor with the same key, which also triggers observeSensor.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg sensor: Sensor)
}
