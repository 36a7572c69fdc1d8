/*
 * Looks up the service's current connection user and, if one exists, saves that user with
 * connected set to false.
 */
package com.dalvono.bluetooth.service

import com.dalvono.model.data.mappers.toDomain

class BtStateChangedUserUpdate(
    private val service: DalvonoTempCommunicationService,
    private val isEnabled: Boolean
) {
    suspend operator fun invoke() {
        service.getCurrentConnectionUserUseCase()?.toDomain()
            ?.let {
                it.connected = false
                service.userRepository.updateUser(user = it)
            }
    }
}
