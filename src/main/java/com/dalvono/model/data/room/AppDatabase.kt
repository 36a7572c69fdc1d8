/*
 * Defines the Room database that holds users, the temperature, hours_temperature and
 * days_temperature tables, medications, events, reminders, sensors and sensor exceptions, and
 * hands out one DAO per area. Column types Room cannot store directly go through Converters. The
 * build factory opens either the regular database or, when given a file to import, a separately
 * named database seeded from that file, registering the migrations that carry older files up to
 * the current schema.
 */
package com.dalvono.model.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dalvono.model.data.room.dao.EventDao
import com.dalvono.model.data.room.dao.MedicationDao
import com.dalvono.model.data.room.dao.ReminderDao
import com.dalvono.model.data.room.dao.SensorDao
import com.dalvono.model.data.room.dao.SensorExceptionDao
import com.dalvono.model.data.room.dao.TemperatureDao
import com.dalvono.model.data.room.dao.UserDao
import com.dalvono.model.data.room.entity.DayTemperature
import com.dalvono.model.data.room.entity.Event
import com.dalvono.model.data.room.entity.HourTemperature
import com.dalvono.model.data.room.entity.Medication
import com.dalvono.model.data.room.entity.Reminder
import com.dalvono.model.data.room.entity.Sensor
import com.dalvono.model.data.room.entity.SensorException
import com.dalvono.model.data.room.entity.Temperature
import com.dalvono.model.data.room.entity.User
import com.dalvono.model.data.room.migration.Migration1To2
import com.dalvono.model.data.room.migration.Migration2To3
import java.io.File

/**
 * Schema version 3; any change to these entities needs a higher version and a matching migration,
 * or Room refuses to open an existing database whose schema no longer matches.
 */
@Database(
    entities = [User::class, Temperature::class, Medication::class, Event::class, Reminder::class, DayTemperature::class, HourTemperature::class, Sensor::class, SensorException::class],
    version = 3
)
/**
 * Registers Converters for every entity and DAO of this database.
 */
@TypeConverters(value = [Converters::class])
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao
    abstract fun medicationDao(): MedicationDao
    abstract fun temperatureDao(): TemperatureDao
    abstract fun eventDao(): EventDao
    abstract fun reminderDao(): ReminderDao
    abstract fun sensorDao(): SensorDao
    abstract fun sensorExceptionsDao(): SensorExceptionDao

    companion object {
        const val DB_NAME = "db"
        const val TEMPORARY_DB_FOR_IMPORT = "tempDb"

        /**
         * Builds a new database instance on each call, so callers own the instance. Without a file
         * the database is named db; with one it is named tempDb, so the imported copy is kept
         * apart from the live data.
         */
        fun build(aContext: Context, fileToCreateFrom: File? = null): AppDatabase {
            // If the database for import will be created - temporary name will be used
            val dbName = if (fileToCreateFrom == null) DB_NAME else TEMPORARY_DB_FOR_IMPORT
            // Uses the application context so the database does not keep an Activity alive. The
            // migrations get the context as passed in and run 1→2 then 2→3 when an older file is
            // opened.
            val databaseBuilder = Room.databaseBuilder(
                aContext.applicationContext,
                AppDatabase::class.java,
                dbName
            ).addMigrations(Migration1To2(aContext), Migration2To3(aContext))
            if (fileToCreateFrom != null) {
                // Room copies the file only when no database named tempDb exists yet. The builder
                // is changed in place, so its return value need not be kept.
                databaseBuilder.createFromFile(fileToCreateFrom)
            }
            // No allowMainThreadQueries is set, so blocking DAO methods (not suspend, not Flow)
            // must be called off the main thread.
            return databaseBuilder.build()
        }
    }
}
