/*
 * Saves a single medication by passing it to the repository's save call and returns the Long list
 * from that call unchanged.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.MedicationDomain
import com.dalvono.model.repository.MedicationRepository

import javax.inject.Inject

class SaveMedicationUseCase @Inject constructor(private val medicationRepository: MedicationRepository) {
    suspend operator fun invoke(medication: MedicationDomain): List<Long> = medicationRepository.saveMedications(medication)
}
