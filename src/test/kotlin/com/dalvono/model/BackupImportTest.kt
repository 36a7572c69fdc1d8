/*
 * Checks that ImportTemperatureDataFromDBBackupFile brings the rows of a database file back into
 * the app's database. The first test writes a user, a minute reading and an hour reading,
 * checkpoints the write-ahead log, copies the database file, empties every table, imports the copy
 * and reads the rows back through use cases and the repository. The second test builds a file by
 * hand with one `temperature` table at version 1 and checks that its reading is readable after
 * import. DataLayerRule gives each test its own database and Toothpick scope.
 */
package com.dalvono.model

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.dalvono.model.data.entity.TemperatureData
import com.dalvono.model.data.entity.User
import com.dalvono.model.interactor.GetTemperatureBetweenTimestampsUseCase
import com.dalvono.model.interactor.GetUserUseCase
import com.dalvono.model.interactor.ImportTemperatureDataFromDBBackupFile
import com.dalvono.model.repository.TemperatureDataRepository
import com.dalvono.model.repository.UserRepository
import com.dalvono.util.DateTimeUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackupImportTest {
    @get:Rule
    val data = DataLayerRule()

    /**
     * Milliseconds are cleared, so every time the test writes is a whole second.
     */
    private val now = DateTimeUtil.getLocalDateTime().withMillisOfSecond(0)

    @Test
    fun backupOfTheDatabaseIsImportedIntoAFreshOne() = runBlocking(Dispatchers.IO) {
        data.get<UserRepository>().createUser(User("u1", name = "Ann"))
        // The minute reading is 5 minutes old and the hour reading 1 hour old, so both fall inside
        // the now-2h..now range that the asserts query.
        data.get<TemperatureDataRepository>().insertTemperatureData(TemperatureData("s1", "u1", now.minusMinutes(5), 37.1f))
        data.get<TemperatureDataRepository>().insertTemperatureHourData(TemperatureData("s1", "u1", now.minusHours(1), 37.0f))
        // The backup is the database file after a checkpoint, as GetURIForDBBackupFile copies it.
        data.db.openHelper.writableDatabase.query("PRAGMA wal_checkpoint(TRUNCATE);").use { it.moveToFirst() }
        val backup = File(data.context.cacheDir, "backup.db")
        // The file is copied while the tables still hold the rows; the tables are cleared only
        // afterwards.
        data.context.getDatabasePath("db").copyTo(backup, true)
        // With the tables empty, the asserts below can pass only if the import restored the rows.
        data.db.clearAllTables()

        data.get<ImportTemperatureDataFromDBBackupFile>()(Uri.fromFile(backup))

        assertEquals("Ann", data.get<GetUserUseCase>()("u1").name)
        // The 5-minute-old reading of 37.1 is the only minute row in the range.
        assertEquals(listOf(37.1f), data.get<GetTemperatureBetweenTimestampsUseCase>()(now.minusHours(2), now, "u1").map { it.temperature })
        assertEquals(listOf(37.0f), data.get<TemperatureDataRepository>().getHourTemperatureDataByUserIdAndDateTimeRange(now.minusHours(2), now, "u1").map { it.temperature })
    }

    @Test
    fun versionOneBackupIsMigratedOnImport() = runBlocking(Dispatchers.IO) {
        val backup = File(data.context.cacheDir, "v1.db")
        // Removes any earlier file, so CREATE TABLE below does not meet a table that already
        // exists.
        backup.delete()
        SQLiteDatabase.openOrCreateDatabase(backup, null).use {
            // This version-1 layout keeps all times as text columns in a single table.
            it.execSQL("CREATE TABLE `temperature` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sensorId` TEXT NOT NULL, `userId` TEXT NOT NULL, `dayTime` TEXT NOT NULL, `temperature` REAL NOT NULL, `createdAt` TEXT NOT NULL, `day` TEXT NOT NULL)")
            it.execSQL("INSERT INTO temperature (sensorId, userId, dayTime, temperature, createdAt, day) VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf("s1", "u9", "2021-03-05T10:15:00.000Z", 36.9, "2021-03-05T10:15:00.000Z", "2021-03-05T00:00:00.000Z"))
            // Sets SQLite's user_version to 1, which marks the file as schema version 1.
            it.version = 1
        }

        data.get<ImportTemperatureDataFromDBBackupFile>()(Uri.fromFile(backup))

        // The REAL value 36.9 comes back as the Float 36.9f for sensor s1.
        assertEquals(listOf(36.9f), data.get<TemperatureDataRepository>().getTemperatureDataBySensorId("s1").map { it.temperature })
    }
}
