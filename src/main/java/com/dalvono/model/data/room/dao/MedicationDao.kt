/*
 * Room access to the medications table: listing, lookup by id, insert with replace and delete by
 * id.
 */
package com.dalvono.model.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalvono.model.data.room.entity.Medication

@Dao
interface MedicationDao {

    /**
     * Sorted by id, unlike getMedications, which leaves the order to SQLite.
     */
    @Query("SELECT * FROM medications ORDER BY id ASC")
    suspend fun getAllMedications(): List<Medication>

    @Query("SELECT * FROM medications")
    suspend fun getMedications(): List<Medication>

    /**
     * Replaces on key conflict; returns the row ids in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addMedication(vararg medication: Medication): List<Long>

    /**
     * Null when no medication has that id.
     */
    @Query("SELECT * FROM medications WHERE id = :id")
    suspend fun getMedicationById(id: Long): Medication?

    @Query("DELETE FROM medications WHERE id = :medicationId")
    suspend fun deleteMedicationById(medicationId: Long): Int
}
