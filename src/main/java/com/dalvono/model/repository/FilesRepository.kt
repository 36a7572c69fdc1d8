/*
 * Creates empty temporary files in a subfolder of the app's internal files directory and wraps
 * each one in a FileWrapper with its path, attach type, MIME type, extension and size. getTmpFile
 * is the public entry point, and createTmpFile creates the folder when it is missing.
 */
package com.dalvono.model.repository

import android.content.Context
import com.dalvono.domain.AttachType
import com.dalvono.domain.FileWrapper
import com.dalvono.util.DateTimeUtil
import java.io.File
import javax.inject.Inject

class FilesRepository @Inject constructor(private val context: Context) {

    fun getTmpFile(destinationType: String,
                   extension: String,
                   mimeType: String,
                   attachType: AttachType): FileWrapper {
        val tempFile = createTmpFile(destinationType, extension)
        return FileWrapper(
            tempFile.absolutePath,
            attachType,
            mimeType,
            extension,
            tempFile.length()
        )
    }

    private fun createTmpFile(destinationType: String, extension: String): File {
        val timeStamp = DateTimeUtil.currentTimeMillis.toString()
        val storageDir = File(context.filesDir, destinationType)
        if (!storageDir.exists()) storageDir.mkdirs()

        // createTempFile inserts a unique part between prefix and suffix, so calls within the same
        // millisecond still get distinct names; the new file is empty, so the wrapped length is
        // zero.
        return File.createTempFile("tmp_${timeStamp}_", ".$extension", storageDir)
    }
}
