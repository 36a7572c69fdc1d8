/*
 * Lists every medication the medication repository returns, with no user id or filter, suspending
 * until the repository answers.
 */
package com.dalvono.model.interactor

import com.dalvono.model.data.entity.MedicationDomain
import com.dalvono.model.repository.MedicationRepository

import javax.inject.Inject

class GetAllMedicationsUseCase @Inject constructor(
    private val medicationRepository: MedicationRepository
) {
    suspend operator fun invoke(): List<MedicationDomain> {
        return medicationRepository.getAllMedications()
    }
}
