/*
 * Marks the current connection user as connected, in the repository and through the use case.
 * Returns early if there is no such user.
 */
package com.dalvono.bluetooth.service

import com.dalvono.model.data.mappers.toDomain

suspend fun DalvonoTempCommunicationService.handleOwnershipSet() {
    val user = userRepository.getCurrentConnectionUser()
        ?: return

    user.connected = true
    userRepository.updateUser(user.toDomain())
    updateCurrentConnectionUserUseCase(user.id, true)
}
