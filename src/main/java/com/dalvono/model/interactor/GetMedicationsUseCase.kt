/*
 * Returns the medication list from the repository as a single suspend call.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.MedicationDomain
import com.dalvono.model.repository.MedicationRepository
import javax.inject.Inject

class GetMedicationsUseCase @Inject constructor(
    private val medicationRepository: MedicationRepository
) {
    /**
     * The list is returned unchanged, so an empty result reaches the caller as an empty list.
     */
    suspend operator fun invoke(): List<MedicationDomain> {
        return medicationRepository.getMedications()
    }
}
