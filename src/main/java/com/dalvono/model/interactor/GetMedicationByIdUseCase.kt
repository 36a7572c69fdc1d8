/*
 * Loads one medication by its numeric id from the medication repository.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.MedicationDomain
import com.dalvono.model.repository.MedicationRepository
import javax.inject.Inject

class GetMedicationByIdUseCase @Inject constructor(
    private val medicationRepository: MedicationRepository
) {
    /**
     * The nullable result lets a caller tell an id with no record apart from a found medication.
     */
    suspend operator fun invoke(medicationId: Long): MedicationDomain? {
        return medicationRepository.getMedicationById(medicationId)
    }
}
