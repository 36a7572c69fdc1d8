/*
 * Returns the most recent sensor exception from the exception repository as a nullable value.
 */
package com.dalvono.model.interactor

import com.dalvono.domain.SensorExceptionRepository
import com.dalvono.model.data.entity.SensorExceptionDomain
import javax.inject.Inject

class GetLastExceptionUseCase @Inject constructor(
    private val repository: SensorExceptionRepository
) {
    /**
     * A null result goes straight to the caller, who must handle the case where nothing was
     * returned.
     */
    suspend operator fun invoke(): SensorExceptionDomain? {
        return repository.getLastException()
    }
}
