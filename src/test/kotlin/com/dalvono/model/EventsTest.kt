/*
 * Exercises use cases for events with medications, reminders, sensors and sensor exceptions
 * against the real database. Each test saves through a use case, then reads back through other use
 * cases or repositories and compares fields. A fresh database per test comes from DataLayerRule.
 */
package com.dalvono.model

import com.dalvono.android.centroid.ProductType
import com.dalvono.android.centroid.ProductVariant
import com.dalvono.domain.SensorExceptionRepository
import com.dalvono.model.data.entity.EventDomain
import com.dalvono.model.data.entity.MedicationDomain
import com.dalvono.model.data.entity.ReminderDomain
import com.dalvono.model.data.entity.SensorDomain
import com.dalvono.model.data.entity.SensorExceptionDomain
import com.dalvono.model.interactor.DeleteEventUseCase
import com.dalvono.model.interactor.GetCurrentUserUseCase
import com.dalvono.model.interactor.GetEventByIdUseCase
import com.dalvono.model.interactor.GetEventMedicationByIdUseCase
import com.dalvono.model.interactor.GetLastExceptionUseCase
import com.dalvono.model.interactor.GetOrCreateUserUseCase
import com.dalvono.model.interactor.GetReminderByIdUseCase
import com.dalvono.model.interactor.GetSensorByIdUseCase
import com.dalvono.model.interactor.ObserveEventMedicationByIdUseCase
import com.dalvono.model.interactor.ObserveRemindersByUserIdUseCase
import com.dalvono.model.interactor.SaveCurrentUserIdUseCase
import com.dalvono.model.interactor.SaveEventUseCase
import com.dalvono.model.interactor.SaveMedicationUseCase
import com.dalvono.model.interactor.SaveReminderUseCase
import com.dalvono.model.interactor.SaveSensorUseCase
import com.dalvono.util.DateTimeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventsTest {
    @get:Rule
    val data = DataLayerRule()

    private val now = DateTimeUtil.getLocalDateTime().withMillisOfSecond(0)

    @Test
    fun eventWithMedicationIsSavedReadAndDeleted() = runBlocking(Dispatchers.IO) {
        // The save use case returns a collection of ids; single() asserts that exactly one row was
        // written.
        val medicationId = data.get<SaveMedicationUseCase>()(MedicationDomain(name = "Ibuprofen", dosage = "200 mg")).single()
        val eventId = data.get<SaveEventUseCase>()(
            EventDomain(description = "pill", category = EventDomain.EventCategoryDomain.Medication,
                dateTime = now, medicationId = medicationId, userId = "u1")
        ).single()

        // The read joins the event with its medication through medicationId, so both the event
        // time and the medication name come back.
        val read = data.get<GetEventMedicationByIdUseCase>()(eventId).single()
        assertEquals(now, read.event.dateTime)
        assertEquals("Ibuprofen", read.medication!!.name)
        // The observing use case emits a list; first() takes its current value, which must hold
        // just this event.
        assertEquals("pill", data.get<ObserveEventMedicationByIdUseCase>()(eventId).first().single().event.description)

        // Deletion reports 1, the number of rows removed, and the event can no longer be found
        // afterwards.
        assertEquals(1, data.get<DeleteEventUseCase>()(eventId))
        assertNull(data.get<GetEventByIdUseCase>()(eventId))
    }

    @Test
    fun reminderIsSavedAndObservedForItsUser() = runBlocking(Dispatchers.IO) {
        // The reminder repeats every 8, and the same value must come back by id and through the
        // user's observed list.
        val id = data.get<SaveReminderUseCase>()(ReminderDomain(medicationName = "Syrup", startTime = now, repeat = 8, userId = "u1")).single()
        assertEquals(8, data.get<GetReminderByIdUseCase>()(id)!!.repeat)
        assertEquals(listOf("Syrup"), data.get<ObserveRemindersByUserIdUseCase>()("u1").first().map { it.medicationName })
    }

    @Test
    fun sensorIsSavedAndAddedToTheCurrentUsersSessions() = runBlocking(Dispatchers.IO) {
        // The user must exist and be current before the sensor is saved, because the asserts read
        // the current user's sessions.
        data.get<GetOrCreateUserUseCase>()("u1")
        data.get<SaveCurrentUserIdUseCase>()("u1")
        // The fifth argument, "1.2", is the value expected later as the user's
        // sensorFirmwareVersion.
        val sensor = SensorDomain("s1", ProductType.FIRECROWN_CENTROID_RADIUST, ProductVariant.RADIUST, "maker", "1.2", "SN1", "adv", "AA:BB")
        data.get<SaveSensorUseCase>()(sensor)

        assertEquals(sensor, data.get<GetSensorByIdUseCase>()("s1"))
        val user = data.get<GetCurrentUserUseCase>()()
        assertEquals(setOf("s1"), user.sessions)
        assertEquals("1.2", user.sensorFirmwareVersion)
    }

    @Test
    fun lastSensorExceptionIsTheNewest() = runBlocking(Dispatchers.IO) {
        // With no exceptions stored, the use case returns null.
        assertNull(data.get<GetLastExceptionUseCase>()())
        // Two exceptions for s1, of types 1 and then 4, are added in one call; the use case must
        // return type 4.
        data.get<SensorExceptionRepository>().addSensorException(SensorExceptionDomain("s1", 1), SensorExceptionDomain("s1", 4))
        assertEquals(4, data.get<GetLastExceptionUseCase>()()!!.type)
    }
}
