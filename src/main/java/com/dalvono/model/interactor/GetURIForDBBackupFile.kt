/*
 * Produces a shareable content URI for a fresh copy of the Room database file. On the IO
 * dispatcher it empties the backups folder, folds the write-ahead log into the main file, copies
 * that file under a timestamped name, and wraps the copy with FileProvider.
 */
package com.dalvono.model.interactor

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import com.dalvono.model.data.room.AppDatabase
import com.dalvono.system.DispatchersProvider

import java.io.File
import java.io.IOException
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.withContext

import timber.log.Timber

class GetURIForDBBackupFile @Inject constructor(
    private val context: Context,
    private val db: AppDatabase,
    private val dispatchersProvider: DispatchersProvider
) {

    suspend operator fun invoke(): Uri =
        withContext(dispatchersProvider.io()) {

            val dbPath = context.getDatabasePath("db")
            val backupPath = File(context.filesDir, "backups")

            // Wiping and recreating the folder leaves only the newest backup on disk.
            backupPath.deleteRecursively()
            backupPath.mkdir()

            val backupFile = File(backupPath, "backup-" + Date() + ".db")
            if (backupFile.exists()) {
                backupFile.delete()
            }

            // The checkpoints move the write-ahead log into the main file, so copying only that
            // file still captures recent writes; a query runs only once its cursor is read.
            db.openHelper.writableDatabase.run {
                query("PRAGMA wal_checkpoint(FULL);", null).use { it.moveToFirst() }
                query("PRAGMA wal_checkpoint(TRUNCATE);", null).use { it.moveToFirst() }
                try {
                    // With overwrite set to true, an existing file of the same name is replaced.
                    dbPath.copyTo(backupFile, true)
                } catch (ex: IOException) {
                    Timber.e(ex)
                }
            }

            // The authority must match a FileProvider declared for the app whose paths cover the
            // backups folder, or getUriForFile throws IllegalArgumentException.
            return@withContext FileProvider.getUriForFile(
                context,
                "com.dalvono.masimoradiust.fileprovider",
                backupFile
            )
        }
}
