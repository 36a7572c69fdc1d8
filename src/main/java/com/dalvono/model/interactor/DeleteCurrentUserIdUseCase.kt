package com.dalvono.model.interactor

import javax.inject.Inject

/**
 * Holds no state. Each invoke makes one save call with null.
 */
class DeleteCurrentUserIdUseCase @Inject constructor(private val saveCurrentUserIdUseCase: SaveCurrentUserIdUseCase) {
    /**
     * Clears the stored current user id, as SaveCurrentUserIdUseCase does with null.
     */
    operator fun invoke() = saveCurrentUserIdUseCase(null)
}
