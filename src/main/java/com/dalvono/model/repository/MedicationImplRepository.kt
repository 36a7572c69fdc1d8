package com.dalvono.model.repository

import com.dalvono.model.data.entity.MedicationDomain
import com.dalvono.model.data.mappers.toDomain
import com.dalvono.model.data.mappers.toRoomEntity
import com.dalvono.model.data.room.dao.MedicationDao
import javax.inject.Inject

class MedicationImplRepository @Inject constructor(
    private val medicationDao: MedicationDao
) : MedicationRepository {

    override suspend fun getMedications(): List<MedicationDomain> =
        medicationDao.getMedications().map { it.toDomain() }

    override suspend fun saveMedications(vararg medications: MedicationDomain): List<Long> =
        medicationDao.addMedication(*medications.map { it.toRoomEntity() }.toTypedArray())

    /**
     * Returns the number of rows removed, so zero means no medication had this id.
     */
    override suspend fun deleteMedication(medicationId: Long): Int =
        medicationDao.deleteMedicationById(medicationId)


    override suspend fun getMedicationById(id: Long): MedicationDomain? {
        return medicationDao.getMedicationById(id)?.toDomain()
    }

    override suspend fun getAllMedications(): List<MedicationDomain> =
        medicationDao.getAllMedications().map { it.toDomain() }

}
