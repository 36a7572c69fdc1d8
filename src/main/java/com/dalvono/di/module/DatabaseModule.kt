/*
 * Exposes the DAOs of an already built AppDatabase and maps each repository interface to its
 * implementation class. The DAOs are taken from the given database once, at module construction,
 * and bound as fixed instances. The repositories are instantiated by Toothpick on injection, which
 * resolves their constructor dependencies from this scope and its parents.
 */
package com.dalvono.di.module

import com.dalvono.domain.SensorExceptionRepository
import com.dalvono.domain.SensorRepository
import com.dalvono.model.data.room.AppDatabase
import com.dalvono.model.data.room.dao.EventDao
import com.dalvono.model.data.room.dao.MedicationDao
import com.dalvono.model.data.room.dao.ReminderDao
import com.dalvono.model.data.room.dao.SensorDao
import com.dalvono.model.data.room.dao.SensorExceptionDao
import com.dalvono.model.data.room.dao.TemperatureDao
import com.dalvono.model.data.room.dao.UserDao
import com.dalvono.model.repository.EventImplRepository
import com.dalvono.model.repository.EventRepository
import com.dalvono.model.repository.MedicationImplRepository
import com.dalvono.model.repository.MedicationRepository
import com.dalvono.model.repository.ReminderImplRepository
import com.dalvono.model.repository.ReminderRepository
import com.dalvono.model.repository.SensorExceptionImplRepository
import com.dalvono.model.repository.SensorImplRepository

import toothpick.config.Module

class DatabaseModule(roomDatabase: AppDatabase) : Module() {
    init {
        // DAOs as instances
        bind(UserDao::class.java).toInstance(roomDatabase.userDao())
        bind(TemperatureDao::class.java).toInstance(roomDatabase.temperatureDao())
        bind(SensorDao::class.java).toInstance(roomDatabase.sensorDao())
        bind(EventDao::class.java).toInstance(roomDatabase.eventDao())
        bind(MedicationDao::class.java).toInstance(roomDatabase.medicationDao())
        bind(ReminderDao::class.java).toInstance(roomDatabase.reminderDao())
        bind(SensorExceptionDao::class.java).toInstance(roomDatabase.sensorExceptionsDao())

        // Repositories
        bind(EventRepository::class.java).to(EventImplRepository::class.java)
        // Unless an implementation class carries a scope annotation, Toothpick builds a new
        // repository object for each injection, while the DAO instances above stay shared.
        bind(SensorRepository::class.java).to(SensorImplRepository::class.java)
        bind(MedicationRepository::class.java).to(MedicationImplRepository::class.java)
        bind(ReminderRepository::class.java).to(ReminderImplRepository::class.java)
        bind(SensorExceptionRepository::class.java).to(SensorExceptionImplRepository::class.java)
    }
}
