/*
 * Returns the list of sensor exceptions from the exception repository as a single suspend call.
 */
package com.dalvono.model.interactor

import com.dalvono.domain.SensorExceptionRepository
import com.dalvono.model.data.entity.SensorExceptionDomain
import javax.inject.Inject

class GetSensorExceptionsUseCase @Inject constructor(
    private val repository: SensorExceptionRepository
) {
    /**
     * The list is returned as it is, and an empty list is also passed through.
     */
    suspend operator fun invoke(): List<SensorExceptionDomain> {
        return repository.getSensorExceptions()
    }
}
