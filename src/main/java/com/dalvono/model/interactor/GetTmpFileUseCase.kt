/*
 * Asks the repository for a temporary JPEG image file and flags the returned wrapper as local.
 */
package com.dalvono.model.interactor

import com.dalvono.domain.AttachType
import com.dalvono.domain.FileWrapper
import com.dalvono.model.repository.FilesRepository

import javax.inject.Inject

class GetTmpFileUseCase @Inject constructor(
    private val filesRepository: FilesRepository
) {

    suspend operator fun invoke(userId: String): FileWrapper {
        // A user id of 42 gives the folder path "/42/".
        val path = "/${userId}/"
        return filesRepository.getTmpFile(path, "jpeg", "image/jpeg", AttachType.IMAGE).apply {
            this.localFile = true
        }
    }

}
