/*
 * Imports readings from a backup database the user picks into the app's repositories, all on the
 * IO dispatcher. The backup is copied into a local file and opened as an AppDatabase. A user is
 * created for each user id its readings use. Raw, hourly and daily readings are then mapped to
 * domain objects and inserted. Finally the copy is deleted and the temporary database is cleared
 * and closed.
 */
package com.dalvono.model.interactor

import android.content.Context
import android.net.Uri
import com.dalvono.model.data.entity.User
import com.dalvono.model.data.mappers.toDomain
import com.dalvono.model.data.room.AppDatabase
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.model.repository.UserRepository
import com.dalvono.system.DispatchersProvider
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ImportTemperatureDataFromDBBackupFile @Inject constructor(
    private val temperatureRepository: TemperatureDataRepository,
    private val userRepository: UserRepository,
    private val context: Context,
    private val dispatchersProvider: DispatchersProvider
){

    suspend operator fun invoke(uri: Uri) {
        withContext(dispatchersProvider.io()) {
            // Copy the selected backup into a local file so it can be opened as a database
            val tempDbFile = File(context.filesDir, "temp")
            // The input stream can be null, and then nothing is copied.
            context.contentResolver.openInputStream(uri).use { input ->
                FileOutputStream(tempDbFile).use { output -> input?.copyTo(output) }
            }

            val tempDb = AppDatabase.build(context, tempDbFile)
            val tempData = tempDb.temperatureDao().getTemperatureData()
            // Readings for ids A, A, B give two user creations, A and B, so each referenced user
            // is created once.
            val tempUserIds = tempData.map { it.userId }.distinct()
            tempUserIds.forEach { tempId ->
                val tempUser = tempDb.userDao().getUserById(tempId)
                // The name comes from the backup's own user row and is null when the backup has no
                // row for that id.
                userRepository.createUser(User(id = tempId, name = tempUser?.name))
            }
            temperatureRepository.insertTemperatureData(
                *tempData.map { it.toDomain() }.toTypedArray()
            )
            temperatureRepository.insertTemperatureHourData(
                *tempDb.temperatureDao().getHourTemperatureData().map { it.toDomain() }.toTypedArray()
            )
            temperatureRepository.insertTemperatureDayData(
                *tempDb.temperatureDao().getDayTemperatureData().map { it.toDomain() }.toTypedArray()
            )
            tempDbFile.delete()
            tempDb.clearAllTables()
            tempDb.close()
            context.deleteDatabase("tempDb")
        }
    }
}
