/*
 * Declares the suspend medication operations, all expressed with MedicationDomain values and Long
 * ids.
 */
package com.dalvono.model.repository

import com.dalvono.model.data.entity.MedicationDomain

interface MedicationRepository {

    suspend fun getMedications(): List<MedicationDomain>

    /**
     * Null when no medication has this id.
     */
    suspend fun getMedicationById(id: Long): MedicationDomain?

    suspend fun getAllMedications(): List<MedicationDomain>

    /**
     * Takes any number of medications in one call and returns the DAO's list of Long values.
     */
    suspend fun saveMedications(vararg medications: MedicationDomain): List<Long>

    suspend fun deleteMedication(medicationId: Long): Int

}
