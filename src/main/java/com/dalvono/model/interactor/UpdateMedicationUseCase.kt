package com.dalvono.model.interactor

import com.dalvono.model.repository.MedicationRepository
import com.dalvono.util.DateTimeUtil
import javax.inject.Inject

class UpdateMedicationUseCase @Inject constructor(
    private val medicationRepository: MedicationRepository
) {

    /**
     * Loads the medication, stamps it with the current local time and saves it back, so only the
     * updated field changes. An id with no stored medication changes nothing.
     */
    suspend operator fun invoke(medicationId: Long) {
        val medication = medicationRepository.getMedicationById(medicationId)?.apply {
            updated = DateTimeUtil.getLocalDateTime()
        } ?: return
        medicationRepository.saveMedications(medication)
    }

}
