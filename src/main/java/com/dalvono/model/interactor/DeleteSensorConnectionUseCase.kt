package com.dalvono.model.interactor

import javax.inject.Inject

/**
 * Only the connected flag changes here. DeleteSensorUseCase is the one that clears the sensor
 * fields.
 */
class DeleteSensorConnectionUseCase @Inject constructor(private val updateUserConnectedUseCase: UpdateUserConnectedUseCase) {
    /**
     * Marks the user's sensor as not connected; the user keeps the sensor, so it can be connected
     * again later.
     */
    suspend operator fun invoke(userId: String) = updateUserConnectedUseCase(userId, false)
}
