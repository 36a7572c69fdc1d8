/*
 * Schema migrations that bring an older database forward without rebuilding it. Migration1To2 and
 * Migration2To3 both call the shared createMissingTables, so a version 1 database passes through
 * the same statements twice, and the second pass finds everything already present. Each statement
 * is CREATE ... IF NOT EXISTS, so existing tables, their columns and their rows are left as they
 * are. A table that already exists with different columns is not altered. The strings must match
 * the entities, since Room checks the opened schema against them.
 */
package com.dalvono.model.data.room.migration

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Brings a version 1 database to version 2 by creating every table and index of the current schema
 * that it does not have yet. Existing tables and rows are kept.
 */
class Migration1To2(private val context: Context) : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // From version 1 the chain runs this and then Migration2To3, which creates nothing new
        // because every table and index already exists by then.
        createMissingTables(database)
    }
}

/**
 * The tables and indices of schema version 3, as AppDatabase's entities define them.
 */
internal fun createMissingTables(database: SupportSQLiteDatabase) {
    // The nine tables and four unique indices are created in list order, so each table exists
    // before the index statements that follow it. A statement that fails throws from execSQL, and
    // the rest are not run. Column types follow the entities. Booleans such as recurring are
    // INTEGER NOT NULL. DateTime fields such as startTime are TEXT. Nullable Kotlin fields such as
    // Reminder.repeat or Sensor.displayName are the only columns without NOT NULL.
    listOf(
        "CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `name` TEXT, `age` INTEGER, `gender` TEXT NOT NULL, `photo` TEXT, `birthday` TEXT, `updated` TEXT, `temperatureHigh` REAL, `temperatureModerate` REAL, `temperatureType` TEXT, `showFeverAlerts` INTEGER NOT NULL, `sensorId` TEXT, `sensorFirmwareVersion` TEXT, `sensorAlive` INTEGER NOT NULL, `debugMode` INTEGER NOT NULL, `connected` INTEGER NOT NULL, `firstConnected` TEXT, `sessions` TEXT NOT NULL, `deleted` INTEGER NOT NULL, `temperatureCondition` TEXT, `isConnectionUser` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `temperature` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sensorId` TEXT NOT NULL, `userId` TEXT NOT NULL, `dayTime` TEXT NOT NULL, `temperature` REAL NOT NULL, `createdAt` TEXT NOT NULL, `day` TEXT NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `medications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `dosage` TEXT NOT NULL, `updated` TEXT NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `events` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT NOT NULL, `category` TEXT NOT NULL, `reminderId` INTEGER, `dayTime` TEXT NOT NULL, `medication_id` INTEGER, `userId` TEXT NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_events_dayTime` ON `events` (`dayTime`)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_events_medication_id` ON `events` (`medication_id`)",
        "CREATE TABLE IF NOT EXISTS `reminders` (`reminderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `medicationName` TEXT NOT NULL, `medicationDosage` TEXT NOT NULL, `startTime` TEXT NOT NULL, `recurring` INTEGER NOT NULL, `repeat` INTEGER, `duration` INTEGER, `userId` TEXT NOT NULL)",
        "CREATE TABLE IF NOT EXISTS `days_temperature` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_uuid` TEXT NOT NULL, `userId` TEXT NOT NULL, `dayTime` TEXT NOT NULL, `temperature` REAL NOT NULL, `created_at` TEXT NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_days_temperature_device_uuid_dayTime` ON `days_temperature` (`device_uuid`, `dayTime`)",
        "CREATE TABLE IF NOT EXISTS `hours_temperature` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_uuid` TEXT NOT NULL, `userId` TEXT NOT NULL, `dayTime` TEXT NOT NULL, `temperature` REAL NOT NULL, `created_at` TEXT NOT NULL)",
        "CREATE UNIQUE INDEX IF NOT EXISTS `index_hours_temperature_device_uuid_dayTime` ON `hours_temperature` (`device_uuid`, `dayTime`)",
        "CREATE TABLE IF NOT EXISTS `sensors` (`sensorId` TEXT NOT NULL, `type` TEXT NOT NULL, `variant` TEXT NOT NULL, `manufacturerName` TEXT NOT NULL, `firmwareVersion` TEXT NOT NULL, `serialNumber` TEXT NOT NULL, `advertisedName` TEXT NOT NULL, `address` TEXT NOT NULL, `displayName` TEXT, PRIMARY KEY(`sensorId`))",
        "CREATE TABLE IF NOT EXISTS `sensor_exceptions` (`sensorExceptionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sensorId` TEXT NOT NULL, `type` INTEGER NOT NULL, `dateTime` TEXT NOT NULL)",
    ).forEach { database.execSQL(it) }
}
